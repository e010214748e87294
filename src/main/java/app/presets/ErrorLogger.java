/*
 * Turns a failed task into an error state for FilterRepository: onFailure wraps the exception's
 * message with PremiumChecker.error and posts it to the repository's filtersLive, so observers see
 * the failure. postValue may be called from any thread, and LiveData delivers the value on the
 * main thread.
 */
package app.presets;

import app.premium.PremiumChecker;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorLogger implements OnFailureListener {
    public final int switchId;
    public final FilterRepository owner;

    public ErrorLogger(FilterRepository filterRepository, int i) {
        this.switchId = i;
        this.owner = filterRepository;
    }

    @Override
    public final void onFailure(Exception exc) {
        int i = this.switchId;
        String str2 = "Something went wrong";
        FilterRepository filterRepository = this.owner;
        // switchId picks a branch, but both branches act the same, so every value gives identical
        // behaviour.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(filterRepository, "this$0");
                Intrinsics.checkNotNullParameter(exc, "it");
                String message = exc.getMessage();
                // An exception with no message still posts an error, using the generic text
                // instead.
                if (message != null) {
                    str2 = message;
                }
                filterRepository.filtersLive.postValue(PremiumChecker.error(str2));
                return;
            default:
                Intrinsics.checkNotNullParameter(filterRepository, "this$0");
                Intrinsics.checkNotNullParameter(exc, "it");
                String message2 = exc.getMessage();
                if (message2 != null) {
                    str2 = message2;
                }
                filterRepository.filtersLive.postValue(PremiumChecker.error(str2));
                return;
        }
    }
}
