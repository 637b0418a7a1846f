/*
 * Adds setters for the two protected flags of MyAdGallery, so callers can turn off auto-advance or
 * stretch images to fill the view.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 书籍详情的图片轮播：可以关闭自动翻页，可以让图片拉伸铺满。
 */
public class MyBookDetailAdGallery extends MyAdGallery {

    public MyBookDetailAdGallery(Context context) {
        super(context);
    }

    public MyBookDetailAdGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBookDetailAdGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAutoPlay(boolean autoPlay) {
        // Turning this off stops the timer at its next tick. Turning it on only takes effect at
        // the next start() or finger release.
        mAutoPlay = autoPlay;
    }

    public void setSameSize(boolean sameSize) {
        // Items already on screen keep their old scale type until they are bound again.
        mSameSize = sameSize;
    }
}
