/*
 * Holds the views of one option row under a ConstraintLayout root: an icon, a title and a divider
 * line. The constructor only stores them.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of item_options.
 */
public final class ItemOptionsBinding {
    public final ConstraintLayout root;
    public final ImageView img;
    public final TextView tvTitle;
    public final View viewLine;

    public ItemOptionsBinding(ConstraintLayout root, ImageView img, TextView tvTitle, View viewLine) {
        this.root = root;
        this.img = img;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }
}
