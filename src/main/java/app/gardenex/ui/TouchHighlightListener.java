/*
 * Gives a preset row's original image a press effect. Touch down plays anim_alpha_reverse on the
 * after image, and release or cancel plays anim_alpha on it; both are loaded through the adapter's
 * activity.
 */
package app.gardenex.ui;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dorteno.gardenex.R;

public final class TouchHighlightListener implements View.OnTouchListener {
    public final PresetViewHolder2 holder;
    public final PresetAdapter2 adapter;

    public TouchHighlightListener(PresetAdapter2 presetAdapter2, PresetViewHolder2 presetViewHolder2) {
        this.adapter = presetAdapter2;
        this.holder = presetViewHolder2;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Runs before the action check, so every touch event shows the before image, and nothing
        // in this listener hides it again.
        this.holder.beforeImage.setVisibility(View.VISIBLE);
        Activity activity;
        int animId;
        // Consuming ACTION_DOWN is what lets the view receive the matching ACTION_UP or
        // ACTION_CANCEL; other actions return false and start no animation.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            activity = this.adapter.activity;
            animId = R.anim.anim_alpha_reverse;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            activity = this.adapter.activity;
            animId = R.anim.anim_alpha;
        } else {
            return false;
        }
        Animation a = AnimationUtils.loadAnimation(activity, animId);
        this.holder.afterImage.startAnimation(a);
        // Consuming the event stops the original image's own click handling from running for these
        // actions.
        return true;
    }
}
