/*
 * Gives direct field access to the collection layout's views, each set once in the constructor.
 * The action bar is reached through its own nested binding, not as a single view.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.factor.bouncy.BouncyRecyclerView;

/**
 * View binding of activity_collection; actionBar is its included action bar.
 */
public final class ActivityCollectionBinding {
    public final RelativeLayout root;
    /**
     * This is a nested binding rather than a view, because the included action bar layout has its
     * own binding class, and its views are reached through it.
     */
    public final LayoutActionBarBinding actionBar;
    public final FrameLayout adContainer;
    public final ProgressBar progressBar;
    public final RelativeLayout progressLayout;
    public final BouncyRecyclerView recyclerView;
    public final TextView txtStatus;
    public final View viewLine;

    /**
     * All arguments are kept exactly as passed, with no checks.
     */
    public ActivityCollectionBinding(RelativeLayout root, LayoutActionBarBinding actionBar, FrameLayout adContainer, ProgressBar progressBar,
            RelativeLayout progressLayout, BouncyRecyclerView recyclerView, TextView txtStatus, View viewLine) {
        this.root = root;
        this.actionBar = actionBar;
        this.adContainer = adContainer;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
        this.txtStatus = txtStatus;
        this.viewLine = viewLine;
    }
}
