/*
 * Tracks each gesture's start point to settle with a scrolling parent who should handle the touch.
 * On down it stops the parent from intercepting. Once a move is more vertical than horizontal, it
 * allows interception again, so the parent can scroll.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放在可滚动父控件里的 ViewPager：横向拖动时不让父控件拦截，纵向拖动时交还父控件。
 */
public class ScrollViewPager extends ViewPager {
    private float mDownX;
    private float mDownY;

    public ScrollViewPager(Context context) {
        super(context);
    }

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Claims the whole gesture at the start, so the parent cannot take it before the
                // direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Compares the total movement from the down point. For example, dx 5 and dy 20
                // hand control back to the parent, while equal amounts keep it. Once control is
                // released, it is not claimed again until the next down.
                if (Math.abs(ev.getY() - mDownY) > Math.abs(ev.getX() - mDownX)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
