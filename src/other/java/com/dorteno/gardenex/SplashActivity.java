/*
 * Splash screen that loads the stored user type into UserState. For any type other than "zzz", it
 * configures ads with a test device id, initializes them, and asks the application to start an
 * interstitial load. It always calls AdsSetup.finishInit, then opens MainActivity with a fade
 * transition and finishes.
 */
package com.dorteno.gardenex;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import f.b.c.h_2;

import g.e.b.b.a.q;

import presets.app.core.OnMobileAdsInitialized;
import presets.app.core.host.AdHost;
import presets.app.core.util.AdsSetup;
import presets.app.core.util.UserState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SplashActivity extends h_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_splash);
        TextView mTextView = findViewById(R.id.tvDisplay);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorSecondaryDarkBlue));
        // Falls back to "qqq" when nothing is stored; this must run before the ad calls, because
        // reInitInterstitialAd also checks UserState.userType.
        UserState.userType = String.valueOf(getSharedPreferences("UserData", 0).getString("userType", "qqq"));
        if (!UserState.userType.equals("zzz")) {
            List<String> testDeviceIds = new ArrayList<>();
            testDeviceIds.addAll(Collections.singletonList(getString(R.string.test_device_id)));
            q requestConfiguration = new q(-1, -1, null, testDeviceIds);
            AdsSetup.setRequestConfiguration(requestConfiguration);
            AdsSetup.initialize(getApplicationContext(), new OnMobileAdsInitialized(this));
            // Requires the application class to implement AdHost, as PresetApp does.
            AdHost app = (AdHost) getApplicationContext();
            app.reInitInterstitialAd();
        }
        AdsSetup.finishInit();

        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
        // Finishing removes the splash screen from the back stack, so Back from MainActivity does
        // not return to it.
        finish();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
