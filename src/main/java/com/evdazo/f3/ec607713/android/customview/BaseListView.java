/*
 * ListView that passes each touch event, together with itself, to an optional ScrollTouchListener
 * before its normal touch handling. It also wraps the layout pass so that an exception thrown by
 * the superclass is printed rather than propagated.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class BaseListView extends ListView {
	public void setScrollTouchListener(ScrollTouchListener scrollTouchListener) {
		mScrollTouchListener = scrollTouchListener;
	}

	public ScrollTouchListener mScrollTouchListener;

	public BaseListView(Context context) {
		super(context);
	}

	public BaseListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mScrollTouchListener != null) {
			mScrollTouchListener.changeTitleState(event, this);
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void layoutChildren() {

		// Any exception from the superclass layout is caught and its stack trace printed, so
		// layoutChildren returns normally to its caller.
		try {
			super.layoutChildren();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
