/*
 * Holds the FirestoreRepository that PresetsLoader and PresetsByCollectionLoader use for their
 * queries; it has no other state.
 */
package app.ads2;

import androidx.lifecycle.ViewModel;

import app.data.FirestoreRepository;

public final class PresetViewModel extends ViewModel {
    public final FirestoreRepository repository;

    public PresetViewModel(FirestoreRepository firestoreRepository) {
        this.repository = firestoreRepository;
    }
}
