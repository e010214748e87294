/*
 * Holds the Firestore handle and the LiveData channels that results are published to as Resource
 * values. FilterLoader writes filtersLive. applyFilter runs a filter's config string through the
 * native CGE library on a bitmap and posts either the result or an error to appliedImage.
 */
package app.presets

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.dorteno.gardenex.model.Filter
import com.dorteno.gardenex.model.Resource
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.delay
import org.wysaid.nativePort.CGENativeLibrary

class FilterRepository(val fireStore: FirebaseFirestore) {
    val tag: String = "filt_repo_tgg"
    /**
     * FilterLoader assigns value here directly, and LiveData allows that only on the main thread.
     */
    @JvmField val filtersLive: MutableLiveData<Resource<*>> = MutableLiveData()
    @JvmField val collectionsLive: MutableLiveData<Resource<*>> = MutableLiveData()
    @JvmField val appliedImage = MutableLiveData<Resource<*>>()
    @JvmField val presetsLive: MutableLiveData<Resource<*>> = MutableLiveData()

    suspend fun applyFilter(filter: Filter, src: Bitmap) {
        try {
            val dst: Bitmap
            val config = filter.config
            // A null or empty config skips the native call, and the source bitmap itself is posted
            // unchanged.
            if (!config.isNullOrEmpty()) {
                dst = CGENativeLibrary.cgeFilterImage_MultipleEffects(src, config, 1f)
            } else {
                dst = src
            }
            // postValue hands the result to the main thread, since this runs on a background
            // dispatcher.
            delay(1500)
            appliedImage.postValue(Resource.success(dst))
            Log.d(tag, "applyConfig: ")
        } catch (e: kotlin.Exception) {
            // Any exception, including one from the native call, becomes an error Resource. A null
            // message falls back to a fixed text.
            appliedImage.postValue(Resource.error<Any>(e.message ?: "Something went wrong"))
        }
    }


}
