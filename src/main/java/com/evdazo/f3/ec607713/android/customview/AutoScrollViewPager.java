/*
 * Advances a ViewPager one page per timer tick and reports when the last page is reached.
 * startPlay posts a delayed empty message, and the handler moves to the next item and posts the
 * next message itself, so each tick schedules the following one. The chain stops at the final
 * page, where the finish listener is called instead, and it also stops if there is no adapter.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class AutoScrollViewPager extends ViewPager {

	/**
	 * Delay between pages in seconds; sendDelayMessage multiplies it by 1000, so the default 3
	 * becomes 3000 ms.
	 */
	int mTime = 3;

	public Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			PagerAdapter adapter = getAdapter();
			if (adapter != null) {
				int current = getCurrentItem() + 1;
				// With 4 pages, a tick on item 3 gives current 4, which equals the count, so no
				// page change or new message happens.
				if (current == adapter.getCount()) {
					if (listener != null)
						listener.finsh();
				} else {
					setCurrentItem(current);
					sendDelayMessage();
				}
			}
		};
	};

	public AutoScrollViewPager(Context context) {
		super(context);
	}

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void startPlay() {
		sendDelayMessage();
	}

	public void sendDelayMessage() {
		if (mHandler != null)
			mHandler.sendEmptyMessageDelayed(0, mTime * 1000);
	}

	public void startPlay(int time) {
		setTime(time);
		startPlay();
	}

	public void setTime(int time) {
		mTime = time;
	}

	AdvertPlayerFinshListener listener;

	public void setOnAdvertPlayerFinshListener(AdvertPlayerFinshListener listener) {
		this.listener = listener;
	}

	public interface AdvertPlayerFinshListener {
		public void finsh();
	}
}
