/*
 * Glide request listener that resizes one help card once its image has loaded: the card fills its
 * parent's width and wraps its content's height, and Glide still displays the image itself.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

import com.dorteno.gardenex.ui.HelpActivity;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public final class CardSizeListener implements RequestListener {
    public final HelpActivity activity;
    /**
     * Position in HelpActivity.cards. It must lie within that array, or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    public final int index;

    public CardSizeListener(HelpActivity helpActivity, int index) {
        this.activity = helpActivity;
        this.index = index;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        HelpActivity helpActivity = this.activity;
        CardView[] cardViews = helpActivity.cards;
        int index = this.index;
        // -1 and -2 are the LayoutParams values MATCH_PARENT and WRAP_CONTENT.
        cardViews[index].getLayoutParams().width = -1;
        helpActivity.cards[index].getLayoutParams().height = -2;
        // Returning false lets Glide go on to put the drawable into the target.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        return false;
    }
}
