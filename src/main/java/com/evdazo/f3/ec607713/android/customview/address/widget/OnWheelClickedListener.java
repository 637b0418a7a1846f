/*
 * Callback for a click on a WheelView item, given its index.
 */
package com.evdazo.f3.ec607713.android.customview.address.widget;

public interface OnWheelClickedListener {
	public void onItemClicked(WheelView wheel, int itemIndex);
}
