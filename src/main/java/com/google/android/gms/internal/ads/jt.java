package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding of activity_save: w root, x adContainer, y imgAfter, z imgBack, A layoutAction,
 * B progress, C progressImg, D tvStatus, E tvTitle, F viewBannerLine.
 */
public final class jt extends SaveActivityBinding {
    public final ConstraintLayout w;
    public final FrameLayout x;
    public final ImageView y;
    public final ImageView z;
    public final ConstraintLayout A;
    public final CircularProgressIndicator B;
    public final CircularProgressIndicator C;
    public final TextView D;
    public final TextView E;
    public final View F;

    public jt(ConstraintLayout root, FrameLayout adContainer, ImageView imgAfter, ImageView imgBack, ConstraintLayout layoutAction,
            CircularProgressIndicator progress, CircularProgressIndicator progressImg, TextView tvStatus, TextView tvTitle,
            View viewBannerLine) {
        super(progress, tvStatus);
        this.w = root;
        this.x = adContainer;
        this.y = imgAfter;
        this.z = imgBack;
        this.A = layoutAction;
        this.B = progress;
        this.C = progressImg;
        this.D = tvStatus;
        this.E = tvTitle;
        this.F = viewBannerLine;
    }
}
