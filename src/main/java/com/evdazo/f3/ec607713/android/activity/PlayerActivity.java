/*
 * Shows the now-playing screen for an audio chapter. onCreate sets up an edge-to-edge window,
 * binds views with Butter Knife, builds a PlayerP presenter, and starts and binds the player and
 * download services. Button taps play a click sound and pass to the presenter, which calls back
 * through the PlayerInterface methods here to fill in titles, cover art, seek bar progress, and
 * download, favorite, play-mode and sleep-timer state. Play state drives two animators: a spinning
 * disc and a sliding cover margin, whose direction MarginListener reads from the last play state.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.umeng.socialize.UMShareAPI;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.ServiceCompat;
import com.evdazo.f3.ec607713.android.module.book.BookDetailChapterModule;
import com.evdazo.f3.ec607713.android.module.book.BookDetailModule;
import com.evdazo.f3.ec607713.android.module.DownItemModule;
import com.evdazo.f3.ec607713.android.player.AppAudioPlayer;
import com.evdazo.f3.ec607713.android.player.PlayerService;
import com.evdazo.f3.ec607713.android.presenter.PlayerP;
import com.evdazo.f3.ec607713.android.service.DownService;
import com.evdazo.f3.ec607713.android.utils.ImageUtils;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.TimeUtils;
import com.evdazo.f3.ec607713.android.utils.Utils;
import com.evdazo.f3.ec607713.android.utils.manager.ActivityManager;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;
import com.evdazo.f3.ec607713.android.viewinterface.PlayerInterface;

/**
 * The view side of the player screen: it holds no playback logic and only forwards taps to
 * mPlayerP and redraws when PlayerP calls the PlayerInterface methods.
 */
public class PlayerActivity extends Activity implements PlayerInterface {

    /**
     * Shared by mValueAnimator and changeStartState, so the slide direction follows the play state
     * set just before the animator starts.
     */
    MarginListener mMarginsL = new MarginListener();

    /**
     * Must run after ButterKnife.bind, since the rotation animator targets mPlayerIbCd, and before
     * initListener, which reads a listener from the mPlayerP built here.
     */
    public void initUI() {
        mPlayerP = new PlayerP(this);
        //动画设置
        mObjectAnimator = ObjectAnimator.ofFloat(mPlayerIbCd, "rotation", 0f, 359f);
        mObjectAnimator.setDuration(2000);
        // An INFINITE repeat count turns the disc until it is paused.
        // The null interpolator gives linear motion, so each 2s lap has no ease at its ends.
        mObjectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mObjectAnimator.setInterpolator(null);
        //最大margin
        mMaxPx = Utils.dip2px(this, 80);
        // Animates from 0 to mMaxPx over 500ms; each step goes to mMarginsL, which turns it into
        // the cover's right margin.
        mValueAnimator = ValueAnimator.ofInt(0, mMaxPx);
        mValueAnimator.setDuration(500);
        mValueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mValueAnimator.addUpdateListener(mMarginsL);
    }

    public void initTitle() {
        mTitleRoot.setBackgroundResource(R.color.player_bg_color);
        mTitleTvName.setTextSize(16);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityManager.putActivity(this);
        // Requesting a window feature has to come before setContentView, which is why it sits
        // ahead of the layout call below.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // From Lollipop on, the translucent flags are cleared and the layout is laid under the
        // status and navigation bars, with both bars drawn transparent, so the player background
        // reaches the screen edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);

        }
        // Plays the slide-up entry animation in place of the default activity transition.
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activitybottom_out);
        setContentView(R.layout.activity_player);
        ButterKnife.bind(this);
        initUI();
        initTitle();
        initListener();
        // The order matters: views bound, then presenter and animators, title, listeners, and
        // finally the services, whose connections come from the presenter.
        initData();
    }


    /**
     * 设置滑动事件等事件
     */
    protected void initListener() {
        // Shows the title bar's left icon and makes it close the screen.
        titleExitOnclick(mTitleIvLeft);
        // Seek bar drags go straight to the presenter's listener; the activity never reads the
        // seek position itself.
        mPlayerControllerPb.setOnSeekBarChangeListener(mPlayerP.mSeekBarChangeListener);
    }

    public void titleExitOnclick(View view) {
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClickSoundUtil.playOnClickSound();
                finish();
            }
        });
    }

    @OnClick({R.id.activity_player_start, R.id.player_controller_last, R.id.player_ll_share, R.id.player_ll_favorite, R.id.player_timmer_dialog, R.id.player_controller_down, R.id.player_controller_next, R.id.player_controller_menu, R.id.player_ll_play_sequence, R.id.player_ll_timing})
    public void onClick(View view) {
        OnClickSoundUtil.playOnClickSound();
        switch (view.getId()) {
            case R.id.activity_player_start:
                mPlayerP.start();
                break;
            case R.id.player_controller_last:
                mPlayerP.last();
                break;
            case R.id.player_controller_down:
                mPlayerP.down();
                break;
            case R.id.player_controller_next:
                mPlayerP.next();
                break;
            case R.id.player_controller_menu:
                mPlayerP.startPlayListActivity();
                break;
            case R.id.player_ll_share:
                mPlayerP.share();
                break;
            case R.id.player_ll_favorite:
                // favorite() is called only when PreferencesManager.checkLoginState returns false.
                if (!PreferencesManager.checkLoginState(this)) {
                    mPlayerP.favorite();
                }
                break;
            case R.id.player_timmer_dialog:
                mPlayerP.cancleTimmer();
                break;
            case R.id.player_ll_play_sequence:
                mPlayerP.changePlaySequence();
                break;
            case R.id.player_ll_timing:
                mPlayerP.timing();
                break;
            default:
                break;
        }
    }

    @Override
    public void startPlayListActivity() {
        startActivity(new Intent(this, PlayListActivity.class));
    }

    public void initData() {
        initService();
    }

    /**
     * Kept in a field so onDestroy unbinds the same connection object that was bound.
     */
    private PlayerP.PlayServiceConnection mPlayServiceConnection;

    /**
     * Each service is started before it is bound because the bind uses flags 0, which does not
     * create a service that is not already running; starting it also keeps it running after this
     * screen unbinds.
     */
    private void initService() {
        mPlayServiceConnection = mPlayerP.getConnection();
        Intent intent = new Intent(this, PlayerService.class);
        ServiceCompat.startService(this, intent);
        bindService(intent, mPlayServiceConnection, 0);
        Intent intent1 = new Intent(this, DownService.class);
        ServiceCompat.startService(this, intent1);
        bindService(intent1, mPlayerP.getDownConnection(), 0);
    }

    @Override
    protected void onDestroy() {
        // Both connections are unbound before super.onDestroy, matching the two bindService calls
        // in initService.
        unbindService(mPlayServiceConnection);
        unbindService(mPlayerP.getDownConnection());
        super.onDestroy();
    }

    @BindView(R.id.player_controller_last)
    ImageView mPlayerControllerLast;
    @BindView(R.id.activity_player_start)
    ImageView mActivityPlayerStart;
    @BindView(R.id.player_controller_next)
    ImageView mPlayerControllerNext;
    @BindView(R.id.player_ib_icon)
    ImageView mPlayerIbIcon;
    @BindView(R.id.player_ib_cd)
    ImageView mPlayerIbCd;
    @BindView(R.id.player_controller_menu)
    ImageView mPlayerControllerMenu;
    @BindView(R.id.player_tv_now_progree)
    TextView mPlayerTvNowprogree;
    @BindView(R.id.player_tv_nax_progree)
    TextView mPlayerTvMaxprogree;
    @BindView(R.id.player_controller_pb)
    SeekBar mPlayerControllerPb;

    @BindView(R.id.activity_player_root)
    LinearLayout mActivityPlayerRoot;
    @BindView(R.id.title_tv_name)
    TextView mTitleTvName;
    @BindView(R.id.title_iv_left)
    ImageView mTitleIvLeft;
    @BindView(R.id.title_right_tv)
    TextView mTitleRightTv;
    @BindView(R.id.title_root)
    RelativeLayout mTitleRoot;
    @BindView(R.id.player_tv_bookname)
    TextView mPlayerTvBookname;

    @BindView(R.id.player_iv_timing)
    ImageView mPlayerIvTiming;
    @BindView(R.id.player_iv_play_sequence)
    ImageView mPlayerIvPlaySequence;
    @BindView(R.id.player_tv_timing)
    TextView mPlayerTvTiming;
    @BindView(R.id.player_tv_play_sequence)
    TextView mPlayerTvPlaySequence;
    @BindView(R.id.player_iv_favorite)
    ImageView mPlayerIvFavorite;
    @BindView(R.id.player_tv_favorite)
    TextView mPlayerTvFavorite;
    @BindView(R.id.player_iv_share)
    ImageView mPlayerIvShare;
    @BindView(R.id.player_tv_share)
    TextView mPlayerTvShare;
    @BindView(R.id.player_ll_play_sequence)
    LinearLayout mPlayerLLPlaySequence;
    @BindView(R.id.player_ll_timing)
    LinearLayout mPlayerLlTiming;
    @BindView(R.id.player_ll_favorite)
    LinearLayout mPlayerLlFavorite;
    @BindView(R.id.player_ll_share)
    LinearLayout mPlayerLlShare;
    @BindView(R.id.player_controller_down)
    ImageView mPlayerControllerDown;

    @BindView(R.id.player_controller_state)
    ImageView mPlayerControllerState;
    @BindView(R.id.player_android_imag_root)
    FrameLayout mAndoimRoot;
    @BindView(R.id.player_timmer_dialog)
    TextView mPlayerTimmerDialog;
    private PlayerP mPlayerP;
    /**
     * Set only by setCollectState and mirrors the favorite icon and label shown.
     */
    private boolean mIsCollectBook;

    /**
     * 设置是否被收藏
     *
     * @param collectBook
     */
    @Override
    public void setCollectState(boolean collectBook) {
        // true shows the collected icon and text, false the plain collect ones.
        if (collectBook) {
            mPlayerIvFavorite.setImageResource(R.mipmap.ic_book_detail_collect_pressed);
            mPlayerTvFavorite.setText(getString(R.string.collected));
            mIsCollectBook = true;
        } else {
            mPlayerIvFavorite.setImageResource(R.drawable.player_collect);
            mPlayerTvFavorite.setText(getString(R.string.collect));
            mIsCollectBook = false;
        }
    }


    /**
     * 初始化函数
     *
     * @param songModule 书籍信息
     * @param bookinfo
     */
    @Override
    public void initMusicInfo(BookDetailChapterModule.DataBean.PageInfoBean songModule, BookDetailModule.DataBean.BookInfoBean bookinfo) {
        // The chapter name goes in the large label and the book name in the title bar.
        mPlayerTvBookname.setText(songModule.getName());
        //设置开始时间
        mPlayerTvNowprogree.setText("00:00");
        //设置歌曲名称
        mTitleTvName.setText(songModule.bookName);
        //设置图片
        if (StringUtils.isUrl(songModule.getBookImgUrl())) {
            Picasso.with(this).load(songModule.getBookImgUrl()).into(mTarget);
        }
        changeDownState(songModule.isDown());
    }


    /**
     * 改变下载状态
     *
     * @param state
     */
    @Override
    public void changeDownState(int state) {
        // A negative state means no download record: the download button is enabled and the status
        // icon hidden. Any value of zero or more disables the button and shows a status icon, the
        // complete icon for STATE_FINSH and the downloading icon otherwise.
        if (state >= 0) {
            if (state == DownItemModule.STATE_FINSH) {
                mPlayerControllerState.setImageResource(R.mipmap.ic_complete);
            } else {
                mPlayerControllerState.setImageResource(R.mipmap.ic_downing);
            }
            mPlayerControllerState.setVisibility(View.VISIBLE);
            mPlayerControllerDown.setEnabled(false);
        } else {
            mPlayerControllerDown.setEnabled(true);
            mPlayerControllerState.setVisibility(View.GONE);
        }
    }

    /**
     * 设置播放模式
     *
     * @param mode
     */
    @Override
    public void setPlaySequenceMode(int mode) {
        int resid;
        String text;
        // Only SEQUENCE_LOOP gets the loop icon and text; every other mode value shows the
        // single-track loop.
        if (mode == AppAudioPlayer.SEQUENCE_LOOP) {
            resid = R.mipmap.player_sequence_loop;
            text = "循环播放";
        } else {
            text = "单曲循环";
            resid = R.mipmap.player_sequence_single;
        }
        mPlayerTvPlaySequence.setText(text);
        mPlayerIvPlaySequence.setImageResource(resid);
    }

    /**
     * 改变播放状态
     *
     * @param songstate
     */
    @Override
    public void changeStartState(boolean songstate, boolean first) {

        // The state is stored before the animator starts so the first margin update already slides
        // the right way.
        mMarginsL.setState(songstate);
        //这里是自定义的动画。
        if (!songstate) {
            mActivityPlayerStart.setImageResource(R.drawable.player_state_play);
            // When first is true, only the button icon changes and neither animator runs.
            if (!first)
                mObjectAnimator.pause();
        } else {
            mActivityPlayerStart.setImageResource(R.drawable.player_state_pause);
            if (!first)
                mObjectAnimator.start();
        }
        if (!first)
            mValueAnimator.start();
    }

    @Override
    public void initProgress(int progress, int completeProgress, BookDetailChapterModule.DataBean.PageInfoBean module, BookDetailModule.DataBean.BookInfoBean bookInfoBean) {
        mPlayerTvBookname.setText(module.getName());
        //设置最大值
        setMaxProgress(progress);
        //设置当前进度
        mPlayerControllerPb.setProgress(completeProgress);
        //设置开始时间
        mPlayerTvNowprogree.setText("00:00");
        //设置歌曲名称
        mTitleTvName.setText(module.bookName);
        //设置图片
        if (StringUtils.isUrl(module.getBookImgUrl())) {
            Picasso.with(this).load(module.getBookImgUrl()).into(mTarget);
        }
        changeDownState(module.isDown());
    }

    /**
     * 设置最大进度
     *
     * @param max
     */
    @Override
    public void setMaxProgress(int max) {
        // The same value sets the bar length and, through TimeUtils.getTime, the total-time label.
        mPlayerControllerPb.setMax(max);
        mPlayerTvMaxprogree.setText(TimeUtils.getTime(max));
    }

    @Override
    public void setMusicProgress(int complateProgress, int progress) {
        mPlayerControllerPb.setSecondaryProgress(complateProgress);
        mPlayerControllerPb.setProgress(progress);
        mPlayerTvNowprogree.setText(TimeUtils.getTime(progress));
    }

    /**
     * Picasso keeps targets only through weak references, so holding this one in a field stops it
     * being collected before the bitmap arrives.
     */
    public Target mTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            mPlayerIbIcon.setImageBitmap(bitmap);
            // The same bitmap, blurred by ImageUtils.playerBlurBitmap, becomes the whole screen's
            // background.
            BitmapDrawable drawable = new BitmapDrawable(ImageUtils.playerBlurBitmap(bitmap, PlayerActivity.this));
            mActivityPlayerRoot.setBackgroundDrawable(drawable);
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };

    @Override
    public void finish() {
        // Every exit reports RESULT_OK to the caller, whichever way the screen closes.
        setResult(RESULT_OK);
        super.finish();
        // Called after super.finish so the given animations replace the default exit transition.
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activitybottom_out);

    }

    /**
     * Set up during construction, before onCreate runs, so onCreate can register the activity with
     * it at once.
     */
    protected ActivityManager mActivityManager = ActivityManager
            .getActivityManager(this);

    private ValueAnimator mValueAnimator;
    private ObjectAnimator mObjectAnimator;
    private int mMaxPx;

    @Override
    public void showTimmerDialog(int time) {
        mPlayerTimmerDialog.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTimmerOverplus(int time) {
        setTimmerTime(time);
    }

    @Override
    public void hideTimerDialog() {
        mPlayerTimmerDialog.setVisibility(View.GONE);
        // Resets the text to zero so a later show does not flash the old countdown.
        setTimmerTime(0);
    }

    public void setTimmerTime(int time) {
        // Fills the timer hint string with the remaining time formatted by TimeUtils.getTimeSec.
        mPlayerTimmerDialog.setText(getString(R.string.player_timer_close_hint, TimeUtils.getTimeSec(time)));
    }

    class MarginListener implements ValueAnimator.AnimatorUpdateListener {
        public boolean state;

        public void setState(boolean state) {
            this.state = state;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            int value = (int) valueAnimator.getAnimatedValue();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mPlayerIbIcon
                    .getLayoutParams();
            if (state) {
                layoutParams.setMargins(0, 0, value, 0);
            } else {
                layoutParams.setMargins(0, 0, mMaxPx - value, 0);
            }
            // The changed params are set again so the layout updates, and the parent is
            // invalidated to redraw.
            mPlayerIbIcon.setLayoutParams(layoutParams);
            mAndoimRoot.invalidate();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share library so a share started from this screen can finish
        // its callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
