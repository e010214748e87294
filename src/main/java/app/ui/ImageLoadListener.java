package app.ui;

import android.graphics.drawable.Drawable;

import app.databinding.PremiumBinding;
import c4.f_2;
import com.dorteno.gardenex.ui.EditorActivity;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import d4.e_2;
import n3.a_2;
import p3.a0_2;
import vb.d_2;

/**
 * Hides the editor's progress indicator once an image is ready. Mode 0 sets it to GONE (8), which
 * frees its layout space. Every other mode uses INVISIBLE (4), which keeps the space.
 */
public final class ImageLoadListener implements f_2 {
    public final int mode;
    public final EditorActivity activity;

    public ImageLoadListener(EditorActivity editorActivity, int mode) {
        this.mode = mode;
        this.activity = editorActivity;
    }

    /**
     * Always returns false, and d ignores the result. A binding that is not set throws.
     */
    public final boolean hideProgress(Drawable drawable, Object model, e_2 target, a_2 dataSource) {
        int mode = this.mode;
        EditorActivity editorActivity = this.activity;
        switch (mode) {
            case 0:
                PremiumBinding premiumBinding = editorActivity.binding;
                if (premiumBinding != null) {
                    ((CircularProgressIndicator) premiumBinding.progressIndicator).setVisibility(8);
                    return false;
                }
                d_2.u("binding");
                throw null;
            default:
                PremiumBinding premiumBinding2 = editorActivity.binding;
                if (premiumBinding2 != null) {
                    ((CircularProgressIndicator) premiumBinding2.progressIndicator).setVisibility(4);
                    return false;
                }
                d_2.u("binding");
                throw null;
        }
    }

    @Override
    public final void d(Object resource, Object model, e_2 target, a_2 dataSource, boolean isFirstResource) {
        // Both branches are identical. The mode only matters inside hideProgress.
        switch (this.mode) {
            case 0:
                hideProgress((Drawable) resource, model, target, dataSource);
                return;
            default:
                hideProgress((Drawable) resource, model, target, dataSource);
                return;
        }
    }

    @Override
    public final void f(a0_2 exception, Object model, e_2 target) {
    }
}
