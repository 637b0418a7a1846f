/*
 * Holds the app's MiPush receive permission name as a constant.
 */
package com.evdazo.f3.ec607713.android;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.evdazo.f3.ec607713.android.permission.MIPUSH_RECEIVE";
    }
}
