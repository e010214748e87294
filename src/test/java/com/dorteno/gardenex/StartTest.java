/*
 * Runs the splash screen's start-up. With the default data it opens the main screen, stores a
 * userId in AppData and logs that id to Firestore; with an empty data set it opens nothing. The
 * first test then empties the remote data and builds a fresh ConfigViewModel over a new
 * ConfigStore. It launches the model's load block on the IO dispatcher to show the fetched config
 * was kept on the device.
 */
package com.dorteno.gardenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dorteno.gardenex.ui.MainActivity;
import com.dorteno.gardenex.ui.SplashActivity;
import com.google.firebase.firestore.FirebaseFirestore;

import androidx.lifecycle.ViewModelKt;

import app.ads2.ConfigViewModel;
import app.presets.ConfigRepository;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import storage.ConfigStore;
import viewmodel.ConfigLoadBlock;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J1: the splash screen prepares the user and the config, then opens the main screen. */
public class StartTest extends AppTest {
    @Test
    public void splashLogsTheUserAndOpensMain() throws Exception {
        // A unique ad unit per run proves the value read later came from this run's fetch, not
        // from an older stored one.
        String unit = "unit-" + System.nanoTime();
        FirebaseFirestore.getInstance().document("configs/adUnits").update("interstitial", unit);
        SplashActivity splash = start(SplashActivity.class, intent(SplashActivity.class));
        idle(3);
        Intent opened = next(splash);
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        SharedPreferences appData = RuntimeEnvironment.getApplication().getSharedPreferences("AppData", 0);
        String userId = appData.getString("userId", "");
        assertFalse(userId.isEmpty());
        assertEquals(userId, FirebaseFirestore.getInstance().collection("logs").get().getResult()
                .getDocuments().get(0).getString("userId"));

        // The config is cached: a new repository reads it back from DataStore alone.
        data("{}");
        Application app = RuntimeEnvironment.getApplication();
        ConfigViewModel cached = new ConfigViewModel(new ConfigRepository(new ConfigStore(app)), app);
        // Calls Kotlin's launch builder from Java with scope, dispatcher, start mode and the load
        // block as the coroutine body.
        BuildersKt.launch(ViewModelKt.getViewModelScope(cached), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ConfigLoadBlock(cached, null));
        until(() -> unit.equals(cached.repository.getAdUnits().getInterstitial()));
        assertEquals(unit, cached.repository.getAdUnits().getInterstitial());
        assertEquals(3, cached.repository.getInterPreset().getFrequency());
    }

    @Test
    public void splashWaitsWithoutRemoteConfig() throws Exception {
        data("{}");
        SplashActivity splash = start(SplashActivity.class, intent(SplashActivity.class));
        idle(3);
        assertNull(next(splash));
    }
}
