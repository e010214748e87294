package app.gardenex.ui;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dorteno.gardenex.R;
import com.dorteno.gardenex.model.Preset;

import v1.e0_2;
import v1.g1_2;

/**
 * type fixes the adapter and holder classes. 0 is MorePresetAdapter with PresetViewHolder, 1 is
 * PresetAdapter2 with PresetViewHolder2, and anything else is PresetAdapter with
 * PresetItemViewHolder. position is the one captured at bind time.
 */
public final class PresetLoadListener implements c4.f_2 {
    public final int type;
    public final e0_2 adapter;
    public final g1_2 holder;
    public final int position;

    public PresetLoadListener(e0_2 adapter, g1_2 viewHolder, int i, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = viewHolder;
        this.position = i;
    }

    public final boolean handleResourceReady(Drawable drawable, Object model, d4.e_2 target, n3.a_2 dataSource) {
        switch (this.type) {
            case 0: {
                ((PresetViewHolder) this.holder).layout.removeView(((PresetViewHolder) this.holder).progress);
                Animation animate = AnimationUtils.loadAnimation(((MorePresetAdapter) this.adapter).activity, R.anim.anim_img_load);
                ((PresetViewHolder) this.holder).imageAfter.startAnimation(animate);
                // getType() must be non-null here, or equals throws. Only "premium" shows the
                // crown.
                if (((Preset) ((MorePresetAdapter) this.adapter).presets.get(position)).getType().equals("premium")) {
                    ((PresetViewHolder) this.holder).crown.setVisibility(View.VISIBLE);
                }

                // The label appears only when getLabel() is non-null. Premium presets also get the
                // premium label background.
                if (((Preset) ((MorePresetAdapter) this.adapter).presets.get(position)).getLabel() != null) {
                    ((PresetViewHolder) this.holder).label.setText(((Preset) ((MorePresetAdapter) this.adapter).presets.get(position)).getLabel());
                    if (((Preset) ((MorePresetAdapter) this.adapter).presets.get(position)).getType().equals("premium")) {
                        Object ignored = g0.h_2.a;
                        ((PresetViewHolder) this.holder).label.setBackground(g0.c_2.b(((MorePresetAdapter) this.adapter).activity, R.drawable.bg_label_premium));
                    }

                    ((PresetViewHolder) this.holder).label.setVisibility(View.VISIBLE);
                }
                break;
            }

            case 1: {
                ((PresetViewHolder2) this.holder).parentLayout.removeView(((PresetViewHolder2) this.holder).progressBar);
                Animation presetItemAnimate = AnimationUtils.loadAnimation(((PresetAdapter2) this.adapter).activity, R.anim.anim_img_load);
                ((PresetViewHolder2) this.holder).afterImage.startAnimation(presetItemAnimate);
                ((PresetViewHolder2) this.holder).nameText.setVisibility(View.VISIBLE);
                ((PresetViewHolder2) this.holder).addLayout.setVisibility(View.VISIBLE);
                ((PresetViewHolder2) this.holder).originalImage.setVisibility(View.VISIBLE);
                // For premium presets the download icon is replaced by the crown drawable.
                if (((Preset) ((PresetAdapter2) this.adapter).presets.get(position)).getType().equals("premium")) {
                    ((PresetViewHolder2) this.holder).downloadImage.setImageResource(R.drawable.ic_crown);
                }
                break;
            }

            default: {
                ((PresetItemViewHolder) this.holder).layout.removeView(((PresetItemViewHolder) this.holder).progress);
                Animation defaultAnimate = AnimationUtils.loadAnimation(((PresetAdapter) this.adapter).activity, R.anim.anim_img_load);
                ((PresetItemViewHolder) this.holder).imageAfter.startAnimation(defaultAnimate);
                // This branch reads the static PresetAdapter.presets, not a list owned by the
                // adapter instance.
                if (((Preset) PresetAdapter.presets.get(position)).getType().equals("premium")) {
                    ((PresetItemViewHolder) this.holder).crown.setVisibility(View.VISIBLE);
                }

                if (((Preset) PresetAdapter.presets.get(position)).getLabel() != null) {
                    ((PresetItemViewHolder) this.holder).label.setText(((Preset) PresetAdapter.presets.get(position)).getLabel());
                    if (((Preset) PresetAdapter.presets.get(position)).getType().equals("premium")) {
                        Object ignored = g0.h_2.a;
                        ((PresetItemViewHolder) this.holder).label.setBackground(g0.c_2.b(((PresetAdapter) this.adapter).activity, R.drawable.bg_label_premium));
                    }

                    ((PresetItemViewHolder) this.holder).label.setVisibility(View.VISIBLE);
                }
            }
        }
        // d discards this result.
        return false;
    }


    @Override
    public final void d(Object resource, Object model, d4.e_2 target, n3.a_2 dataSource, boolean isFirstResource) {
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
    }


    @Override
    public final void f(p3.a0_2 e, Object model, d4.e_2 target) {
        switch (this.type) {
            case 0: {
                // Failures are only logged, and the spinner is left in place.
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
    }
}
