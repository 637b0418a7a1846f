/*
 * Presenter that links a player screen to a bound audio player service and a download service.
 * PlayServiceConnection receives the player binder, reads the current book id and sets the initial
 * collect, progress, timer and play-order state in the view. It then registers listeners that push
 * progress, song changes and timer ticks back to the view. The seek bar listener stores the
 * dragged position and holds back service progress updates while the user drags. On release it
 * either seeks or starts playback. Methods that call into mAppAudioPlayer need the service bound
 * first, because the field stays null until onServiceConnected runs.
 */
package com.evdazo.f3.ec607713.android.presenter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.SeekBar;

import com.alibaba.fastjson.JSON;
import com.evdazo.f3.ec607713.android.customview.dialog.ChapterShareDialog;
import com.evdazo.f3.ec607713.android.customview.dialog.TimmerDialog;
import com.evdazo.f3.ec607713.android.module.DownItemModule;
import com.evdazo.f3.ec607713.android.module.book.BookDetailChapterModule;
import com.evdazo.f3.ec607713.android.module.book.BookDetailCollectModule;
import com.evdazo.f3.ec607713.android.player.AppAudioPlayer;
import com.evdazo.f3.ec607713.android.service.DownFunction;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.NetUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.book.BookDetailFDM;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.down.DownLoadDM;
import com.evdazo.f3.ec607713.android.utils.manager.httpmanager.book.BookDetailHM;
import com.evdazo.f3.ec607713.android.viewinterface.PlayerInterface;

import okhttp3.Call;
import okhttp3.Response;

public class PlayerP {
    public PlayerInterface mView;
    public AppAudioPlayer mAppAudioPlayer;
    private PlayServiceConnection mPlayServiceConnection;

    private final ChapterShareDialog mChapterShareDialog;
    private TimmerDialog mTimmerDialog;
    /**
     * Set when the user releases the seek bar before anything is loaded. While true, onSeekOk does
     * not auto-start playback, and the next onPrepared clears it.
     */
    public boolean mInitSeekToState;
    /**
     * True while the seek bar reports user-driven changes. It stops onUpdataProcess from moving
     * the bar back to the service position during a drag.
     */
    public boolean mFromUser;
    /**
     * Last progress reported by the seek bar. On release it is handed to seekTo.
     */
    public int mFromUserDuration=0;
    public DownFunction mDownFunction;
    /**
     * Static, so every PlayerP instance shares it. onServiceConnected sets it, and favorite and
     * BookDetailCollectCallBack read it.
     */
    public static int mBookId;

    public AppAudioPlayer getAppAudioPlayer() {
        return mAppAudioPlayer;
    }
    /**
     * The view must be an Activity, since it is cast here; down and timing also cast it to
     * Context.
     */
    public PlayerP(PlayerInterface view) {
        mView = view;
        mChapterShareDialog = new ChapterShareDialog((Activity) mView);
    }

    /**
     * Created on first call and the same instance is returned afterwards.
     */
    public PlayServiceConnection getConnection() {
        if (mPlayServiceConnection == null) {
            mPlayServiceConnection = new PlayServiceConnection();
        }
        return mPlayServiceConnection;
    }
    public class PlayServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            // The binder is cast directly, so the bound service must return an AppAudioPlayer as
            // its binder.
            mAppAudioPlayer = (AppAudioPlayer) service;
            mBookId = mAppAudioPlayer.getNowBookId();
            mView.setCollectState(BookDetailHM.isCollectLove(mBookId));
            // If audio is already playing, the bar max comes from the player and the button shows
            // playing. Otherwise initPlayer(0, true) leaves the button alone and, when paused,
            // restores the stored max progress.
            if (mAppAudioPlayer.isPlaying()) {
                initPlayer(mAppAudioPlayer.getMaxDuration());
            } else {
                initPlayer(0, true);
            }

            if (mAppAudioPlayer.isTimerState()) {
                // Reopens the countdown display when the service already has a timer running; 0 is
                // passed as the time.
                mView.showTimmerDialog(0);
            }
            mView.setPlaySequenceMode(mAppAudioPlayer.getPlaySequence());

            mAppAudioPlayer.setOnPlayerListener(new AppAudioPlayer.PlayerListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // 完成准备工作
                    initPlayer(mp.getDuration());
                    // initPlayer(duration) has already shown the playing state. Clearing the flag
                    // lets later seeks auto-start playback again.
                    if (mInitSeekToState) {
                        mInitSeekToState = false;
                    }
                }

                @Override
                public void onSeekOk() {
                    // After a user seek, paused playback is resumed. This is skipped while the
                    // first load started from the seek bar is pending.
                    if (!mInitSeekToState) {
                        if (!mAppAudioPlayer.isPlaying()) {
                            start();
                        }
                    }

                }

                @Override
                public void onError(MediaPlayer mp) {
                    NetUtils.showNetError();
                }

                @Override
                public void onUpdataProcess(int duration, int currentPosition) {
                    if (!mFromUser) {
                        // Service progress is ignored during a drag so the thumb does not jump
                        // back under the finger.
                        mView.setMusicProgress(mAppAudioPlayer.mBuffProgress, mAppAudioPlayer.getCurrentDuration());
                    }
                }

                @Override
                public void changeSong() {
                    mView.initMusicInfo(mAppAudioPlayer.getCurrentModule(),
                            mAppAudioPlayer.getCurrentBookModule());
                }
            });
            mAppAudioPlayer.setTimmerListener(new AppAudioPlayer.PlayerTimmerListener() {
                @Override
                public void onTick(int min) {
                    mView.setTimmerOverplus(min);
                }

                @Override
                public void onFinish() {
                    // When the timer runs out, the dialog is hidden and the button shows paused.
                    mView.hideTimerDialog();
                    mView.changeStartState(false, false);
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

    }

    public void startPlayListActivity() {
        mView.startPlayListActivity();
    }

    public void changeStartState(boolean state, boolean isChangeSong) {
        mView.changeStartState(state, isChangeSong);
    }

    public void favorite() {
        // A book already recorded as collected in the local store sends no request, so repeated
        // taps do nothing.
        if (BookDetailFDM.isCollectBook(mBookId)) {
            return;
        }
        OkHttpUtils
                .post()
                .url("https://app.example/userCollectionClient/doUserCollection")
                .addParams("userId", PreferencesManager.getUserId())
                .addParams("bookId", mBookId)

                .build()
                .execute(new BookDetailCollectCallBack());
    }


    public class BookDetailCollectCallBack extends Callback<BookDetailCollectModule> {
        @Override
        public void onAfter(int id) {
            super.onAfter(id);
        }

        @Override
        public BookDetailCollectModule parseNetworkResponse(Response response, int id) throws Exception {
            // The body is read once as a string. An empty body yields a null module, which
            // onResponse ignores.
            String string = response.body().string();

            BookDetailCollectModule module = null;
            if (!TextUtils.isEmpty(string)) {
                module = JSON.parseObject(string, BookDetailCollectModule.class);
            }
            return module;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            NetUtils.showNetWorkError();
        }

        @Override
        public void onResponse(BookDetailCollectModule response, int id) {
            if (response != null) {
                // Only a code of 1 marks the book collected in the view and stores its id locally,
                // so later favorite calls return early.
                if (response.getCode() == 1) {
                    mView.setCollectState(true);
                    BookDetailFDM.saveUserCollectBook(mBookId);
                }
            }

        }
    }

    public int getBookId() {
        return mAppAudioPlayer.getNowBookId();
    }

    public void down() {
        // The chapter is marked waiting in the view and in its module, then saved to the download
        // store before the service is checked. If the service is not bound yet, the item stays
        // saved as waiting but is not handed to the service.
        if (!NetUtils.checkDownNet((Context) mView)) return;
        BookDetailChapterModule.DataBean.PageInfoBean pageInfoBean = mAppAudioPlayer.getCurrentModule();
        if (pageInfoBean == null) return;
        mView.changeDownState(DownItemModule.STATE_WAITING);
        pageInfoBean.setDown(DownItemModule.STATE_WAITING);
        EasyToast.showShort("成功添加 :" + pageInfoBean.getName() + " 到下载列表中");
        DownItemModule downItemModule = DownItemModule.create(pageInfoBean);
        downItemModule.setState(DownItemModule.STATE_WAITING);
        DownLoadDM.sDownLoadDM.saveDownLoadModule(downItemModule);
        if (mDownFunction != null) {
            mDownFunction.setDownList(downItemModule);
        } else {
            EasyToast.showShort("下载服务正在初始化中");
        }
    }

    public ServiceConnection getDownConnection () {
        return mDownConnection;
    }
    /**
     * Keeps the download binder as a DownFunction; down checks it for null before queuing.
     */
    public ServiceConnection mDownConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mDownFunction = (DownFunction) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public void share() {
        BookDetailChapterModule.DataBean.PageInfoBean module = mAppAudioPlayer.getCurrentModule();
        // With no current chapter, no share dialog is shown.
        if (module != null) {
            if (mChapterShareDialog != null) {
                mChapterShareDialog.show(module);
            }
        }
    }

    public void timing() {
        // The dialog and its listener are built once, on the first call; later calls only show it
        // again.
        if (mTimmerDialog == null) {
            mTimmerDialog = new TimmerDialog((Context) mView);
            mTimmerDialog.setOnTimerListener(new TimmerDialog.TimmerListener() {
                @Override
                public void cancleTimmer() {
                    PlayerP.this.cancleTimmer();
                }

                @Override
                public void startTimmer(int time) {
                    // The service starts the countdown and the view shows the chosen time.
                    mAppAudioPlayer.startTimmer(time);
                    mView.showTimmerDialog(time);
                }
            });
        }
        mTimmerDialog.show();
    }

    public void cancleTimmer() {
        mAppAudioPlayer.cancleTimmer();
        mView.hideTimerDialog();
    }

    public void next() {
        mAppAudioPlayer.next();
    }

    public void last() {
        mAppAudioPlayer.last();
    }

    public void start() {
        // The button is set to the opposite of the current playing state before play() runs. If
        // play() throws, it falls back to not playing.
        changeStartState(!mAppAudioPlayer.isPlaying(), false);
        try {
            mAppAudioPlayer.play();
        } catch (Exception e) {
            e.printStackTrace();
            changeStartState(false, false);
        }
    }

    public void initPlayer(int max) {
        initPlayer(max, false);
    }

    /**
     * When no chapter is loaded, the progress setup is skipped but the state handling below still
     * runs. With seek false the button shows playing; with seek true only the PAUSE state restores
     * mCurrentMaxProgress.
     */
    public void initPlayer(int max, boolean seek) {
        BookDetailChapterModule.DataBean.PageInfoBean module = mAppAudioPlayer.getCurrentModule();
        if (module != null) {
            mView.initProgress(max, mAppAudioPlayer.getCurrentDuration(), module, mAppAudioPlayer.getCurrentBookModule());
        }
        if (!seek) {
            changeStartState(true, false);
        } else {
            if (mAppAudioPlayer.currentState == AppAudioPlayer.PAUSE) {
                mView.setMaxProgress(mAppAudioPlayer.mCurrentMaxProgress);
            }
        }
    }

    public SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
            // The flag b is true for touch-driven changes. The view is updated at once with the
            // buffered progress and the dragged position.
            mFromUser = b;
            // The seek bar can fire before the player service is bound.
            if (mAppAudioPlayer != null) {
                mView.setMusicProgress(mAppAudioPlayer.mBuffProgress, progress);
            }
            mFromUserDuration  = progress;
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Clearing the flag lets service progress updates reach the view again.
            mFromUser=false;
            // When currentState is NULL, play() is called and mInitSeekToState is set instead of
            // seeking. mFromUserDuration is not applied on that path.
            if (mAppAudioPlayer.currentState == AppAudioPlayer.NULL) {
                mInitSeekToState=true;
                try {
                    mAppAudioPlayer.play();
                }catch (Exception e){
                    e.printStackTrace();
                }
            } else {
                // When the player reports onSeekOk, playback resumes if it was paused.
                mAppAudioPlayer.seekTo(mFromUserDuration);
            }
        }
    };
    public void changePlaySequence(){
        // Switches between the loop and single modes. Any other value becomes the loop mode.
        mAppAudioPlayer.setPlaySequence(mAppAudioPlayer.getPlaySequence() == AppAudioPlayer.SEQUENCE_LOOP
                ? AppAudioPlayer.SEQUENCE_SINGLE : AppAudioPlayer.SEQUENCE_LOOP);
        mView.setPlaySequenceMode(mAppAudioPlayer.getPlaySequence());
    }


    public int getPlaySequence(){
        return mAppAudioPlayer.getPlaySequence();
    }
}
