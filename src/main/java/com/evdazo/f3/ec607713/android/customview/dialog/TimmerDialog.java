/*
 * Bottom sheet offering timer presets from 10 to 120 minutes, plus cancel and close buttons. init
 * inflates the layout, lets ButterKnife bind the two click handlers and then sizes the window.
 * Preset taps go to timmerClick, which converts minutes to milliseconds and reports them to the
 * TimmerListener. Cancel and close taps go to onClick. Every click closes the dialog.
 */
package com.evdazo.f3.ec607713.android.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.ScreenUtils;

/**
 * 定时dialog
 */
public class TimmerDialog extends Dialog {

    public TimmerDialog(Context context) {
        super(context, R.style.dialog);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_player_timer);
        ButterKnife.bind(this);
        initAttribute();
    }

    /**
     * 初始化属性参数
     */
    private void initAttribute() {
        // Full screen width and bottom gravity anchor the dialog along the bottom edge of the
        // screen.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth(getContext());
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.setNickNamedialogWindowAnim);
    }

    @OnClick({R.id.dialog_player_timmer_miss, R.id.dialog_player_timmer_cancle})
    public void onClick(View view) {
        OnClickSoundUtil.playOnClickSound();//播放音效
        switch (view.getId()) {
            case R.id.dialog_player_timmer_miss:
                dismiss();
                break;
            case R.id.dialog_player_timmer_cancle:
                // Cancel notifies the listener before closing, while the close button only
                // dismisses.
                if (l != null) {
                    l.cancleTimmer();
                }
                dismiss();
                break;
        }
    }

    @OnClick({R.id.dialog_player_timmer_min_10, R.id.dialog_player_timmer_min_20, R.id.dialog_player_timmer_min_30, R.id.dialog_player_timmer_min_45, R.id.dialog_player_timmer_min_60, R.id.dialog_player_timmer_min_90, R.id.dialog_player_timmer_min_120})
    public void timmerClick(View view) {
        // Each id bound to this method is matched below, so min always ends up holding one of the
        // seven presets.
        int min = 0;
        switch (view.getId()) {
            case R.id.dialog_player_timmer_min_10:
                //10
                min = 10;
                break;
            case R.id.dialog_player_timmer_min_20:
                //20
                min = 20;
                break;
            case R.id.dialog_player_timmer_min_30:
                //30
                min = 30;
                break;
            case R.id.dialog_player_timmer_min_45:
                //45
                min = 45;
                break;
            case R.id.dialog_player_timmer_min_60:
                //60
                min = 60;
                break;
            case R.id.dialog_player_timmer_min_90:
                //90
                min = 90;
                break;
            case R.id.dialog_player_timmer_min_120:
                //120
                min = 120;
                break;
        }
        if (l != null) {
            // Converts minutes to milliseconds; for example, 45 gives 45*60*1000 = 2,700,000. The
            // largest preset, 120, gives 7,200,000, well within int range.
            l.startTimmer(min * 60 * 1000);
        }
        // Dismisses even when no listener is set, in which case the choice is dropped.
        dismiss();
    }

    public void setOnTimerListener(TimmerListener listener) {
        l = listener;
    }

    /**
     * Public, so it can be assigned directly as well as through setOnTimerListener; every use
     * checks it for null first.
     */
    public TimmerListener l;

    public interface TimmerListener {
        /**
         * msVal is the chosen duration in milliseconds.
         */
        void startTimmer(int msVal);

        void cancleTimmer();
    }
}
