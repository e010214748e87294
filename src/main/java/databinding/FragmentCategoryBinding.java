/*
 * Holds the category fragment's views under a RelativeLayout root: a list, a status text, and a
 * loading layout with its progress bar.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.factor.bouncy.BouncyRecyclerView;

/**
 * View binding of fragment_category.
 */
public final class FragmentCategoryBinding {
    public final RelativeLayout root;
    public final ProgressBar progressBar;
    public final LinearLayout progressLayout;
    public final BouncyRecyclerView recyclerView;
    public final TextView txtStatus;

    /**
     * Only stores the views it is given, in the listed order; it finds nothing itself and checks
     * nothing for null.
     */
    public FragmentCategoryBinding(RelativeLayout root, ProgressBar progressBar, LinearLayout progressLayout, BouncyRecyclerView recyclerView,
            TextView txtStatus) {
        this.root = root;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
        this.txtStatus = txtStatus;
    }
}
