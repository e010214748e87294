/*
 * Routes taps on the preset screen by an action number fixed at construction, so one listener
 * class serves several buttons of PresetActivity. The back and help actions only navigate. The
 * premium action first logs a purchase_click analytics event tagged with its source and then opens
 * the purchase screen. Every other action runs a permission check whose result goes to a
 * RewardDialogAction of kind 1.
 */
package activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui.RewardDialogAction;
import com.dorteno.gardenex.ui.HelpActivity;
import com.dorteno.gardenex.ui.PremiumActivity;
import com.dorteno.gardenex.ui.PresetActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.gun0912.tedpermission.TedPermission;

/**
 * The clicks of PresetActivity: 0 and 1 go back, 2 opens HelpActivity, 3 opens PremiumActivity
 * and any other action asks for the download permission and then unlocks the preset.
 */
public final class PresetClickListener implements View.OnClickListener {
    public final PresetActivity activity;
    /**
     * Each button's caller sets this value, and any value outside 0 to 3 falls to the permission
     * branch.
     */
    public final int action;

    public PresetClickListener(PresetActivity presetActivity, int action) {
        this.activity = presetActivity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
            case 1:
                activity.onBackPressed();
                return;
            case 2:
                activity.startActivity(new Intent(activity, HelpActivity.class));
                return;
            case 3:
                // The bundle tells the analytics event which screen the purchase tap came from.
                Bundle bundle = new Bundle();
                bundle.putString("source", "preset_activity");
                FirebaseAnalytics.getInstance(activity).logEvent("purchase_click", bundle);
                activity.startActivity(new Intent(activity, PremiumActivity.class));
                return;
            default:
                TedPermission.with(activity).setPermissionListener(new RewardDialogAction(activity, 1))
                        .setPermissions("android.permission.INTERNET").check();
        }
    }
}
