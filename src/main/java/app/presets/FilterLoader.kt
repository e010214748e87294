package app.presets

import com.dorteno.gardenex.model.Filter
import com.dorteno.gardenex.model.Resource
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldPath

/**
 * Listener for filter loading: case 0 collects the loaded filter documents,
 * case 1 reads the filter names from the main document and loads them.
 */
class FilterLoader private constructor(val caseId: Int,
    val repository: FilterRepository, val filters: MutableList<Filter>) :
    (Any?) -> Unit {

    /**
     * Constructor for reading the filter names from the main document.
     */
    constructor(
        repository: FilterRepository,
        list: ArrayList<Filter>
    ) : this(1, repository, list)

    /**
     * Constructor for collecting the loaded filter documents.
     */
    constructor(list: MutableList<Filter>, repository: FilterRepository) : this(
        0,
        repository,
        list
    )

    override operator fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                // The listener receives the snapshots in the same order as the names that
                // requested them. A null list throws here.
                val filterDocs = p1 as List<DocumentSnapshot>?
                // If collection has any filter.

                val fres: Resource<*>
                if (filterDocs!!.isNotEmpty()) {
                    for (doc in filterDocs) {
                        // A missing document gives null from toObject and becomes a default
                        // Filter, so one entry is added per name. This appends to the list passed
                        // at construction and never clears it.
                        filters.add(doc.toObject(Filter::class.java) ?: Filter())
                    }
                    fres = Resource.success(filters)
                }
                // No filter documents were loaded.
                else {
                    fres = Resource.error<Any>("No filters available")
                }
                repository.filtersLive.value = fres
            }
            else -> {
                val doc = p1 as DocumentSnapshot
                // If the main document exists.
                if (doc.exists()) {
                    // The "filters" field must hold document ids under COL/MAIN/filters.
                    val names: MutableList<String> =
                        doc.get(FieldPath.of("filters")) as MutableList<String>
                    val tasksFilters: MutableList<Task<DocumentSnapshot>> = mutableListOf()
                    val filterCollectionRef: CollectionReference =
                        repository.fireStore.collection("COL")
                        .document("MAIN")
                        .collection("filters")

                    for (name in names) {
                        tasksFilters.add(filterCollectionRef.document(name).get())
                    }
                    // This loader shares the same filters list, so the results land where the
                    // caller passed them.
                    val onLoadFilters = FilterLoader(filters, repository)
                    // Empty names give an empty result, which case 0 reports as "No filters
                    // available".
                    val task = Tasks.whenAllSuccess<DocumentSnapshot>(tasksFilters)
                    task.addOnSuccessListener(onLoadFilters)
                    // One failed get fails the whole load, and only that error is published.
                    task.addOnFailureListener { e: Exception ->
                        repository.filtersLive.value =
                            Resource.error<Any>(e.localizedMessage)
                    }
                }
                // The main document doesn't exist.
                else {
                    repository.filtersLive.value = Resource.error<Any>("No filters available")
                }
            }
        }
    }
}
