package app.gardenex.ui;

import android.view.View;

/**
 * Adds nothing to PresetViewHolder; it only passes the row view up.
 */
public final class ItemBlankViewHolder extends PresetViewHolder {

    public ItemBlankViewHolder(View itemView) {
        super(itemView);
    }

}
