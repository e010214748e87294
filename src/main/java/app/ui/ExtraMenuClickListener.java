/*
 * Click handler for the preset-extra screen's menu. The action code picks the effect: going back,
 * opening the premium or help screen, or sharing the app after logging a share event to Firebase
 * Analytics. Each instance holds the screen it acts on and has no other state beyond the code.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ads2.UserTypeViewModel;
import com.dorteno.gardenex.ui.HelpActivity;
import com.dorteno.gardenex.ui.PremiumActivity;
import com.dorteno.gardenex.ui.PresetExtraActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.internal.Intrinsics;

public final class ExtraMenuClickListener implements View.OnClickListener {
    /**
     * 0 and 1 both go back, 2 opens PremiumActivity, 3 shares, and any other value opens
     * HelpActivity.
     */
    public final int action;
    public final PresetExtraActivity activity;

    public ExtraMenuClickListener(PresetExtraActivity presetExtraActivity, int action) {
        this.action = action;
        this.activity = presetExtraActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int action = this.action;
        PresetExtraActivity activity = this.activity;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, (Class<?>) PremiumActivity.class));
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Bundle bundle = new Bundle();
                bundle.putString("content_type", "option");
                // The view model must be set before a share click. Otherwise
                // UninitializedPropertyAccessException is thrown before anything is logged or
                // shared.
                UserTypeViewModel userTypeViewModel = activity.appViewModel;
                if (userTypeViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appViewModel");
                    throw null;
                }
                // Both stored values are read as strings, passing "0" and a group name (AppData or
                // UserData) with each key. They are attached to the event under app_open and
                // preset_import.
                String appOpen = userTypeViewModel.dataStore.getString("appOpen", "0", "AppData");
                UserTypeViewModel userTypeViewModel2 = activity.appViewModel;
                if (userTypeViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appViewModel");
                    throw null;
                }
                String presetImport = userTypeViewModel2.dataStore.getString("presetImport", "0", "UserData");
                bundle.putString("app_open", appOpen);
                bundle.putString("preset_import", presetImport);
                FirebaseAnalytics.getInstance(activity).logEvent("share_click", bundle);
                // The event is logged before the share sheet opens, so a share that fails to start
                // is still counted. Any exception from building or starting the chooser is printed
                // and swallowed.
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    // A plain-text SEND intent carries a message with a download link. It is
                    // wrapped in a chooser titled "Share app", so the user picks the receiving app
                    // each time.
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", "Preset - Free Presets for Lightroom\n\n Download : https://play.google.com/store/apps/details?id=com.dorteno.gardenex&referrer=utm_source%3Dapp%26utm_medium%3Dapp_share%26utm_campaign%3Dapp_share");
                    activity.startActivity(Intent.createChooser(intent, "Share app"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, (Class<?>) HelpActivity.class));
                return;
            }
        }
    }
}
