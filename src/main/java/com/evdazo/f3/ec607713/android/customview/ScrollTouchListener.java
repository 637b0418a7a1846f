/*
 * Turns a list's vertical touch drags into title show or hide requests. changeTitleState must get
 * the ACTION_DOWN event first, because it sets the reference Y. Each larger move then reports its
 * direction through a local broadcast. A broadcast is sent only when the direction differs from
 * MainFragment.mTitleState.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;

import com.evdazo.f3.ec607713.android.fragment.MainFragment;

/**
 * 列表触摸监听：手指上滑超过阈值时通知首页收起标题（HasUp=false），下滑时展开（HasUp=true）。
 * 通过本地广播 "MainFragmentScrollBroast" 发给 MainFragment，状态不变时不发。
 */
public class ScrollTouchListener {
    private final Context mContext;
    private final int mTouchSlop;
    private float mLastY;

    public ScrollTouchListener(Context context) {
        mContext = context;
        // A 16dp threshold, for example 32px at density 2.
        mTouchSlop = (int) (16 * context.getResources().getDisplayMetrics().density);
    }

    public void changeTitleState(MotionEvent event, View view) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mLastY;
                // Smaller moves are ignored, but the reference point stays put, so a slow drag
                // adds up until it passes the threshold. At density 2, a down at y=100 followed by
                // a move to 120 is ignored, and a move to 140 reports 40px.
                if (Math.abs(dy) < mTouchSlop) {
                    break;
                }
                mLastY = event.getY();
                // A positive dy means the finger moved down the screen, which is sent as
                // HasUp=true.
                sendState(dy > 0);
                break;
            default:
                break;
        }
    }

    private void sendState(boolean hasUp) {
        // Skips the broadcast when the requested state equals the current static title state, so
        // repeated moves in the same direction send nothing.
        if (mContext == null || hasUp == MainFragment.mTitleState) {
            return;
        }
        Intent intent = new Intent("MainFragmentScrollBroast");
        intent.putExtra("HasUp", hasUp);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }
}
