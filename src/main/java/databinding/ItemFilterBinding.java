/*
 * Holds the views of one filter item: a thumbnail inside its own layout with a circular progress
 * indicator, a name, and an indicator view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding of item_filter.
 */
public final class ItemFilterBinding {
    public final ConstraintLayout root;
    public final ImageView imgThumb;
    public final ConstraintLayout layoutThumb;
    public final CircularProgressIndicator progressThumb;
    public final TextView tvName;
    public final View viewIndicator;

    /**
     * Stores the views as given; root and layoutThumb are both ConstraintLayout, so the compiler
     * cannot catch them being swapped.
     */
    public ItemFilterBinding(ConstraintLayout root, ImageView imgThumb, ConstraintLayout layoutThumb, CircularProgressIndicator progressThumb,
            TextView tvName, View viewIndicator) {
        this.root = root;
        this.imgThumb = imgThumb;
        this.layoutThumb = layoutThumb;
        this.progressThumb = progressThumb;
        this.tvName = tvName;
        this.viewIndicator = viewIndicator;
    }
}
