/*
 * Sets up process-wide state when the application starts. It stores a static instance and the
 * application context, measures the screen, sends MiPush SDK log output to Logcat and, only once
 * the user has agreed, runs AppInitUtil. Android calls attachBaseContext before onCreate, so
 * MultiDex is installed and secondary dex classes can be loaded by the time onCreate runs. The
 * static fields stay null until onCreate has run.
 */
package com.evdazo.f3.ec607713.android;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;
import android.util.Log;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.evdazo.f3.ec607713.android.utils.AppInitUtil;

public class App extends Application {

    public static final String TAG = "com.xiaomi.mipushdemo";

    public static Context CONTEXT;
    public static int TOAST_COUNT;
    public SharedPreferences sp;
    private static App mInstance;
    /**
     * Placeholder sizes; onCreate replaces both with the real display size in pixels.
     */
    public int SCREEN_WIDTH = 1920;
    public int SCREEN_HEIGHT = 1080;

    public static App getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sp = getSharedPreferences("system", MODE_PRIVATE);
        mInstance = this;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        SCREEN_WIDTH = dm.widthPixels;
        SCREEN_HEIGHT = dm.heightPixels;

        // On API 16 and lower, Class.forName runs AsyncTask's static initialization here, on the
        // main thread.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            try {
                Class.forName("android.os.AsyncTask");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        CONTEXT = getApplicationContext();
        // Every MiPush log line goes to Logcat at debug level under TAG, and the tag the SDK
        // offers through setTag is ignored.
        Logger.setLogger(this, new LoggerInterface() {

            @Override
            public void setTag(String tag) {
                // ignore
            }

            @Override
            public void log(String content, Throwable t) {
                Log.d(TAG, content, t);
            }

            @Override
            public void log(String content) {
                Log.d(TAG, content);
            }
        });

        // Consent gate: when no "isAgree" flag is stored, the default false skips AppInitUtil on
        // this launch.
        boolean isAgree = getSharedPreferences("system", MODE_PRIVATE).getBoolean("isAgree", false);
        if (isAgree) {
            AppInitUtil.getInstance().init();
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
