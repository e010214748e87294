/*
 * Glide listener for FilterAdapter thumbnails that hides the row's progressThumb spinner when an
 * image is ready. Type 0, used for filter thumbnails, also plays anim_img_load on imgThumb; any
 * other type, used for the Reset row, only hides the spinner.
 */
package app.gardenex.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dorteno.gardenex.R;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public final class ThumbLoadListener implements RequestListener {
    public final int type;
    public final FilterViewHolder holder;

    public ThumbLoadListener(FilterViewHolder filterViewHolder, int type) {
        this.type = type;
        this.holder = filterViewHolder;
    }

    /**
     * onResourceReady ignores this return value and returns false on its own.
     */
    public final boolean handleResourceReady(Drawable drawable, Object model, Target target, DataSource dataSource) {
        switch (this.type) {
            case 0: {
                this.holder.binding.progressThumb.setVisibility(View.GONE);
                // The animation is loaded from the item view's context each time an image becomes
                // ready.
                Animation animation = AnimationUtils.loadAnimation(this.holder.itemView.getContext(), R.anim.anim_img_load);
                this.holder.binding.imgThumb.startAnimation(animation);
                return false;
            }

            default: {
                this.holder.binding.progressThumb.setVisibility(View.GONE);
                return false;
            }

        }
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        switch (this.type) {
            case 0: {
                this.handleResourceReady((Drawable) resource, model, target, dataSource);
                break;
            }
            default: {
                this.handleResourceReady((Drawable) resource, model, target, dataSource);
                break;
            }
        }
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // do nothing on load failed
        return false;
    }
}
