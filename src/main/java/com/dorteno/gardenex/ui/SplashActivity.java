package com.dorteno.gardenex.ui;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.b91;
import com.google.android.gms.internal.ads.qu;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import d5.q_2;
import d5.r_2;

import app.ui.InjectableActivity;
import base.SplashTimer;

import app.util.AnalyticsLogger;

import storage.DataStoreWrapper;

import app.ads2.BillingViewModel;
import viewmodel.ConfigCallbackBlock;
import viewmodel.ConfigLoadBlock;
import app.ads2.ConfigViewModel;
import app.ads2.InterstitialAdViewModel;
import app.ads2.UserTypeViewModel;

import ic.g_2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.core2.g0_2;

import parcel.creators.b1_2;
import parcel.creators.j2_2;
import parcel.creators.v2_2;

import app.callback.CoroutineLauncher;

import app.callback.c0_2;

import n2.h0_2;

import pc.c_2;

import premium.PremiumChecker;

import databinding.SplashBinding;

import w9.o_2;

import z6.j_2;
import z6.m_2;
import z6.p_2;

public final class SplashActivity extends InjectableActivity {
    public static final int NO_PRESET_FLAG = 0;
    public UserTypeViewModel appViewModel;
    public InterstitialAdViewModel adViewModel;
    public BillingViewModel purchaseViewModel;
    public SplashTimer countDownTimer;
    public boolean inForeground, initialized;

    public SplashActivity() {
        super(7);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState2) {
        super.onCreate(savedInstanceState2);
        setTheme(com.dorteno.gardenex.R.style.AppTheme);
        setContentView((ConstraintLayout) SplashBinding.bind(getLayoutInflater().inflate(com.dorteno.gardenex.R.layout.activity_splash, null, false)).root);
        FirebaseAnalytics.getInstance(this);
        inForeground = true;
        appViewModel.loadUserType();
        FirebaseAnalytics.getInstance(appViewModel.appContext);
        // Only non-premium users get the test-device request configuration and the MobileAds setup
        // below.
        if (!PremiumChecker.isPremium()) {
            // Apply a request configuration that registers the test devices
            List<String> testDeviceIds = new ArrayList<>();
            List<String> testDeviceList = b91.r0(appViewModel.appContext.getString(com.dorteno.gardenex.R.string.test_device_id));
            // The list is emptied before copying, so only the ids parsed from the test_device_id
            // string remain.
            testDeviceIds.clear();
            testDeviceIds.addAll(testDeviceList);
            r_2 requestConfiguration = new r_2(-1, -1, null, testDeviceIds, q_2.DEFAULT);
            j2_2 mobileAdsSettingManager = j2_2.b();
            // The stored configuration is swapped and pushed while holding the lock on e, so
            // concurrent callers cannot interleave.
            synchronized (mobileAdsSettingManager.e) {
                r_2 previousConfiguration = mobileAdsSettingManager.g;
                mobileAdsSettingManager.g = requestConfiguration;
                b1_2 service = mobileAdsSettingManager.f;
                // The new configuration is pushed only when a service exists and the old one had
                // its first or second field set to something other than -1.
                if (service != null && (previousConfiguration.a != -1 || previousConfiguration.b != -1)) {
                    try {
                        service.w3(new v2_2(requestConfiguration));
                    } catch (RemoteException e) {
                        qu.e("Unable to set request configuration parcel.", e);
                    }
                }
            }

            MobileAds.a(appViewModel.appContext);
        }
        // Premium users get flag 1 for "premium" and 0 for "free"; everyone else gets 1 for
        // "free".
        if (PremiumChecker.isPremium()) {
            p_2 premiumTopics = FirebaseMessaging.c().h;
            premiumTopics.b.b(new m_2(j_2.a, new o_2("premium", 1), new p_2()));
            premiumTopics.q();

            p_2 freeTopics = FirebaseMessaging.c().h;
            freeTopics.b.b(new m_2(j_2.a, new o_2("free", 0), new p_2()));
            freeTopics.q();
        } else {
            p_2 freeTopics = FirebaseMessaging.c().h;
            freeTopics.b.b(new m_2(j_2.a, new o_2("free", 1), new p_2()));
            freeTopics.q();
        }
        // "all" and the version string get flag 1 for every user.
        p_2 allTopics = FirebaseMessaging.c().h;
        allTopics.b.b(new m_2(j_2.a, new o_2("all", 1), new p_2()));
        allTopics.q();
        p_2 versionTopics = FirebaseMessaging.c().h;
        versionTopics.b.b(new m_2(j_2.a, new o_2("2.4.1", 1), new p_2()));
        versionTopics.q();

        DataStoreWrapper dataStoreWrapper = appViewModel.dataStore;
        String userId = dataStoreWrapper.getString("userId", "", "AppData");
        // When the check on the stored id holds, a random UUID is written and read back, so the
        // logged id equals the persisted one.
        if (g_2.m(userId)) {
            dataStoreWrapper.putString("userId", UUID.randomUUID().toString(), "AppData");
            userId = dataStoreWrapper.getString("userId", "", "AppData");
        }
        AnalyticsLogger.userId = userId;

        CoroutineLauncher callback = new CoroutineLauncher(this, 5);
        ConfigViewModel configViewModel = adViewModel.configViewModel;
        c_2 dispatcher = g0_2.b;
        // Both blocks run in the configViewModel scope on the same dispatcher; only the second
        // receives the callback.
        c0_2.e(h0_2.t(configViewModel), dispatcher, new ConfigLoadBlock(configViewModel, null), 2);
        c0_2.e(h0_2.t(configViewModel), dispatcher, new ConfigCallbackBlock(configViewModel, callback, null), 2);

        String documentId = AnalyticsLogger.currentTimestamp();
        // This must follow the userId assignment above, or the logged document would carry a stale
        // id.
        AnalyticsLogger.logCollection.c(documentId).d(qb.q_2.e2(new pb.e_2[]{new pb.e_2("time", AnalyticsLogger.startTime), new pb.e_2("userId", AnalyticsLogger.userId)}));
        purchaseViewModel.connect();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The timer may never have been created.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        inForeground = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        inForeground = true;
    }
}
