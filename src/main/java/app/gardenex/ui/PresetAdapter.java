/*
 * Shows recent presets from a static list that every instance shares and each constructor refills.
 * Rows whose cType is "preset" get view type 1 and inflate item_recent_preset into a
 * PresetViewHolder, and onBindViewHolder fills only those rows. It loads the after-image with
 * Glide, lets a PresetLoadListener with type 2 finish the row once the image arrives, and attaches
 * a PresetClickListener.
 */
package app.gardenex.ui;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorteno.gardenex.R;
import com.dorteno.gardenex.model.Preset;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import android.view.ViewGroup;

/**
 * Every instance shares the static presets list, and each constructor replaces its entries with
 * recentPresets.
 */
public final class PresetAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Static, so PresetLoadListener's default branch reads entries from here by the position it
     * captured.
     */
    public static final ArrayList presets = new ArrayList();

    public final Activity activity;

    public PresetAdapter(FragmentActivity hostActivity, ArrayList recentPresets) {
        this.activity = hostActivity;
        // Clearing before addAll replaces the contents instead of appending, so a second adapter
        // also replaces the rows of the first.
        presets.clear();
        presets.addAll(recentPresets);
    }

    @Override
    public final int getItemCount() {
        return presets.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Comparing from the literal side makes a null cType give -1 instead of throwing.
        return "preset".equals(((Preset) presets.get(i)).getcType()) ? 1 : -1;
    }

    @Override
    public final void onClick(View view) {
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PresetViewHolder presetItemViewHolder = (PresetViewHolder) holder;
        if (getItemViewType(i) == 1) {
            presetItemViewHolder.layout.setClipToOutline(true);
            presetItemViewHolder.setIsRecyclable(true);
            // centerCrop fills the view and dontAnimate skips Glide's transition; the listener
            // gets position i for its later lookup.
            com.bumptech.glide.Glide.with(this.activity).load(((Preset) presets.get(i)).getImgAfter()).centerCrop().dontAnimate().listener(new PresetLoadListener(this, presetItemViewHolder, i, 2)).into(presetItemViewHolder.imageAfter);
            presetItemViewHolder.layout.setOnClickListener(new PresetClickListener(this, presetItemViewHolder, i, 2));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        if (i == 2) {
            return new PresetViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_blank, recyclerView, false));
        }
        // Any view type other than 1 and 2 becomes an ItemBlankViewHolder on item_blank.
        return i == 1 ? new PresetViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_recent_preset, recyclerView, false)) : new ItemBlankViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_blank, recyclerView, false));
    }
}
