/*
 * Gives the main screen's bottom bar its views as public final fields, so callers can reach each
 * tab without searching the layout. The bar has four tabs (about, collection, library and recent),
 * each made of a layout, an icon and a label, plus an editor layout that has only an indicator
 * view. The constructor does no lookup and no null check, so whoever builds it must already have
 * found every view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of the main screen's bottom bar (layout_bottom_bar).
 */
public final class BottomBarBinding {
    public final ImageView imgAbout;
    public final ImageView imgCollection;
    public final ImageView imgLibrary;
    public final ImageView imgRecent;
    public final LinearLayout layoutAbout;
    public final LinearLayout layoutCollection;
    public final LinearLayout layoutEditor;
    public final LinearLayout layoutLibrary;
    public final LinearLayout layoutRecent;
    public final TextView tvAbout;
    public final TextView tvCollection;
    public final TextView tvLibrary;
    public final TextView tvRecent;
    public final View viewEditorIndicator;

    /**
     * Parameters follow alphabetical name order, so two views of the same type swapped at a call
     * site still compile but bind the wrong field.
     */
    public BottomBarBinding(ImageView imgAbout, ImageView imgCollection, ImageView imgLibrary, ImageView imgRecent,
            LinearLayout layoutAbout, LinearLayout layoutCollection, LinearLayout layoutEditor, LinearLayout layoutLibrary,
            LinearLayout layoutRecent, TextView tvAbout, TextView tvCollection, TextView tvLibrary, TextView tvRecent,
            View viewEditorIndicator) {
        this.imgAbout = imgAbout;
        this.imgCollection = imgCollection;
        this.imgLibrary = imgLibrary;
        this.imgRecent = imgRecent;
        this.layoutAbout = layoutAbout;
        this.layoutCollection = layoutCollection;
        this.layoutEditor = layoutEditor;
        this.layoutLibrary = layoutLibrary;
        this.layoutRecent = layoutRecent;
        this.tvAbout = tvAbout;
        this.tvCollection = tvCollection;
        this.tvLibrary = tvLibrary;
        this.tvRecent = tvRecent;
        this.viewEditorIndicator = viewEditorIndicator;
    }
}
