/*
 * Adds nothing to BaseListView except passing the three standard view constructors through, so all
 * of its behavior comes from BaseListView.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 下载中列表：BaseListView，触摸时通知 ScrollTouchListener。
 */
public class DemoListView extends BaseListView {

    public DemoListView(Context context) {
        super(context);
    }

    public DemoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DemoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
