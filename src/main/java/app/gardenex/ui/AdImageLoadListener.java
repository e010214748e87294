/*
 * Glide callback for a custom ad's image. A failed load is only logged under the "OkHttps" tag. A
 * finished load plays anim_img_load on the card's click layout and adds one to the "impressions"
 * field of the ad's campaign in Firestore. Both callbacks return false, so Glide still puts the
 * image or the error drawable into the target itself.
 */
package app.gardenex.ui;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.animation.AnimationUtils;

import com.dorteno.gardenex.R;
import com.dorteno.gardenex.model.CustomAd;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public final class AdImageLoadListener implements RequestListener {
    public final PresetAdapter2 owner;
    public final CustomAdViewHolder holder;
    public final CustomAd ad;

    public AdImageLoadListener(PresetAdapter2 presetAdapter2, CustomAdViewHolder customAdViewHolder, CustomAd customAd) {
        this.owner = presetAdapter2;
        this.holder = customAdViewHolder;
        this.ad = customAd;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object obj, Target target, boolean isFirstResource) {
        Log.d("OkHttps", "GlideException : " + exception.getMessage());
        return false;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        Drawable drawable = (Drawable) obj;
        this.holder.clickLayout.startAnimation(AnimationUtils.loadAnimation(this.owner.activity, R.anim.anim_img_load));
        try {
            // Runs for every ready resource, so each rebind of a card that loads the image again
            // counts another impression; a Firestore exception thrown here is swallowed.
            FirebaseFirestore.getInstance().collection("campaigns").document(this.ad.getCampaign()).update("impressions", FieldValue.increment(1));
        } catch (Exception unused) {
        }
        return false;
    }
}
