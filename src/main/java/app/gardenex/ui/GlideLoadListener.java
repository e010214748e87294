/*
 * Glide request listener whose behavior is chosen by type: 0 treats target as a
 * CollectionViewHolder and hides its progress bar, 1 treats target as a PresetActivity, and any
 * other value treats it as a PresetExtraActivity. For either activity, a ready image hides the
 * activity's progress bar and runs a 500 ms ValueAnimator from imgAfter's current height to the
 * drawable's intrinsic height, sending updates to an AnimatorUpdateHandler with mode 0 or 1. Every
 * callback returns false, so Glide still delivers the result or the failure to its target.
 */
package app.gardenex.ui;

import kotlin.jvm.internal.Intrinsics;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.dorteno.gardenex.ui.PresetActivity;
import com.dorteno.gardenex.ui.PresetExtraActivity;

import databinding.PresetExtraBinding;

import app.ui.AnimatorUpdateHandler;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public final class GlideLoadListener implements RequestListener {
    public final int type;
    /**
     * Untyped, so the caller must pass the class that matches type; a mismatch fails with
     * ClassCastException on the first ready image.
     */
    public final Object target;

    public GlideLoadListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * onResourceReady ignores this return value and returns false itself.
     */
    public final boolean handleResourceReady(Drawable drawable, Object model, Target glideTarget, DataSource dataSource) {
        switch (this.type) {
            case 0: {
                ((CollectionViewHolder) target).binding.progress.setVisibility(View.GONE);
                return false;
            }

            case 1: {
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(glideTarget, "target");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                PresetActivity activity = (PresetActivity) target;
                PresetExtraBinding binding = activity.binding;
                // A binding that is not yet set throws UninitializedPropertyAccessException naming
                // binding.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.progressBar.setVisibility(View.GONE);
                // Read again from the activity rather than reusing the earlier local.
                PresetExtraBinding currentBinding = activity.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // For example, imgAfter at 0 px and a drawable 1200 px tall make the animator emit
                // ints from 0 to 1200 over 500 ms.
                ValueAnimator animator = ValueAnimator.ofInt(currentBinding.imgAfter.getHeight(), drawable.getIntrinsicHeight());
                animator.addUpdateListener(new AnimatorUpdateHandler(activity, 0));
                animator.setDuration(500L);
                animator.start();
                return false;
            }
            default: {
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(glideTarget, "target");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                PresetExtraActivity activity = (PresetExtraActivity) target;
                PresetExtraBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.progressBar.setVisibility(View.GONE);
                PresetExtraBinding currentBinding = activity.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ValueAnimator valueAnimator = ValueAnimator.ofInt(currentBinding.imgAfter.getHeight(), drawable.getIntrinsicHeight());
                // Same steps as type 1, except the handler gets mode 1 and the
                // PresetExtraActivity.
                valueAnimator.addUpdateListener(new AnimatorUpdateHandler(activity, 1));
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return false;
            }

        }
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target glideTarget, DataSource dataSource, boolean isFirstResource) {
        switch (this.type) {
            case 0: {
                this.handleResourceReady((Drawable) resource, model, glideTarget, dataSource);
                break;
            }

            case 1: {
                this.handleResourceReady((Drawable) resource, model, glideTarget, dataSource);
                break;
            }
            default: {
                this.handleResourceReady((Drawable) resource, model, glideTarget, dataSource);
            }
        }
        // Returning false lets Glide go on to set the drawable into the target view.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target glideTarget, boolean isFirstResource) {
        switch (this.type) {
            case 0: {
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(glideTarget, "target");
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(glideTarget, "target");
                break;
            }
        }
        return false;
    }
}
