/*
 * Runs the settings screen. initUI inflates the layout, binds the views and registers this
 * activity as VersionP's listener, which routes forced updates to forceUpdateOper. It also fills
 * in the version label, the cache size and the exit button. initData then loads three switch
 * preferences into boolean fields and paints the switch images, so it needs the views that initUI
 * bound. Taps reach onViewClick for navigation, sharing, version checks and back, onClick for
 * switches, the guide and cache clearing, and onBtnExitClick for logout. Each switch keeps its
 * boolean field, its image and its stored preference equal.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.customview.dialog.CommonDialog;
import com.evdazo.f3.ec607713.android.customview.dialog.DialogClickListener;
import com.evdazo.f3.ec607713.android.customview.dialog.ShareAppDialog;
import com.evdazo.f3.ec607713.android.presenter.VersionP;
import com.evdazo.f3.ec607713.android.utils.DataCleanManager;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.Utils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.ActivityManager;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 设置
 *
 */

public class SettingActivity extends BaseActivity implements VersionP.CheckVerionListener {

    ImageView mIvNetworkPlay;

    ImageView mIvNetworkDownload;

    TextView mTvSettingUpdateVersion;

    RelativeLayout mRlSettingGudie;

    ImageView mIvOnclickPlay;

    Button btnExit;
    LinearLayout titleLeftBack;
    TextView titleTvName;
    TextView tvSettingCache;
    /**
     * Mirrors the stored network-play preference; onClick flips it and writes it back, and the
     * next field does the same for downloads.
     */
    boolean mNetworkPlay;
    boolean mNetworkDownload;
    /**
     * Mirrors the click-sound preference, read through getOnClickSound and written through
     * setOnClick.
     */
    private boolean mOnClick;
    private ShareAppDialog mShareAppDialog;
    private VersionP mVersionP;
    /**
     * Rebuilt on every clear-cache tap, so mCleanCacheListener always dismisses the most recent
     * instance.
     */
    private CommonDialog mCacheDialog;
    private Thread mThread;
    private boolean mOnClickSound;//是否播放点击声音

    /**
     * Only the confirm id clears the cache; this listener ignores any other id. The label is set
     * straight to "0KB" rather than measured again.
     */
    private DialogClickListener mCleanCacheListener = new DialogClickListener() {
        @Override
        public void onClick(int id) {
            if (id == R.id.tv_commit) {
                DataCleanManager.clearAllCache(SettingActivity.this);
                tvSettingCache.setText("0KB");
                mCacheDialog.dismiss();
            }
        }
    };

    public void onViewClick(View view) {
        // The click sound plays before every branch, the back button included.
        OnClickSoundUtil.playOnClickSound();
        switch (view.getId()) {
            //关于
            case R.id.rl_setting_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            //分享给朋友
            case R.id.rl_setting_share:
                mShareAppDialog.show();
                break;
            //意见反馈
            case R.id.rl_setting_suggestion:
                startActivity(new Intent(this, SuggestionActivity.class));
                break;
            //检测版本更新
            case R.id.rl_setting_update:
                // Sends the same "v"-prefixed version string that initUI shows in the label.
                mVersionP.checkAppVersion("v" + Utils.getVersionName(this), false);
                break;
            //播放时间设置
            case R.id.rl_setting_time:
                startActivity(new Intent(this, SettingPlayTimeActivity.class));
                break;

            case R.id.rl_setting_clock:
                startActivity(new Intent(this, AlarmActivity.class));
                break;
            case R.id.title_left_back:
                finish();
                break;
            default:
                break;
        }
    }

    public void onBtnExitClick(View view) {
        OnClickSoundUtil.playOnClickSound();
        loginOut();
    }

    @Override
    public void initUI() {
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        mVersionP = new VersionP(this);
        mVersionP.setCheckVerionListener(this);

        titleLeftBack.setVisibility(View.VISIBLE);
        titleTvName.setText(getString(R.string.personal_system_setting));

        String versionName = Utils.getVersionName(this);
        mTvSettingUpdateVersion.setText("v" + versionName);

        // A stored user id above zero counts as logged in. loginOut sets it to 0, so the button is
        // hidden the next time initUI runs.
        if (PreferencesManager.getUserId() > 0) {
            btnExit.setVisibility(View.VISIBLE);
        } else {
            btnExit.setVisibility(View.GONE);
        }
        //缓存大小
        try {
            String totalCacheSize = DataCleanManager.getTotalCacheSize(this);
            tvSettingCache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void initData() {
        mShareAppDialog = new ShareAppDialog(this);
        // The three fields must be loaded before they are painted below; onClick later toggles
        // from these values.
        mNetworkPlay = PreferencesManager.getNetworkPlay();
        mNetworkDownload = PreferencesManager.getNetwordDownloadSetting();
        mOnClick = PreferencesManager.getOnClickSound();

        setIvButtonState(mOnClick, mIvOnclickPlay);
        setIvButtonState(mNetworkPlay, mIvNetworkPlay);
        setIvButtonState(mNetworkDownload, mIvNetworkDownload);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mThread != null) {
            mThread = null;
        }
    }

    @Override
    public void forceUpdateOper() {
        // Called through CheckVerionListener when VersionP requires an update. It exits through
        // the inherited mActivityManager, then finishes this screen.
        mActivityManager.exit();//退出
        finish();
    }

    /**
     * A true state shows ic_switch_button and a false state shows ic_switch_button_bg.
     */
    private void setIvButtonState(boolean state, ImageView iv) {
        if (state) {
            iv.setBackgroundResource(R.mipmap.ic_switch_button);
        } else {
            iv.setBackgroundResource(R.mipmap.ic_switch_button_bg);
        }
    }

    private void loginOut() {
        // The request goes out with LoginOutCallBack, and the local profile is cleared right after
        // without waiting for the reply.
        OkHttpUtils
                .post()
                .url("https://api.example/logout")
                .build()
                .execute(new LoginOutCallBack());

        //退出登录发送登录广播，更改个人中心用户信息
        PreferencesManager.setUserId(0);
        PreferencesManager.setPersonSigna("");
        PreferencesManager.setPhone("");
        PreferencesManager.setHeadImageUrl("");
        PreferencesManager.setNickName("");
        PreferencesManager.savePreference("openId", "");

        // The login screen is started with isFromWelcome set to true before ActivityManager.exit
        // runs.
        Intent loginIntent = new Intent(SettingActivity.this, LoginActivity.class);
        loginIntent.putExtra("isFromWelcome", true);
        startActivity(loginIntent);
        ActivityManager.getActivityManager(this).exit();

    }

    /**
     * parseNetworkResponse returns null, so onResponse always receives null and ignores it. On a
     * response it blanks the stored session and broadcasts the login action. onError does nothing,
     * so the session stays as stored.
     */
    private class LoginOutCallBack extends Callback{
        private Intent mLoginBroastAction;
        @Override
        public void onResponse(Object response, int id) {
            PreferencesManager.setSession("");
            mLoginBroastAction = new Intent();
            mLoginBroastAction.setAction("com.evdazo.f3.ec607713.android.login");
            sendBroadcast(mLoginBroastAction);
        }

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public Object parseNetworkResponse(Response response, int id) throws Exception {
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Each switch case flips its field, repaints the image from it and saves it. For example,
     * mNetworkPlay true becomes false, shows ic_switch_button_bg and stores false. Ids not listed
     * fall through with no effect, and unlike onViewClick this handler plays no click sound.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_network_play:
                mNetworkPlay = !mNetworkPlay;
                setIvButtonState(mNetworkPlay, mIvNetworkPlay);
                PreferencesManager.setNetworkPlay(mNetworkPlay);
                break;
            case R.id.iv_network_download:
                mNetworkDownload = !mNetworkDownload;
                setIvButtonState(mNetworkDownload, mIvNetworkDownload);
                PreferencesManager.setNetworkDownload(mNetworkDownload);
                break;
            case R.id.rl_setting_gudie:
                Intent intent = new Intent(this, GuideActivity.class);
                intent.putExtra("source", true);
                startActivity(intent);
                break;
            case R.id.iv_onclick_play:
                mOnClick = !mOnClick;
                setIvButtonState(mOnClick, mIvOnclickPlay);
                PreferencesManager.setOnClick(mOnClick);
                break;
            case R.id.rl_setting_clear_cache:
                showClearCacheDailog();
                break;
        }
    }

    /**
     * A new dialog replaces mCacheDialog on each call, and the shared listener is attached to it
     * before it is shown.
     */
    private void showClearCacheDailog() {
        mCacheDialog = new CommonDialog(this, getString(R.string.dialog_default_title),
                getString(R.string.dialog_clear_cache_content),
                getString(R.string.dialog_clear_cache_cancel),
                getString(R.string.dialog_clear_cache_commit));
        mCacheDialog.setCallBack(mCleanCacheListener);
        mCacheDialog.show();
    }


}
