/*
 * Measures and clears the app's internal and external cache directories. getTotalCacheSize sums
 * both trees recursively and formats the byte count with 1024-based units. clearAllCache empties
 * both trees but keeps the two root directories. A null external cache directory counts as zero
 * bytes and is skipped.
 */
package com.evdazo.f3.ec607713.android.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 缓存大小与清除缓存（内部缓存目录和外部缓存目录）
 */
public class DataCleanManager {

    /**
     * 缓存总大小，例如 "0KB"、"512.5KB"、"3.21MB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // getExternalCacheDir can return null when external storage is unavailable; getFolderSize
        // returns 0 in that case.
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * 删除目录下的所有内容，目录本身保留
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children are emptied first because File.delete fails on a directory that is not
                // empty.
                deleteDir(child);
            }
            // The result of delete is ignored; a file that can't be removed stays in place and the
            // loop moves on.
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(long size) {
        // For example, 1536 bytes gives 1.5 KB and so "1.5KB", while 3365929 bytes gives about
        // 3.21 MB and so "3.21MB". Anything under 1024 bytes shows as "0KB".
        double kb = size / 1024.0;
        if (kb < 1) {
            return "0KB";
        }
        if (kb < 1024) {
            return round(kb) + "KB";
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return round(mb) + "MB";
        }
        return round(mb / 1024) + "GB";
    }

    private static String round(double value) {
        // new BigDecimal(double) takes the exact binary value, which is then rounded to two places
        // with HALF_UP. Stripping zeros turns 1.50 into "1.5" and 2.00 into "2", and toPlainString
        // avoids exponent notation.
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
