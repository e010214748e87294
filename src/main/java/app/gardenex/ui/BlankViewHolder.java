/*
 * Empty holder that PresetAdapter2 builds for item_blank rows; it adds nothing to
 * PresetViewHolder2.
 */
package app.gardenex.ui;

import android.view.View;

public final class BlankViewHolder extends PresetViewHolder2 {

    public BlankViewHolder(View itemView) {
        super(itemView);
    }

}
