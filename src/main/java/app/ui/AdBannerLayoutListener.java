package app.ui;

import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

import com.dorteno.gardenex.ui.CollectionActivity;
import com.dorteno.gardenex.ui.EditorActivity;
import com.dorteno.gardenex.ui.PresetExtraActivity;
import com.dorteno.gardenex.ui.SaveActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import kotlin.jvm.internal.Intrinsics;

/**
 * One global-layout listener shared by four screens. The variant picks the activity: 0 is
 * Collection, 1 is Editor, 2 is PresetExtra, and any other value is Save. The activity passed in
 * must have the type its variant casts to, or the cast throws ClassCastException.
 */
public final class AdBannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int variant;
    public final AppCompatActivity activity;

    public AdBannerLayoutListener(AppCompatActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        // onGlobalLayout can fire on every layout pass. Each branch first checks and sets a flag
        // on its activity, so the banner is configured and requested at most once per activity
        // instance.
        switch (this.variant) {
            case 0:
                CollectionActivity this$0 = (CollectionActivity) this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The flag is set before adView is checked. If adView was never assigned, the
                // first pass throws and later passes skip loading.
                if (!this$0.isInterShown) {
                    this$0.isInterShown = true;
                    AdView adView = this$0.adView;
                    if (adView != null) {
                        // The banner unit id comes from remote config and is set before loadAd,
                        // because the request needs it.
                        adView.setAdUnitId(this$0.getAdViewModel().config.repository.getAdUnits().getBanner());
                        AdView adView2 = this$0.adView;
                        if (adView2 != null) {
                            adView2.loadAd(new AdRequest.Builder().build());
                            break;
                        }
                        // Reaching this line means adView was never assigned. It is reported as an
                        // uninitialized lateinit property.
                        Intrinsics.throwUninitializedPropertyAccessException("adView");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("adView");
                    throw null;
                }
                break;
            case 1:
                EditorActivity this$02 = (EditorActivity) this.activity;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                if (!this$02.premiumUser) {
                    this$02.premiumUser = true;
                    AdView adView3 = this$02.adView;
                    if (adView3 != null) {
                        adView3.setAdUnitId(this$02.getAdViewModel().config.repository.getAdUnits().getBanner());
                        AdView adView4 = this$02.adView;
                        if (adView4 != null) {
                            adView4.loadAd(new AdRequest.Builder().build());
                            break;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("adView");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("adView");
                    throw null;
                }
                break;
            case 2:
                PresetExtraActivity this$03 = (PresetExtraActivity) this.activity;
                int i3 = PresetExtraActivity.INITIAL_COUNT;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                if (!this$03.isLoaded) {
                    this$03.isLoaded = true;
                    AdView adView5 = this$03.adView;
                    if (adView5 != null) {
                        adView5.setAdUnitId(this$03.getAdViewModel().config.repository.getAdUnits().getBanner());
                        AdView adView6 = this$03.adView;
                        if (adView6 != null) {
                            adView6.loadAd(new AdRequest.Builder().build());
                            break;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("adView");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("adView");
                    throw null;
                }
                break;
            default:
                SaveActivity this$04 = (SaveActivity) this.activity;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                if (!this$04.interstitialShown) {
                    this$04.interstitialShown = true;
                    AdView adView7 = this$04.adView;
                    if (adView7 != null) {
                        adView7.setAdUnitId(this$04.getAdViewModel().config.repository.getAdUnits().getBanner());
                        AdView adView8 = this$04.adView;
                        if (adView8 != null) {
                            adView8.loadAd(new AdRequest.Builder().build());
                            break;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("adView");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("adView");
                    throw null;
                }
                break;
        }
    }
}
