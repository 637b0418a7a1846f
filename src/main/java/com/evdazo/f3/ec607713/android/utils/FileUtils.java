/*
 * Defines the app's file locations and small file helpers. The fixed paths hang off the external
 * storage root. The temp and audio directories prefer the external cache and fall back to the
 * internal cache, and the download directory prefers external app files and falls back to internal
 * files. Each directory getter creates its directory on every call, and streams are closed through
 * one helper that only prints errors.
 */
package com.evdazo.f3.ec607713.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 应用的文件目录与文件读写
 */
public class FileUtils {

    /**
     * 外部存储下的应用目录（拍照、裁剪头像、下载安装包），以 "/" 结尾
     */
    public static final String TT_DOWNLOAD_ROOT = Environment.getExternalStorageDirectory().getPath() + "/snailshell/";

    /**
     * 发话题时拍的照片，以 "/" 结尾
     */
    public static final String SDPATH = TT_DOWNLOAD_ROOT + "photo/";

    /**
     * 把图片存为 SDPATH + fileName + ".jpg"
     */
    public static void saveBitmap(Bitmap bm, String fileName) {
        // For example, fileName "abc" is saved as SDPATH + "abc.jpg".
        saveBitmap2(bm, SDPATH + fileName + ".jpg");
    }

    /**
     * 把图片按 JPEG 存到 path，目录不存在时创建；失败只打印
     */
    public static void saveBitmap2(Bitmap bm, String path) {
        if (bm == null) {
            return;
        }
        File file = new File(path);
        // The result of mkdirs is ignored; if the directory can't be created, opening the stream
        // throws, and that error is only printed.
        file.getParentFile().mkdirs();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // JPEG quality is 90 out of 100, and the boolean returned by compress is not checked.
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // Returns false for a directory or a missing path without trying to delete it.
        return file.isFile() && file.delete();
    }

    /**
     * 临时文件目录（上传的头像），在缓存目录下，以 "/" 结尾
     */
    public static String getTempPath(Context context) {
        // For example, an external cache at .../cache gives ".../cache/temp/".
        return dir(cacheDir(context), "temp") + "/";
    }

    /**
     * 语音文件目录（录音和下载的话题语音），在缓存目录下，以 "/" 结尾
     */
    public static String getAudioPath(Context context) {
        return dir(cacheDir(context), "audio") + "/";
    }

    /**
     * 章节下载目录，不以 "/" 结尾；清除缓存不会删它
     */
    public static String getDownLoadPath(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // files/download directory is used instead.
        File dir = context.getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        // The result of mkdirs is ignored, so the path is returned even if the directory could not
        // be created.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * 读 assets 里的文本文件（UTF-8），读不到时为 ""
     */
    public static String readAssets(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Bytes are decoded only after they have all been collected. A multi-byte UTF-8
            // character split across two 4096-byte reads is therefore still decoded correctly.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            close(in);
        }
    }

    private static File cacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    private static String dir(File parent, String name) {
        File dir = new File(parent, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
