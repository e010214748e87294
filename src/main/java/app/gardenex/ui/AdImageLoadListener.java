package app.gardenex.ui;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.animation.AnimationUtils;

import com.dorteno.gardenex.R;
import com.dorteno.gardenex.model.CustomAd;
import com.google.firebase.firestore.FirebaseFirestore;

public final class AdImageLoadListener implements c4.f_2 {
    public final PresetAdapter2 owner;
    public final CustomAdViewHolder holder;
    public final CustomAd ad;

    public AdImageLoadListener(PresetAdapter2 presetAdapter2, CustomAdViewHolder customAdViewHolder, CustomAd customAd) {
        this.owner = presetAdapter2;
        this.holder = customAdViewHolder;
        this.ad = customAd;
    }

    /**
     * A failed image load is only logged, and no impression is counted.
     */
    @Override
    public final void f(p3.a0_2 exception, Object obj, d4.e_2 target) {
        Log.d("OkHttps", "GlideException : " + exception.getMessage());
    }

    /**
     * Each call animates the ad's click area and writes to the campaign's "impressions" field;
     * write errors are ignored, so the display is unaffected.
     */
    @Override
    public final void d(Object obj, Object obj2, d4.e_2 target, n3.a_2 dataSource, boolean z) {
        Drawable drawable = (Drawable) obj;
        this.holder.clickLayout.startAnimation(AnimationUtils.loadAnimation(this.owner.activity, R.anim.anim_img_load));
        try {
            FirebaseFirestore.c().a("campaigns").c(this.ad.getCampaign()).e("impressions", f9.o_2.b());
        } catch (Exception unused) {
        }
    }
}
