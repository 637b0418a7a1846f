/*
 * Android service that builds an AppAudioPlayer when created and returns it as the binder for
 * every bind, so clients work with that player directly. On destroy it stops the player and calls
 * unregisterBroast before the base teardown. The two channel methods give the base class its
 * notification channel id and name.
 */
package com.evdazo.f3.ec607713.android.player;

import android.content.Intent;
import android.os.IBinder;

import com.orhanobut.logger.Logger;
import com.evdazo.f3.ec607713.android.base.ServiceCompat;
import com.evdazo.f3.ec607713.android.constants.Constants;

public class PlayerService extends ServiceCompat {
    private AppAudioPlayer mAppAudioPlayer;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppAudioPlayer = new AppAudioPlayer(getBaseContext());
        Logger.d("服务被开启");

    }

    @Override
    public IBinder onBind(Intent intent) {
        return mAppAudioPlayer;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }


    @Override
    public void onDestroy() {
        mAppAudioPlayer.stop();
        mAppAudioPlayer.unregisterBroast();
        super.onDestroy();

    }

    @Override
    protected int getChannelId() {
        return Constants.NotificationChannel.AUDIO_PLAY_SERVICE;
    }

    @Override
    protected String getChannelName() {
        return "播放服务";
    }
}
