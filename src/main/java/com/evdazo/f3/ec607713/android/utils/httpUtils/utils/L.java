/*
 * Logs error messages under the tag OkHttp, but only while the static debug flag, which starts as
 * false, is set.
 */
package com.evdazo.f3.ec607713.android.utils.httpUtils.utils;

import android.util.Log;

public class L {

    private static boolean debug = false;

    public static void e(String msg) {
        if (debug)
            Log.e("OkHttp", msg);

    }
}
