/*
 * Each request subclass gets two fields when constructed: a token made by passing a fixed prefix
 * plus the thread's CPU-time milliseconds to MD5Utils.encrypt, and the ECID.
 */
package com.evdazo.f3.ec607713.android.base.response;

import android.os.SystemClock;

import com.evdazo.f3.ec607713.android.constants.Constants;
import com.evdazo.f3.ec607713.android.utils.MD5Utils;

public abstract class BaseRequest {
    public String token;
    public String ecid;

    {
        token = MD5Utils.encrypt("pmit" + "607713" + SystemClock.currentThreadTimeMillis());
        ecid = Constants.ECID;
    }
}
