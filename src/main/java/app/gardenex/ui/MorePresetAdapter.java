package app.gardenex.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorteno.gardenex.R;
import com.dorteno.gardenex.model.Preset;
import com.bumptech.glide.b_2;

import java.util.ArrayList;

import v1.e0_2;
import v1.g1_2;

/**
 * Adapter for the "more presets" list; only items whose cType is "preset" get an image and a click
 * handler.
 */
public final class MorePresetAdapter extends e0_2 implements View.OnClickListener {

    public final Activity activity;
    public final ArrayList<Preset> presets = new ArrayList<>();

    /**
     * Copies the given items into its own list, so later changes to arrayList don't reach the
     * adapter.
     */
    public MorePresetAdapter(Activity activity, ArrayList<Preset> arrayList) {
        this.activity = activity;
        presets.addAll(arrayList);
    }

    @Override
    public final g1_2 k(RecyclerView parent, int viewType) {
        View v;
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

    /**
     * Rows whose type isn't 1 are left as inflated, with nothing bound.
     */
    @Override
    public final void j(g1_2 viewHolder, int position) {
        PresetViewHolder holder = (PresetViewHolder) viewHolder;
        if (g(position) == 1) {
            holder.layout.setClipToOutline(true);
            b_2.c(this.activity)
                    .b(this.activity)
                    .h(this.presets.get(position).getImgAfter())
                    .i()
                    .e()
                    .r(new PresetLoadListener(this, holder, position, 0))
                    .v(holder.imageAfter);
            // Mode 1 makes the click open the preset from this adapter's list with source
            // "more_preset".
            holder.layout.setOnClickListener(new PresetClickListener(this, holder, position, 1));
        }
    }

    /**
     * Any cType other than "preset", including null, yields -1.
     */
    @Override
    public final int g(int position) {
        return "preset".equals(this.presets.get(position).getcType()) ? 1 : -1;
    }

    @Override
    public final int a() {
        return this.presets.size();
    }

    @Override
    public final void onClick(View v) {
    }
}
