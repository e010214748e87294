/*
 * Gives screen code direct field access to the main layout's views, all final and set once in the
 * constructor. bottomBar and layoutParentSplash are nested bindings of included layouts, so their
 * own views are reached through them.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding of activity_main. The root also serves as layoutParent, the parent of overlay
 * dialogs.
 */
public final class ActivityMainBinding {
    public final ConstraintLayout root;
    public final BottomBarBinding bottomBar;
    public final LinearLayout container;
    /**
     * Overlay dialogs add their root here, so this must be a ViewGroup that can hold a full-size
     * child.
     */
    public final ConstraintLayout layoutParent;
    public final SplashBinding layoutParentSplash;
    public final View view;
    public final ViewPager2 viewPager;

    public ActivityMainBinding(ConstraintLayout root, BottomBarBinding bottomBar, LinearLayout container,
            ConstraintLayout layoutParent, SplashBinding layoutParentSplash, View view, ViewPager2 viewPager) {
        this.root = root;
        this.bottomBar = bottomBar;
        this.container = container;
        this.layoutParent = layoutParent;
        this.layoutParentSplash = layoutParentSplash;
        this.view = view;
        this.viewPager = viewPager;
    }
}
