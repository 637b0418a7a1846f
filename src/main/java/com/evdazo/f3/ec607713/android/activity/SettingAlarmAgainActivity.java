/*
 * Lets the user pick which weekday the alarm repeats on. onClick maps a tapped row to a day from 1
 * (Monday) to 7 (Sunday). setCheck hides all check marks, stores a flag string with only that day
 * set, and shows that day's mark. Only one day is stored at a time, because each call rebuilds the
 * string from all zeros. initUI must run before any tap, since the check-mark views are bound
 * there.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;

/**
 * 闹钟重复设置
 *
 */
public class SettingAlarmAgainActivity extends BaseActivity {

    ImageView mIvMonday;
    ImageView mIvTuesday;
    ImageView mIvWednesday;
    ImageView mIvThursday;
    ImageView mIvFriday;
    ImageView mIvSaturday;
    ImageView mIvSunday;
    LinearLayout mTitleLeftBack;
    TextView mTitleTvName;
    /**
     * Set only when StringUtils.isStringEmpty reports the stored day string as non-empty;
     * otherwise it stays null.
     */
    private String[] mOpanAlarmDayArray;

    /**
     * Monday maps to 1 through Sunday to 7. An unlisted id leaves day at 0, so setCheck(0) hides
     * every mark and stores all zeros.
     */
    public void onClick(View view) {
        int day = 0;
        switch (view.getId()) {
            case R.id.rl_monday:
                day = 1;
                break;
            case R.id.rl_tuesday:
                day = 2;
                break;
            case R.id.rl_wednesday:
                day = 3;
                break;
            case R.id.rl_thursday:
                day = 4;
                break;
            case R.id.rl_friday:
                day = 5;
                break;
            case R.id.rl_saturday:
                day = 6;
                break;
            case R.id.rl_sunday:
                day = 7;
                break;
        }
        setCheck(day);
    }

    @Override
    public void initUI() {
        setContentView(R.layout.activity_setting_alarm_again);
        ButterKnife.bind(this);

        mTitleLeftBack.setVisibility(View.VISIBLE);
        titleExitOnclick(mTitleLeftBack);
        mTitleTvName.setText(R.string.alarm_again_title);
    }

    @Override
    public void initData() {
        String openAlarmDay = PreferencesManager.getOpenAlarmDay();
        if (!StringUtils.isStringEmpty(openAlarmDay)) {
            mOpanAlarmDayArray = openAlarmDay.split(",");
        }
    }

    /**
     * For example, a select value of 3 sets index 4, which stores "0,0,1,0,0,0,0" and shows the
     * Wednesday mark.
     */
    private void setCheck(int select) {
        setSelectDefault();

        // Stored as the alarm day preference that initData reads: one 0/1 place per day, Monday
        // first.
        char[] days = "0,0,0,0,0,0,0".toCharArray();
        // The 2*select-2 index skips the commas, so 1 maps to 0 and 7 maps to 12, the last
        // character. This needs select to be between 1 and 7, and a value of 0 writes nothing.
        if (select > 0) days[2 * select - 2] = '1';
        PreferencesManager.setOpenAlarmDay(new String(days));

        switch (select) {
            case 1:
                mIvMonday.setVisibility(View.VISIBLE);
                break;
            case 2:
                mIvTuesday.setVisibility(View.VISIBLE);
                break;
            case 3:
                mIvWednesday.setVisibility(View.VISIBLE);
                break;
            case 4:
                mIvThursday.setVisibility(View.VISIBLE);
                break;
            case 5:
                mIvFriday.setVisibility(View.VISIBLE);
                break;
            case 6:
                mIvSaturday.setVisibility(View.VISIBLE);
                break;
            case 7:
                mIvSunday.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setSelectDefault() {
        if (mOpanAlarmDayArray != null) {
            for (int i = 0; i < mOpanAlarmDayArray.length; i++) {

            }
        }

        // Hiding all seven marks first means setCheck leaves exactly one visible, or none when
        // select is 0.
        mIvFriday.setVisibility(View.INVISIBLE);
        mIvMonday.setVisibility(View.INVISIBLE);
        mIvSaturday.setVisibility(View.INVISIBLE);
        mIvSunday.setVisibility(View.INVISIBLE);
        mIvThursday.setVisibility(View.INVISIBLE);
        mIvTuesday.setVisibility(View.INVISIBLE);
        mIvWednesday.setVisibility(View.INVISIBLE);
    }
}
