/*
 * Holds the Firestore handle it was given and two LiveData streams that start with no value.
 * Observers therefore receive nothing until a loader posts a Resource.
 */
package app.data;

import androidx.lifecycle.MutableLiveData;

import com.dorteno.gardenex.model.Resource;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * The collections data: the list of collections, and the presets of one collection. The loaders
 * post into these streams and the screens observe them.
 */
public final class FirestoreRepository {
    public final String tag = "fire_repo_tgg";
    public final FirebaseFirestore firestore;
    /**
     * The Resource wrapper lets one stream carry either success data or an error message.
     */
    public final MutableLiveData<Resource<?>> combinedSerialized = new MutableLiveData<>();
    public final MutableLiveData<Resource<?>> presetLiveData = new MutableLiveData<>();

    public FirestoreRepository(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }
}
