package app.gardenex.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorteno.gardenex.R;
import com.dorteno.gardenex.model.Preset;

import java.util.ArrayList;

import v1.e0_2;
import v1.g1_2;

/**
 * Every instance shares the static presets list, and each constructor appends recentPresets to it.
 * A second adapter therefore sees the earlier entries as well as its own.
 */
public final class PresetAdapter extends e0_2 implements View.OnClickListener {
    public static final ArrayList presets = new ArrayList();

    public final Activity activity;

    public PresetAdapter(h1.z_2 hostActivity, ArrayList recentPresets) {
        this.activity = hostActivity;
        presets.addAll(recentPresets);
    }

    @Override
    public final int a() {
        return presets.size();
    }

    @Override
    public final int g(int i) {
        // Only entries whose cType is "preset" get view type 1. Everything else is -1, which k
        // turns into a blank row.
        return "preset".equals(((Preset) presets.get(i)).getcType()) ? 1 : -1;
    }

    @Override
    public final void onClick(View view) {
    }

    @Override
    public final void j(g1_2 holder, int i) {
        PresetItemViewHolder presetItemViewHolder = (PresetItemViewHolder) holder;
        // Only type-1 rows are bound. Blank rows stay as they were inflated.
        if (g(i) == 1) {
            presetItemViewHolder.layout.setClipToOutline(true);
            presetItemViewHolder.p(true);
            ((com.bumptech.glide.k_2) ((com.bumptech.glide.k_2) com.bumptech.glide.b_2.c(this.activity).b(this.activity).h(((Preset) presets.get(i)).getImgAfter()).e()).i()).r(new PresetLoadListener(this, presetItemViewHolder, i, 2)).v(presetItemViewHolder.imageAfter);
            presetItemViewHolder.layout.setOnClickListener(new PresetClickListener(this, presetItemViewHolder, i, 2));
        }
    }

    @Override
    public final g1_2 k(RecyclerView recyclerView, int i) {
        if (i == 2) {
            return new PresetItemViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_blank, recyclerView, false));
        }
        return i == 1 ? new PresetItemViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_recent_preset, recyclerView, false)) : new ItemBlankViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_blank, recyclerView, false));
    }
}
