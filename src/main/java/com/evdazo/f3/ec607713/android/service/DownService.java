/*
 * Runs a bound service whose binder is a DownFunction built in onCreate from the application
 * context. onBind returns that same instance each time, and onDestroy releases it before calling
 * super.onDestroy. The two overrides at the end give ServiceCompat its notification channel id and
 * name.
 */
package com.evdazo.f3.ec607713.android.service;

import android.content.Intent;
import android.os.IBinder;

import com.evdazo.f3.ec607713.android.base.ServiceCompat;
import com.evdazo.f3.ec607713.android.constants.Constants;

/**
 * 下载服务：持有一个 DownFunction，绑定时直接交给调用方
 */
public class DownService extends ServiceCompat {
    private DownFunction mDownFunction;

    @Override
    public void onCreate() {
        super.onCreate();
        mDownFunction = new DownFunction(getApplicationContext());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mDownFunction;
    }

    @Override
    public void onDestroy() {
        // The binder's resources are released first, while the service is still alive, and only
        // then does the base class finish its own teardown.
        mDownFunction.release();
        super.onDestroy();
    }

    @Override
    protected int getChannelId() {
        return Constants.NotificationChannel.DOWN_SERVICE;
    }

    @Override
    protected String getChannelName() {
        return "下载服务";
    }
}
