package app.ui;

import android.util.Log;
import android.view.KeyEvent;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.databinding.PremiumBinding;
import app.databinding.PresetExtraBinding;
import com.dorteno.gardenex.R;
import com.dorteno.gardenex.ui.EditorActivity;
import com.dorteno.gardenex.ui.PresetActivity;
import vb.d_2;
import w7.c_2;
import w7.e_2;

/**
 * Mode 0 serves EditorActivity, and any other mode serves PresetActivity. Only b reacts; a and c
 * are empty.
 */
public final class TabSelectionListener implements c_2 {
    public final int mode;
    public final KeyEvent.Callback view;

    public TabSelectionListener(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.view = callback;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b(e_2 tab) {
        int mode = this.mode;
        KeyEvent.Callback callback = this.view;
        switch (mode) {
            case 0:
                // "Before" is checked first and plays anim_alpha_reverse, while "After" plays
                // anim_alpha. A null tab or any other label does nothing.
                if (tab == null || !d_2.b(tab.b, "Before")) {
                    if (tab == null || !d_2.b(tab.b, "After")) {
                        return;
                    }
                    // The cast only happens once a label has matched, so mode 0 never touches the
                    // activity for unmatched tabs.
                    EditorActivity editorActivity = (EditorActivity) callback;
                    PremiumBinding premiumBinding = editorActivity.binding;
                    if (premiumBinding != null) {
                        ((ImageView) premiumBinding.imageView).startAnimation(AnimationUtils.loadAnimation(editorActivity, R.anim.anim_alpha));
                        return;
                    } else {
                        d_2.u("binding");
                        throw null;
                    }
                }
                EditorActivity editorActivity2 = (EditorActivity) callback;
                PremiumBinding premiumBinding2 = editorActivity2.binding;
                if (premiumBinding2 != null) {
                    ((ImageView) premiumBinding2.imageView).startAnimation(AnimationUtils.loadAnimation(editorActivity2, R.anim.anim_alpha_reverse));
                    return;
                } else {
                    d_2.u("binding");
                    throw null;
                }
            // The preset screen uses the same label-to-animation mapping as the editor. It logs
            // and shows the content view first, on every call.
            default:
                PresetActivity presetActivity = (PresetActivity) callback;
                Log.d(presetActivity.logTag, "onTabSelected: " + (tab != null ? tab.b : null));
                PresetExtraBinding presetExtraBinding = presetActivity.binding;
                if (presetExtraBinding == null) {
                    d_2.u("binding");
                    throw null;
                }
                // Runs for a null tab or an unmatched label too, so selecting any tab reveals the
                // content.
                presetExtraBinding.contentView.setVisibility(0);
                if (tab != null && d_2.b(tab.b, "Before")) {
                    PresetExtraBinding presetExtraBinding2 = presetActivity.binding;
                    if (presetExtraBinding2 != null) {
                        presetExtraBinding2.imageView.startAnimation(AnimationUtils.loadAnimation(presetActivity, R.anim.anim_alpha_reverse));
                        return;
                    } else {
                        d_2.u("binding");
                        throw null;
                    }
                }
                if (tab != null && d_2.b(tab.b, "After")) {
                    PresetExtraBinding presetExtraBinding3 = presetActivity.binding;
                    if (presetExtraBinding3 != null) {
                        presetExtraBinding3.imageView.startAnimation(AnimationUtils.loadAnimation(presetActivity, R.anim.anim_alpha));
                        return;
                    } else {
                        d_2.u("binding");
                        throw null;
                    }
                }
                return;
        }
    }

    @Override
    public final void c() {
    }
}
