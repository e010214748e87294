/*
 * Waits for a Glide image load and, however the load ends, posts one notification. Tapping it
 * opens the activity named by clickAction, with presetName as an extra. Only a BitmapDrawable
 * gives a picture; any other drawable, like a failed load, gives a notification without one. The
 * activity is resolved by name when the notification is posted, and MainActivity is the fallback.
 */
package imageload;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorteno.gardenex.R;
import com.dorteno.gardenex.custom.FirebaseMessagingService;
import com.dorteno.gardenex.ui.MainActivity;

/**
 * Posts a push message's notification once its image has loaded, with the image as large icon and
 * big picture. When the image fails, the notification is posted without it.
 */
public final class NotificationImageListener implements RequestListener<Drawable> {
    public final FirebaseMessagingService service;
    public final Context context;
    public final String title;
    public final String body;
    public final String clickAction;
    public final String presetName;

    public NotificationImageListener(FirebaseMessagingService service, Context context, String title, String body,
            String clickAction, String presetName) {
        this.service = service;
        this.context = context;
        this.title = title;
        this.body = body;
        this.clickAction = clickAction;
        this.presetName = presetName;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
            boolean isFirstResource) {
        notify(resource instanceof BitmapDrawable ? ((BitmapDrawable) resource).getBitmap() : null);
        // Returning false leaves Glide to deliver the result to its target as usual.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        notify(null);
        return false;
    }

    private void notify(Bitmap image) {
        // A clickAction that names no loadable class is only logged, and the tap then opens
        // MainActivity.
        Class<?> activityClass = MainActivity.class;
        if (clickAction != null) {
            try {
                activityClass = Class.forName(clickAction);
            } catch (ClassNotFoundException e) {
                Log.d(service.tag, "showNotification: no activity " + clickAction);
            }
        }
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("presetName", presetName);
        // Request code 0 with FLAG_UPDATE_CURRENT means a later notification for the same activity
        // overwrites the presetName in the earlier pending intent; newer Android releases require
        // the mutability flag.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // On Android releases with notification channels, this shows only if a channel with this
        // id was created beforehand.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "myNotification")
                .setContentTitle(title)
                .setContentText(body == null ? "" : body)
                .setSmallIcon(R.drawable.icon_circle)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        if (image != null) {
            builder.setLargeIcon(image).setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image));
        }
        // The fixed id 1 makes each new notification replace the one shown before.
        NotificationManagerCompat.from(context).notify(1, builder.build());
    }
}
