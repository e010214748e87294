package app.recents;

import vb.Intrinsics;

import z6.OnFailureListener;

/**
 * Both kinds do the same thing and show the retry state. Kind 0 is used when the category document
 * fails to load, and kind 1 when the batch of preset documents fails.
 */
public final class LoadFailureListener implements OnFailureListener {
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
                int DEFAULT_INDEX = CategoryFragment.DEFAULT_INDEX;
                Intrinsics.h(categoryFragment, "this$0");
                Intrinsics.h(exception, "it");
                categoryFragment.showError();
                break;
            }
            default: {
                CategoryFragment categoryFragment2 = fragment;
                Intrinsics.h(categoryFragment2, "this$0");
                Intrinsics.h(exception, "it");
                int DEFAULT_INDEX2 = CategoryFragment.DEFAULT_INDEX;
                categoryFragment2.showError();
            }
        }
    }
}
