/*
 * Collects general helpers. dp conversion uses system resources or delegates to ScreenUtils, and
 * screen size is delegated too. Money is formatted to two decimals. Version info comes from
 * PackageManager with fallbacks. A device identifier falls back from IMEI to ANDROID_ID and
 * finally to "".
 */
package com.evdazo.f3.ec607713.android.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.text.DecimalFormat;

/**
 * 常用工具：尺寸换算、屏幕宽高、版本号、设备号、金额格式
 */
public class Utils {

    public static int dip2px(float dpValue) {
        // Resources.getSystem() needs no Context, so this overload can be called where none is
        // available.
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        return ScreenUtils.dip2px(context, dpValue);
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtils.getScreenHeight(context);
    }

    /**
     * 金额保留两位小数，例如 12.5 -> "12.50"
     */
    public static String formatDouble(double value) {
        // DecimalFormat rounds HALF_EVEN, so 0.125 gives "0.12", and it uses the default locale's
        // decimal separator.
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * 版本号 versionCode，取不到时为 0
     */
    public static int getVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 版本名 versionName，取不到时为 ""
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 is enough because only versionCode and versionName are read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 设备号：没有电话权限或系统不给 IMEI 时用 ANDROID_ID，都没有时为 ""
     */
    public static String getIMEI(Context context) {
        String imei = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // getDeviceId can throw SecurityException when READ_PHONE_STATE is not granted;
                // the broad catch below absorbs it.
                imei = tm.getDeviceId();
            }
        } catch (Exception e) {
            // 无 READ_PHONE_STATE 权限或 Android 10 以上
        }
        if (imei == null || imei.length() == 0) {
            // ANDROID_ID can also be null, and the return below maps that case to "".
            imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return imei == null ? "" : imei;
    }
}
