package com.dorteno.gardenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.content.SharedPreferences;

import com.dorteno.gardenex.ui.MainActivity;
import com.dorteno.gardenex.ui.SplashActivity;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J1: the splash screen prepares the user and the config, then opens the main screen. */
public class StartTest extends AppTest {
    @Test
    public void splashLogsTheUserAndOpensMain() throws Exception {
        SplashActivity splash = start(SplashActivity.class, intent(SplashActivity.class));
        idle(3);
        Intent opened = next(splash);
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        SharedPreferences appData = RuntimeEnvironment.getApplication().getSharedPreferences("AppData", 0);
        String userId = appData.getString("userId", "");
        assertFalse(userId.isEmpty());
        assertEquals(userId, FirebaseFirestore.getInstance().collection("logs").get().getResult()
                .getDocuments().get(0).getString("userId"));
    }

    @Test
    public void splashWaitsWithoutRemoteConfig() throws Exception {
        data("{}");
        SplashActivity splash = start(SplashActivity.class, intent(SplashActivity.class));
        idle(3);
        assertNull(next(splash));
    }
}
