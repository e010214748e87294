/*
 * Holds the collections fragment's views under a ConstraintLayout root: a title, a status text, a
 * list, and a loading layout with its progress bar. The constructor only stores what it is given,
 * so every view must be found before it is called.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.factor.bouncy.BouncyRecyclerView;

/**
 * View binding of fragment_collections.
 */
public final class FragmentCollectionsBinding {
    public final ConstraintLayout root;
    public final ProgressBar progressBar;
    public final LinearLayout progressLayout;
    public final BouncyRecyclerView recyclerView;
    public final TextView tvStatus;
    public final TextView tvTitle;

    public FragmentCollectionsBinding(ConstraintLayout root, ProgressBar progressBar, LinearLayout progressLayout,
            BouncyRecyclerView recyclerView, TextView tvStatus, TextView tvTitle) {
        this.root = root;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }
}
