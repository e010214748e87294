/*
 * Subclass of PresetViewHolder with the same view lookups and nothing added.
 */
package app.gardenex.ui;

import android.view.View;

public final class RecentPresetViewHolder extends PresetViewHolder {
    public RecentPresetViewHolder(View view) {
        super(view);
    }
}
