/*
 * Routes a single callback value to UI work chosen by an integer case, casting the stored target
 * to the screen type that case expects. invoke is the entry point: a resource result goes through
 * onResource, a Firestore document goes through onSnapshot, and case 4 is handled inline for the
 * splash screen. Inside onResource and onSnapshot the case is checked again, so case 5 reaches the
 * collections-fragment branch and case 6 reaches the library-fragment branch by falling to else. A
 * case paired with the wrong target or value type fails with a ClassCastException at the cast.
 */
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
import app.gardenex.ui.CollectionOptionAdapter
import app.gardenex.ui.PresetAdapter2
import app.recents.BindingHolder
import app.fragment.CategoryTabStrategy
import app.recents.CollectionsFragment
import app.recents.LibraryFragment
import app.ui.ImageLoadListener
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

/**
 * Single-argument callback whose behaviour is selected by [case]; [target] is the object it acts on.
 */
class CallbackHandler(val target: Any, val case: Int) : (Any?) -> Any? {

    /**
     * Case 1 fills the collection activity's list, case 2 shows the editor's processed image, and
     * every other case fills the collections fragment's list. Failures appear through each
     * screen's error display, with a fixed fallback text when the message is null.
     */
    fun onResource(resource: Resource<*>) {
        val fallback = "Something went wrong"
        when (case) {
            1 -> {
                val activity = target as CollectionActivity
                // Status ordinal 0 marks a successful result
                if (resource.status.ordinal != 0) {
                    activity.showError(resource.message ?: fallback)
                } else {
                    // A null result becomes an empty list. This cast sits outside the try, so data
                    // that is not a list throws to the caller instead of reaching showError.
                    @Suppress("UNCHECKED_CAST")
                    val presets = resource.data as List<Nothing>? ?: ArrayList()
                    (activity.binding.progressLayout as RelativeLayout).visibility = View.INVISIBLE
                    // The progress layout is already hidden before this try, so an exception while
                    // building the adapter still leaves the spinner off and shows the error
                    // instead.
                    try {
                        // The item view cache is sized to the list length, so scrolled-off rows
                        // are kept rather than rebound. With an empty list the size is 0.
                        val adapter = PresetAdapter2(activity, presets, "collection")
                        (activity.binding.recyclerView as BouncyRecyclerView).setItemViewCacheSize(presets.size)
                        (activity.binding.recyclerView as BouncyRecyclerView).setHasFixedSize(false)
                        (activity.binding.recyclerView as BouncyRecyclerView).adapter = adapter
                        (activity.binding.recyclerView as BouncyRecyclerView).layoutManager = LinearLayoutManager(activity)
                    } catch (e: Exception) {
                        activity.showError(e.message ?: fallback)
                    }
                }
            }

            2 -> {
                val activity = target as EditorActivity
                val ordinal = resource.status.ordinal
                // Only ordinal 1 produces a toast; any other non-zero status is ignored without
                // feedback.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        Toast.makeText(activity, resource.message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    activity.adViewModel.premiumUser = true
                    // The bitmap is stored on the view model first, and Glide then loads it from
                    // there, with ImageLoadListener case 1 notified of the load. Null data throws
                    // at the double-bang assertion.
                    activity.viewModel.bitmapAfter = resource.data!! as Bitmap
                    Glide.with(activity)
                        .load(activity.viewModel.bitmapAfter)
                        .listener(ImageLoadListener(activity, 1))
                        .into(activity.binding.imgAfter as ImageView)
                }
            }

            else -> {
                val fragment = target as CollectionsFragment
                if (resource.status.ordinal != 0) {
                    fragment.showError(resource.message ?: fallback)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val collections = resource.data as List<Nothing>? ?: ArrayList()
                    (fragment.binding.progressLayout as LinearLayout).visibility = View.INVISIBLE
                    // BindingHolder wraps the fragment and is passed to the adapter as its
                    // callback. The recycler setup mirrors case 1 but takes its context from
                    // requireContext, which throws if the fragment is detached and so ends in
                    // showError.
                    try {
                        val callback = BindingHolder(fragment)
                        val adapter = CollectionOptionAdapter(collections, callback)
                        (fragment.binding.recyclerView as BouncyRecyclerView).setHasFixedSize(false)
                        (fragment.binding.recyclerView as BouncyRecyclerView).setItemViewCacheSize(collections.size)
                        (fragment.binding.recyclerView as BouncyRecyclerView).adapter = adapter
                        val recyclerView = fragment.binding.recyclerView as BouncyRecyclerView
                        recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())
                    } catch (e: Exception) {
                        fragment.showError(e.message ?: fallback)
                    }
                }
            }
        }
    }

    fun onSnapshot(snapshot: DocumentSnapshot) {
        when (case) {
            3 -> {
                // A missing document is ignored, and the target is never cast.
                if (snapshot.exists()) {
                    val premiumAbout = snapshot.getString("btnPremiumAbout")
                    val premiumPreset = snapshot.getString("btnPremiumPreset")
                    val premiumPremium = snapshot.getString("btnPremiumPremium")
                    val minImportReview = snapshot.getString("minImportReview")
                    // All four strings must be present. If any is null, none are written, so the
                    // stored values are never a mix of old and new.
                    if (premiumAbout != null && premiumPreset != null && premiumPremium != null && minImportReview != null) {
                        val activity = target as MainActivity
                        activity.appViewModel.dataStore.putString("btnPremiumAbout", premiumAbout, "AppData")
                        activity.appViewModel.dataStore.putString("btnPremiumPreset", premiumPreset, "AppData")
                        activity.appViewModel.dataStore.putString("btnPremiumPremium", premiumPremium, "AppData")
                        activity.appViewModel.dataStore.putString("minImportReview", minImportReview, "AppData")
                    }
                }
            }

            else -> {
                // The target is cast before the existence check, so a wrong target fails even for
                // a missing document.
                val fragment = target as LibraryFragment
                if (snapshot.exists()) {
                    // A document without a categories field yields null here, and the cast then
                    // throws outside the try rather than reaching showError.
                    @Suppress("UNCHECKED_CAST")
                    val categories = snapshot.get(FieldPath.of("categories")) as HashMap<String, HashMap<String, *>>
                    // The keys are copied first. fragment.items serves as scratch space, so any
                    // entries it already holds are sorted in with the new ones.
                    for (name in ArrayList(categories.keys)) {
                        fragment.items.add(Category(categories[name], name))
                    }
                    // Sorting copies into a new list held in fragment.categories, which is why
                    // items can be cleared right after.
                    fragment.categories = ArrayList(fragment.items.sortedWith(CategoryComparator(2)))
                    fragment.items.clear()
                    (fragment.binding.progressLayout as LinearLayout).visibility = View.GONE
                    try {
                        // offscreenPageLimit equals the category count, so every page stays alive.
                        // With no categories it becomes 0, which ViewPager2 rejects, so an empty
                        // map ends in showError.
                        val adapter = CategoryFragmentAdapter(fragment, fragment.categories)
                        (fragment.binding.viewPager as ViewPager2).offscreenPageLimit = fragment.categories.size
                        (fragment.binding.viewPager as ViewPager2).adapter = adapter
                        (fragment.binding.viewPager as ViewPager2).isNestedScrollingEnabled = true
                        // Open the page of the default category
                        for (i in 0 until fragment.categories.size) {
                            // The first default wins; with none, the pager stays on page 0. For
                            // example, defaults at indexes 2 and 4 open page 2.
                            if (fragment.categories[i].def) {
                                (fragment.binding.viewPager as ViewPager2).currentItem = i
                                break
                            }
                        }
                        val binding = fragment.binding
                        // The mediator is attached after the adapter is set, as TabLayoutMediator
                        // requires. The tab strip is made visible only when all of this succeeded.
                        TabLayoutMediator(
                            binding.tabLayout as TabLayout,
                            binding.viewPager as ViewPager2,
                            CategoryTabStrategy(fragment)
                        ).attach()
                        (fragment.binding.tabLayout as TabLayout).visibility = View.VISIBLE
                    } catch (e: Exception) {
                        fragment.showError()
                    }
                } else {
                    fragment.showError()
                }
            }
        }
    }

    override fun invoke(value: Any?): Any? {
        // Every case runs for its side effect and returns Unit. Cases 1, 2 and 5 go to
        // onResource, 3 and 6 to onSnapshot.
        when (case) {
            1 -> onResource(value as Resource<*>)
            2 -> onResource(value as Resource<*>)
            3 -> onSnapshot(value as DocumentSnapshot)
            4 -> {
                val activity = target as SplashActivity
                // When the splash is not yet initialized, nothing happens and the timer keeps
                // running.
                if (activity.initialized) {
                    // The timer is cancelled once the splash step has finished, even if no
                    // navigation follows.
                    activity.countDownTimer?.cancel()
                    // Navigation happens only while the activity is in the foreground and not
                    // already finishing. The zero transition suppresses the animation, and finish
                    // removes the splash from the back stack.
                    if (!activity.isFinishing && activity.inForeground) {
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                        activity.overridePendingTransition(0, 0)
                        activity.finish()
                    }
                }
            }

            5 -> onResource(value as Resource<*>)
            6 -> onSnapshot(value as DocumentSnapshot)
            else -> {}
        }
        // Unknown cases fall through here too, so callers receive Unit for any case.
        return Unit
    }
}
