/*
 * Holds the views of one collection row: an image with its progress bar, a name, a size text and a
 * divider line.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of item_collection.
 */
public final class ItemCollectionBinding {
    public final ConstraintLayout root;
    public final ImageView imgCollection;
    public final ConstraintLayout layoutParent;
    public final ProgressBar progress;
    public final TextView txtName;
    public final TextView txtSize;
    public final View viewLine;

    /**
     * root and layoutParent share the ConstraintLayout type, and txtName and txtSize share the
     * TextView type, so swapped arguments still compile; keep the listed order.
     */
    public ItemCollectionBinding(ConstraintLayout root, ImageView imgCollection, ConstraintLayout layoutParent, ProgressBar progress,
            TextView txtName, TextView txtSize, View viewLine) {
        this.root = root;
        this.imgCollection = imgCollection;
        this.layoutParent = layoutParent;
        this.progress = progress;
        this.txtName = txtName;
        this.txtSize = txtSize;
        this.viewLine = viewLine;
    }
}
