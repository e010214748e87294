package app.ads2;

import androidx.lifecycle.s0_2;

import data.FirestoreRepository;

/**
 * Only holds the repository that PresetsLoader and PresetsByCollectionLoader query.
 */
public final class PresetViewModel extends s0_2 {
    public final FirestoreRepository repository;

    public PresetViewModel(FirestoreRepository firestoreRepository) {
        this.repository = firestoreRepository;
    }
}
