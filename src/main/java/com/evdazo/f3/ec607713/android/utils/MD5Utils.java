/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns 32 lowercase hex digits. A null input is
 * hashed as the empty string.
 */
package com.evdazo.f3.ec607713.android.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，32 位小写十六进制，例如 "123456" -> "e10adc3949ba59abbe56e057f20f883e"
 */
public class MD5Utils {

    public static String encrypt(String str) {
        if (str == null) {
            str = "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff gives an int from 0 to 255, and %02x pads it to exactly two
                // digits; for example, -1 becomes 255, shown as "ff", and 10 becomes "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new RuntimeException(e);
        }
    }
}
