/*
 * Creates one SleepAudioPlayer in onCreate and returns it as the binder, so bound clients call the
 * player's methods directly.
 */
package com.evdazo.f3.ec607713.android.player;

import android.content.Intent;
import android.os.IBinder;

import com.evdazo.f3.ec607713.android.base.ServiceCompat;

public class SleepAudioService extends ServiceCompat {

    private SleepAudioPlayer mSleepAudioPlayer;

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化播放器
        mSleepAudioPlayer = new SleepAudioPlayer();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mSleepAudioPlayer;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        //停止播放
        mSleepAudioPlayer.stop();
        super.onDestroy();
    }

    @Override
    protected int getChannelId() {
        // The channel id and name are handed to the ServiceCompat base through these overrides.
        return 2;
    }

    @Override
    protected String getChannelName() {
        return "哄睡服务";
    }
}
