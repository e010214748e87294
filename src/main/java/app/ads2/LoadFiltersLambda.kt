/*
 * Starts an asynchronous Firestore read of one fixed document, hands the snapshot to FilterLoader
 * on the main thread, and reports failures to ErrorLogger.
 */
package app.ads2

import app.presets.ErrorLogger
import app.presets.FilterLoader
import app.presets.SwitchConsumer
import com.dorteno.gardenex.model.Filter
import com.google.android.gms.tasks.TaskExecutors

fun Any.loadFilters() {
    val repo = (this as BitmapViewModel).repository
    val list = arrayListOf<Filter>()
    val task = repo.fireStore.collection("COL").document("SEC").collection("filters").document("all").get()
    // Listeners fire after this function has returned, so nothing here waits for the data.
    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, SwitchConsumer(3, FilterLoader(repo, list)))
    task.addOnFailureListener(ErrorLogger(repo, 0))
}
