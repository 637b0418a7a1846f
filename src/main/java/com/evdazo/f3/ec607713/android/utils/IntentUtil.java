/*
 * Opens this app's page in system settings. On Android 8.0 (API 26) and later it opens the
 * notification settings, and otherwise the app details page. Both go through start(), which adds
 * NEW_TASK when the context is not an Activity.
 */
package com.evdazo.f3.ec607713.android.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 跳转系统设置页
 */
public class IntentUtil {

    /**
     * 本应用的通知设置；8.0 以下打开应用详情
     */
    public static void toNotificationSettings(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // EXTRA_APP_PACKAGE tells the settings screen which app's notification settings to
            // show.
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            start(context, intent);
        } else {
            toAppDetail(context);
        }
    }

    /**
     * 本应用的详情页（权限在这里开关）
     */
    public static void toAppDetail(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" Uri with this package name selects this app's details page.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
            // throws AndroidRuntimeException.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
