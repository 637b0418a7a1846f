/*
 * Supplies a wheel's item count, item text by index, and maximum length.
 */
package com.evdazo.f3.ec607713.android.customview.address.widget;

public interface WheelAdapter {
	public int getItemsCount();

	public String getItem(int index);

	public int getMaximumLength();
}
