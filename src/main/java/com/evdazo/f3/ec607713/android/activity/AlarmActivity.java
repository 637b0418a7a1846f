/*
 * Shows the alarm settings screen: a switch shows or hides the alarm options and stores the on/off
 * flag through PreferencesManager, and a time picker writes the chosen hour and minute into a text
 * view as HH:mm. initUI inflates the layout and binds the view fields with ButterKnife. initData
 * then reads those bound fields, so it needs binding done first. Clicks on bound views reach
 * onClick, which acts according to the view id.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;

import java.util.Date;

public class AlarmActivity extends BaseActivity {
    LinearLayout mTitleLeftBack;
    TextView mTitleTvName;
    ImageView mIvAlarmOpen;
    TextView mTvAlarmAgain;
    RelativeLayout mRlAlarmAgain;
    TextView mTvAlarmTime;
    RelativeLayout mRlAlarmTime;
    TextView mTvAlarmLing;
    RelativeLayout mRlAlarmLing;
    TextView mTvAlarmPlayAudio;
    RelativeLayout mRlAlarmPlayAudio;
    LinearLayout mLlOpenLayout;
    /**
     * Mirrors the stored switch flag. initData treats any nonzero value as on, and onClick flips
     * it to exactly 0 or 1.
     */
    private int mOpenAlarm;
    private TimePickerView pvTime;
    /**
     * The last picked time is kept only in these fields and the text view, not in preferences.
     */
    private int mHour;
    private int mMinutes;


    @Override
    public void initUI() {
        setContentView(R.layout.activity_alarm);
        ButterKnife.bind(this);
        mTitleLeftBack.setVisibility(View.VISIBLE);
        mTitleTvName.setText(getString(R.string.setting_clock));
    }

    @Override
    public void initData() {
        mOpenAlarm = PreferencesManager.getOpenAlarm();
        // Only 0 counts as off, so a stored 1 or 2 both show the switch on with the options
        // visible.
        if (mOpenAlarm == 0) {
            mIvAlarmOpen.setBackgroundResource(R.mipmap.ic_switch_button_bg);
            mLlOpenLayout.setVisibility(View.GONE);
        } else {
            mIvAlarmOpen.setBackgroundResource(R.mipmap.ic_switch_button);
            mLlOpenLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The binding class routes clicks from six views here. rl_alarm_ling and rl_alarm_play_audio
     * have no case, so tapping them does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.iv_alarm_open:
                // openAlarm updates the views and the preference, and then the field is set to
                // match, so the next tap flips it back.
                if (mOpenAlarm == 0) {
                    openAlarm(1);
                    mOpenAlarm = 1;
                } else {
                    openAlarm(0);
                    mOpenAlarm = 0;
                }
                break;
            case R.id.rl_alarm_again:
                startActivity(new Intent(AlarmActivity.this, SettingAlarmAgainActivity.class));
                break;
            case R.id.rl_alarm_time:
                setAlarmTime();
                break;
        }
    }

    /**
     *
     * @param openAlarm //打开闹钟  0--关闭   1--打开
     */
    private void openAlarm(int openAlarm) {
        // Only 1 opens; any other argument hides the options and stores that argument as given.
        if (openAlarm==1){
            mLlOpenLayout.setVisibility(View.VISIBLE);
            mIvAlarmOpen.setBackgroundResource(R.mipmap.ic_switch_button);
        }else{
            mLlOpenLayout.setVisibility(View.GONE);
            mIvAlarmOpen.setBackgroundResource(R.mipmap.ic_switch_button_bg);
        }
        PreferencesManager.setOpenAlarm(openAlarm);
    }

    /**
     * 设置闹钟时间页面
     */
    private void setAlarmTime() {
        // A new picker is built on each tap, showing hours and minutes, starting at the current
        // time, with wheels that wrap around.
        pvTime = new TimePickerView(this,TimePickerView.Type.HOURS_MINS);
        pvTime.setTime(new Date());
        pvTime.setCyclic(true);
        pvTime.setCancelable(true);
        pvTime.show();
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // getHours and getMinutes give 0-23 and 0-59 in the default time zone.
                mHour = date.getHours();
                mMinutes = date.getMinutes();
                StringBuffer sb=new StringBuffer();
                // Each part is padded to two digits. For example, 7 and 5 give "07:05", while 14
                // and 30 give "14:30".
                if (mHour<10){
                    sb.append("0");
                    sb.append(mHour);
                }else{
                    sb.append(mHour);
                }
                sb.append(":");
                if (mMinutes<10){
                    sb.append("0");
                    sb.append(mMinutes);
                }else{
                    sb.append(mMinutes);
                }
                String time = sb.toString();
                mTvAlarmTime.setText(time);
            }
        });
    }


}
