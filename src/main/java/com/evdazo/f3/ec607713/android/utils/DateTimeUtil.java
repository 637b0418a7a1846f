package com.evdazo.f3.ec607713.android.utils;

/**
 * 日期显示
 */
public class DateTimeUtil {

    /**
     * 距今的友好时间：刚刚、N分钟前、N小时前、N天前，更早显示日期；格式与 TimeUtils.getFriendlyDate 相同
     *
     * @param time 毫秒
     */
    public static String getFriendlyDate(long time) {
        // Callers of either class get identical text, because this only forwards.
        return TimeUtils.getFriendlyDate(time);
    }
}
