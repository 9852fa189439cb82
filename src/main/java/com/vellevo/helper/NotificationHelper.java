/*
 * Wraps a Context to build notifications on one app channel. On Android O and later, the
 * constructor registers that channel with default importance, lights, vibration, a gray light and
 * private lock-screen visibility. getNotification returns a builder, not a posted notification:
 * the caller posts it through getManger. getManger looks up the NotificationManager on first use
 * and caches it. Both the small and large icons come from the launcher mipmap.
 */
package com.vellevo.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.vellevo.R;

public class NotificationHelper extends ContextWrapper {

    private static final String CHANEL_ID = "com.vellevo";
    private static final String CHANEL_NAME = "mycarepatient";
    private NotificationManager manager;

    public NotificationHelper(Context context) {
        super(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannels();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createChannels() {
        NotificationChannel notificationChannel = new NotificationChannel(CHANEL_ID,
                CHANEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);

        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(true);
        notificationChannel.setLightColor(Color.GRAY);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        getManger().createNotificationChannel(notificationChannel);
    }

    public NotificationManager getManger() {
        if (manager == null)
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        return manager;
    }

    /**
     * Needs API O because the builder takes the channel id. The caller supplies the tap intent and
     * the sound, and auto-cancel removes the notification when it is tapped.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder getNotification(String title, String body, PendingIntent contentIntent, Uri soundUri) {
        return new Notification.Builder(getApplicationContext(), CHANEL_ID)
                .setContentText(body)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(contentIntent)
                .setSmallIcon(getSmallIcon())
                .setLargeIcon(getLargeIcon());
    }

    private Bitmap getLargeIcon() {
        // Decodes the bitmap again on every call.
        return BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
    }

    private int getSmallIcon() {
        return R.mipmap.ic_launcher;
    }
}
