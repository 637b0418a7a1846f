/*
 * Plays a list of chapters through one MediaPlayer and exposes its controls as a Binder that a
 * bound service can return. Changing chapters takes two steps: start() resets the player on a
 * single-thread executor, then posts RESET_START to mHandler, which loads the chapter at
 * currentIndex and calls prepareAsync. onPrepared starts playback, sets currentState to PLAY and
 * starts a one-second Timer whose ticks post UPDATE_PROGRESS back to mHandler. currentIndex,
 * currentState, mPlayList and the progress fields are read and written from the caller's thread,
 * the executor, the Timer thread and the handler's thread.
 */
package com.evdazo.f3.ec607713.android.player;

import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.Message;

import com.orhanobut.logger.Logger;
import com.evdazo.f3.ec607713.android.module.book.BookDetailChapterModule;

import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SleepAudioPlayer extends Binder implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener {

    private MediaPlayer mMediaPlayer;
    private final ExecutorService mExecutorService;
    public Timer mTimer;

    private static final int RESET_START = 0x01;
    private static final int RESET_ERROR = 0x02;
    public static final int UPDATE_PROGRESS = 0x00;

    public PlayerListener l;
    public List<BookDetailChapterModule.DataBean.PageInfoBean> mPlayList;

    public int currentIndex = 0;
    /**
     * NULL means no chapter has been loaded yet, so begin() has to load one. PAUSE and PLAY both
     * mean a source is set, so begin() only resumes it.
     */
    public int currentState = NULL;
    public static final int NULL = -1;
    public static final int PAUSE = 0;
    public static final int PLAY = 1;

    public int mBuffProgress = 0;
    public int mCurrentMaxProgress = 0;
    public int mCurrentProgress = 0;

    public int mNowBookId;
    public String mNowBookName;

    public SleepAudioPlayer() {
        mMediaPlayer = new MediaPlayer();
        initMediaPlayer();
        mExecutorService = Executors.newSingleThreadExecutor();
    }

    private void initMediaPlayer() {
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnSeekCompleteListener(this);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
    }

    /**
     * Toggles playback: it pauses and returns false when playing, and otherwise begins and returns
     * true. The argument is stored only when no list is held, so a later call never replaces an
     * existing list.
     */
    public boolean play(List<BookDetailChapterModule.DataBean.PageInfoBean> mPlayList) {
        if (this.mPlayList == null)
            this.mPlayList = mPlayList;
        if (mMediaPlayer.isPlaying()) {
            pause();
            return false;
        } else {
            begin();
        }
        return true;
    }

    public void begin() {
        //如果最初加载,无播放状态时
        if (currentState == NULL) {
            // When nothing is loaded, this loads the chapter at currentIndex asynchronously. An
            // empty list does nothing.
            if (mPlayList.size() > 0) {
                start();
            }
        } else {//暂停状态时
            mMediaPlayer.start();
            currentState = PLAY;
        }
        Logger.d("播放音乐");
    }

    public void pause() {
        if (mMediaPlayer.isPlaying()) {
            currentState = PAUSE;
            mMediaPlayer.pause();
        }
        Logger.d("暂停音乐");
    }

    public void seekTo(int msec) {
        mMediaPlayer.seekTo(msec);
    }

    public void next() {
        // At the last chapter the index stays unchanged and nothing starts, so playback ends
        // there.
        if (mPlayList != null && currentIndex + 1 < mPlayList.size()) {
            currentIndex = currentIndex + 1;
            start();
        }
    }

    public void last() {
        if (currentIndex - 1 >= 0) {
            currentIndex = currentIndex - 1;
            start();
        }
    }

    public void stop() {
        mMediaPlayer.stop();
    }

    public int getMaxDuration() {
        return mCurrentMaxProgress;
    }

    public int getCurrentDuration() {
        // While paused or unloaded, this returns the last stored position instead of asking the
        // player.
        if (currentState == PLAY) {
            mCurrentProgress = mMediaPlayer.getCurrentPosition();
        }
        return mCurrentProgress;
    }

    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    public void setOnPlayerListener(PlayerListener l) {
        this.l = l;
    }

    public boolean getAudioSource() {
        return false;
    }

    public void release() {
        // The timer and any queued progress messages are dropped before the player is released, so
        // no later tick asks it for a position.
        stopUpdataProcess();
        mHandler.removeMessages(UPDATE_PROGRESS);
        mMediaPlayer.stop();
        mMediaPlayer.release();
        mMediaPlayer = null;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Converts the buffering percentage into milliseconds of the chapter. For example, a
        // 300000 ms chapter at 40 percent gives 300000 * 40 / 100 = 120000. Before a duration is
        // known the result is 0.
        mBuffProgress = getMaxDuration() == 0 ? 0 : (getMaxDuration() * percent / 100);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // The reset runs on the executor, as it does in start(). The listener then hears of the
        // error through RESET_ERROR on the handler's thread, with a null player argument.
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                mMediaPlayer.reset();
                mHandler.sendEmptyMessage(RESET_ERROR);
            }
        });
        return false;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (l != null) {
            l.onSeekOk();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        currentState = PLAY;
        //保存听书时间
        getCurrentModule().listentTime = System.currentTimeMillis();

        mMediaPlayer.start();
        if (l != null) {
            l.onPrepared(mp);
        }
        mBuffProgress = 0;
        mCurrentMaxProgress = mp.getDuration();
        startUpdataProcess();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mCurrentMaxProgress = 0;
        // next() only queues a reset, so the timer stops here before the following chapter
        // prepares. That chapter's onPrepared starts a new timer.
        next();
        stopUpdataProcess();
    }

    private void start() {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                mMediaPlayer.reset();
                mHandler.sendEmptyMessage(RESET_START);
            }
        });
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * constructs the player. setDataSource and prepareAsync therefore run there, not on the
     * executor.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The index is checked against the list again because the list may have changed
                // since start() was called. An out-of-range index only logs. onChange fires before
                // the new source is set, and an IOException leaves the player reset but
                // unprepared.
                case RESET_START:
                    //歌单中有歌时播放当前这一首
                    if (mPlayList.size() > 0 && currentIndex < mPlayList.size()) {
                        //拿到当前的播放地址 播放
                        String currentPlayUrl = mPlayList.get(currentIndex).getFilePath();
                        try {
                            if (l != null) {
                                l.onChange();
                            }
                            mMediaPlayer.setDataSource(currentPlayUrl);
                            mMediaPlayer.prepareAsync();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Logger.d("歌单中没歌");
                    }
                    break;
                case RESET_ERROR:
                    if (l != null) {
                        l.onError(null);
                    }
                    break;
                case UPDATE_PROGRESS:
                    // Ticks that arrive while paused report nothing, so the listener's progress
                    // stays at the paused position.
                    if (currentState == PLAY) {
                        if (l != null) {
                            l.onUpdataProcess(mBuffProgress, getCurrentDuration());
                        }
                    }
                    break;
            }
        }
    };

    public BookDetailChapterModule.DataBean.PageInfoBean getCurrentModule() {
        if (mPlayList.size() > 0) {
            return mPlayList.get(currentIndex);
        }
        return null;
    }

    public interface PlayerListener {
        void onSeekOk();

        void onError(MediaPlayer mp);

        void onPrepared(MediaPlayer mp);

        void onChange();

        void onUpdataProcess(int bufferingProgress, int currentProgress);
    }

    /**
     * Cancels any running timer first, so repeated preparation leaves a single timer. It posts the
     * first tick at once and then one every 1000 ms from the Timer's own thread.
     */
    public void startUpdataProcess() {
        stopUpdataProcess();
        mTimer = new Timer();
        mTimer.schedule(new UpdateProgress(), 0, 1000);
    }

    public void stopUpdataProcess() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public List<BookDetailChapterModule.DataBean.PageInfoBean> getPlayList() {
        return mPlayList;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Only the first chapter's book id is compared, so a list for the current book is ignored and
     * the old list kept. Either way the index is applied and that chapter is reloaded. An empty
     * list throws IndexOutOfBoundsException at get(0).
     */
    public void setPlayList(List<BookDetailChapterModule.DataBean.PageInfoBean> playList, int index) {
        //同样上次收听的是同一本书则不赋值
        BookDetailChapterModule.DataBean.PageInfoBean chapterModule = playList.get(0);
        if (mNowBookId != chapterModule.getBookId()) {
            setPlayListOrInfo(playList);
        }
        setCurrentIndex(index);
    }

    public void setPlayList(List<BookDetailChapterModule.DataBean.PageInfoBean> playList) {
        setPlayList(playList, 0);
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        start();
    }

    public void setPlayListOrInfo(List<BookDetailChapterModule.DataBean.PageInfoBean> playList) {
        BookDetailChapterModule.DataBean.PageInfoBean chapterModule = playList.get(0);
        mNowBookId = chapterModule.getBookId();
        mNowBookName = chapterModule.bookName;
        this.mPlayList = playList;
    }

    /**
     * Returns to the initial state, so the next begin() loads the chapter at index 0 instead of
     * resuming.
     */
    public void clearListOrPosition() {
        mPlayList = null;
        currentIndex = 0;
        currentState = NULL;
    }

    class UpdateProgress extends TimerTask {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(UPDATE_PROGRESS);
        }
    }
}
