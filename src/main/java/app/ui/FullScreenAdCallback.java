/*
 * Reacts to rewarded ad display events for PresetActivity, with two behaviours chosen by variant.
 * Variant 0, which RewardedAdLoadedObserver attaches, logs each event, dismisses the activity's
 * overlay dialog and cancels its lifecycleCallback; the default variant does none of these. In
 * both variants, closing the ad starts the download only when isPending is set, which
 * RewardEarnedListener does when the reward is earned. If the ad fails to show, the download
 * starts anyway.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import app.dialog.OverlayDialog;
import app.util.AnalyticsLogger;

import com.dorteno.gardenex.ui.PresetActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final int variant;
    public final PresetActivity activity;

    public FullScreenAdCallback(PresetActivity presetActivity, int i) {
        this.variant = i;
        this.activity = presetActivity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.variant) {
            case 0:
                PresetActivity presetActivity = this.activity;
                String logTag = presetActivity.logTag;
                Log.d(logTag, "onAdDismissedFullScreenContent: ");
                // Variant 0 needs the helper dialog to be set. If it is not, the throw names
                // dialog, and neither the download nor the toast happens.
                OverlayDialog dialog = presetActivity.helper;
                if (dialog != null) {
                    dialog.dismiss();
                    // If isPending is still false, the ad closed without the reward, so the user
                    // gets a toast and no download starts.
                    if (presetActivity.isPending) {
                        presetActivity.startDownload();
                        return;
                    }
                    String message = "Please complete full video ad to unlock";
                    Toast.makeText(presetActivity, message, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            default:
                // The default variant never reads the dialog, so a missing helper does not affect
                // it.
                if (this.activity.isPending) {
                    PresetActivity presetActivity2 = this.activity;
                    presetActivity2.startDownload();
                    return;
                }
                PresetActivity context = this.activity;
                Toast.makeText(context, "Please complete full video ad to unlock", Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.variant) {
            case 0:
                PresetActivity presetActivity = this.activity;
                String logTag = presetActivity.logTag;
                Log.d(logTag, "onAdFailedToShowFullScreenContent: ");
                // A failed show does not block the user: lifecycleCallback is canceled and the
                // download proceeds even though no reward was earned.
                presetActivity.lifecycleCallback.cancel();
                presetActivity.startDownload();
                return;
            default:
                // In the default variant, the user sees a Downloading toast where variant 0 writes
                // a log line.
                PresetActivity presetActivity2 = this.activity;
                CharSequence charSequence = "Downloading...";
                Toast.makeText(presetActivity2, charSequence, Toast.LENGTH_SHORT).show();
                presetActivity2.startDownload();
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.variant) {
            case 0:
                // Impressions are logged with source rewards12 for variant 0 and rewardPreset
                // otherwise.
                AnalyticsLogger.logEvent(MapsKt.mapOf(new Pair<>("source", "rewards12"), new Pair<>("type", "imp")));
                return;
            default:
                AnalyticsLogger.logEvent(MapsKt.mapOf(new Pair<>("source", "rewardPreset"), new Pair<>("type", "imp")));
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.variant) {
            case 0:
                PresetActivity presetActivity = this.activity;
                String logTag = presetActivity.logTag;
                Log.d(logTag, "onAdShowedFullScreenContent: ");
                // Variant 0 cancels lifecycleCallback as soon as the ad is on screen, the same
                // call its failure path makes; the default variant ignores this event.
                presetActivity.lifecycleCallback.cancel();
                return;
            default:
                return;
        }
    }
}
