/*
 * Glide listener for the editor's image loads that hides the progress indicator once an image is
 * ready. The mode decides whether the indicator leaves the layout or is only made invisible. A
 * failed load leaves the indicator as it was.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import databinding.ActivityEditorBinding;
import com.dorteno.gardenex.ui.EditorActivity;
import com.bumptech.glide.request.RequestListener;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import android.view.View;

public final class ImageLoadListener implements RequestListener<Drawable> {
    /**
     * 0 hides with GONE, so the indicator stops taking layout space. Any other value uses
     * INVISIBLE, which keeps that space so nearby views do not shift.
     */
    public final int mode;
    public final EditorActivity activity;

    public ImageLoadListener(EditorActivity editorActivity, int mode) {
        this.mode = mode;
        this.activity = editorActivity;
    }

    /**
     * Always returns false, and onResourceReady ignores the result. A binding that is not set throws.
     */
    public final boolean hideProgress(Drawable drawable, Object model, Target target, DataSource dataSource) {
        int mode = this.mode;
        EditorActivity editorActivity = this.activity;
        switch (mode) {
            case 0:
                ActivityEditorBinding editorBinding = editorActivity.binding;
                if (editorBinding != null) {
                    editorBinding.progressImg.setVisibility(View.GONE);
                    return false;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                ActivityEditorBinding editorBinding2 = editorActivity.binding;
                if (editorBinding2 != null) {
                    editorBinding2.progressImg.setVisibility(View.INVISIBLE);
                    return false;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Both branches are the same because hideProgress already branches on mode. It receives
        // the drawable and request arguments but does not use them.
        switch (this.mode) {
            case 0:
                hideProgress((Drawable) resource, model, target, dataSource);
                // Returning false lets Glide place the drawable in the target after this runs.
                return false;
            default:
                hideProgress((Drawable) resource, model, target, dataSource);
                return false;
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false leaves the failure to Glide's own handling, such as an error drawable if
        // the request set one. The progress indicator is not touched.
        return false;
    }
}
