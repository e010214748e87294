/*
 * The view fields are public and must be filled in from outside before setUp, show or dismiss
 * runs, or those calls throw. show adds the dialog root to layoutParent at full size and animates
 * the card. dismiss removes the root again, so the dialog lives as a child view rather than a
 * separate window.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.dorteno.gardenex.R;

/**
 * An overlay dialog laid over an activity's root: layoutParentDialog is the dialog's own root,
 * added on top of layoutParent; layoutDialog is its card and viewBg the dimmed background.
 */
public final class OverlayDialog {
    public final int kind;
    public ViewGroup layoutParentDialog;
    public ViewGroup layoutParent;
    public ViewGroup container;
    public Activity activity;
    public ViewGroup layoutDialog;
    public View viewBg;

    public OverlayDialog(int kind) {
        this.kind = kind;
    }

    /** Lets a tap on the background close the dialog. */
    public final void setUp() {
        viewBg.setOnClickListener(view -> dismiss());
    }

    public final void show() {
        // Showing twice does nothing: a root that already has a parent is neither added again nor
        // re-animated.
        if (layoutParentDialog.getParent() == null) {
            layoutParent.addView(layoutParentDialog, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layoutDialog.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_img_load));
        }
    }

    public final void dismiss() {
        // This also works on a dialog that is not showing, since removeView ignores a view that is
        // not a child.
        layoutParent.removeView(layoutParentDialog);
    }
}
