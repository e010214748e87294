/*
 * Feeds FirebaseMessagingService a raw messaging intent and follows the notification it posts. The
 * extras carry title, body, click_action and preset_name. The tap intent must target
 * PresetActivity, and that screen must show the named preset. Back from it starts the main screen
 * and finishes the preset screen. A second message naming Urban Night must carry that name in the
 * tap intent's presetName extra.
 */
package com.dorteno.gardenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dorteno.gardenex.custom.FirebaseMessagingService;
import com.dorteno.gardenex.ui.MainActivity;
import com.dorteno.gardenex.ui.PresetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J10: a push message becomes a notification whose tap opens the named preset. */
public class PushTest extends AppTest {
    @Test
    public void aMessageNamingAPresetOpensIt() {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("title", "New preset").putExtra("body", "Try it")
                .putExtra("click_action", "ui.PresetActivity").putExtra("preset_name", "Golden Hour");
        Robolectric.buildService(FirebaseMessagingService.class, message).create().startCommand(0, 1);
        idle(1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New preset", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PresetActivity.class.getName(), tap.getComponent().getClassName());

        PresetActivity screen = start(PresetActivity.class, tap);
        idle(1);
        assertEquals("Golden Hour", ((TextView) screen.findViewById(R.id.txtName)).getText().toString());
        // Back from a screen opened by a notification starts MainActivity as well as finishing.
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), next(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // The same intent is reused; putExtra overwrites preset_name, and every other extra stays.
        Robolectric.buildService(FirebaseMessagingService.class, message.putExtra("preset_name", "Urban Night")).create().startCommand(0, 1);
        idle(1);
        notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Urban Night", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("presetName"));
    }
}
