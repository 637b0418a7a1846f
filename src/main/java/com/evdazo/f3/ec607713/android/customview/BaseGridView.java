/*
 * GridView that passes every touch event, together with itself, to an optional ScrollTouchListener
 * through changeTitleState before its normal GridView touch handling. The listener cannot change
 * the return value, which always comes from the superclass.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class BaseGridView extends GridView {
	public void setScrollTouchListener(ScrollTouchListener scrollTouchListener) {
		mScrollTouchListener = scrollTouchListener;
	}

	public ScrollTouchListener mScrollTouchListener;

	public BaseGridView(Context context) {
		super(context);
	}

	public BaseGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseGridView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mScrollTouchListener != null) {
			mScrollTouchListener.changeTitleState(event, this);
		}
		return super.onTouchEvent(event);
	}
}
