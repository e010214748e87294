/*
 * Marks a PresetActivity download as unlocked when the user earns a rewarded ad's reward, by
 * setting isPending. FullScreenAdCallback checks that flag when the ad is closed and starts the
 * download only if it is set.
 */
package app.ui;

import android.util.Log;

import com.dorteno.gardenex.ui.PresetActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import kotlin.jvm.internal.Intrinsics;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final int variant;
    public final PresetActivity activity;

    public RewardEarnedListener(PresetActivity presetActivity, int i) {
        this.variant = i;
        this.activity = presetActivity;
    }

    @Override
    public final void onUserEarnedReward(RewardItem it) {
        PresetActivity presetActivity;
        // Both variants set the flag, and the default variant also logs through the activity's
        // logTag. The RewardItem's type and amount are not read, so any reward unlocks the
        // download.
        switch (this.variant) {
            case 0:
                presetActivity = this.activity;
                Intrinsics.checkNotNullParameter(presetActivity, "this$0");
                presetActivity.isPending = true;
                return;
            default:
                presetActivity = this.activity;
                Intrinsics.checkNotNullParameter(presetActivity, "this$0");
                Log.d(presetActivity.logTag, "OnUserEarnedRewardListener: ");
                presetActivity.isPending = true;
                return;
        }
    }
}
