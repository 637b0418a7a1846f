/*
 * Shows a paged list of sleep audio items, lets the user pick items by count, sums their durations
 * into a countdown, and hands the picks to a bound sleep audio service for playback. initUI binds
 * the views and starts and binds the two services, and initData wires the adapter and the refresh
 * and load-more listeners. GetSleepListCallBack appends each fetched page to mDataList and
 * advances mCurrentPage. Picks build up in mTempSleepList through onSleepNumAdd and onSleepNumSub,
 * and onViewClick moves mCurrentState between STATE_NULL, STATE_PLAY and STATE_PAUSE. Progress
 * callbacks from the sleep player count mCurrentSleepTime down, and resetSleepList returns the
 * shared fields, the views and the player to the idle state.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.adapter.vpadapter.SleepListVpAdapter;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.base.ServiceCompat;
import com.evdazo.f3.ec607713.android.customview.dialog.CommonDialog;
import com.evdazo.f3.ec607713.android.customview.dialog.DialogClickListener;
import com.evdazo.f3.ec607713.android.customview.pulldownFreshenListView;
import com.evdazo.f3.ec607713.android.module.SleepListModule;
import com.evdazo.f3.ec607713.android.module.book.BookDetailChapterModule;
import com.evdazo.f3.ec607713.android.player.AppAudioPlayer;
import com.evdazo.f3.ec607713.android.player.PlayerService;
import com.evdazo.f3.ec607713.android.player.SleepAudioPlayer;
import com.evdazo.f3.ec607713.android.player.SleepAudioService;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.TimeUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.viewholder.AutoSwipeRefreshLayout;
import com.evdazo.f3.ec607713.android.viewholder.SleepListViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Row count buttons call back through SleepListViewHolder.OnViewClickListener; clicks on the title
 * and bottom bar views reach onViewClick through the generated binding, not through onClick.
 */
public class SleepListActivity extends BaseActivity implements SleepListViewHolder.OnViewClickListener, View.OnClickListener {
    /**
     * Playback states kept in mCurrentState: onViewClick moves NULL to PLAY and toggles PLAY and
     * PAUSE, and resetSleepList sets NULL again.
     */
    public static final int STATE_NULL = 0;
    public static final int STATE_PLAY = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_CONTINUE = 3;
    LinearLayout mTitleLeftBack;
    TextView mTitleTvName;
    TextView mTitleRightTv;
    pulldownFreshenListView mSleepListview;
    AutoSwipeRefreshLayout mSleepListRefreshLayout;
    RelativeLayout mRlSleepGif;
    TextView mTvSleepTime;
    ImageView mBottomSleeplistIvMenu;
    ImageView mBottomSleeplistIvPlay;
    TextView mBottomSleeplistTvTimeSurplus;
    TextView mBottomSleeplistTvTimeTotal;
    GifImageView mIvSleepGif;
    SleepListVpAdapter mAdapter;
    /**
     * Every item loaded so far across all pages; the adapter is given this same list.
     */
    List<SleepListModule.DataBean.PageInfoBean> mDataList;
    /**
     * Gets one entry per count increment, so an item picked three times appears three times, and
     * the total time is the sum over all entries.
     */
    List<SleepListModule.DataBean.PageInfoBean> mTempSleepList;
    /**
     * Taken from the last successful response; the load-more listener requests only while it is
     * true.
     */
    boolean mHasMore;
    /**
     * Next page to request; it starts at 1 and grows only after a successful response.
     */
    int mCurrentPage = 1;
    int PAGE_SIZE = 10;
    private CommonDialog mCommonDialog;
    private boolean isStop = true;
    public int mCurrentState;
    /**
     * Remaining sleep time, in the same units as getTimeLong, counted down by one on each progress
     * callback.
     */
    private int mCurrentSleepTime;

    private AppAudioPlayer mPlayer;
    private SleepAudioPlayer mSleepPlayer;
    /**
     * Binds the app's main player service only to pause it as soon as it connects.
     */
    ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mPlayer = (AppAudioPlayer) service;
            mPlayer.pause();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    /**
     * On connect, registers the listener that drives the countdown and resets the screen on error
     * or when time runs out.
     */
    ServiceConnection mSleepServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mSleepPlayer = (SleepAudioPlayer) service;

            mSleepPlayer.setOnPlayerListener(new SleepAudioPlayer.PlayerListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isStop = false;
                }

                @Override
                public void onError(MediaPlayer mp) {
                    // A playback error clears the picks and the player but leaves the activity
                    // open.
                    resetSleepList(false);
                }

                @Override
                public void onUpdataProcess(int iProgress, int iTotal) {
                    // Progress callbacks that arrive while idle change nothing.
                    if (mCurrentState == STATE_NULL) {
                        return;
                    }
                    // When the countdown reaches zero, reset instead of counting further: from 2,
                    // two callbacks show 1 and then 0, and the third resets.
                    if (mCurrentSleepTime <= 0) {
                        mBottomSleeplistTvTimeSurplus.setText("00'00\"");
                        mTitleRightTv.setVisibility(View.INVISIBLE);
                        resetSleepList(false);
                        return;
                    }
                    // Each callback takes one unit off, whatever iProgress and iTotal hold.
                    mCurrentSleepTime--;
                    mTvSleepTime.setText(getString(R.string.sleep_list_bottom_minute) + TimeUtils.getTimeFormat(mCurrentSleepTime));
                    mBottomSleeplistTvTimeSurplus.setText(TimeUtils.getTimeFormat(mCurrentSleepTime));

                }

                @Override
                public void onChange() {

                }

                @Override
                public void onSeekOk() {

                }

            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    private Intent mSleepPlayerIntent;
    private GifDrawable mDrawable;
    /**
     * Passed to resetSleepList when the reset dialog is confirmed; true means the activity
     * finishes after the reset.
     */
    private boolean mIsPlayFinish;

    @Override
    public void initUI() {
        setContentView(R.layout.activity_sleep_list);
        ButterKnife.bind(this);
        mTitleLeftBack.setVisibility(View.VISIBLE);
        mTitleTvName.setText(getString(R.string.sleep_list_title));
        mTitleRightTv.setText(getString(R.string.sleep_list_reset));
        mTempSleepList = new ArrayList<>();
        mCurrentSleepTime = 0;
        mIsPlayFinish = true;
        mBottomSleeplistTvTimeSurplus.setText("00'00\"");
        mBottomSleeplistTvTimeTotal.setText("00'00\"");
        // The GIF view's drawable is cast so the animation can be started at play time and reset
        // and recycled in onDestroy.
        mDrawable = (GifDrawable) mIvSleepGif.getDrawable();
        // A loop count of 0 makes the GIF repeat without end while the sleep overlay shows.
        mDrawable.setLoopCount(0);
        // Called after the views are bound, because the player callbacks write to these views.
        initService();
    }


    /**
     * Stops playback and clears the picks before both connections are unbound and dropped.
     */
    @Override
    protected void onDestroy() {
        mDrawable.reset();
        mDrawable.recycle();
        resetSleepList(false);
        unbindService(mServiceConnection);
        mServiceConnection = null;
        unbindService(mSleepServiceConnection);
        mSleepServiceConnection = null;
        super.onDestroy();

    }

    /**
     * Flag 0 binds without creating a service, so the sleep service is started explicitly first,
     * while PlayerService connects only if it is already running.
     */
    private void initService() {
        Intent service = new Intent(SleepListActivity.this, PlayerService.class);
        bindService(service, mServiceConnection, 0);
        mSleepPlayerIntent = new Intent(SleepListActivity.this, SleepAudioService.class);
        ServiceCompat.startService(SleepListActivity.this, mSleepPlayerIntent);
        bindService(mSleepPlayerIntent, mSleepServiceConnection, 0);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Swallow touches on the sleep overlay so the list below can't be used while playing
        mRlSleepGif.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    @Override
    public void initData() {
        mDataList = new ArrayList<>();
        mAdapter = new SleepListVpAdapter(SleepListActivity.this,
                mDataList, SleepListActivity.this, true);
        mSleepListview.setAdapter(mAdapter);
        mSleepListRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Requests mCurrentPage rather than page 1, so each refresh asks for the page
                // after the last one loaded and appends it to mDataList.
                getSleepList(mCurrentPage, PAGE_SIZE);
            }
        });
        mSleepListRefreshLayout.autoRefresh();
        mSleepListview.setOnPullDowmFreshenListener(new pulldownFreshenListView.OnPullDowmFreshenListener() {
            @Override
            public void pullDowmFreshen() {
                if (mHasMore) {
                    mSleepListview.changeFootState(true);
                    getSleepList(mCurrentPage, PAGE_SIZE);
                }
            }
        });
    }
    /**
     * Posts a fixed id of "0" together with the page number and page size as form parameters; the
     * result goes to GetSleepListCallBack.
     */
    private void getSleepList(int currentPage, int pageSize) {
        OkHttpUtils.post()
                .url("https://api.example/bookChapterClient/findBookChapterSleepMapPageUseId")
                .addParams("id", "0")
                .addParams("pageNumber", "" + currentPage)
                .addParams("pageSize", pageSize + "")
                .build().execute(new GetSleepListCallBack());
    }
    private class GetSleepListCallBack extends Callback<SleepListModule> {

        /**
         * Runs after both success and error; it stops the refresh spinner and removes the footer
         * once no more pages remain.
         */
        @Override
        public void onAfter(int id) {
            mSleepListRefreshLayout.setRefreshing(false);
            super.onAfter(id);
            if (!mHasMore) {
                mSleepListview.cancleFootView();
            }
        }

        @Override
        public SleepListModule parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            if (StringUtils.isStringEmpty(string)) {
                return null;
            }
            return JSON.parseObject(string, SleepListModule.class);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            mSleepListview.setFootVisibility(View.INVISIBLE);
        }

        @Override
        public void onResponse(SleepListModule response, int id) {
            // A response counts only when it is non-null, isSuccess is true and its code is 1;
            // anything else leaves every field unchanged.
            if (null != response && response.isSuccess() && response.getCode() == 1) {
                mHasMore = response.getData().isHasMore();
                // For example, a successful page 1 moves mCurrentPage to 2, even when that page
                // holds no items.
                mCurrentPage += 1;
                List<SleepListModule.DataBean.PageInfoBean> pageInfo = response.getData().getPageInfo();
                if (!StringUtils.isListEmpty(pageInfo)) {
                    mDataList.addAll(pageInfo);
                    mAdapter.setDatas(mDataList);
                    mAdapter.notifyDataSetChanged();
                }
                if (!mHasMore) {
                    mSleepListview.changeFootState(false);
                }
            }
        }


    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onSleepNumAdd(EditText mProductNum, ImageView mReduce, int position, SleepListModule.DataBean.PageInfoBean sleepInfo) {
        mTempSleepList.add(sleepInfo);
        int number = Integer.parseInt(mProductNum.getText().toString().trim());
        number++;
        mReduce.setBackgroundResource(R.drawable.ic_cart_product_num_reduce);
        mProductNum.setText("" + number);
        sleepInfo.setSelectCount(number);
        updateTime();

    }

    /**
     * At 0 it only sets the pressed icon; otherwise it lowers the count, and List.remove drops one
     * matching copy from the picks.
     */
    @Override
    public void onSleepNumSub(EditText mProductNum, ImageView mReduce, int position, SleepListModule.DataBean.PageInfoBean sleepInfo) {
        int number = Integer.parseInt(mProductNum.getText().toString().trim());
        if (number == 0) {
            mReduce.setBackgroundResource(R.drawable.ic_cart_product_num_reduce_pressed);
            return;
        }
        number--;
        if (number == 0) {
            mReduce.setBackgroundResource(R.drawable.ic_cart_product_num_reduce_pressed);
        }
        mProductNum.setText("" + number);
        sleepInfo.setSelectCount(number);
        mTempSleepList.remove(sleepInfo);
        updateTime();
    }

    /**
     * After every change to the picks, shows the new sum as both the total and the remaining time.
     */
    private void updateTime() {
        String timeFormat = TimeUtils.getTimeFormat(updataTotalSleepTime());
        mBottomSleeplistTvTimeTotal.setText(timeFormat);
        mBottomSleeplistTvTimeSurplus.setText(timeFormat);
    }

    /**
     * Sums getTimeLong over every entry in the picks, duplicates included; no picks give 0.
     */
    private int updataTotalSleepTime() {
        int i = 0;
        if (null != mTempSleepList) {
            for (SleepListModule.DataBean.PageInfoBean sleepInfo : mTempSleepList) {
                int timeLong = sleepInfo.getTimeLong();
                i += timeLong;
            }
        }
        return i;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Handles the four views that the generated binding gives click listeners.
     */
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_sleeplist_iv_menu:
                Intent intent = new Intent(SleepListActivity.this, SleepListDetailActivity.class);
                Bundle bundle = new Bundle();
                // The picks go to the detail screen as a Serializable extra; the list is an
                // ArrayList, which can be serialized.
                bundle.putSerializable("sleepList", (Serializable) mTempSleepList);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.bottom_sleeplist_iv_play:
                // From idle, the picks are turned into a chapter list; if that list is empty, a
                // short toast shows and the state stays STATE_NULL.
                if (mCurrentState == STATE_NULL) {
                    List<BookDetailChapterModule.DataBean.PageInfoBean> sleepList = SleepListModule.createList(mTempSleepList);

                    if (StringUtils.isListEmpty(sleepList)) {
                        EasyToast.showShort("您还没有挑选歌曲");
                        return;
                    }
                    mBottomSleeplistTvTimeSurplus.setText(TimeUtils.getTimeFormat(mCurrentSleepTime));
                    mBottomSleeplistIvPlay.setBackgroundResource(R.mipmap.music_player_state_pause);
                    // The countdown starts from the total of all picks.
                    mCurrentSleepTime = updataTotalSleepTime();
                    //挑选完毕后调用接口播放接口,开始睡觉
                    mRlSleepGif.setVisibility(View.VISIBLE);
                    mDrawable.start();
                    mTitleRightTv.setVisibility(View.VISIBLE);
                    // The player starts only once the overlay and the reset control are shown; the
                    // state then becomes STATE_PLAY.
                    mSleepPlayer.play(sleepList);
                    mCurrentState = STATE_PLAY;
                } else if (mCurrentState == STATE_PLAY) {
                    mBottomSleeplistIvPlay.setBackgroundResource(R.mipmap.music_player_state_play);
                    mSleepPlayer.pause();
                    mCurrentState = STATE_PAUSE;
                } else if (mCurrentState == STATE_PAUSE) {
                    mBottomSleeplistIvPlay.setBackgroundResource(R.mipmap.music_player_state_pause);
                    mSleepPlayer.begin();
                    mCurrentState = STATE_PLAY;
                }
                break;
            case R.id.title_left_back:
                back();
                break;
            case R.id.title_right_tv:
                // Cleared before the reset dialog shows, so confirming it resets the list but
                // keeps the activity open.
                mIsPlayFinish = false;
                showResetDailog();
                break;
        }
    }

    /**
     * Acts only on tv_commit; any other id closes nothing here and leaves the state unchanged.
     */
    private DialogClickListener mCommonListener = new DialogClickListener() {
        @Override
        public void onClick(int id) {
            if (id == R.id.tv_commit) {
                if (mCommonDialog != null) {
                    mCommonDialog.dismiss();
                }
                resetSleepList(mIsPlayFinish);
            }
        }
    };
    /**
     * Confirming the quit dialog resets the list and always finishes the activity.
     */
    private DialogClickListener mCommonQuitListener = new DialogClickListener() {
        @Override
        public void onClick(int id) {
            if (id == R.id.tv_commit) {
                if (mCommonDialog != null) {
                    mCommonDialog.dismiss();
                }
                resetSleepList(true);
            }
        }
    };

    /**
     * While a session is playing or paused, back asks for confirmation through back() instead of
     * closing right away.
     */
    @Override
    public void onBackPressed() {
        if (mCurrentState != STATE_NULL) {
            back();
        } else {
            super.onBackPressed();
        }
    }

    private void back() {
        if (mCurrentState == STATE_NULL) {
            finish();
        } else {
            showQuitDailog();
        }
    }

    /**
     * Both dialogs use the same texts and differ only in the callback; mCommonDialog always holds
     * the most recent one.
     */
    private void showResetDailog() {
        mCommonDialog = new CommonDialog(SleepListActivity.this, getString(R.string.dialog_default_title),
                getString(R.string.sleep_reset_content), getString(R.string.dialog_clear_cache_cancel),
                getString(R.string.sleep_reset_commit));
        mCommonDialog.setCallBack(mCommonListener);
        mCommonDialog.show();
    }

    private void showQuitDailog() {
        mCommonDialog = new CommonDialog(SleepListActivity.this, getString(R.string.dialog_default_title),
                getString(R.string.sleep_reset_content), getString(R.string.dialog_clear_cache_cancel),
                getString(R.string.sleep_reset_commit));
        mCommonDialog.setCallBack(mCommonQuitListener);
        mCommonDialog.show();
    }

    /**
     * Clears the picks and every row count, stops the player and clears its list, and sets
     * mCurrentState to STATE_NULL.
     */
    private void resetSleepList(boolean finishActivity) {
        mTempSleepList.clear();
        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).setSelectCount(0);
        }
        mCurrentSleepTime = 0;
        mBottomSleeplistTvTimeSurplus.setText("00'00\"");
        mBottomSleeplistTvTimeTotal.setText("00'00\"");
        mRlSleepGif.setVisibility(View.GONE);
        mBottomSleeplistIvPlay.setBackgroundResource(R.mipmap.music_player_state_play);
        mSleepPlayer.stop();
        mSleepPlayer.clearListOrPosition();
        mAdapter.notifyDataSetChanged();
        mCurrentState = STATE_NULL;
        if (finishActivity) {
            finish();
        }
        // Runs even after finish(), since finish only schedules closing the activity.
        mTitleRightTv.setVisibility(View.INVISIBLE);

    }
}
