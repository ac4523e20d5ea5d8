/*
 * Receives a broadcast and either updates or removes one ongoing storage notification, depending
 * on a single extra. The show path builds the text from extras and string resources, makes sure a
 * low-importance channel exists, and posts under a fixed id, so each post replaces the last.
 */
package com.raz.uninstaller.deleteapps;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Posts, or replaces, the ongoing notification with the free and total storage and the app count
 * when CancelNotification is "OK"; removes it otherwise.
 */
public class NotificationListener extends BroadcastReceiver {

    private static final String CHANNEL_ID = "storage";
    private static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Anything other than the exact text OK, including a missing extra, cancels the
        // notification.
        if (!"OK".equals(intent.getStringExtra("CancelNotification"))) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        // Example: the extras 12.50, 64.00 and 6 give the bo_nho_trong text, then 12.50 GB/64.00
        // GB, then the tong text, 6 and the ung_dung text. A missing TongApp shows as 0.
        String text = context.getString(R.string.bo_nho_trong) + " " + intent.getStringExtra("BoNhoTrong")
                + " GB/" + intent.getStringExtra("TongBoNho") + " GB, " + context.getString(R.string.tong)
                + " " + intent.getIntExtra("TongApp", 0) + " " + context.getString(R.string.ung_dung);
        manager.notify(NOTIFICATION_ID, new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_sdcard)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setOngoing(true)
                .build());
    }
}
