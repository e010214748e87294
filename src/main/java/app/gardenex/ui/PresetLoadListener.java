/*
 * Finishes a preset row once Glide has its image: removes the loading spinner from the row layout,
 * plays anim_img_load on the image, then uses the Preset at the captured position to show premium
 * and label markers. Types 0 and 1 look the preset up in the presets field of MorePresetAdapter or
 * PresetAdapter2, and any other type uses the static PresetAdapter.presets. Failures are only
 * logged, and every callback returns false so Glide still sets the image or the failure on its
 * target.
 */
package app.gardenex.ui;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dorteno.gardenex.R;
import com.dorteno.gardenex.model.Preset;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/**
 * type fixes the adapter and holder classes. 0 is MorePresetAdapter with PresetViewHolder, 1 is
 * PresetAdapter2 with PresetViewHolder2, and anything else is PresetAdapter with
 * PresetViewHolder. position is the one captured at bind time.
 */
public final class PresetLoadListener implements RequestListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int position;

    public PresetLoadListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int i, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = viewHolder;
        this.position = i;
    }

    /**
     * The adapter's list is read when the image arrives, not at bind time, so it must still hold a
     * preset at position.
     */
    public final boolean handleResourceReady(Drawable drawable, Object model, Target target, DataSource dataSource) {
        switch (this.type) {
            case 0: {
                ((PresetViewHolder) this.holder).layout.removeView(((PresetViewHolder) this.holder).progress);
                Animation animate = AnimationUtils.loadAnimation(((MorePresetAdapter) this.adapter).activity, R.anim.anim_img_load);
                ((PresetViewHolder) this.holder).imageAfter.startAnimation(animate);
                // getType is called on the value, so a Preset with a null type throws here.
                if (((Preset) ((MorePresetAdapter) this.adapter).presets.get(position)).getType().equals("premium")) {
                    ((PresetViewHolder) this.holder).crown.setVisibility(View.VISIBLE);
                }

                // A null label leaves the label view untouched; otherwise the view gets the text
                // and becomes visible, with the premium background only for premium presets.
                if (((Preset) ((MorePresetAdapter) this.adapter).presets.get(position)).getLabel() != null) {
                    ((PresetViewHolder) this.holder).label.setText(((Preset) ((MorePresetAdapter) this.adapter).presets.get(position)).getLabel());
                    if (((Preset) ((MorePresetAdapter) this.adapter).presets.get(position)).getType().equals("premium")) {
                        ((PresetViewHolder) this.holder).label.setBackground(androidx.core.content.ContextCompat.getDrawable(((MorePresetAdapter) this.adapter).activity, R.drawable.bg_label_premium));
                    }

                    ((PresetViewHolder) this.holder).label.setVisibility(View.VISIBLE);
                }
                break;
            }

            case 1: {
                ((PresetViewHolder2) this.holder).parentLayout.removeView(((PresetViewHolder2) this.holder).progressBar);
                // PresetAdapter2 rows show the name, the add layout and the original image only
                // after their image loads.
                Animation presetItemAnimate = AnimationUtils.loadAnimation(((PresetAdapter2) this.adapter).activity, R.anim.anim_img_load);
                ((PresetViewHolder2) this.holder).afterImage.startAnimation(presetItemAnimate);
                ((PresetViewHolder2) this.holder).nameText.setVisibility(View.VISIBLE);
                ((PresetViewHolder2) this.holder).addLayout.setVisibility(View.VISIBLE);
                ((PresetViewHolder2) this.holder).originalImage.setVisibility(View.VISIBLE);
                // Premium presets swap the download icon for ic_crown; other presets keep whatever
                // image downloadImage already had.
                if (((Preset) ((PresetAdapter2) this.adapter).presets.get(position)).getType().equals("premium")) {
                    ((PresetViewHolder2) this.holder).downloadImage.setImageResource(R.drawable.ic_crown);
                }
                break;
            }

            default: {
                ((PresetViewHolder) this.holder).layout.removeView(((PresetViewHolder) this.holder).progress);
                Animation defaultAnimate = AnimationUtils.loadAnimation(((PresetAdapter) this.adapter).activity, R.anim.anim_img_load);
                ((PresetViewHolder) this.holder).imageAfter.startAnimation(defaultAnimate);
                // Same steps as type 0, but the preset comes from the static PresetAdapter.presets
                // list.
                if (((Preset) PresetAdapter.presets.get(position)).getType().equals("premium")) {
                    ((PresetViewHolder) this.holder).crown.setVisibility(View.VISIBLE);
                }

                if (((Preset) PresetAdapter.presets.get(position)).getLabel() != null) {
                    ((PresetViewHolder) this.holder).label.setText(((Preset) PresetAdapter.presets.get(position)).getLabel());
                    if (((Preset) PresetAdapter.presets.get(position)).getType().equals("premium")) {
                        ((PresetViewHolder) this.holder).label.setBackground(androidx.core.content.ContextCompat.getDrawable(((PresetAdapter) this.adapter).activity, R.drawable.bg_label_premium));
                    }

                    ((PresetViewHolder) this.holder).label.setVisibility(View.VISIBLE);
                }
            }
        }
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        switch (this.type) {
            case 0: {
                this.handleResourceReady((Drawable) resource, model, target, dataSource);
                break;
            }
            case 1: {
                this.handleResourceReady((Drawable) resource, model, target, dataSource);
                break;
            }
            default: {
                this.handleResourceReady((Drawable) resource, model, target, dataSource);
                break;
            }
        }
        // Returning false leaves Glide to put the drawable into the target.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        switch (this.type) {
            case 0: {
                // Logs the failure message under the tag OkHttps; no view changes, so the spinner
                // stays in the row.
                Log.d("OkHttps", "GlideException : " + e.getMessage());
                break;
            }
            case 1: {
                Log.d("OkHttps", "GlideException : " + e.getMessage());
                break;
            }
            default: {
                Log.d("OkHttps", "GlideException : " + e.getMessage());
            }
        }
        return false;
    }
}
