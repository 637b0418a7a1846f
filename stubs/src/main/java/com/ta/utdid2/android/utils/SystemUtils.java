package com.ta.utdid2.android.utils;

import android.os.Build;

/** Stand-in for utdid's SystemUtils: the Android API level. */
public class SystemUtils {
    public static int getSystemVersion() {
        return Build.VERSION.SDK_INT;
    }
}
