/*
 * Puts the service in the foreground with notification id 100 as soon as it is created, and asks
 * to be restarted after it is killed. The notification depends on the API level: a channel-based
 * one from API 26, an empty Notification below 18, and a builder without a channel in between.
 * onBind returns null, so the service can only be started, not bound.
 */
package com.ralteno.ddc.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import net.ibhkfvu.cxlv.R;

/**
 * Runs as a foreground service with a notification.
 */
public class DaemonService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        // From API 26 a notification must name a channel, so channel "1000" is created at low
        // importance before the builder uses it.
        if (Build.VERSION.SDK_INT >= 26) {
            String CHANNEL_ONE_ID = "1000";
            String CHANNEL_ONE_NAME = "IM";
            NotificationChannel notificationChannel = null;
            notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
            Notification.Builder builder = new Notification.Builder(this, CHANNEL_ONE_ID);
            builder.setSmallIcon(R.mipmap.logo_icon);
            // The title text comes from the app_name string in the io.rong.imkit resources.
            builder.setContentTitle(this. getString(io.rong.imkit.R.string.app_name));
            builder.setContentText("正在运行中...");
            Notification notification = builder.build();
            startForeground(100, notification);


        } else if (Build.VERSION.SDK_INT < 18) {
            startForeground(100, new Notification());
        } else {
            Notification.Builder builder = new Notification.Builder(this);
            builder.setSmallIcon(R.mipmap.logo_icon);
            builder.setContentTitle("KeepAppAlive");
            builder.setContentText("DaemonService is runing...");
            startForeground(100, builder.build());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding gives no interface, so clients can only start this service.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, passing a null
        // intent.
        return START_STICKY;
    }

}
