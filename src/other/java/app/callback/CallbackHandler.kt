// Library bodies of the merged class CallbackHandler (androidx.work, kotlin collections,
// kotlinx.coroutines); the app bodies stay in src/main/java/app/callback/CallbackHandler.kt.
package app.callback

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.gardenex.ui.CategoryFragmentAdapter
import app.adapter.CollectionAdapter
import app.adapter.PresetAdapter
import app.fragment.CategoryTabStrategy
import app.fragment.CollectionItemCallback
import app.recents.CollectionsFragment
import app.recents.LibraryFragment
import app.ui.ImageLoadListener
import app.sync.Permit
import app.util.CategoryComparator
import com.dorteno.gardenex.model.Category
import com.dorteno.gardenex.model.Resource
import com.dorteno.gardenex.ui.CollectionActivity
import com.dorteno.gardenex.ui.EditorActivity
import com.dorteno.gardenex.ui.MainActivity
import com.dorteno.gardenex.ui.SplashActivity
import com.bumptech.glide.Glide
import com.factor.bouncy.BouncyRecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldPath
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

/**
 * Single-argument callback whose behaviour is selected by [case]; [target] is the object it acts on.
 */
class CallbackHandler(val target: Any, val case: Int) : (Any?) -> Any? {

    /**
     * target is cast to a different type in each case, so a handler built with the wrong target
     * type fails with ClassCastException when it is invoked, not when it is constructed.
     */
    override fun invoke(value: Any?): Any? {
        // Only cases 7, 8 and 10 return a value. Every other case runs for its side effect and
        // returns Unit. Cases 1, 2 and 5 go to onResource, 3 and 6 to onSnapshot, and the rest to
        // onCompletion, where case is checked again.
        when (case) {
            // value is cast to a nullable Throwable, so null stands for normal completion in
            // onCompletion.
            0 -> onCompletion(value as Throwable?)
            // A collection that contains itself prints this marker in place of recursing into its
            // own toString.
            7 -> return if (value === target) "(this Collection)" else value.toString()
            8 -> {
                // An empty range such as 3..2 gives subSequence(3, 3), which is an empty string.
                val range = value as IntRange
                // IntRange.last is inclusive and subSequence's end is exclusive, hence the +1:
                // range 2..4 over "abcdef" yields "cde".
                return (target as CharSequence).subSequence(range.first, range.last + 1).toString()
            }

            // Case 9 also goes straight to onCompletion, and its value is ignored there.
            9 -> onCompletion(value as Throwable?)
            10 -> {
                // Unlike the completion cases, a null value fails at this cast.
                val error = value as Throwable
                @Suppress("UNCHECKED_CAST")
                val factory = target as (Throwable) -> Any?
                // Keep the created exception only if it carries the original message
                return runCatching {
                    // runCatching also turns a failure inside factory, or a result that is not a
                    // Throwable, into null.
                    val copy = factory(error) as Throwable
                    // A copy built through a cause-taking constructor gets cause.toString() as its
                    // message, so that form also counts as a match.
                    if (error.message != copy.message && copy.message != error.toString()) null else copy
                }.getOrNull()
            }

            else -> onCompletion(value as Throwable?)
        }
        return Unit
    }

    /**
     * e is null on normal completion; each case decides how much of it to use.
     */
    fun onCompletion(e: Throwable?) {
        when (case) {
            // Case 0 maps the three outcomes onto holder.future: done, cancelled or failed.
            0 -> {
                val holder = target as OptionViewHolder
                if (e == null) {
                    // A normal completion requires the future to be finished already; otherwise
                    // require throws IllegalArgumentException.
                    require(holder.future.isDone)
                } else if (e is CancellationException) {
                    // A CancellationException cancels the future rather than being stored as its
                    // exception; true is passed as mayInterruptIfRunning.
                    holder.future.cancel(true)
                } else {
                    // The wrapped cause is preferred so that the future reports the underlying
                    // failure.
                    holder.future.setException(e.cause ?: e)
                }
            }

            // The continuation resumes with success even when e is non-null, so a failure is never
            // passed on to the resumed coroutine.
            9 -> {
                @Suppress("UNCHECKED_CAST")
                (target as Continuation<Unit>).resumeWith(Result.success(Unit))
            }

            // The permit is released on every completion, normal or failed.
            11 -> (target as Permit).release()
            else -> androidx.datastore.preferences.a_2.A(target)
        }
    }
}
