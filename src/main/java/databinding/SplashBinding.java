/*
 * Wraps the splash layout's root view for callers that already hold that view.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of activity_splash, also included in activity_main as layoutParentSplash.
 */
public final class SplashBinding {
    public final ConstraintLayout root;

    private SplashBinding(ConstraintLayout root) {
        this.root = root;
    }

    /**
     * A null root fails at once with a NullPointerException naming rootView, and a root that is
     * not a ConstraintLayout fails the cast below.
     */
    public static SplashBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new SplashBinding((ConstraintLayout) rootView);
    }
}
