/*
 * Shows a list of presets in a RecyclerView. Items whose cType is "preset" get an
 * item_recent_preset row, with the after image loaded by Glide and a click that opens the preset
 * through PresetClickListener mode 1. Every other item gets an empty item_blank row. The adapter
 * copies the given list into presets, which PresetClickListener reads by position.
 */
package app.gardenex.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorteno.gardenex.R;
import com.dorteno.gardenex.model.Preset;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import android.view.ViewGroup;

public final class MorePresetAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public final Activity activity;
    public final ArrayList<Preset> presets = new ArrayList<>();

    public MorePresetAdapter(Activity activity, ArrayList<Preset> arrayList) {
        this.activity = activity;
        presets.addAll(arrayList);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // getItemViewType returns only 1 or -1, so -1 takes the final branch and the type 2 branch
        // is not reached.
        if (viewType == 2) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blank, parent, false);
            return new PresetViewHolder(v);
        } else if (viewType == 1) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_preset, parent, false);
            return new PresetViewHolder(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blank, parent, false);
            return new RecentPresetViewHolder(v);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PresetViewHolder holder = (PresetViewHolder) viewHolder;
        // Only preset rows are bound; blank rows keep their empty view.
        if (getItemViewType(position) == 1) {
            holder.layout.setClipToOutline(true);
            Glide.with(this.activity)
                    .load(this.presets.get(position).getImgAfter())
                    .listener(new PresetLoadListener(this, holder, position, 0))
                    .into(holder.imageAfter);
            holder.layout.setOnClickListener(new PresetClickListener(this, holder, position, 1));
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // The constant is the receiver of equals, so a null cType gives -1 instead of throwing.
        return "preset".equals(this.presets.get(position).getcType()) ? 1 : -1;
    }

    @Override
    public final int getItemCount() {
        return this.presets.size();
    }

    @Override
    public final void onClick(View v) {
    }
}
