/*
 * Starts the banner ad on one of four screens as soon as that screen has been laid out. The
 * activity registers this as a global-layout listener together with a variant. The variant picks
 * both the activity class to cast to and the boolean field used as a once-only guard. On the first
 * layout pass the guard is set, the activity's AdView gets the banner unit ID from its ad view
 * model's config repository, and a fresh AdRequest is loaded. Later passes see the guard already
 * set and do nothing.
 */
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
 * The variant must match the activity's runtime class: 0 for CollectionActivity, 1 for
 * EditorActivity, 2 for PresetExtraActivity, and any other value for SaveActivity. A mismatch does
 * not fail at construction; it fails with ClassCastException on the first layout callback.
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
        // Global layout callbacks fire on every layout pass, so each branch tests and sets its
        // guard before it touches the AdView. Without the guard the ad unit ID would be set again
        // on each pass, which the ads SDK refuses, and the banner would be requested again.
        switch (this.variant) {
            case 0:
                CollectionActivity collectionActivity = (CollectionActivity) this.activity;
                Intrinsics.checkNotNullParameter(collectionActivity, "this$0");
                // The guard is flipped before adView is read. If adView is still unset, the
                // UninitializedPropertyAccessException leaves the guard true, so no later layout
                // pass tries the load again.
                if (!collectionActivity.isInterShown) {
                    collectionActivity.isInterShown = true;
                    AdView adView = collectionActivity.adView;
                    if (adView != null) {
                        adView.setAdUnitId(collectionActivity.getAdViewModel().config.repository.getAdUnits().getBanner());
                        AdView adView2 = collectionActivity.adView;
                        if (adView2 != null) {
                            adView2.loadAd(new AdRequest.Builder().build());
                            break;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("adView");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("adView");
                    throw null;
                }
                break;
            case 1:
                EditorActivity editorActivity = (EditorActivity) this.activity;
                Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                // For the editor the guard is premiumUser. This branch sets it to true on the
                // first layout pass, and any other code reading that field sees true from then on.
                if (!editorActivity.premiumUser) {
                    editorActivity.premiumUser = true;
                    AdView adView3 = editorActivity.adView;
                    if (adView3 != null) {
                        adView3.setAdUnitId(editorActivity.getAdViewModel().config.repository.getAdUnits().getBanner());
                        AdView adView4 = editorActivity.adView;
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
                PresetExtraActivity presetExtraActivity = (PresetExtraActivity) this.activity;
                Intrinsics.checkNotNullParameter(presetExtraActivity, "this$0");
                // For PresetExtraActivity the guard is isLoaded.
                if (!presetExtraActivity.isLoaded) {
                    presetExtraActivity.isLoaded = true;
                    AdView adView5 = presetExtraActivity.adView;
                    if (adView5 != null) {
                        adView5.setAdUnitId(presetExtraActivity.getAdViewModel().config.repository.getAdUnits().getBanner());
                        AdView adView6 = presetExtraActivity.adView;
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
            // Any variant other than 0, 1 and 2, negative values included, lands here and casts to
            // SaveActivity; interstitialShown is its guard.
            default:
                SaveActivity saveActivity = (SaveActivity) this.activity;
                Intrinsics.checkNotNullParameter(saveActivity, "this$0");
                if (!saveActivity.interstitialShown) {
                    saveActivity.interstitialShown = true;
                    AdView adView7 = saveActivity.adView;
                    if (adView7 != null) {
                        adView7.setAdUnitId(saveActivity.getAdViewModel().config.repository.getAdUnits().getBanner());
                        AdView adView8 = saveActivity.adView;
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
