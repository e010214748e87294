/*
 * Looks up the views of a preset row once, when the holder is created, so binding code and
 * PresetLoadListener reach them through fields.
 */
package app.gardenex.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorteno.gardenex.R;
import androidx.recyclerview.widget.RecyclerView;

public class PresetViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageAfter;
    public final ProgressBar progress;
    public final TextView label;
    public final ImageView crown;
    public final ConstraintLayout layout;

    /**
     * findViewById returns null for an id the inflated layout lacks, and the matching field keeps
     * that null.
     */
    public PresetViewHolder(View view) {
        super(view);
        this.imageAfter = (ImageView) view.findViewById(R.id.imgAfter);
        ImageView imageView = (ImageView) view.findViewById(R.id.imgBefore);
        TextView textView = (TextView) view.findViewById(R.id.txtName);
        this.progress = (ProgressBar) view.findViewById(R.id.progress);
        this.label = (TextView) view.findViewById(R.id.txtLabel);
        this.crown = (ImageView) view.findViewById(R.id.imgCrown);
        // PresetLoadListener removes progress from this layout, so the removal only takes effect
        // when progress is a direct child of layoutParent.
        this.layout = (ConstraintLayout) view.findViewById(R.id.layoutParent);
    }
}
