/*
 * Decides, each time the observed rewarded-ad LiveData emits, whether PresetActivity shows a
 * rewarded ad or goes straight to downloading. The choice depends on two flags in the ad view
 * model. If no reward has been earned and shouldShowAd is set, it shows the ad held in
 * secondaryAdLiveData, or downloads if that ad is absent. If a reward has already been earned, it
 * downloads at once. Paths that show the ad or start a download end by clearing shouldShowAd, so a
 * later emission with no reward earned does nothing.
 */
package app.ui;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.dialog.OverlayDialog;

import com.dorteno.gardenex.ui.PresetActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RewardedAdLoadedObserver implements Observer {
    public final PresetActivity activity;
    /**
     * This flag is shared with the code that built the observer. Its element is read when a value
     * arrives, so setting it after registration still takes effect.
     */
    public final Ref.BooleanRef isCanceledRewardedAd;

    public RewardedAdLoadedObserver(PresetActivity presetActivity, Ref.BooleanRef booleanRef) {
        this.activity = presetActivity;
        this.isCanceledRewardedAd = booleanRef;
    }

    @Override
    public final void onChanged(Object obj) {
        RewardedAd it = (RewardedAd) obj;
        PresetActivity presetActivity = this.activity;
        Intrinsics.checkNotNullParameter(presetActivity, "this$0");
        Ref.BooleanRef isCanceledRewardedAd = this.isCanceledRewardedAd;
        Intrinsics.checkNotNullParameter(isCanceledRewardedAd, "$isCanceledRewardedAd");
        String logTag = presetActivity.logTag;
        String sb2 = "handleRewardedAd: Rewarded ad loaded " + presetActivity.getAdViewModel().shouldShowAd;
        Log.d(logTag, sb2);
        if (!presetActivity.getAdViewModel().rewardEarned && presetActivity.getAdViewModel().shouldShowAd) {
            // The ad shown is whatever secondaryAdLiveData holds at this moment, read with
            // getValue.
            RewardedAd rewardedAd = (RewardedAd) presetActivity.getAdViewModel().secondaryAdLiveData.getValue();
            // An absent ad and a cancel both close the dialog and cancel lifecycleCallback; only
            // the absent-ad case then starts the download.
            if (rewardedAd == null || isCanceledRewardedAd.element) {
                OverlayDialog dialog = presetActivity.helper;
                if (dialog != null) {
                    dialog.dismiss();
                    presetActivity.lifecycleCallback.cancel();
                    // A canceled ad leaves the pending flag untouched
                    if (isCanceledRewardedAd.element) {
                        // This return also skips clearing shouldShowAd at the end of the method.
                        return;
                    }
                    presetActivity.startDownload();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
            } else {
                // The callback is attached before show() so no display event is missed.
                // FullScreenAdCallback variant 0 dismisses the dialog again when the ad closes,
                // and RewardEarnedListener variant 1 sets the isPending flag that the callback
                // checks.
                FullScreenAdCallback fullScreenAdCallback = new FullScreenAdCallback(presetActivity, 0);
                RewardEarnedListener rewardEarnedListener = new RewardEarnedListener(presetActivity, 1);
                OverlayDialog dialog2 = presetActivity.helper;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    rewardedAd.setFullScreenContentCallback(fullScreenAdCallback);
                    rewardedAd.show(presetActivity, rewardEarnedListener);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
            }
        } else if (presetActivity.getAdViewModel().rewardEarned) {
            // If a reward has already been earned, the ad is skipped entirely and the download
            // starts right away.
            OverlayDialog dialog3 = presetActivity.helper;
            if (dialog3 != null) {
                dialog3.dismiss();
                presetActivity.lifecycleCallback.cancel();
                presetActivity.startDownload();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }
        } else {
            // With neither flag set, nothing happens and shouldShowAd is left as it is.
            return;
        }
        presetActivity.getAdViewModel().shouldShowAd = false;
    }
}
