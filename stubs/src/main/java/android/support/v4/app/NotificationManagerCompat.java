package android.support.v4.app;

import android.app.NotificationManager;
import android.content.Context;

/** Stand-in for support-v4's NotificationManagerCompat (newer than 19.1.0): whether notifications are on. */
public class NotificationManagerCompat {
    private final NotificationManager manager;

    private NotificationManagerCompat(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationManagerCompat from(Context context) {
        return new NotificationManagerCompat(context);
    }

    /**
     * Always asks NotificationManager; the library uses AppOps below API 24.
     */
    public boolean areNotificationsEnabled() {
        return manager.areNotificationsEnabled();
    }
}
