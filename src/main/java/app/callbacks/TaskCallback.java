/*
 * Single-argument Kotlin function object that turns Firestore results into LiveData updates, with
 * kind picking the body and primary and secondary holding captured state. Kind 3 receives a list
 * of document snapshots, refills a shared list with the free presets and posts it as a success, or
 * posts an error when the list is empty. Kind 4 receives one document, stores the built Preset on
 * the view model and posts a loaded state, or a not-found state. Any other kind does nothing, and
 * every path returns Unit.
 */
package app.callbacks;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import state.PresetUiState;

import com.dorteno.gardenex.model.Preset;

import com.google.firebase.firestore.DocumentSnapshot;

import app.ads2.PresetViewModel2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import app.premium.PremiumChecker;

import kotlin.jvm.internal.Intrinsics;

import app.data.FirestoreRepository;

public final class TaskCallback extends Lambda implements Function1 {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public TaskCallback(int kind, Object primary, Object secondary) {
        // The argument 1 declares the arity of this function to the Lambda base.
        super(1);
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object primary = this.primary;
        Object secondary = this.secondary;
        switch (kind) {
            case 3:
                {
                    FirestoreRepository firestoreRepository = (FirestoreRepository) secondary;
                    List list = (List) obj;
                    Intrinsics.checkNotNull(list);
                    // An empty list goes straight to the error result without touching the shared
                    // list, so its earlier contents remain.
                    boolean hasPresets = !((Collection<?>) list).isEmpty();
                    MutableLiveData resultData = firestoreRepository.presetLiveData;
                    if (hasPresets) {
                        // The same list instance is reused on every call and cleared first, so the
                        // posted result holds only this call's matches.
                        ArrayList filteredSnapshots = (ArrayList) primary;

                        // Clear existing data
                        filteredSnapshots.clear();

                        // Filter for only free presets
                        for (int i = 0; i < list.size(); i++) {
                            Preset preset = new Preset((DocumentSnapshot) list.get(i));
                            // For example, three snapshots of which one has type "free" produce a
                            // one-element list.
                            if (Intrinsics.areEqual(preset.getType(), "free")) {
                                filteredSnapshots.add(preset);
                            }
                        }

                        Log.d(firestoreRepository.tag, "getPresetsByCollection: ");
                        resultData.postValue(PremiumChecker.success(filteredSnapshots));
                    } else {
                        resultData.postValue(PremiumChecker.error("Preset Tasks are empty"));
                    }
                    return unit;
                }

            case 4:
                {
                    MutableLiveData _liveData = (MutableLiveData) secondary;
                    DocumentSnapshot presetDocument = (DocumentSnapshot) obj;
                    if (presetDocument.exists()) {
                        PresetViewModel2 presetViewModel2 = (PresetViewModel2) primary;
                        Preset preset2 = new Preset(presetDocument);
                        // The preset is stored on the view model before the state is posted, so
                        // observers reacting to the state find it set; ResultDispatcher's
                        // impression path depends on this.
                        presetViewModel2.preset = preset2;
                        _liveData.postValue(new PresetUiState(null, preset2, 3));
                    } else {
                        // The not-found state carries a message and no preset, and its third
                        // argument differs from the found state's.
                        _liveData.postValue(new PresetUiState("Preset not found", null, 4));
                    }
                    return unit;
                }

            default:
                // Unknown kinds return Unit with no side effects.
                return unit;
        }
    }
}
