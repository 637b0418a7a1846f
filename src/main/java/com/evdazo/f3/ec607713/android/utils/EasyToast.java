/*
 * Shows toasts from any thread. Every public overload funnels into show, which drops a null
 * context or an empty message. When called off the main thread, show reposts itself to the main
 * looper; on the main thread it builds the toast with the application context. Overloads that take
 * no context use App.CONTEXT.
 */
package com.evdazo.f3.ec607713.android.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.evdazo.f3.ec607713.android.App;

/**
 * Toast 提示，默认用 App.CONTEXT；可在任意线程调用
 */
public class EasyToast {

    public static void showShort(String msg) {
        show(App.CONTEXT, msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        // The check is needed here because getString requires a non-null context before show can
        // run its own null check.
        if (App.CONTEXT != null) {
            show(App.CONTEXT, App.CONTEXT.getString(resId), Toast.LENGTH_SHORT);
        }
    }

    public static void showShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(App.CONTEXT, msg, Toast.LENGTH_LONG);
    }

    public static void showLong(Context context, int resId) {
        if (context != null) {
            show(context, context.getString(resId), Toast.LENGTH_LONG);
        }
    }

    private static void show(final Context context, final String msg, final int duration) {
        // 空消息不提示
        if (context == null || msg == null || msg.length() == 0) {
            return;
        }
        // A toast is created on the main looper thread. From any other thread the same call is
        // posted there, and this check then passes on the second run.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(context, msg, duration);
                }
            });
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }
}
