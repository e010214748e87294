/*
 * Only forwards the premium layout's views and its kind to ScreenBinding, and adds nothing of its
 * own.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.romainpiel.shimmer.ShimmerTextView;

/**
 * View binding of activity_premium: kind 2 of the merged binding ScreenBinding.
 */
public final class ActivityPremiumBinding extends ScreenBinding {
    /**
     * Views are passed by position, so the order must match ScreenBinding's constructor. The
     * premium views fill the same slots the editor uses, and only kind says which layout they came
     * from.
     */
    public ActivityPremiumBinding(ConstraintLayout root, ImageView img1, ImageView img2, ImageView img3, ImageView img4,
            ImageView imgDisplay, ImageView imgPurchase, ImageView imgTitle, ConstraintLayout layoutPurchase,
            ProgressBar progressLoad, TextView tv1, TextView tv2, TextView tv3, TextView tv4, ShimmerTextView tvPurchase,
            TextView tvStatus, TextView tvTitle, View viewDisplay, int kind) {
        super(root, img1, img2, img3, img4, imgDisplay, imgPurchase, imgTitle, layoutPurchase, progressLoad, tv1, tv2, tv3,
                tv4, tvPurchase, tvStatus, tvTitle, viewDisplay, kind);
    }
}
