package app.gardenex.ui;

import android.view.View;

/**
 * Adds nothing to PresetItemViewHolder; it only passes the row view up.
 */
public final class ItemBlankViewHolder extends PresetItemViewHolder {

    public ItemBlankViewHolder(View itemView) {
        super(itemView);
    }

}
