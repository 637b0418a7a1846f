/*
 * Throws an IllegalArgumentException whose message is built with String.format, so it never
 * returns normally.
 */
package com.evdazo.f3.ec607713.android.utils.httpUtils.utils;

public class Exceptions {

    public static void illegalArgument(String msg, Object... params) {
        throw new IllegalArgumentException(String.format(msg, params));
    }
}
