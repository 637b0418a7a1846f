/*
 * Lets the user choose when playback should stop: no timer, or 10, 20, 30, 45, 60, 90 or 120
 * minutes. initUI inflates and binds the layout, binds to PlayerService without creating it, and
 * restores the saved choice. onClick maps each row's id to a minute count and passes it to
 * setCheck. setCheck hides every marker, saves the value, shows the matching marker, and then
 * cancels or starts the player's timer. The player reference arrives asynchronously through
 * mConnection, so timer calls are skipped while it is still null; the preference is saved either
 * way.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.player.AppAudioPlayer;
import com.evdazo.f3.ec607713.android.player.PlayerService;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;

public class SettingPlayTimeActivity extends BaseActivity {

    LinearLayout mTitleLeftBack;
    TextView mTitleTvName;
    ImageView mIvSettingPlayTimeNoSet;
    ImageView mIvSettingPlayTime10;
    ImageView mIvSettingPlayTime20;
    ImageView mIvSettingPlayTime30;
    ImageView mIvSettingPlayTime45;
    ImageView mIvSettingPlayTime60;
    ImageView mIvSettingPlayTime90;
    ImageView mIvSettingPlayTime120;
    ImageView mIvSettingPlayTimeFinish;
    /**
     * Filled in by mConnection once the service is bound; stays null until then, and every use
     * checks for that.
     */
    public AppAudioPlayer mAudioPlayer;
    ServiceConnection mConnection=new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder handed back by PlayerService is used directly as the player; a binder of
            // another type would make this cast throw ClassCastException.
            mAudioPlayer=(AppAudioPlayer) service;
        }
    };
    @Override
    public void initUI() {
        setContentView(R.layout.activity_setting_player_timer);
        ButterKnife.bind(this);
        mTitleLeftBack.setVisibility(View.VISIBLE);
        mTitleTvName.setText(R.string.setting_play_time_title);
        Intent startIntent=new Intent(this, PlayerService.class);
        // Flag 0 binds without auto-creating the service, so the connection only completes if
        // PlayerService is already running or started elsewhere.
        bindService(startIntent,mConnection, 0);
        // The connection callback cannot have run yet inside this method, so restoring the saved
        // value updates the markers and preference but does not restart a timer.
        setCheck(PreferencesManager.getSettingPlayTime());
    }

    @Override
    public void initData() {

    }

    public void onClick(View view) {
        // The click sound plays before every action, including the back button.
        OnClickSoundUtil.playOnClickSound();
        switch (view.getId()) {
            case R.id.title_left_back://返回
                finish();
                break;
            case R.id.rl_setting_play_time_no_set://不设置
                // -1 is the value meaning no timer; setCheck treats it as a cancel.
                setCheck(-1);
                break;
            case R.id.rl_setting_play_time_10://10分钟
                setCheck(10);
                break;
            case R.id.rl_setting_play_time_20://20分钟
                setCheck(20);
                break;
            case R.id.rl_setting_play_time_30://30分钟
                setCheck(30);
                break;
            case R.id.rl_setting_play_time_45://45分钟
                setCheck(45);
                break;
            case R.id.rl_setting_play_time_60://60分钟
                setCheck(60);
                break;
            case R.id.rl_setting_play_time_90://90分钟
                setCheck(90);
                break;
            case R.id.rl_setting_play_time_120://120分钟
                setCheck(120);
                break;
        }
    }

    /**
     * Markers are cleared first so at most one is visible. A value with no matching case, such as
     * 0 read back from preferences, leaves all markers hidden and starts nothing.
     */
    private void setCheck(int value) {
        setSelectDefault();
        // Saved before any timer call, so the choice persists even when the player is not yet
        // connected.
        PreferencesManager.setSettingPlayTime(value);
        switch (value) {
            case -1:
                mIvSettingPlayTimeNoSet.setVisibility(View.VISIBLE);
                // Cancelling only reaches the player when it is connected; otherwise only the
                // preference changes.
                if(mAudioPlayer!=null)
                mAudioPlayer.cancleTimmer();
                break;
            case 10:
                mIvSettingPlayTime10.setVisibility(View.VISIBLE);
                break;
            case 20:
                mIvSettingPlayTime20.setVisibility(View.VISIBLE);
                break;
            case 30:
                mIvSettingPlayTime30.setVisibility(View.VISIBLE);
                break;
            case 45:
                mIvSettingPlayTime45.setVisibility(View.VISIBLE);
                break;
            case 60:
                mIvSettingPlayTime60.setVisibility(View.VISIBLE);
                break;
            case 90:
                mIvSettingPlayTime90.setVisibility(View.VISIBLE);
                break;
            case 120:
                mIvSettingPlayTime120.setVisibility(View.VISIBLE);
                break;
        }
        // Stops here for -1 (and any non-positive value) so no timer is started after a cancel.
        if(value<=0)return;
        if(mAudioPlayer!=null) {
            // Minutes become milliseconds: 45 gives 45*60*1000 = 2,700,000 and 120 gives
            // 7,200,000, well within int range.
            mAudioPlayer.startTimmer(value*60*1000);
        }
    }

    private void setSelectDefault() {
        mIvSettingPlayTime10.setVisibility(View.INVISIBLE);
        mIvSettingPlayTime20.setVisibility(View.INVISIBLE);
        mIvSettingPlayTime30.setVisibility(View.INVISIBLE);
        mIvSettingPlayTime45.setVisibility(View.INVISIBLE);
        mIvSettingPlayTime60.setVisibility(View.INVISIBLE);
        mIvSettingPlayTime90.setVisibility(View.INVISIBLE);
        mIvSettingPlayTime120.setVisibility(View.INVISIBLE);
        mIvSettingPlayTimeNoSet.setVisibility(View.INVISIBLE);
        mIvSettingPlayTimeFinish.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and the reset below keep a second pass from unbinding the same connection
        // twice, which would throw.
        if(mConnection!=null)unbindService(mConnection);
        mConnection=null;
    }
}
