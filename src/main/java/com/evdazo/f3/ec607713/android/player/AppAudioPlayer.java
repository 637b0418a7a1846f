/*
 * Plays a book's chapters through one MediaPlayer and keeps the playlist, position and paging
 * state in local storage and preferences. At construction the playlist is restored from the
 * database; if it is empty, one book is requested from the server and its first chapter page
 * becomes the playlist. Each track change goes through start(): the player is reset on a
 * single-thread executor, which then posts RESET_CHANGE_SONG to mHandler. The handler picks a
 * downloaded file or the remote path and calls prepareAsync; onPrepared starts playback and a
 * one-second timer that posts UPDATE_PROGRESS. Listeners, a local broadcast receiver and a sleep
 * timer drive and observe this flow.
 */
package com.evdazo.f3.ec607713.android.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.evdazo.f3.ec607713.android.App;
import com.evdazo.f3.ec607713.android.module.DownItemModule;
import com.evdazo.f3.ec607713.android.module.book.BookDetailChapterModule;
import com.evdazo.f3.ec607713.android.module.book.BookDetailModule;
import com.evdazo.f3.ec607713.android.module.book.HomeBookLoveModule;
import com.evdazo.f3.ec607713.android.utils.CountDownTimerUtils;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.NetUtils;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.db.realm.RealmHomeLoveBean;
import com.evdazo.f3.ec607713.android.utils.httpUtils.NormalCallBack;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.book.BookDetailFDM;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.down.DownLoadDM;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.player.HistoryPlayDM;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.player.PlayerListDM;
import com.evdazo.f3.ec607713.android.utils.manager.httpmanager.book.BookDetailHM;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Registers itself for all five MediaPlayer callbacks in initMediaPlayer. currentState moves from
 * NULL to LOADING after prepareAsync, to PLAY in onPrepared, between PLAY and PAUSE on user calls,
 * and back to NULL in onError.
 */
public class AppAudioPlayer extends Binder implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {


    /**
     * Action of the intent that changeMusicNotify sends through Context.sendBroadcast, not through
     * LocalBroadcastManager.
     */
    public static final String BROADCAST_PLAY_CHANGE = "play_change";
    /**
     * Single worker thread, so reset calls from start() and onError run one after another in the
     * order they are submitted, off the handler's thread.
     */
    private final ExecutorService mExecutorService;


    /**
     * Used for the share path: stores the fetched book, then requests its first chapter page with
     * a callback that looks for mShareChapterid.
     */
    public class GetBookInfoCB extends Callback<BookDetailModule> {
        @Override
        public BookDetailModule parseNetworkResponse(Response response, int id) throws Exception {
            String result = response.body().string();
            // If checkResponse rejects the body, null is returned and onResponse does nothing.
            if (checkResponse(result)) {
                return JSON.parseObject(result, BookDetailModule.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(BookDetailModule response, int id) {
            if (response != null) {
                BookDetailModule.DataBean.BookInfoBean bookInfo = response.getData().getBookInfo();
                mNowBookId = bookInfo.getId();
                mBookDetailFDM.saveDataToDb(bookInfo, mNowBookId);
                mCurrentBookModule = bookInfo;
                // deleteAll is true, so a match on the shared chapter replaces the whole playlist
                // instead of appending.
                BookDetailHM.postChapterAll(mNowBookId, 1, new PopularityBookChapterCB(true));
            }
        }
    }

    ;

    /**
     * 获取最新的章节
     */
    public class PopularityBookChapterCB extends Callback<BookDetailChapterModule> {
        /**
         * True replaces the playlist at the shared chapter when it appears in the page; false
         * appends the page to the current list.
         */
        private boolean mDeleteAll;

        public PopularityBookChapterCB(boolean deleteAll) {
            mDeleteAll = deleteAll;
        }

        @Override
        public BookDetailChapterModule parseNetworkResponse(Response response, int id) throws Exception {
            String result = response.body().string();

            if (checkResponse(result)) {
                return JSON.parseObject(result, BookDetailChapterModule.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            if (mUpdataListListener != null) {
                mUpdataListListener.updataList(false);
            }
        }

        @Override
        public void onResponse(BookDetailChapterModule response, int id) {
            if (response != null && response.isSuccess()) {
                List<BookDetailChapterModule.DataBean.PageInfoBean> pageInfoList = response.getData().getPageInfo();
                // Persists the page counter as it stands, along with the server's hasMore flag, so
                // the constructor can restore paging later.
                savePlayerListInfo(mPageNum, response.getData().isHasMore());
                if (mCurrentBookModule != null && !StringUtils.isListEmpty(pageInfoList)) {
                    for (BookDetailChapterModule.DataBean.PageInfoBean pageInfoBean : pageInfoList) {
                        // Stamps the current book's name and image URL onto each chapter;
                        // setPlayListOrInfo later reads bookName from the first item.
                        pageInfoBean.bookName = mCurrentBookModule.getName();
                        pageInfoBean.bookImgUrl = mCurrentBookModule.getUrl();
                    }

                    // Example: page ids [11, 12, 13] with mShareChapterid 12 match at i = 1. The
                    // list is cleared and playback starts at index 1 through setPlayList. The
                    // return skips the append and the list listener.
                    if (mDeleteAll) {
                        for (int i = 0; i < pageInfoList.size(); i++) {
                            if (pageInfoList.get(i).getId() == mShareChapterid) {
                                mPlayList.clear();
                                setPlayList(pageInfoList, i);
                                return;
                            }
                        }
                    }
                    // Reached when mDeleteAll is false, or when the shared chapter is not on this
                    // page; the page is appended and the whole list is written back.
                    mPlayList.addAll(pageInfoList);
                    mPlayerListDM.saveDatasToDB(mPlayList, false);
                }


                if (mUpdataListListener != null) {
                    mUpdataListListener.updataList(true);
                }

            } else {
                onError();
            }
        }

    }

    ;

    /**
     * Used when the stored playlist is empty. It takes the first book of a one-item page, requests
     * its first chapter page to append, and builds a minimal book record from the list item.
     */
    public class PopularityBookInfoCB extends Callback<HomeBookLoveModule> {

        @Override
        public HomeBookLoveModule parseNetworkResponse(Response response, int id) throws Exception {
            String result = response.body().string();
            if (checkResponse(result)) {
                return JSON.parseObject(result, HomeBookLoveModule.class);
            }

            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(HomeBookLoveModule response, int id) {
            if (response != null && response.isSuccess()) {

                List<RealmHomeLoveBean> pageInfo = response.getData().getPageInfo();
                // Only element 0 is read, because the request in initPlayerList asks for pageSize
                // 1.
                mNowBookId = pageInfo.get(0).getId();

                BookDetailHM.postChapter(mNowBookId, 1, new PopularityBookChapterCB(false), false);

                mCurrentBookModule = new BookDetailModule.DataBean.BookInfoBean();
                mCurrentBookModule.setUrl(pageInfo.get(0).getUrl());
                mCurrentBookModule.setName(pageInfo.get(0).getName());
                mCurrentBookModule.setId(mNowBookId);
                // Resetting to 1 makes the next getLastChapterList request page 2.
                mPageNum = 1;
            } else {
                onError();
            }
        }
    }

    public static final int SEQUENCE_LOOP = 0;
    public static final int SEQUENCE_SINGLE = 1;
    /**
     * Message codes for mHandler; they share the int space with the state constants below but are
     * a separate set.
     */
    public static final int UPDATE_PROGRESS = 0;
    public static final int RESET_ONERROR = 1;
    public static final int RESET_CHANGE_SONG = 2;
    // 播放
    public static final int PLAY = 1;
    // 暂停
    public static final int PAUSE = 0;
    // 空闲
    public static final int NULL = -1;
    // 正在加载
    public static final int LOADING = 2;
    /**
     * Buffered length in milliseconds, derived from the buffering percentage in onBufferingUpdate.
     */
    public int mBuffProgress = 0;

    private final BookDetailFDM mBookDetailFDM;
    public PlayerListDM mPlayerListDM;
    private HistoryPlayDM mHistoryPlayDM;
    /**
     * currentIndex indexes this list. setPlayListOrInfo can replace it wholesale with a caller's
     * list.
     */
    public List<BookDetailChapterModule.DataBean.PageInfoBean> mPlayList = new ArrayList<>();
    public BookDetailModule.DataBean.BookInfoBean mCurrentBookModule;

    public int currentIndex = 0;// 当前播放的序号
    private MediaPlayer mMediaPlayer;
    public PlayerListener l;
    /**
     * Holds one of PLAY, PAUSE, NULL or LOADING; begin() and play() branch on it.
     */
    public int currentState = NULL;
    /**
     * Cached position and duration in milliseconds; getCurrentDuration refreshes the position only
     * while in PLAY.
     */
    public int mCurrentProgress = 0;
    public int mCurrentMaxProgress = 0;
    public int playSequence = SEQUENCE_LOOP;
    PlayerTimmer mPlayerTimmer;
    PlayerTimmerListener mTimmerListener;
    /**
     * True while a sleep timer is running; startTimmer sets it and cancleTimmer clears it.
     */
    private boolean mTimerState;
    UpdataListListener mUpdataListListener;
    /**
     * Paging state for the chapter list: whether more pages exist and the last requested page
     * number. savePlayerListInfo writes both to preferences.
     */
    public boolean mHasMore;
    public int mPageNum;

    private ChangeSongBroast mChangeSongBroast;

    private final Context mContext;
    private final Intent mPlayChangeBroadCast;
    private final PopularityBookChapterCB mPopularityBookChapterCB;
    /**
     * Chapter to start from when a share broadcast arrives; PopularityBookChapterCB compares page
     * items against it.
     */
    private int mShareChapterid;
    public int mNowBookId;
    /**
     * Counts skip toasts; showJumpToast shows one while the count is 3 or less, so at most four
     * appear.
     */
    public int mToastCount;
    public String mNowBookName;


    /**
     * The database managers must exist before initPlayerList, because it reads the stored playlist
     * and may call checkDownState. The receiver is registered with LocalBroadcastManager, so it
     * gets only in-process broadcasts with the change-song action.
     */
    public AppAudioPlayer(Context context) {
        mMediaPlayer = new MediaPlayer();
        mExecutorService = Executors.newSingleThreadExecutor();
        mPlayerListDM = new PlayerListDM(App.CONTEXT);
        mHistoryPlayDM = new HistoryPlayDM(App.CONTEXT);
        mBookDetailFDM = new BookDetailFDM(App.CONTEXT);
        mPopularityBookChapterCB = new PopularityBookChapterCB(false);
        initMediaPlayer();
        initPlayerList();
        mContext = context;

        mPlayChangeBroadCast = new Intent();
        mPlayChangeBroadCast.setAction(BROADCAST_PLAY_CHANGE);
        mChangeSongBroast = new ChangeSongBroast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.evdazo.f3.ec607713.android.changesong");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mChangeSongBroast, intentFilter);

        int appAudioPlayerNum = PreferencesManager.getAppAudioPlayerNum();
        // A stored page number of -1 means nothing was saved, and the fields keep their defaults.
        if (appAudioPlayerNum != -1) {
            mPageNum = appAudioPlayerNum;
            mHasMore = PreferencesManager.getAppAudioPlayerHasMore();
        }

    }

    public int getNowBookId() {
        return mNowBookId;
    }

    public boolean isHasMore() {
        return mHasMore;
    }


    public BookDetailModule.DataBean.BookInfoBean getCurrentBookModule() {
        return mCurrentBookModule;
    }

    private void initMediaPlayer() {
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnSeekCompleteListener(this);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
    }

    /***
     * 初始化播放歌单
     **/
    private void initPlayerList() {
        // When more than one entry is flagged isPlaying, the loop leaves currentIndex at the last
        // flagged one. checkDownState then records that entry's download state.
        mPlayList = mPlayerListDM.getDatasFromDB();

        if (mPlayList.size() > 0) {
            mNowBookId = mPlayList.get(0).getBookId();
            mCurrentBookModule = mBookDetailFDM.getDataFormDb(mNowBookId);
            for (int i = 0; i < mPlayList.size(); i++) {
                if (mPlayList.get(i).isPlaying == 1) {
                    currentIndex = i;
                    checkDownState();
                }
            }
        } else {
            // With no stored playlist, one popular book is fetched; PopularityBookInfoCB continues
            // the chain.
            OkHttpUtils.post()
                    .url("https://api.audiobooks.example/bookInfoClient/nl/findBookInfoMapPage")
                    .addParams("pageSize", 1)
                    .addParams("pageNumber", 1)
                    .build()
                    .execute(new PopularityBookInfoCB());
        }

    }

    /**
     * 播放或暂停
     */
    public boolean play() throws Exception {
        // Toggles playback. While LOADING the call goes to pause(), which does nothing unless the
        // player is playing. It returns true only when begin() was called.
        if (!mMediaPlayer.isPlaying() && currentState != LOADING) {
            begin();
            return true;
        } else {
            pause();
            return false;
        }
    }

    /**
     * From NULL it prepares the current chapter through start(); otherwise it resumes the prepared
     * player. An empty playlist zeroes both progress values and throws.
     */
    public void begin() throws Exception {
        if (currentState == NULL) {
            if (mPlayList.size() > 0) {
                start();
            } else {
                mCurrentMaxProgress = mCurrentProgress = 0;
                throw new Exception("当前歌单为空");
            }
        } else {
            mMediaPlayer.start();
            currentState = PLAY;
        }

        Logger.d("播放音乐");
    }

    public void pause() {
        // The state becomes PAUSE before saveProgress, so the saved position is the one cached by
        // the last progress tick, not a fresh read.
        if (mMediaPlayer.isPlaying()) {
            currentState = PAUSE;
            mMediaPlayer.pause();
            saveProgress();
        }
        Logger.d("暂停音乐");
    }

    /**
     * Position is in milliseconds; completion is reported through onSeekComplete to the listener.
     */
    public void seekTo(int entity) {
        mMediaPlayer.seekTo(entity);
    }

    /**
     * 下一首
     */
    public boolean nextCheck() {
        for (int i = currentIndex; i < mPlayList.size(); i++) {
            DownItemModule module = DownLoadDM.sDownLoadDM.checkIsDownComplete(mPlayList.get(i).getId());
            if (module != null) {
                currentIndex = i;
                showJumpToast();
                start();
                return true;
            }
        }
        // A scan that already began at 0 covered the whole list, so it stops with a toast instead
        // of wrapping again.
        if (currentIndex == 0) {
            EasyToast.showShort("您已开启网络保护，已跳过未下载歌曲");
            return true;
        }
        currentIndex = 0;
        return false;
    }

    /**
     * Mirror of nextCheck: scans backward from currentIndex and wraps to the last index once
     * before giving up.
     */
    public boolean lastCheck() {
        for (int i = currentIndex; i >= 0; i--) {
            DownItemModule module = DownLoadDM.sDownLoadDM.checkIsDownComplete(mPlayList.get(i).getId());
            if (module != null) {
                currentIndex = i;
                showJumpToast();
                start();
                return true;
            }
        }
        if (currentIndex == mPlayList.size() - 1) {
            EasyToast.showShort("您已开启网络保护，已跳过未下载歌曲");
            return true;
        }
        currentIndex = mPlayList.size() - 1;
        return false;
    }

    /**
     * Advances one chapter. When NetUtils.checkNet() returns true, only downloaded chapters are
     * played, found through nextCheck; otherwise the next chapter plays directly. At the last
     * index it only shows a toast.
     */
    public void next() {
        if (currentIndex + 1 < mPlayList.size()) {
            currentIndex = currentIndex + 1;
            if (NetUtils.checkNet()) {
                while (!nextCheck()) {
                    ;
                }
            } else {
                start();
            }

        } else {
            EasyToast.showShort("当前已经是最后一首歌曲了");
        }
    }

    private void showJumpToast() {
        if (mToastCount <= 3) {
            EasyToast.showShort("当前网络环境下已经为你跳过未下载的章节");
            mToastCount++;
        }
    }

    /**
     * 上一首
     */
    public void last() {
        if (currentIndex - 1 >= 0) {
            currentIndex = currentIndex - 1;
            if (NetUtils.checkNet()) {
                while (!lastCheck()) {
                    ;
                }
            } else {
                start();
            }
        } else {
            EasyToast.showShort("当前已经是第一首歌了");
        }
    }

    public void stop() {
        // Progress is saved before stopping, while the position is still readable.
        saveProgress();
        if (isPlaying()) {
            mMediaPlayer.stop();
        }

    }

    public int getMaxDuration() {
        return mCurrentMaxProgress;
    }

    /**
     * Reads the live position only in PLAY. In the other states it returns the value cached at the
     * last read.
     */
    public int getCurrentDuration() {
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

    /**
     * After this, mMediaPlayer is null, so no other playback method may be called on this
     * instance.
     */
    public void release() {
        stopUpdataProcess();
        mHandler.removeMessages(UPDATE_PROGRESS);
        mMediaPlayer.stop();
        mMediaPlayer.release();
        mMediaPlayer = null;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // 计算缓冲长度
        mBuffProgress = getMaxDuration() == 0 ? 0 : getMaxDuration() * percent / 100;
    }

    /**
     * Also called directly by the handler with what -100 when a downloaded file is missing.
     * Returning true tells MediaPlayer the error was handled, so onCompletion is not triggered.
     * The state returns to NULL so the next begin() prepares again.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Logger.d(what);
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                mMediaPlayer.reset();
            }
        });
        mHandler.sendEmptyMessage(RESET_ONERROR);
        if (l != null) {
            l.onError(mp);
        }
        currentState = NULL;
        return true;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (l != null) {
            l.onSeekOk();
        }
    }

    /**
     * The state becomes PLAY first, and the chapter is recorded as playing in both the playlist
     * and history tables before playback starts. The duration is then cached, the progress timer
     * restarted, and the listen is reported to the server.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        currentState = PLAY;

        getCurrentModule().listentTime = System.currentTimeMillis();
        mPlayerListDM.upDataIsPlaying(getCurrentModule().getId());
        mHistoryPlayDM.saveDatasToDB(getCurrentModule());

        mMediaPlayer.start();

        if (l != null) {
            l.onPrepared(mp);
        }
        mBuffProgress = 0;
        mCurrentMaxProgress = mp.getDuration();
        startUpdataProcess();

        OkHttpUtils.post().url("https://api.audiobooks.example/userListenedClient/nl/doUserListened")
                .addParams("userId", PreferencesManager.getUserId())
                .addParams("bookId", getCurrentModule().getBookId())
                .addParams("chapterId", getCurrentModule().getId())
                .build()
                .execute(new NormalCallBack());

    }

    /**
     * Loop mode moves to the next chapter; otherwise the same chapter is prepared again. The
     * progress timer stops here and restarts in the next onPrepared.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        mCurrentMaxProgress = 0;
        if (playSequence == AppAudioPlayer.SEQUENCE_LOOP) {
            next();
        } else {
            start();
        }
        stopUpdataProcess();
    }

    /**
     * Created with the no-argument Handler constructor, so messages run on the looper of the
     * thread that constructed the player. The timer thread posts here so that listener and
     * database work stays on that thread.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_PROGRESS:
                    if (l != null) {
                        l.onUpdataProcess(mBuffProgress, getCurrentDuration());
                    }

                    if (currentState == PLAY) {
                        // While playing, each tick also writes the position and duration to the
                        // history table.
                        mHistoryPlayDM.upDataPlayProgress(getCurrentModule().getId(), getCurrentDuration(), getMaxDuration());
                    }

                    break;

                // Posted by start() only after the executor has reset the player, so setDataSource
                // sees an idle player.
                case RESET_CHANGE_SONG:
                    if (mPlayList.size() > 0 && currentIndex < mPlayList.size()) {
                        String url = getCurrentModule().getFilePath();
                        // Any download record for the chapter switches the source to its local
                        // path, whatever its download state.
                        DownItemModule module = checkDownState();
                        if (module != null) {
                            // A record whose file is gone is removed, and the error path resets
                            // the player and the state.
                            if (!new File(module.getLocalPath()).exists()) {
                                EasyToast.showShort("本地路径不存在...");
                                DownLoadDM.sDownLoadDM.removeData(getCurrentModule().getId(), getCurrentModule().getBookId());
                                onError(mMediaPlayer, -100, -1);
                                return;
                            } else {
                                url = module.getLocalPath();
                            }
                        }


                        Logger.d(url);

                        try {
                            mMediaPlayer.setDataSource(url);
                            mMediaPlayer.prepareAsync();
                            currentState = LOADING;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // Example: 20 chapters with currentIndex 19 and mHasMore true fetches page
                        // mPageNum + 1 while the last chapter loads.
                        if ((mPlayList.size() == currentIndex + 1) && mHasMore) {
                            getLastChapterList();
                        }

                    } else {
                        Logger.d("歌单中没歌");
                    }
                    break;
            }
        }

        ;
    };

    public boolean getAudioSource() {
        return false;
    }

    /**
     * The reset runs on the executor and then hands off to the handler. changeMusicNotify is
     * skipped when currentIndex is outside the list, because it reads the current chapter.
     */
    private void start() {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                mMediaPlayer.reset();
                mHandler.sendEmptyMessage(RESET_CHANGE_SONG);
            }
        });

        if (mPlayList.size() > 0 && currentIndex < mPlayList.size()) {
            changeMusicNotify();
        }
    }

    /**
     * Copies the download record's state onto the current chapter, or -2 when no record exists,
     * and returns the record or null.
     */
    private DownItemModule checkDownState() {
        DownItemModule itemModule = DownLoadDM.sDownLoadDM.getModule(getCurrentModule().getId());
        if (itemModule != null) {
            getCurrentModule().setDown(itemModule.getState());
        } else {
            getCurrentModule().setDown(-2);
        }
        return itemModule;
    }

    public void getLastChapterList() {
        // Pre-increments the page counter and reuses the append-mode callback, so the new page is
        // added to the end of the playlist.
        BookDetailHM.postChapter(mNowBookId, ++mPageNum, mPopularityBookChapterCB, true);
    }

    /**
     * Returns null for an empty list but does not check that currentIndex is within bounds.
     */
    public BookDetailChapterModule.DataBean.PageInfoBean getCurrentModule() {
        if (mPlayList.size() > 0) {
            return mPlayList.get(currentIndex);
        }
        return null;
    }


    public Timer mTimer;

    /**
     * Runs on the Timer's own thread, so it only posts a message to mHandler.
     */
    class UpdateProgress extends TimerTask {

        @Override
        public void run() {
            mHandler.sendEmptyMessage(UPDATE_PROGRESS);
        }
    }

    public void startUpdataProcess() {
        // Cancelling first keeps at most one timer alive. The new one fires immediately and then
        // every 1000 ms.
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

    public interface PlayerListener {
        void onUpdataProcess(int buffProgress, int currentDuration);

        void onPrepared(MediaPlayer mp);

        void onError(MediaPlayer mp);

        void onSeekOk();

        void changeSong();
    }

    /**
     * A share broadcast loads a book by id and starts at the given chapter through GetBookInfoCB.
     * Any other broadcast carries a ready playlist, start index and paging state.
     */
    public class ChangeSongBroast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isShare = intent.getBooleanExtra("isShare", false);

            if (isShare) {
                mShareChapterid = intent.getIntExtra("chapterid", -1);
                BookDetailHM.postBookDetail(intent.getIntExtra("bookId", -1), new GetBookInfoCB());
            } else {
                int index = intent.getIntExtra("index", -1);
                int pageNum = intent.getIntExtra("pageNum", -1);
                boolean hasMore = intent.getBooleanExtra("hasMore", false);
                Logger.d(pageNum + "=pageNum,hasMore=" + hasMore);
                // A pageNum of -1, the default when the extra is absent, leaves the saved paging
                // untouched.
                savePlayerListInfo(pageNum, hasMore);
                List<BookDetailChapterModule.DataBean.PageInfoBean> playerList = (List<BookDetailChapterModule.DataBean.PageInfoBean>) intent.getSerializableExtra("playList");
                setPlayList(playerList, index);
            }
        }
    }

    public List<BookDetailChapterModule.DataBean.PageInfoBean> getPlayList() {
        return mPlayList;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * The list must be non-empty, because element 0 supplies the book id used to load book info
     * from the database. Playback of index starts at once through setCurrentIndex.
     */
    public void setPlayList(List<BookDetailChapterModule.DataBean.PageInfoBean> playerList, int index) {
        BookDetailChapterModule.DataBean.PageInfoBean info = playerList.get(0);
        mCurrentBookModule = mBookDetailFDM.getDataFormDb(info.getBookId());
        mPlayerListDM.saveDatasToDB(playerList, false);
        setPlayListOrInfo(playerList);
        setCurrentIndex(index);
    }


    /**
     * Starts loading the chapter at the new index immediately; there is no separate play call.
     */
    public void setCurrentIndex(int index) {
        currentIndex = index;
        start();
    }

    /**
     * Keeps the caller's list object as the playlist and takes the book id and name from its first
     * item.
     */
    public void setPlayListOrInfo(List<BookDetailChapterModule.DataBean.PageInfoBean> list) {
        BookDetailChapterModule.DataBean.PageInfoBean info = list.get(0);
        mNowBookId = info.getBookId();
        mNowBookName = info.bookName;
        mPlayList = list;
    }


    /**
     * Writes the same position and duration to both the playlist and history tables; it does
     * nothing for an empty playlist.
     */
    public void saveProgress() {
        if (getCurrentModule() == null) {
            return;
        }
        mPlayerListDM.upDataPlayProgress(getCurrentModule().getId(), getCurrentDuration(), getMaxDuration());
        mHistoryPlayDM.upDataPlayProgress(getCurrentModule().getId(), getCurrentDuration(), getMaxDuration());

    }

    /**
     * maxTime is passed as the countdown length in milliseconds, with ticks every 1000 ms.
     * Example: 30 minutes is 1800000. A running countdown is cancelled and replaced.
     */
    public void startTimmer(int maxTime) {
        if (mTimerState) {
            mPlayerTimmer.cancel();
        }
        mPlayerTimmer = new PlayerTimmer(maxTime, 1000);
        mPlayerTimmer.setMaxTime(maxTime);
        mPlayerTimmer.start();
        mTimerState = true;
        Logger.d("设置成功");
    }

    public void cancleTimmer() {
        if (mTimerState && mPlayerTimmer != null) {
            mPlayerTimmer.cancel();
            mPlayerTimmer = null;
            // mTimerState is true inside this branch, so the toggle sets it to false.
            mTimerState = !mTimerState;
        }
    }


    /**
     * Sleep timer: reports whole seconds left on each tick and pauses playback when it finishes.
     */
    public class PlayerTimmer extends CountDownTimerUtils {
        public int getMaxTime() {
            return maxTime;
        }

        public void setMaxTime(int maxTime) {
            this.maxTime = maxTime;
        }

        public int maxTime;

        public PlayerTimmer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onTick(long millisUntilFinished) {
            if (mTimmerListener != null) {
                // Integer division drops the fraction; 90500 ms left is reported as 90 seconds.
                mTimmerListener.onTick((int) (millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {
            if (mTimmerListener != null) {
                mTimmerListener.onFinish();
            }
            // Pauses before clearing the timer state, so listeners see isTimerState() true in
            // their onFinish.
            pause();
            cancleTimmer();
        }
    }

    public interface PlayerTimmerListener {
        public void onTick(int second);

        public void onFinish();
    }

    public void setTimmerListener(PlayerTimmerListener timmerListener) {
        mTimmerListener = timmerListener;
    }


    public boolean isTimerState() {
        return mTimerState;
    }


    /**
     * Returns -1 when no sleep timer exists.
     */
    public int getTimmerMaxTime() {
        if (mPlayerTimmer != null) {
            return mPlayerTimmer.getMaxTime();
        }
        return -1;
    }

    public void unregisterBroast() {
        // Nulling the receiver makes repeat calls do nothing.
        if (mChangeSongBroast != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mChangeSongBroast);
            mChangeSongBroast = null;
        }
    }

    /**
     * Reads the current chapter, so callers must ensure the playlist is non-empty. The listener is
     * told first, then the book and chapter ids go out in the BROADCAST_PLAY_CHANGE intent.
     */
    public void changeMusicNotify() {
        if (l != null) {
            l.changeSong();
        }
        mPlayChangeBroadCast.putExtra("bookId", getCurrentModule().getBookId());
        mPlayChangeBroadCast.putExtra("chaptersId", getCurrentModule().getId());
        mContext.sendBroadcast(mPlayChangeBroadCast);
    }

    /**
     * A page number of -1 means the caller has no paging data, and both fields and preferences
     * stay unchanged.
     */
    public void savePlayerListInfo(int pageNum, boolean hasMore) {
        if (pageNum != -1) {
            mPageNum = pageNum;
            mHasMore = hasMore;

            PreferencesManager.setAppAudioPlayerNum(mPageNum);
            PreferencesManager.setAppAudioPlayerHasMore(hasMore);
        }
    }


    public interface UpdataListListener {
        public void updataList(boolean success);
    }

    public void setUpdataListListener(UpdataListListener updataListListener) {
        mUpdataListListener = updataListListener;
    }

    public interface PlayerListNotifyCallBack {
        //获取当前播放的章节
        public void getNowPlayerChapter(int chapterId);

    }

    /**
     * Expects SEQUENCE_LOOP or SEQUENCE_SINGLE; onCompletion treats any value other than
     * SEQUENCE_LOOP as repeating the current chapter.
     */
    public void setPlaySequence(int playerSequence) {
        playSequence = playerSequence;
    }

    public int getPlaySequence() {
        return playSequence;
    }

}
