/*
 * Turns swiping on or off at run time through one flag. When the flag is off, touch events never
 * reach ViewPager's own handling.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可开关滑动的 ViewPager：setCanScroll(false) 时不响应手指滑动（如录音中）。
 */
public class NoScrollViewPagerb extends ViewPager {
    /**
     * Swiping is on by default.
     */
    private boolean mCanScroll = true;

    public NoScrollViewPagerb(Context context) {
        super(context);
    }

    public NoScrollViewPagerb(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Checked on every event, so a change takes effect on the next touch event, even in the middle
     * of a gesture.
     */
    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit evaluation means that when swiping is off, super is not called at all and
        // ViewPager tracks nothing.
        return mCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mCanScroll && super.onTouchEvent(ev);
    }
}
