/*
 * ScrollView whose only child is a vertical LinearLayout made in the constructor: index 0 is a
 * FrameLayout header holding the zoom view, and the content comes after it. While scrolled to the
 * top with mHeaderHeight known, downward travel divided by FRICTION is added to the header's
 * layout height, and the move is consumed instead of scrolling. On release, resetHeader animates
 * the height back to mHeaderHeight.
 */
package com.evdazo.f3.ec607713.android.customview.pulltozoomview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 下拉放大头部的 ScrollView：内容为“头部 + 正文”，滚到顶部继续下拉时头部变高（头部里的
 * 图片随之放大），松手后弹回原高度。内容由 setZoomView / setScrollContentView 设置，布局文件里
 * 不要给它放子控件。
 */
public class PullToZoomScrollViewEx extends ScrollView {
    /**
     * Finger travel per pixel of header growth: 100 px of drag grows the header by 50.
     */
    private static final float FRICTION = 2.0f;

    private final LinearLayout mRootContainer;
    private final FrameLayout mHeaderContainer;
    /**
     * Stays 0 until setHeaderLayoutParams. A MATCH_PARENT or WRAP_CONTENT height is negative, so
     * zooming stays off then.
     */
    private int mHeaderHeight;
    /**
     * -1 marks that no move has been recorded for the current gesture.
     */
    private float mLastY = -1;
    private boolean mZooming;
    private ValueAnimator mResetAnim;

    public PullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport stretches short content to the viewport, and disabling overscroll removes
        // the edge effect at the top.
        setFillViewport(true);
        setOverScrollMode(OVER_SCROLL_NEVER);
        mRootContainer = new LinearLayout(context);
        mRootContainer.setOrientation(LinearLayout.VERTICAL);
        mHeaderContainer = new FrameLayout(context);
        mRootContainer.addView(mHeaderContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // ScrollView accepts one direct child, so all content goes into mRootContainer.
        addView(mRootContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 头部：下拉时跟着变高的视图。
     */
    public void setZoomView(View zoomView) {
        // MATCH_PARENT makes the zoom view follow the container height as it grows.
        mHeaderContainer.removeAllViews();
        mHeaderContainer.addView(zoomView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 正文：放在头部下面，随 ScrollView 滚动。
     */
    public void setScrollContentView(View contentView) {
        // Keeps index 0, the header, and replaces whatever content followed it.
        while (mRootContainer.getChildCount() > 1) {
            mRootContainer.removeViewAt(1);
        }
        mRootContainer.addView(contentView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 头部的原始大小。
     */
    public void setHeaderLayoutParams(LinearLayout.LayoutParams layoutParams) {
        // This height becomes the rest height for zooming, so it must be a fixed pixel value.
        mHeaderHeight = layoutParams.height;
        mHeaderContainer.setLayoutParams(layoutParams);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Covers a move that arrives with no recorded position, giving a first dy of 0.
                if (mLastY < 0) {
                    mLastY = ev.getY();
                }
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                // Zooming starts only on a downward move at the top; once zooming, upward moves
                // shrink the header too.
                if (mHeaderHeight > 0 && getScrollY() == 0 && (dy > 0 || mZooming)) {
                    // Example: a 300 px header and dy = 40 give 300 + 20 = 320, which exceeds 300,
                    // so the header grows.
                    int height = mHeaderContainer.getLayoutParams().height + (int) (dy / FRICTION);
                    // Once the height would drop to the rest height or below, zooming ends, the
                    // height is set exactly, and the event falls through to normal scrolling.
                    if (height > mHeaderHeight) {
                        mZooming = true;
                        setHeaderHeight(height);
                        // Consuming the move keeps the ScrollView from scrolling while the header
                        // grows.
                        return true;
                    }
                    if (mZooming) {
                        mZooming = false;
                        setHeaderHeight(mHeaderHeight);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (mZooming) {
                    mZooming = false;
                    // The release is consumed so the ScrollView does not act on it after a zoom.
                    resetHeader();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderContainer.getLayoutParams();
        lp.height = height;
        mHeaderContainer.setLayoutParams(lp);
    }

    private void resetHeader() {
        if (mResetAnim != null) {
            // Cancels a running reset so two animators don't set the height at once.
            mResetAnim.cancel();
        }
        mResetAnim = ValueAnimator.ofInt(mHeaderContainer.getLayoutParams().height, mHeaderHeight);
        // Animates from the current height back to the rest height in 200 ms.
        mResetAnim.setDuration(200);
        mResetAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt animates integers, so the animated value is an Integer.
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        mResetAnim.start();
    }
}
