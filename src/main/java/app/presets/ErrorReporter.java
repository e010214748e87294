/*
 * Turns a failed FirestoreRepository task into an error value built by PremiumChecker.error and
 * posted to one of the repository's two MutableLiveData fields. postValue lets the failure
 * callback run on any thread, while LiveData hands the value to observers on the main thread.
 */
package app.presets;

import androidx.lifecycle.MutableLiveData;

import app.premium.PremiumChecker;
import app.data.FirestoreRepository;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posts a failure from FirestoreRepository as an error value. switchId 0 targets the collections
 * list, and every other value the presets of a collection.
 */
public final class ErrorReporter implements OnFailureListener {
    public final int switchId;
    public final FirestoreRepository owner;

    public ErrorReporter(FirestoreRepository firestoreRepository, int i) {
        this.switchId = i;
        this.owner = firestoreRepository;
    }

    @Override
    public final void onFailure(Exception exc) {
        int i = this.switchId;
        String str2 = "Something went wrong";
        FirestoreRepository firestoreRepository = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(firestoreRepository, "this$0");
                Intrinsics.checkNotNullParameter(exc, "it");
                MutableLiveData state = firestoreRepository.combinedSerialized;
                // The collections error always starts with the generic text and a line break, then
                // the exception message is appended.
                state.postValue(PremiumChecker.error("Something went wrong\n" + exc.getMessage()));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(firestoreRepository, "this$0");
                Intrinsics.checkNotNullParameter(exc, "it");
                // Cases 1 and default are the same. They post to presetLiveData and use the
                // generic text when the exception has no message.
                MutableLiveData state2 = firestoreRepository.presetLiveData;
                String message = exc.getMessage();
                if (message != null) {
                    str2 = message;
                }
                state2.postValue(PremiumChecker.error(str2));
                return;
            default:
                Intrinsics.checkNotNullParameter(firestoreRepository, "this$0");
                Intrinsics.checkNotNullParameter(exc, "it");
                MutableLiveData state3 = firestoreRepository.presetLiveData;
                String message2 = exc.getMessage();
                if (message2 != null) {
                    str2 = message2;
                }
                state3.postValue(PremiumChecker.error(str2));
                return;
        }
    }
}
