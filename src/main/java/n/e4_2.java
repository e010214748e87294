package n;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.factor.bouncy.BouncyRecyclerView;

/**
 * The merged view binding of fragment_recents and item_collection. y is the root in both.
 * fragment_recents: x progressBar, A progressLayout, B progressLoad, C recyclerView, z tvTitle,
 * D txtStatus. item_collection: A imgCollection, B layoutParent, C progress, z txtName,
 * D txtSize, w viewLine.
 */
public final class e4_2 {
    public final View w;
    public final View x;
    public final View y;
    public final View z;
    public final View A;
    public final View B;
    public final View C;
    public final View D;

    public e4_2(ConstraintLayout root, ProgressBar progressBar, LinearLayout progressLayout, ProgressBar progressLoad,
            BouncyRecyclerView recyclerView, TextView tvTitle, TextView txtStatus) {
        this.w = null;
        this.x = progressBar;
        this.y = root;
        this.z = tvTitle;
        this.A = progressLayout;
        this.B = progressLoad;
        this.C = recyclerView;
        this.D = txtStatus;
    }

    public e4_2(ConstraintLayout root, ImageView imgCollection, ConstraintLayout layoutParent, ProgressBar progress,
            TextView txtName, TextView txtSize, View viewLine) {
        this.w = viewLine;
        this.x = null;
        this.y = root;
        this.z = txtName;
        this.A = imgCollection;
        this.B = layoutParent;
        this.C = progress;
        this.D = txtSize;
    }
}
