/*
 * Reads the screen size in pixels and converts dp to px, all from the context's display metrics.
 */
package com.evdazo.f3.ec607713.android.utils;

import android.content.Context;

/**
 * 屏幕宽高与 dp 换算
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest integer; for
        // example, 5dp at density 1.5 is 7.5, plus 0.5 gives 8.0, which becomes 8.
        return (int) (dpValue * scale + 0.5f);
    }
}
