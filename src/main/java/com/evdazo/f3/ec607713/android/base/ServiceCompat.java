/*
 * Base for services that must keep running on Android 8.0 (API 26) and above. The static
 * startService picks startForegroundService on those versions and plain startService below them.
 * onCreate then creates the subclass's notification channel and calls startForeground, which the
 * platform expects soon after a foreground start. Subclasses supply the channel id and name, and
 * must call super.onCreate if they override it.
 */
package com.evdazo.f3.ec607713.android.base;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.evdazo.f3.ec607713.android.R;

/**
 * 兼容 Android 8.0 以上的后台服务：以前台服务启动，并在自己的通知渠道上显示常驻通知。
 */
public abstract class ServiceCompat extends Service {

    public static void startService(Context context, Intent intent) {
        // From API 26 a background app may not start a service with plain startService, so a
        // foreground start is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id string is the decimal form of the int id, for example 3 gives "3".
            String channelId = String.valueOf(getChannelId());
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists does not add a second one, so running
            // onCreate again is harmless.
            manager.createNotificationChannel(new NotificationChannel(channelId, getChannelName(), NotificationManager.IMPORTANCE_LOW));
            Notification notification = new Notification.Builder(this, channelId)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(getChannelName())
                    .build();
            // Android rejects a foreground notification id of 0, so getChannelId must return a
            // nonzero value.
            startForeground(getChannelId(), notification);
        }
    }

    /**
     * 通知渠道编号，同时用作前台通知的 id
     */
    protected abstract int getChannelId();

    /**
     * Used both as the user-visible channel name and as the notification title.
     */
    protected abstract String getChannelName();
}
