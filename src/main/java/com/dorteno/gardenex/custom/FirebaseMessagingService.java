package com.dorteno.gardenex.custom;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;

import imageload.NotificationImageListener;

import loadtarget.ImageTarget;

import com.dorteno.gardenex.R;
import com.dorteno.gardenex.ui.MainActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.onesignal.w0_2;

import messaging.RemoteMessage;

import notification.NotificationBuilder;
import notification.NotificationManagerCompat;

import executor.TaskExecutors;

import collection.DataMap;
import collection.DataMapBuilder;

import platform.SystemServices;

/**
 * Turns each incoming push into a notification. The superclass is written in full because this
 * class reuses its simple name.
 */
public class FirebaseMessagingService  extends com.google.firebase.messaging.FirebaseMessagingService {
    public final String tag = "srv_tagg";

    public static final int DEFAULT_PRIORITY = 0;

    public String imageUrl;
    public String title;
    public String body;
    public String clickAction;

    public String presetName;

    @Override
    public final void onMessageReceived(RemoteMessage message) {

        Context context = getApplicationContext();

        // Channels exist only from Android 8.0 (API 26) and must be created before posting there.
        // Creating a channel that already exists changes nothing, so repeating it per message has
        // no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = w0_2.C();
            ((NotificationManager) SystemServices.getNotificationService(context)).createNotificationChannel(channel);
        }


        // Build the data map from the message extras on first access
        if (message.data == null) {
            DataMapBuilder data = new DataMapBuilder();
            BaseBundle bundle = message.bundle;
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    String str = (String) value;
                    // Transport keys (google.*, gcm.*, from, message_type, collapse_key) and
                    // non-string values are dropped, leaving only the sender's own data.
                    if ((!key.startsWith("google.")) && (!key.startsWith("gcm."))) {
                        if ((!key.equals("from")) && (!key.equals("message_type")) && (!key.equals("collapse_key"))) {
                            data.put(key, str);
                        }
                    }
                }
            }
            // Stored on the message so later reads skip the rebuild.
            message.data = data;
        }
        DataMap data = message.data;

        Log.d(tag, "showNotification: " + data.toString());

        // A data payload wins; the notification payload is read only when no custom data is left.
        if (data.size > 0) {
             title = (String) data.getOrDefault("title",null);
             body = (String) data.getOrDefault("body",null);
             imageUrl = (String) data.getOrDefault("image", null);
             // Concatenation turns a missing click_action into "com.dorteno.gardenex.null", so
             // clickAction is never null on this path.
             clickAction = "com.dorteno.gardenex." + (String) data.getOrDefault("click_action",null);
             presetName = (String) data.getOrDefault("preset_name",null);

        } else {
             // The fields are not reset per message, so on this path clickAction and presetName
             // keep values from an earlier message.
             title = message.getNotification().title;
             body = message.getNotification().body;
             imageUrl = message.getNotification().imageUrl;


            imageUrl =  imageUrl != null ? Uri.parse(imageUrl).toString() : null;
        }


        if (title != null) {
            if (imageUrl != null) {

                RequestBuilder requestBuilder = Glide.getRetriever(context)
                        .get(context)
                        .load(imageUrl)
                        .listener(new NotificationImageListener(this, context, title, body, clickAction, presetName));
                ImageTarget target = new ImageTarget();
                requestBuilder.into(target, target, requestBuilder, TaskExecutors.DIRECT_EXECUTOR);

            } else {

                // Open the activity named by click_action, falling back to MainActivity
                Class<?> activityClass = MainActivity.class;
                if (clickAction != null) {
                    try {
                        // An unknown class name prints the trace and keeps the MainActivity
                        // fallback.
                        activityClass = Class.forName(clickAction);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                String text = body == null ? "" : body;
                Intent intent = new Intent(context, activityClass);
                intent.putExtra("presetName", presetName);
                Log.d(tag, "showNotification: presetName" + presetName);
                // FLAG_IMMUTABLE is required for PendingIntents from Android 12 (API 31).
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                NotificationBuilder builder = new NotificationBuilder(this, "myNotification");
                builder.contentTitle = NotificationBuilder.limitLength(title);
                builder.contentText = NotificationBuilder.limitLength(text);
                builder.notification.icon = R.drawable.icon_circle;
                builder.setFlag(16, true);
                builder.contentIntent = pendingIntent;
                new NotificationManagerCompat(this).notify(1, builder.build());
            }
        }
    }

    @Override
    public final void onNewToken() {


        Log.d(tag, "onNewToken: $s");
    }
}
