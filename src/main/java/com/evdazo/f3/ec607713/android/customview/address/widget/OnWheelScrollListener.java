/*
 * Callbacks marking the start and end of scrolling on a WheelView.
 */
package com.evdazo.f3.ec607713.android.customview.address.widget;

public interface OnWheelScrollListener {
	public void onScrollingStarted(WheelView wheel);

	public void onScrollingFinished(WheelView wheel);
}
