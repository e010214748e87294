/*
 * Runs the launch screen: it inflates the splash layout, loads the user type, sets up ads for
 * non-premium users and push-topic subscriptions, makes sure a stored user id exists, starts the
 * remote-config coroutines, records the launch in Firestore and then connects billing. The three
 * view model fields must be set before onCreate runs, since it reads them at once. inForeground
 * follows pause and resume, and once initialized is true a resume opens MainActivity and closes
 * this screen.
 */
package com.dorteno.gardenex.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import app.ui.DelayedAction;
import app.ui.InjectableActivity;

import app.util.AnalyticsLogger;

import app.prefs.PreferenceStore;

import app.ads2.BillingViewModel;
import viewmodel.ConfigCallbackBlock;
import viewmodel.ConfigLoadBlock;
import app.ads2.ConfigViewModel;
import app.ads2.InterstitialAdViewModel;
import app.ads2.UserTypeViewModel;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.callback.CoroutineLauncher;

import app.premium.PremiumChecker;

import databinding.SplashBinding;

public final class SplashActivity extends InjectableActivity {
    public static final int NO_PRESET_FLAG = 0;
    public UserTypeViewModel appViewModel;
    public InterstitialAdViewModel adViewModel;
    public BillingViewModel purchaseViewModel;
    public DelayedAction countDownTimer;
    public boolean inForeground, initialized;

    public SplashActivity() {
        super(7);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState2) {
        super.onCreate(savedInstanceState2);
        setTheme(com.dorteno.gardenex.R.style.AppTheme);
        // The layout is inflated without a parent, and its binding root becomes the content view.
        setContentView((ConstraintLayout) SplashBinding.bind(getLayoutInflater().inflate(com.dorteno.gardenex.R.layout.activity_splash, null, false)).root);
        FirebaseAnalytics.getInstance(this);
        inForeground = true;
        appViewModel.loadUserType();
        FirebaseAnalytics.getInstance(appViewModel.application);
        // Premium users skip ads entirely, so neither the test-device configuration nor MobileAds
        // initialization runs for them.
        if (!PremiumChecker.isPremium()) {
            // Apply a request configuration that registers the test devices
            List<String> testDeviceIds = new ArrayList<>();
            List<String> testDeviceList = CollectionsKt.listOf(appViewModel.application.getString(com.dorteno.gardenex.R.string.test_device_id));
            testDeviceIds.clear();
            testDeviceIds.addAll(testDeviceList);
            // The configuration is set before initialize, so it is already in place when the ad
            // SDK starts.
            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());

            MobileAds.initialize(appViewModel.application);
        }
        // Premium users subscribe to "premium" and leave "free"; everyone else subscribes to
        // "free".
        if (PremiumChecker.isPremium()) {
            FirebaseMessaging.getInstance().subscribeToTopic("premium");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("free");
        } else {
            FirebaseMessaging.getInstance().subscribeToTopic("free");
        }
        // Every user subscribes to "all" and to the version string.
        FirebaseMessaging.getInstance().subscribeToTopic("all");
        FirebaseMessaging.getInstance().subscribeToTopic("2.4.1");

        PreferenceStore dataStoreWrapper = appViewModel.dataStore;
        // A missing or blank id, such as "" on first launch, makes a new random UUID that is
        // stored and read back, so later launches reuse the same value.
        String userId = dataStoreWrapper.getString("userId", "", "AppData");
        if (StringsKt.isBlank(userId)) {
            dataStoreWrapper.putString("userId", UUID.randomUUID().toString(), "AppData");
            userId = dataStoreWrapper.getString("userId", "", "AppData");
        }
        // This must be set before the Firestore write below, which reads this static field.
        AnalyticsLogger.userId = userId;

        // The launcher, built around this activity, is passed only to the second config coroutine.
        CoroutineLauncher callback = new CoroutineLauncher(this, 5);
        ConfigViewModel configViewModel = adViewModel.config;
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Both blocks start at once on the IO dispatcher in the config view model's scope, so they
        // run concurrently and are cancelled when that view model is cleared; nothing here waits
        // for either.
        BuildersKt.launch(ViewModelKt.getViewModelScope(configViewModel), dispatcher, CoroutineStart.DEFAULT, new ConfigLoadBlock(configViewModel, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(configViewModel), dispatcher, CoroutineStart.DEFAULT, new ConfigCallbackBlock(configViewModel, callback, null));

        // Each launch gets its own document, named by the current timestamp and holding the start
        // time and the user id; the write is not awaited.
        String documentId = AnalyticsLogger.currentTimestamp();
        AnalyticsLogger.logCollection.document(documentId).set(MapsKt.mapOf(new Pair[]{new Pair("time", AnalyticsLogger.startTime), new Pair("userId", AnalyticsLogger.userId)}));
        purchaseViewModel.connect();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The timer may never have been created; cancelling it stops it from acting after the
        // screen is gone.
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
        // A timer that finished while the splash was in the background moves on now.
        if (initialized) {
            startActivity(new Intent(this, MainActivity.class));
            // Finishing removes the splash from the back stack, so Back from MainActivity does not
            // return here.
            finish();
        }
    }
}
