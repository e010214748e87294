package app.gardenex.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.dorteno.gardenex.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Type 0 hides the spinner and plays the load animation. Any other type only hides the spinner.
 * FilterAdapter uses 1 for the Reset preview and 0 for filter thumbnails.
 */
public final class ThumbLoadListener implements c4.f_2 {
    public final int type;
    public final FilterViewHolder holder;

    public ThumbLoadListener(FilterViewHolder filterViewHolder, int type) {
        this.type = type;
        this.holder = filterViewHolder;
    }


    public final boolean handleResourceReady(Drawable drawable, Object model, d4.e_2 target, n3.a_2 dataSource) {
        switch (this.type) {
            case 0: {
                ((CircularProgressIndicator) this.holder.binding.d).setVisibility(View.GONE);
                Animation animation = AnimationUtils.loadAnimation(this.holder.a.getContext(), R.anim.anim_img_load);
                ((ImageView) this.holder.binding.b).startAnimation(animation);
                return false;
            }

            default: {
                ((CircularProgressIndicator) this.holder.binding.d).setVisibility(View.GONE);
                return false;
            }

        }
    }

    @Override
    public final void d(Object resource, Object model, d4.e_2 target, n3.a_2 dataSource, boolean isFirstResource) {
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
    }

    @Override
    public final void f(p3.a0_2 e, Object model, d4.e_2 target) {
        // do nothing on load failed
    }
}
