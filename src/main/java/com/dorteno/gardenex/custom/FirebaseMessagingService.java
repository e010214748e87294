/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification on the
 * "myNotification" channel. A data payload with any entries supplies title, body, image,
 * click_action and preset_name; otherwise the notification payload supplies title, body and image.
 * These values land in instance fields, so the latest message overwrites the previous one. A
 * message without a title shows nothing. If there is an image URL, Glide loads it and
 * NotificationImageListener receives the values; otherwise a text notification is posted at once.
 */
package com.dorteno.gardenex.custom;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import imageload.NotificationImageListener;

import com.dorteno.gardenex.R;
import com.dorteno.gardenex.ui.MainActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class FirebaseMessagingService  extends com.google.firebase.messaging.FirebaseMessagingService {
    public final String tag = "srv_tagg";

    public static final int DEFAULT_PRIORITY = 0;

    /**
     * Per-message state, overwritten on every onMessageReceived call.
     */
    public String imageUrl;
    public String title;
    public String body;
    public String clickAction;

    public String presetName;

    @Override
    public final void onMessageReceived(RemoteMessage message) {

        Context context = getApplicationContext();

        // Notification channels exist only from Android 8.0 (API 26). Creating an existing channel
        // ID again leaves that channel in place, so repeating this for each message changes
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("myNotification", "myNotification", NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }

        Map<String, String> data = message.getData();

        Log.d(tag, "showNotification: " + data.toString());

        // When the data map is empty, this branch relies on the message carrying a notification
        // payload.
        if (data.size() > 0) {
             title = (String) data.getOrDefault("title",null);
             body = (String) data.getOrDefault("body",null);
             imageUrl = (String) data.getOrDefault("image", null);
             // Concatenation turns a missing click_action into "com.dorteno.gardenex.null", so
             // clickAction is never null on this path.
             clickAction = "com.dorteno.gardenex." + (String) data.getOrDefault("click_action",null);
             presetName = (String) data.getOrDefault("preset_name",null);

        } else {
             // A notification payload names no activity or preset.
             title = message.getNotification().getTitle();
             body = message.getNotification().getBody();
             Uri image = message.getNotification().getImageUrl();
             clickAction = null;
             presetName = null;

            imageUrl =  image != null ? image.toString() : null;
        }

        if (title != null) {
            // The listener gets the current string references at construction, so later messages
            // that reassign the fields do not change what it receives. submit() starts the load
            // without waiting for it.
            if (imageUrl != null) {

                RequestBuilder requestBuilder = Glide.with(context)
                        .load(imageUrl)
                        .listener(new NotificationImageListener(this, context, title, body, clickAction, presetName));
                requestBuilder.submit();

            } else {

                // Open the activity named by click_action, falling back to MainActivity
                Class<?> activityClass = MainActivity.class;
                if (clickAction != null) {
                    try {
                        // Example: click_action "ui.MainActivity" resolves to
                        // com.dorteno.gardenex.ui.MainActivity. A missing key gives
                        // "com.dorteno.gardenex.null", which throws here and leaves MainActivity
                        // in place.
                        activityClass = Class.forName(clickAction);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                String text = body == null ? "" : body;
                Intent intent = new Intent(context, activityClass);
                // preset_name travels as the "presetName" extra and is null on the
                // notification-payload path.
                intent.putExtra("presetName", presetName);
                Log.d(tag, "showNotification: presetName" + presetName);
                // FLAG_IMMUTABLE is required for PendingIntents from Android 12 (API 31);
                // FLAG_UPDATE_CURRENT gives the reused intent this message's preset.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "myNotification");
                builder.setContentTitle(title);
                builder.setContentText(text);
                builder.setSmallIcon(R.drawable.icon_circle);
                builder.setAutoCancel(true);
                builder.setContentIntent(pendingIntent);
                // The notification ID is fixed at 1, so each text notification replaces the
                // previous one from this path.
                NotificationManagerCompat.from(this).notify(1, builder.build());
            }
        }
    }

    @Override
    public final void onNewToken(String s) {

        // The refreshed token is only logged here.
        Log.d(tag, "onNewToken: " + s);
    }
}
