/*
 * Reacts to the Before and After tabs on the editor or the preset screen by playing an animation
 * on the imgAfter view: anim_alpha_reverse for Before and anim_alpha for After. The held callback
 * is the activity itself, cast to the screen class named by mode each time a tab is selected.
 */
package app.ui;

import android.util.Log;
import android.view.KeyEvent;
import android.view.animation.AnimationUtils;

import databinding.ActivityEditorBinding;
import databinding.PresetExtraBinding;
import com.dorteno.gardenex.R;
import com.dorteno.gardenex.ui.EditorActivity;
import com.dorteno.gardenex.ui.PresetActivity;
import com.google.android.material.tabs.TabLayout;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

/**
 * Mode 0 serves EditorActivity, and any other mode serves PresetActivity. Only onTabSelected
 * reacts; the other two are empty.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final int mode;
    /**
     * Typed as KeyEvent.Callback, which every Activity implements, so either screen can be stored
     * without a shared base type.
     */
    public final KeyEvent.Callback view;

    public TabSelectionListener(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.view = callback;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int mode = this.mode;
        KeyEvent.Callback callback = this.view;
        switch (mode) {
            case 0:
                // Tabs are matched by equals on their text against the literals Before and After.
                // A label whose text is not an equal String matches neither, and nothing happens.
                if (tab == null || !Intrinsics.areEqual(tab.getText(), "Before")) {
                    if (tab == null || !Intrinsics.areEqual(tab.getText(), "After")) {
                        return;
                    }
                    EditorActivity editorActivity = (EditorActivity) callback;
                    ActivityEditorBinding editorBinding = editorActivity.binding;
                    // The binding must be set before any tab is selected; otherwise
                    // UninitializedPropertyAccessException is thrown.
                    if (editorBinding != null) {
                        editorBinding.imgAfter.startAnimation(AnimationUtils.loadAnimation(editorActivity, R.anim.anim_alpha));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // The checks above send Before here and After to the earlier block, so each label
                // triggers exactly one animation.
                EditorActivity editorActivity2 = (EditorActivity) callback;
                ActivityEditorBinding editorBinding2 = editorActivity2.binding;
                if (editorBinding2 != null) {
                    editorBinding2.imgAfter.startAnimation(AnimationUtils.loadAnimation(editorActivity2, R.anim.anim_alpha_reverse));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                PresetActivity presetActivity = (PresetActivity) callback;
                // The tab text is logged on every selection before any check, and a null tab logs
                // as null.
                Log.d(presetActivity.logTag, "onTabSelected: " + (tab != null ? tab.getText() : null));
                PresetExtraBinding presetExtraBinding = presetActivity.binding;
                if (presetExtraBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // imgBefore is made visible on every selection in this mode, whatever the tab, so
                // it appears even when the text matches neither label.
                presetExtraBinding.imgBefore.setVisibility(View.VISIBLE);
                // Unlike mode 0, the binding is checked before the text, so an unset binding
                // throws even for a tab that matches neither label. A null tab skips both
                // animations and returns.
                if (tab != null && Intrinsics.areEqual(tab.getText(), "Before")) {
                    PresetExtraBinding presetExtraBinding2 = presetActivity.binding;
                    if (presetExtraBinding2 != null) {
                        presetExtraBinding2.imgAfter.startAnimation(AnimationUtils.loadAnimation(presetActivity, R.anim.anim_alpha_reverse));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                if (tab != null && Intrinsics.areEqual(tab.getText(), "After")) {
                    PresetExtraBinding presetExtraBinding3 = presetActivity.binding;
                    if (presetExtraBinding3 != null) {
                        presetExtraBinding3.imgAfter.startAnimation(AnimationUtils.loadAnimation(presetActivity, R.anim.anim_alpha));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
