/*
 * first and second are untyped, and each kind casts them to the types it expects, so a mismatched
 * pairing throws ClassCastException at click time. For the watch-ad kind the order matters: the
 * dialog is stored and shouldShowAd is set before the load starts. The observer is then attached
 * with the activity as lifecycle owner, so it stops receiving updates once the activity is
 * destroyed.
 */
package app.ui;

import android.view.View;

import app.ads2.InterstitialAdViewModel;
import app.ads2.SecondaryAdLoadListener;
import app.dialog.OverlayDialog;
import com.dorteno.gardenex.ui.PresetActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import kotlin.jvm.internal.Ref;

/**
 * Kind 0 is the "Watch Ad" button of the unlock dialog (first = the dialog, second = the
 * PresetActivity): it keeps the dialog as the activity's helper, starts the unlock timer and
 * loads the rewarded ad, which RewardedAdLoadedObserver shows. Any other kind counts the taps in
 * first, a Ref.IntRef.
 */
public final class ConfigurableClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ConfigurableClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PresetActivity activity = (PresetActivity) this.second;
                activity.helper = (OverlayDialog) this.first;
                InterstitialAdViewModel adViewModel = activity.getAdViewModel();
                adViewModel.shouldShowAd = true;
                activity.lifecycleCallback.start();
                RewardedAd.load(activity, adViewModel.getInterstitialId(), new AdRequest.Builder().build(), new SecondaryAdLoadListener(adViewModel));
                // A fresh BooleanRef on every tap gives each observer its own flag, so taps never
                // share one.
                adViewModel.secondaryAdLiveData.observe(activity, new RewardedAdLoadedObserver(activity, new Ref.BooleanRef()));
                return;
            default:
                ((Ref.IntRef) this.first).element++;
        }
    }
}
