/*
 * The rows are child views rebuilt from the adapter by rebuildItems whenever the adapter, its
 * data, the visible count or the current item changes. Each row gets equal weight, so the rows
 * share the height evenly. Touch travel is turned into whole-row steps passed to setCurrentItem,
 * which rebuilds the rows and notifies change listeners. Nothing responds to touch until an
 * adapter is set.
 */
package com.evdazo.f3.ec607713.android.customview.address.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.evdazo.f3.ec607713.android.customview.address.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮：竖直显示 visibleItems 行，中间一行是当前项；上下不足的位置用适配器的空白项填充。
 * 手指每拖过一行高度换一项并通知 OnWheelChangedListener；拖动开始、结束通知
 * OnWheelScrollListener；没拖动的点按通知 OnWheelClickedListener。
 */
public class WheelView extends LinearLayout {
    private WheelViewAdapter mViewAdapter;
    private int mCurrentItem;
    private int mVisibleItems = 5;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> mClickingListeners = new ArrayList<>();
    /**
     * Distance in pixels a finger must travel from the down point before the gesture counts as a
     * scroll rather than a tap.
     */
    private final int mTouchSlop;
    private float mDownY;
    /**
     * Y where the last whole-row step was counted. It only advances in whole row heights, so
     * leftover travel carries into the next move.
     */
    private float mLastY;
    private boolean mScrolling;

    /**
     * Registered on the adapter so its data notifications rebuild the rows.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildItems();
        }

        @Override
        public void onInvalidated() {
            rebuildItems();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        // Unregistering the old adapter stops its later notifications from rebuilding this wheel.
        if (mViewAdapter != null) {
            mViewAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mViewAdapter = viewAdapter;
        if (mViewAdapter != null) {
            mViewAdapter.registerDataSetObserver(mDataObserver);
        }
        // Resets to the first item without notifying change listeners.
        mCurrentItem = 0;
        rebuildItems();
    }

    public WheelViewAdapter getViewAdapter() {
        return mViewAdapter;
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        rebuildItems();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        // Setting the same index or an out-of-range one does nothing: no rebuild and no listener
        // calls.
        if (mViewAdapter == null || index < 0 || index >= mViewAdapter.getItemsCount() || index == mCurrentItem) {
            return;
        }
        int old = mCurrentItem;
        mCurrentItem = index;
        rebuildItems();
        // Listeners get the old and new index after the rows are already rebuilt.
        for (OnWheelChangedListener listener : mChangingListeners) {
            listener.onChanged(this, old, mCurrentItem);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.remove(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        mClickingListeners.add(listener);
    }

    public void removeClickingListener(OnWheelClickedListener listener) {
        mClickingListeners.remove(listener);
    }

    private void rebuildItems() {
        // All rows are discarded and fresh ones requested with a null convertView, so no views are
        // reused.
        removeAllViews();
        if (mViewAdapter == null) {
            return;
        }
        // For 5 visible items, half is 2, and rows from current-2 to current+2 are built.
        int half = mVisibleItems / 2;
        for (int i = mCurrentItem - half; i <= mCurrentItem + half; i++) {
            // Positions before the first item or past the last use the adapter's empty item, so
            // the current item stays in the middle row.
            View item = i >= 0 && i < mViewAdapter.getItemsCount()
                    ? mViewAdapter.getItem(i, null, this)
                    : mViewAdapter.getEmptyItem(null, this);
            if (item != null) {
                // Zero height with weight 1 gives each row an equal share of the wheel height.
                addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            }
        }
    }

    private float itemHeight() {
        // max(1, …) avoids dividing by zero when the visible count is 0 or negative.
        return getHeight() / (float) Math.max(1, mVisibleItems);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no adapter or when disabled, default View handling applies.
        if (mViewAdapter == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mLastY = mDownY;
                mScrolling = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Scrolling starts once travel from the down point exceeds the slop; started
                // listeners fire once per gesture.
                if (!mScrolling && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mScrolling = true;
                    for (OnWheelScrollListener listener : mScrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                float itemHeight = itemHeight();
                if (mScrolling && itemHeight > 0) {
                    float dy = event.getY() - mLastY;
                    // Example: with 40 px rows and dy = 90, steps is 2. mLastY advances 80,
                    // keeping 10 px of travel, and the target is current - 2, because dragging
                    // down brings earlier items to the middle. The cast truncates toward zero, so
                    // -90 gives -2.
                    if (Math.abs(dy) >= itemHeight) {
                        int steps = (int) (dy / itemHeight);
                        mLastY += steps * itemHeight;
                        // The target is clamped to valid indices; at an end setCurrentItem sees no
                        // change, though mLastY has already consumed the travel.
                        int target = Math.max(0, Math.min(mViewAdapter.getItemsCount() - 1, mCurrentItem - steps));
                        setCurrentItem(target);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Finished listeners fire only if started ones did.
                if (mScrolling) {
                    mScrolling = false;
                    for (OnWheelScrollListener listener : mScrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP && itemHeight() > 0) {
                    // Example: 5 rows of 40 px and a tap at y = 130 gives row 3, so index is
                    // current + 3 - 2 = current + 1. Taps on empty filler rows give out-of-range
                    // indices and are ignored.
                    int index = mCurrentItem + (int) (event.getY() / itemHeight()) - mVisibleItems / 2;
                    if (index >= 0 && index < mViewAdapter.getItemsCount()) {
                        for (OnWheelClickedListener listener : mClickingListeners) {
                            listener.onItemClicked(this, index);
                        }
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }
}
