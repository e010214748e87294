/*
 * Holds the recents fragment's views: a title, a status text, a list, a loading layout and two
 * distinct ProgressBar fields, progressBar and progressLoad. The constructor stores each view as
 * given and checks none of them.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.factor.bouncy.BouncyRecyclerView;

/**
 * View binding of fragment_recents.
 */
public final class FragmentRecentsBinding {
    public final ConstraintLayout root;
    public final ProgressBar progressBar;
    public final LinearLayout progressLayout;
    public final ProgressBar progressLoad;
    public final BouncyRecyclerView recyclerView;
    public final TextView tvTitle;
    public final TextView txtStatus;

    /**
     * Both ProgressBar parameters share a type, so passing them in swapped order compiles yet
     * binds each to the other's field.
     */
    public FragmentRecentsBinding(ConstraintLayout root, ProgressBar progressBar, LinearLayout progressLayout, ProgressBar progressLoad,
            BouncyRecyclerView recyclerView, TextView tvTitle, TextView txtStatus) {
        this.root = root;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.progressLoad = progressLoad;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        this.txtStatus = txtStatus;
    }
}
