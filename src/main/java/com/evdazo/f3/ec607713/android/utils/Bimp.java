package com.evdazo.f3.ec607713.android.utils;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.SparseArray;

import com.evdazo.f3.ec607713.android.module.LocalImageEntity;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 发话题时选中的图片（最多 9 张），各页面共用
 */
public class Bimp {

    /** 已选图片，按选择顺序 */
    public static ArrayList<LocalImageEntity> tempSelectBitmap = new ArrayList<LocalImageEntity>();

    /** 相册中当前勾选的图片，键为图片在相册里的位置 */
    public static SparseArray<LocalImageEntity> currentChoose = new SparseArray<LocalImageEntity>();

    /**
     * 已选图片的地址（file://路径），给大图浏览用
     */
    public static List<String> getImageLoaderUrlList() {
        List<String> urls = new ArrayList<String>();
        for (LocalImageEntity entity : tempSelectBitmap) {
            urls.add("file://" + entity.getImagePath());
        }
        return urls;
    }

    /**
     * 从 uri 解码图片，打不开时为 null
     */
    public static Bitmap decodeUriAsBitmap(Uri uri, ContentResolver cr) {
        InputStream in = null;
        try {
            in = cr.openInputStream(uri);
            // decodeStream also returns null when the data is not a decodable image, so null
            // covers both a missing file and unreadable content.
            return BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed in finally on both the success path and the
            // FileNotFoundException path; a failure while closing is only printed.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
