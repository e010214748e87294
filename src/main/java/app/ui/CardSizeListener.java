package app.ui;

import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

import c4.f_2;
import com.dorteno.gardenex.ui.HelpActivity;
import d4.e_2;
import n3.a_2;
import p3.a0_2;

/**
 * When the image is ready, the card at index is resized to MATCH_PARENT width (-1) and
 * WRAP_CONTENT height (-2).
 */
public final class CardSizeListener implements f_2 {
    public final HelpActivity activity;
    public final int index;

    public CardSizeListener(HelpActivity helpActivity, int index) {
        this.activity = helpActivity;
        this.index = index;
    }

    @Override
    public final void d(Object resource, Object model, e_2 target, a_2 dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        HelpActivity helpActivity = this.activity;
        CardView[] cardViews = helpActivity.cardViews;
        int index = this.index;
        // index must lie within cardViews, or this throws ArrayIndexOutOfBoundsException.
        cardViews[index].getLayoutParams().width = -1;
        helpActivity.cardViews[index].getLayoutParams().height = -2;
    }

    @Override
    public final void f(a0_2 exception, Object model, e_2 target) {
    }
}
