package com.ant.liao;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for com.ant.liao.GifView: shows the GIF resource's first frame, without animation. */
public class GifView extends ImageView {
    public enum GifImageType {
        COVER
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifImageType(GifImageType type) {
    }

    public void setGifImage(int resId) {
        setImageResource(resId);
    }

    /**
     * Empty: the first frame stays.
     */
    public void showAnimation() {
    }
}
