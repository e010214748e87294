/*
 * Forwards a failed Firestore task for a CategoryFragment to showError, which shows the retry
 * text. Kind 0 is used for the category document fetch and kind 1 for the batch of preset fetches,
 * and every kind takes the same action.
 */
package app.recents;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnFailureListener;

public final class LoadFailureListener implements OnFailureListener {
    /**
     * Only 0 is tested, and every other value takes the default branch.
     */
    public final int kind;
    public final CategoryFragment fragment;

    public LoadFailureListener(CategoryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch(kind) {
            case 0: {
                CategoryFragment categoryFragment = fragment;
                Intrinsics.checkNotNullParameter(categoryFragment, "this$0");
                // The exception must be non-null but is otherwise unused. Only the error view is
                // shown.
                Intrinsics.checkNotNullParameter(exception, "it");
                categoryFragment.showError();
                break;
            }
            default: {
                CategoryFragment categoryFragment2 = fragment;
                Intrinsics.checkNotNullParameter(categoryFragment2, "this$0");
                Intrinsics.checkNotNullParameter(exception, "it");
                categoryFragment2.showError();
            }
        }
    }
}
