/*
 * Connects the main view (MainI) to an AppAudioPlayer obtained by binding to the player service.
 * PlayServiceConnection casts the binder, installs listener and pushes the current chapter and
 * progress to the view. From then on, listener forwards prepare, error, chapter-change and
 * progress events to the view. mAppAudioPlayer stays null until the connection arrives.
 */
package com.evdazo.f3.ec607713.android.presenter;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.evdazo.f3.ec607713.android.module.book.BookDetailChapterModule;
import com.evdazo.f3.ec607713.android.player.AppAudioPlayer;
import com.evdazo.f3.ec607713.android.utils.NetUtils;
import com.evdazo.f3.ec607713.android.viewinterface.MainI;

import java.util.List;

public class MainP {

    public MainI mView;

    //服务
    private AppAudioPlayer mAppAudioPlayer;

    public MainP(MainI v) {
        this.mView = v;
    }

    /**
     * 这里进行判断，如果播放器正在播放，则停止，反之开启
     **/
    public void start() {
        // The view switches before play() is called. Any exception, including the one from a null
        // player before binding, leaves the view showing not playing.
        try {
            changeStartState(!mAppAudioPlayer.isPlaying());
            mAppAudioPlayer.play();
        } catch (Exception e) {
            e.printStackTrace();
            changeStartState(false);
        }
    }

    private void changeStartState(boolean state) {
        mView.changeStartState(state);
    }

    public PlayServiceConnection getConnection() {
        return new PlayServiceConnection();
    }

    /**
     * 播放服务的连接
     **/
    public class PlayServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //绑定成功后拿到服务
            mAppAudioPlayer = (AppAudioPlayer) service;
            setAudioListener();
            // A playing player restores its duration and shows playing. Otherwise the view gets a
            // duration of 0 and, if the player is paused, the stored maximum after that.
            if (mAppAudioPlayer.isPlaying()) {
                initPlayer(mAppAudioPlayer.getMaxDuration());
            } else {
                initPlayer(0, true);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    /**
     * 设置播放状态监听
     **/
    public void setAudioListener() {
        mAppAudioPlayer.setOnPlayerListener(listener);
    }

    AppAudioPlayer.PlayerListener listener = new AppAudioPlayer.PlayerListener() {
        @Override
        public void onSeekOk() {

        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            //播放准备完毕时
            initPlayer(mp.getDuration());
        }

        @Override
        public void onError(MediaPlayer mp) {
            changeStartState(false);
            NetUtils.showNetError();
        }

        @Override
        public void changeSong() {
            //切换后刷新当前播放信息
            mView.initMusicInfo(mAppAudioPlayer.getCurrentModule());
        }

        @Override
        public void onUpdataProcess(int bufferingProgress, int currentProgress) {
            // Buffering progress is ignored; only the position reaches the view.
            mView.setMusicProgress(currentProgress);
        }
    };

// 从播放器取得播放信息来初始化
    public void initPlayer(int maxDuration) {
        initPlayer(maxDuration, false);
    }

    public void initPlayer(int maxDuration, boolean first) {
        BookDetailChapterModule.DataBean.PageInfoBean module = mAppAudioPlayer.getCurrentModule();
        // With no current chapter the view is left untouched, including its play state.
        if (null != module) {
            mView.initProgress(maxDuration, module);
        } else {
            return;
        }
        if (first == false) {
            changeStartState(true);
        } else {
            //暂停状态
            if (mAppAudioPlayer.currentState == AppAudioPlayer.PAUSE) {
                mView.setMaxProgress(mAppAudioPlayer.mCurrentMaxProgress);
            }
        }
    }

   /**
    * 检查是否已经在播放 是 始终设置一次监听
    **/
    public void checkState() {
        // Before binding the player is null and nothing happens. Otherwise the view is resynced
        // and the listener is set again.
        BookDetailChapterModule.DataBean.PageInfoBean module = mAppAudioPlayer != null ? mAppAudioPlayer.getCurrentModule() : null;
        if (null != module) {
            //是否在播放
            mView.changeStartState(mAppAudioPlayer.isPlaying());
            //初始化进度
            mView.initProgress(mAppAudioPlayer.getMaxDuration(), module);
            //设置监听
            setAudioListener();
        }
    }

    public void setPlayerListOrPositionToPlayer(List<BookDetailChapterModule.DataBean.PageInfoBean> mPlayList, int mNowPosition) {
        // Needs the connection to have arrived, since it calls the bound player directly.
        mAppAudioPlayer.setPlayList(mPlayList, mNowPosition);
    }
}
