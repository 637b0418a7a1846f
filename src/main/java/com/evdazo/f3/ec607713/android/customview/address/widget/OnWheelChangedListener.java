/*
 * Callback for a WheelView value change, given old and new values.
 */
package com.evdazo.f3.ec607713.android.customview.address.widget;

public interface OnWheelChangedListener {
	public void onChanged(WheelView wheel, int oldValue, int newValue);
}
