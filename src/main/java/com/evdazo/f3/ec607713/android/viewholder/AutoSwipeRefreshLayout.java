/*
 * A pull-to-refresh layout that can start a refresh from code. It keeps its own reference to the
 * listener given to setOnRefreshListener, so autoRefresh can show the spinner and call onRefresh
 * itself.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * 可以自动刷新的下拉刷新控件：autoRefresh() 显示刷新状态并立即回调 onRefresh。
 */
public class AutoSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * Set only through the override below, and null until a listener is set.
     */
    private OnRefreshListener mRefreshListener;

    public AutoSwipeRefreshLayout(Context context) {
        super(context);
    }

    public AutoSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        super.setOnRefreshListener(listener);
    }

    /**
     * 没有设置监听时只显示刷新状态。
     */
    public void autoRefresh() {
        // setRefreshing(true) only shows the spinner, so the listener is called explicitly below.
        setRefreshing(true);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }
}
