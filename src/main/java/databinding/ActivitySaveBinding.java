/*
 * Holds the save screen's views as final fields set once by the constructor, so code reaches them
 * by name instead of by id lookups. Unlike the editor and premium bindings, it does not extend
 * ScreenBinding and carries no kind.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding of activity_save.
 */
public final class ActivitySaveBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final ImageView imgAfter;
    public final ImageView imgBack;
    public final ConstraintLayout layoutAction;
    /**
     * progress and progressImg are separate indicator views, so each can be shown or hidden on its
     * own.
     */
    public final CircularProgressIndicator progress;
    public final CircularProgressIndicator progressImg;
    public final TextView tvStatus;
    public final TextView tvTitle;
    public final View viewBannerLine;

    /**
     * Every argument is stored unchanged in the field of the same name. The constructor does no
     * checks, so a null passed in stays null.
     */
    public ActivitySaveBinding(ConstraintLayout root, FrameLayout adContainer, ImageView imgAfter, ImageView imgBack,
            ConstraintLayout layoutAction, CircularProgressIndicator progress, CircularProgressIndicator progressImg, TextView tvStatus,
            TextView tvTitle, View viewBannerLine) {
        this.root = root;
        this.adContainer = adContainer;
        this.imgAfter = imgAfter;
        this.imgBack = imgBack;
        this.layoutAction = layoutAction;
        this.progress = progress;
        this.progressImg = progressImg;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
        this.viewBannerLine = viewBannerLine;
    }
}
