/*
 * Turns each incoming push message into a status-bar notification. The message's key-value data is
 * used when it has entries; otherwise its notification part supplies the title, body and image.
 * The chosen values are stored in instance fields and then copied into locals. With an image URL,
 * a load request carrying NotificationImageListener is started. Without one, a notification is
 * built here that opens the named activity, or MainActivity, with the preset name as an extra. A
 * message without a title produces nothing.
 */
package com.dorteno.gardenex.Network;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.dorteno.gardenex.R;
import com.dorteno.gardenex.ui.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;

import app.notification.image.listener.NotificationImageListener;

import e.f.a;
import e.i.b.l;
import e.i.b.p;

import f.c.a.b;
import f.c.a.h_2;
import f.c.a.q.e_2;
import f.f.d.a0.g0;

import java.util.Map;

public class MyMessagingService extends FirebaseMessagingService {

    public String logTag = "srv_tagg";

    /**
     * Every message overwrites these, and the branches below read them once into locals.
     */
    public String title, body, imageUrl , clickAction , presetName;


    @Override
    public void f(g0 remoteMessage) {
        Context c = getApplicationContext();

        // This runs for every message on Android 8.0 and later, and re-creating a channel with the
        // same id and values changes nothing. The id matches CHANNEL_ID below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("myNotification", "myNotification", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = c.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }


        // Builds the data map once from the extras and caches it in the message. Only String
        // values are kept, and reserved keys (google.*, gcm.*, from, message_type, collapse_key)
        // are dropped, so extras {title=Hi, from=x} yield {title=Hi}.
        if (remoteMessage.q == null) {
            Bundle extras = remoteMessage.p;
            a<String, String> map = new a<>();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String) {
                    String data = (String) value;
                    if (!key.startsWith("google.") &&
                            !key.startsWith("gcm.") && !"from".equals(key) &&
                            !"message_type".equals(key) && !"collapse_key".equals(key)) {
                        map.put(key, data);
                    }
                }
            }
            remoteMessage.q = map;
        }


        Map<String, String> data = remoteMessage.q;
        Log.d(logTag, "showNotification: " + data.toString());

        // Any data entry selects this path even when there is no title key; only an empty map
        // falls back to the notification part.
        if(data.size() > 0){
            this.title= data.get("title");
            this.body= data.get("body");
            this.imageUrl= data.get("image");
            // For example, click_action ui.MainActivity gives
            // com.dorteno.gardenex.ui.MainActivity. A missing key gives a name ending in null,
            // which fails to load below and so opens MainActivity.
            this.clickAction = "com.dorteno.gardenex."+data.get("click_action");
            this.presetName =  data.get("preset_name");
        }else {
            this.title = remoteMessage.c().a;
            this.body = remoteMessage.c().b;
            Uri iconUrl = remoteMessage.c().c == null? null:Uri.parse(remoteMessage.c().c);
            this.imageUrl = iconUrl == null ? null : iconUrl.toString();
            // A notification payload names no activity or preset.
            this.clickAction = null;
            this.presetName = null;
        }
        String CHANNEL_ID = "myNotification";

        // A message without a title posts nothing.
        if(this.title!=null){

            if(this.imageUrl!=null){

                Context finalC1 = c;
                String finalTitle1 = this.title;
                String finalBody1 = this.body;
                String finalClickAction1 = this.clickAction;
                String finalPresetName1 = this.presetName;
                String finalImageUrl = this.imageUrl;
                // This branch posts nothing itself; the title, body, action and preset go to
                // NotificationImageListener along with the load request.
                h_2 request = b.e(c)
                        .e(finalImageUrl)
                        .r(new NotificationImageListener(this, finalC1, finalTitle1, finalBody1, finalClickAction1 , finalPresetName1));
                // Start loading the image at its original size
                e_2 target = new e_2(Integer.MIN_VALUE, Integer.MIN_VALUE);
                request.w(target, target, request, f.c.a.s.e_2.b);
            }
            else{

                Class activityClass;
                PendingIntent contentIntent;
                Context c1 = c;
                String title1  = this.title;
                String body1  = this.body;
                String clickAction  = this.clickAction;
                String presetName1 = this.presetName;

                try {
                    // A null action and a class name that cannot be loaded both lead to
                    // MainActivity.
                    if (clickAction !=null)
                        activityClass = Class.forName(clickAction);
                    else
                        activityClass = MainActivity.class;

                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    activityClass = MainActivity.class;
                }

                if(body1==null)
                    body1 = "";


                Intent notificationIntent;
                    notificationIntent = new Intent(c1, activityClass);

                notificationIntent.putExtra("presetName", presetName1);
                Log.d(logTag, "showNotification: " + "presetName" + presetName1);

                // FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent, so
                // with request code 0 the latest presetName is the one delivered.
                contentIntent = PendingIntent.getActivity(c1, 0, notificationIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

                l builder = new l(this, CHANNEL_ID);

                Notification notification;

                builder.e(title1);
                builder.d(body1);
                builder.s.icon = R.drawable.icon_circle;
                builder.c(true);
                builder.g = contentIntent;
                notification = builder.a();
                // The constant 1 is passed for every message, so every notification from this path
                // uses the same id.
                new p(this).b(1, notification);
            }
        }



    }

    /**
     * This override is empty, so the passed string is ignored.
     */
    @Override
    public void h(String s) {}

}
