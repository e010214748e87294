package app.presets;

import androidx.lifecycle.c0_2;

import app.common.PremiumChecker;
import app.data.FirestoreRepository;

import com.dorteno.gardenex.model.Resource;

/**
 * Posts a failure from FirestoreRepository as an error value. switchId 0 targets mainState, and
 * every other value targets actionState.
 */
public final class ErrorReporter implements z6.d_2 {
    public final int switchId;
    public final FirestoreRepository owner;

    public ErrorReporter(FirestoreRepository firestoreRepository, int i) {
        this.switchId = i;
        this.owner = firestoreRepository;
    }

    @Override
    public final void e(Exception exc) {
        int i = this.switchId;
        String str2 = "Something went wrong";
        FirestoreRepository firestoreRepository = this.owner;
        switch (i) {
            case 0:
                vb.d_2.h(firestoreRepository, "this$0");
                vb.d_2.h(exc, "it");
                c0_2 state = (c0_2) firestoreRepository.mainState;
                int d = Resource.DEFAULT_INT;
                // Case 0 always keeps the generic text and puts the exception message on a second
                // line after it.
                state.h(PremiumChecker.error("Something went wrong\n" + exc.getMessage()));
                return;
            case 1:
                vb.d_2.h(firestoreRepository, "this$0");
                vb.d_2.h(exc, "it");
                c0_2 state2 = (c0_2) firestoreRepository.actionState;
                int d2 = Resource.DEFAULT_INT;
                // A null message falls back to the generic "Something went wrong" text, so the
                // posted error always has a message.
                String message = exc.getMessage();
                if (message != null) {
                    str2 = message;
                }
                state2.h(PremiumChecker.error(str2));
                return;
            default:
                vb.d_2.h(firestoreRepository, "this$0");
                vb.d_2.h(exc, "it");
                c0_2 state3 = (c0_2) firestoreRepository.actionState;
                int d3 = Resource.DEFAULT_INT;
                String message2 = exc.getMessage();
                if (message2 != null) {
                    str2 = message2;
                }
                state3.h(PremiumChecker.error(str2));
                return;
        }
    }
}
