/*
 * Holds two image helpers. The first queries MediaStore for every image path, newest modified
 * first, and groups the files that still exist by their parent folder. The second makes a small
 * blurred copy of a bitmap: it downscales to one eighth and replaces each pixel with the average
 * of its neighborhood.
 */
package com.evdazo.f3.ec607713.android.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.evdazo.f3.ec607713.android.module.FileTraversal;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地相册与图片处理
 */
public class ImageUtils {

    /**
     * 本机图片按所在文件夹分组，新的在前；filename 为文件夹名，fileContent 为图片路径
     */
    public static List<FileTraversal> getLocalImgFileList(Context context) {
        // LinkedHashMap keeps folders in first-seen order, so the folder holding the newest image
        // comes first and each folder's paths stay newest first. Keys are absolute paths, so
        // folders with the same name in different places stay separate.
        Map<String, FileTraversal> folders = new LinkedHashMap<String, FileTraversal>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // Skips rows whose path is null or no longer points to a regular file.
                    if (path == null || !new File(path).isFile()) {
                        continue;
                    }
                    File parent = new File(path).getParentFile();
                    FileTraversal folder = folders.get(parent.getAbsolutePath());
                    if (folder == null) {
                        folder = new FileTraversal();
                        folder.filename = parent.getName();
                        folders.put(parent.getAbsolutePath(), folder);
                    }
                    folder.fileContent.add(path);
                }
            } finally {
                // The cursor is closed even if the loop throws.
                cursor.close();
            }
        }
        return new ArrayList<FileTraversal>(folders.values());
    }

    /**
     * 播放页背景：封面缩小到 1/8 后做均值模糊
     */
    public static Bitmap playerBlurBitmap(Bitmap bitmap, Context context) {
        // Math.max(1, ...) keeps both sizes at least 1 for images narrower or shorter than 8
        // pixels; for example, 1000x6 becomes 125x1.
        int w = Math.max(1, bitmap.getWidth() / 8);
        int h = Math.max(1, bitmap.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true);
        int[] in = new int[w * h];
        small.getPixels(in, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        // A radius of 4 gives a window of up to 9x9 = 81 pixels. Near the edges the window is
        // clipped and n counts only the pixels inside it, so a corner pixel averages 5x5 = 25
        // pixels.
        int radius = 4;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int dy = Math.max(0, y - radius); dy <= Math.min(h - 1, y + radius); dy++) {
                    for (int dx = Math.max(0, x - radius); dx <= Math.min(w - 1, x + radius); dx++) {
                        int c = in[dy * w + dx];
                        // The unsigned shift makes an alpha byte of 0xFF yield 255 rather than a
                        // negative number. A channel sum is at most 81*255 = 20655, so int cannot
                        // overflow.
                        a += c >>> 24;
                        r += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                        n++;
                    }
                }
                // Each channel is integer-divided by n, which truncates; for example, a red sum of
                // 1000 over 81 pixels gives 12.
                out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }
}
