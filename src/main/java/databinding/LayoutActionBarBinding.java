/*
 * Holds the collection screen's action bar views: a back icon, a title and a size text, inside
 * header and parent layouts.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View binding of the collection screen's action bar (layout_action_bar).
 */
public final class LayoutActionBarBinding {
    public final RelativeLayout root;
    public final ImageView imgBack;
    public final RelativeLayout layoutHeader;
    public final RelativeLayout layoutParent;
    public final TextView txtSize;
    public final TextView txtTitle;

    /**
     * root, layoutHeader and layoutParent are all RelativeLayout, so only the argument order tells
     * them apart.
     */
    public LayoutActionBarBinding(RelativeLayout root, ImageView imgBack, RelativeLayout layoutHeader, RelativeLayout layoutParent,
            TextView txtSize, TextView txtTitle) {
        this.root = root;
        this.imgBack = imgBack;
        this.layoutHeader = layoutHeader;
        this.layoutParent = layoutParent;
        this.txtSize = txtSize;
        this.txtTitle = txtTitle;
    }
}
