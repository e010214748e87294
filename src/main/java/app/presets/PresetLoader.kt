package app.presets

import android.util.Log
import com.dorteno.gardenex.model.Collection
import com.dorteno.gardenex.model.Preset
import com.dorteno.gardenex.model.Resource
import com.dorteno.gardenex.utils.FirestoreUtils
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.QuerySnapshot
import app.data.FirestoreRepository
import java.util.Collections

/**
 * Listener for the collections query (case 0) and for the document that
 * lists the presets of a collection (other cases).
 */
class PresetLoader(val holder: FirestoreRepository, val caseId: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseId) {

            0 -> {
                // caseId decides what p1 is: 0 expects a QuerySnapshot, any other value a
                // DocumentSnapshot. The other type throws ClassCastException.
                val snapshot = p1 as QuerySnapshot
                var cols: Resource<*>
                // An empty query publishes an error, not an empty success list.
                if (!snapshot.isEmpty) {

                    val collection: MutableList<Collection> = mutableListOf()
                    for (element in snapshot) {
                        collection.add(Collection(element!!))
                    }
                    cols = Resource.success(collection)

                } else {
                    cols = Resource.error<Any>("No collections available")
                }

                holder.combinedSerialized.value = cols
            }

            else -> {
                val doc = p1 as DocumentSnapshot
                if (doc.exists()) {
                    // Map of preset id to its values
                    val presetMap: HashMap<String, HashMap<String, String>> =
                        doc.get(FieldPath.of("presets")) as HashMap<String, HashMap<String, String>>
                    // Keys and values come from the same unmodified map, so they iterate in the
                    // same order and index i pairs each preset id with its own values.
                    val ids: ArrayList<String> = ArrayList(presetMap.keys)
                    val vals: ArrayList<HashMap<String, String>> = ArrayList(presetMap.values)

                    val listPresets: MutableList<Preset> = mutableListOf()

                    for (i in ids.indices) {
                        listPresets.add(Preset(ids[i], vals[i]))
                    }
                    // The sort is stable, so presets with equal order keep the map's iteration
                    // order.
                    Collections.sort(listPresets, compareBy<Preset> { p ->
                        p.id
                    })

                    val taskList: MutableList<Task<DocumentSnapshot>> = ArrayList()
                    Log.d(holder.tag, "getPresetsByCollection: ${listPresets.size}")
                    listPresets.let { list ->
                        for (i in list.indices) {
                            Log.d(
                                holder.tag,
                                "getPresetsByCollection: ${
                                    FirestoreUtils.getReference(list[i].ref, holder.firestore).path
                                }"
                            )
                            taskList.add(
                                FirestoreUtils.getReference(list[i].ref, holder.firestore).get()
                            )
                        }
                    }
                    // Succeeds only if every referenced document loads; a failed one publishes its
                    // error. With no presets the task list is empty and this completes at once with
                    // an empty list.
                    val task = Tasks.whenAllSuccess<DocumentSnapshot>(taskList)
                    // Each fetched snapshot fills the preset it was requested for, and the sorted
                    // list is published only once every reference has loaded.
                    val onTasksComplete = OnSuccessListener<List<DocumentSnapshot>> { docs ->
                        docs.forEachIndexed { i, doc -> listPresets[i].setPreset(doc) }
                        holder.presetLiveData.value = Resource.success(listPresets)
                    }
                    val onTasksFailed = ErrorReporter(holder, 1)
                    task.addOnSuccessListener(onTasksComplete)
                    task.addOnFailureListener(onTasksFailed)

                } else {
                    holder.presetLiveData.value = Resource.error<Any>("No presets available")
                }
            }
        }
    }

}
