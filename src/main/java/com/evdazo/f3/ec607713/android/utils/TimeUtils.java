/*
 * Turns durations and timestamps into display strings for playback progress, voice recordings and
 * feed times. It also does small date calculations, such as an age in whole years and a comparison
 * of two day strings. The methods are static and independent of each other. Duration formatters
 * take seconds, except getTime(int), which takes milliseconds. Timestamp methods format epoch
 * milliseconds with SimpleDateFormat in the default time zone.
 */
package com.evdazo.f3.ec607713.android.utils;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.evdazo.f3.ec607713.android.App;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /**
     * 格式化获取播放进度时间
     *
     * @param time 毫秒
     * @return 格式化的播放进度时间
     */
    public static String getTime(int time) {
        int minute;
        int second;
        // Minutes are not capped at 59, so 3725000 ms gives "62:05", while 125000 ms gives
        // "02:05". Leftover milliseconds are dropped.
        minute = time / (1000 * 60);
        second = (time - minute * 60 * 1000) / 1000;
        StringBuffer stringBuffer = new StringBuffer();
        if (minute < 10) {
            stringBuffer.append('0');
            stringBuffer.append(minute);
            stringBuffer.append(':');
        } else {
            stringBuffer.append(minute);
            stringBuffer.append(':');
        }
        if (second < 10) {
            stringBuffer.append('0');
            stringBuffer.append(second);
        } else {
            stringBuffer.append(second);
        }
        return stringBuffer.toString();
    }


    /**
     * 格式化获取播放进度时间
     * 秒
     */
    public static String getTimeSec(int time) {
        int minute;
        int second;
        // Same layout as getTime(int), but the input is in seconds: 125 gives "02:05".
        minute = time / 60;
        second = (time - minute * 60);
        StringBuffer stringBuffer = new StringBuffer();
        if (minute < 10) {
            stringBuffer.append('0');
            stringBuffer.append(minute);
            stringBuffer.append(':');
        } else {
            stringBuffer.append(minute);
            stringBuffer.append(':');
        }
        if (second < 10) {
            stringBuffer.append('0');
            stringBuffer.append(second);
        } else {
            stringBuffer.append(second);
        }
        return stringBuffer.toString();
    }

    /**
     * 获取录制语音的时长
     */
    public static String getVoiceTime(int time) {
        //时长
        int minute = time / 60;
        // No zero padding, so 65 seconds gives 1'5".
        int second = time % 60;
        return minute + "\'" + second + "\"";
    }

    /**
     * 获取录制语音时长指定格式 00分00秒
     */
    public static String getVoiceTimeCHN(Context context,int time) {
        //时长
        int minute = time / 60;
        // Both parts are padded to two digits, and the unit labels come from App.CONTEXT string
        // resources. For example, 65 seconds becomes 01, the minute label, 05, then the second
        // label.
        int second = time % 60;
        String min;
        String sec;
        if (minute < 10) {
            min = "0" + minute;
        } else {
            min = minute + "";
        }

        if (second < 10) {
            sec = "0" + second;
        } else {
            sec = second + "";
        }
        return min + App.CONTEXT.getString(R.string.minute) + sec + App.CONTEXT.getString(R.string.second);
    }

    /**
     * 获取时间指定格式 00'00"
     */
    public static String getTimeFormat(int time) {
        int minute;
        int second;
        // Padded like getTimeSec but with ' and " as separators: 65 seconds gives 01'05".
        minute = time / 60;
        second = (time - minute * 60);
        StringBuffer stringBuffer = new StringBuffer();
        if (minute < 10) {
            stringBuffer.append('0');
            stringBuffer.append(minute);
            stringBuffer.append("'");
        } else {
            stringBuffer.append(minute);
            stringBuffer.append("'");
        }
        if (second < 10) {
            stringBuffer.append('0');
            stringBuffer.append(second);
            stringBuffer.append("\"");
        } else {
            stringBuffer.append(second);
            stringBuffer.append("\"");
        }
        return stringBuffer.toString();
    }


    /**
     * 获取指定时间之前时长显示
     *
     * @param time 毫秒
     * @return 时间间隔文字显示
     */
    public static String getFriendlyDate(long time) {
        // Elapsed whole seconds since time, cast to int. A time in the future gives a negative
        // value and so falls into the 刚刚 case.
        int timeDifference = (int) ((System.currentTimeMillis() - time) / 1000);
        String timeDifferenceStr = "刚刚";
        if (timeDifference < 60) {
            timeDifferenceStr = "刚刚";
        } else if (timeDifference >= 60 && timeDifference < 3600) {
            // For example, 150 seconds becomes 2, shown as "2分钟前".
            timeDifference = timeDifference / 60;
            timeDifferenceStr = Math.max(timeDifference, 1) + "分钟前";
        } else if (timeDifference >= 3600 && timeDifference < 86400) {
            timeDifferenceStr = timeDifference / 3600 + "小时前";
        } else if (timeDifference >= 86400 && timeDifference <= 86400 * 7) {
            // The day branch includes exactly seven days because of <=, so 604800 seconds shows
            // "7天前" rather than a date.
            timeDifferenceStr = timeDifference / 86400 + "天前";

        } else if (timeDifference >= 86400 * 7 && timeDifference < 86400 * 360) {
            Date date = new Date(time);
            // From a week up to 360 days the month, day and time are shown; anything older shows
            // the full date.
            return new SimpleDateFormat("MM-dd HH:mm").format(date);
        } else {
            Date date = new Date(time);
            return new SimpleDateFormat("yyyy-MM-dd").format(date);
        }
        return timeDifferenceStr;
    }

    /**
     * @param time 毫秒
     * @return 根据毫秒数格式化时间 yyyy-MM-dd HH:mm:ss
     */
    public static String formatLongTime(long time) {
        String result = "";
        try {
            // Any formatting failure is swallowed and yields an empty string.
            result = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
        } catch (Exception e) {
        }
        return result;
    }

    public static int getBabyAge(long birthTimes) {
        int ageYear = 0;
        boolean flag = true;//当前月份是否不早于出生月份

        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM");
        long currentTimes = System.currentTimeMillis();
        String birthdayString = dfs.format(birthTimes);
        String nowDateString = dfs.format(currentTimes);

        String[] as = birthdayString.split("-");
        String[] as2 = nowDateString.split("-");     //根据 - 拆分出年、月

        int year = 0;
        int month = 0;
        if (as.length == 2) {
            String birthyear = as[0];
            String birthmonth = as[1];
            if (!StringUtils.isStringEmpty(birthyear)) {
                year = Integer.parseInt(birthyear);
            }

            if (!StringUtils.isStringEmpty(birthmonth)) {
                month = Integer.parseInt(birthmonth);
            }
        }
        int nowYear = 0;
        int nowMonth = 0;
        if (as2.length == 2) {
            String nowyear = as2[0];
            String nowmonth = as2[1];
            if (!StringUtils.isStringEmpty(nowyear)) {
                nowYear = Integer.parseInt(nowyear);
            }

            if (!StringUtils.isStringEmpty(nowmonth)) {
                nowMonth = Integer.parseInt(nowmonth);
            }
        }
        // Only year and month are compared and the day is ignored, so reaching the birth month
        // counts as a completed year. For example, birth month 9, current month 3 and years five
        // apart give 5 - 1 = 4.
        if ((nowMonth - month) < 0) {
            flag = false;
        }
        if (year > 0 && nowYear > 0) {
            ageYear = nowYear - year;
            if (!flag)
                ageYear--;
        } else {
            // If either year could not be parsed, the age defaults to 3; a birth time later than
            // now is clamped to 0 below.
            ageYear = 3;
        }
        if (ageYear < 0) {
            ageYear = 0;
        }
        return ageYear;
    }

    /**
     * Date-only yyyy-MM-dd form in the default time zone; not related to the millisecond
     * getTime(int).
     */
    public static String getTime(Date date) {
        //可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    public static boolean compareTime(String startDate, String startTime) {
        boolean res = false;
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(startTime))
            return res;
        try {
            // Both strings are expected as yyyy-MM-dd, and midnight is appended so only the day
            // matters. The result is true only when startDate is strictly earlier than startTime;
            // equal days, empty input or a parse failure give false.
            Date startDate1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(startDate + " 00:00:00");
            Date startTime1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(startTime + " 00:00:00");
            if (startDate1.getTime() < startTime1.getTime()) {
                res = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = false;
        }
        return res;
    }


    public static int getCurrentYear() {
        // android.text.format.DateFormat with "yyyy" gives the four-digit current year. The fixed
        // fallback year is returned only when that string is empty.
        String mDateStr = DateFormat.format("yyyy", new Date()).toString();
        if (!StringUtils.isStringEmpty(mDateStr)) {
            return Integer.parseInt(mDateStr);
        }
        return 2017;
    }
}
