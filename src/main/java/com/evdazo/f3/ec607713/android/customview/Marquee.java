/*
 * TextView that keeps scrolling its single line as a marquee without needing real focus. Every
 * constructor applies the same single-line, marquee and endless-repeat settings. The focus
 * overrides make the view always report itself focused and ignore focus loss, so the marquee keeps
 * running.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * <pre>
 *     desc   : 跑马灯 TextView 没有焦点自动获得焦点
 * </pre>
 */

public class Marquee extends TextView {
    public Marquee(Context context) {
        // setClickable(true) is applied only in the code-only constructor; views inflated from XML
        // take clickability from their attributes.
        super(context);
        setClickable(true);
        initAttribut();
    }
    public Marquee(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttribut();
    }
    public Marquee(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttribut();
    }
    /**
     * 设置默认属性
     */
    private void initAttribut() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setFocusable(false);
        setFocusableInTouchMode(true);
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
    }
    /** 是否放弃焦点 (默认 true) 不放弃 */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // A loss of focus never reaches TextView, so the marquee is not stopped when another view
        // takes focus.
        if (focused){
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }
    /** 是否放弃焦点 (默认 true) 不放弃*/
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (hasWindowFocus){
            super.onWindowFocusChanged(hasWindowFocus);
        }
    }
    /** 是否当前的 textview 是否获得焦点 (默认 true) */
    @Override
    public boolean isFocused() {
        return true;
    }
}
