/*
 * An abstract CountDownTimer subclass that only forwards the total duration and the tick interval,
 * both in milliseconds; subclasses supply onTick and onFinish.
 */
package com.evdazo.f3.ec607713.android.utils;

import android.os.CountDownTimer;

/**
 * 倒计时（播放器定时关闭用）：start() 开始，cancel() 取消，可在 onTick/onFinish 里调用 cancel()
 */
public abstract class CountDownTimerUtils extends CountDownTimer {

    public CountDownTimerUtils(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
