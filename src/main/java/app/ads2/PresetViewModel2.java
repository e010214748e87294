/*
 * Holds a preset screen's state (the chosen preset, a selected name, a log tag and a repository)
 * and offers a staggered scale-out animation for views.
 */
package app.ads2;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.ViewModel;

import com.dorteno.gardenex.R;
import com.dorteno.gardenex.model.Preset;

import data.Repository;

public final class PresetViewModel2 extends ViewModel {
    public Preset preset;
    public String selectedName;
    public final String tag = "preset_vmdl_tager";
    public final Repository store = new Repository(3);

    public PresetViewModel2() {
    }

    public static void animateOut(Context context, View... views) {
        int length = views.length;
        Animation[] animations = new Animation[length];

        for(int i = 0; i < length; ++i) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_scale_out);
            animations[i] = animation;
            if (animation != null) {
                // Each view starts 100 ms after the previous one, so three views begin at 100, 200
                // and 300 ms.
                animation.setStartOffset(((long)(i + 1)) * (long)100);
            }

            views[i].startAnimation(animations[i]);
        }

    }
}
