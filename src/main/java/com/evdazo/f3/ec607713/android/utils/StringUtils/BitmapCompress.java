/*
 * Shrinks images on disk into JPEG files by two routes. imageZoom measures the decoded picture's
 * JPEG size at quality 100. Above 400 KB it scales each side by one over the square root of the
 * overshoot through zoomImage. revitionImageSize reads only the bounds, picks a sample size
 * against a 480 by 800 box, and decodes a smaller bitmap for compressImages. Both writers save at
 * quality 90 to savePath and recycle the bitmap they wrote.
 */
package com.evdazo.f3.ec607713.android.utils.StringUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap压缩
 */

public class BitmapCompress {
    //根据文件大小进行压缩
    public void imageZoom(String  path,String savePath) {//比例压缩
        Bitmap bmp = BitmapFactory.decodeFile(path);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bit = baos.toByteArray();
        // bit.length / 1024 is integer division before widening, so 410,000 bytes gives 400 and is
        // not compressed; at or below the limit, savePath is left unwritten.
        double mid = bit.length / 1024;
        if (mid > 400) {
            double i = mid / 400;
            // Dividing each side by sqrt(i) divides the pixel count by i: 1,638,400 bytes gives
            // mid 1600 and i 4, so both sides are halved.
            double width = bmp.getWidth() / Math.sqrt(i);
            double height = bmp.getHeight() / Math.sqrt(i);
            zoomImage(bmp, width, height,savePath);
        }
    }

    //根据尺寸大小进行压缩
    public void  zoomImage(Bitmap src, double newWidth, double newHeight,String savePath) {
        float width = src.getWidth();
        float height = src.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / width,
                (float) newHeight / height);
        Bitmap bitmap = Bitmap.createBitmap(src, 0, 0, (int) width,
                (int) height, matrix, true);
        // The source is recycled here, so a caller must not draw or reuse the bitmap it passed in.
        src.recycle();
        File myCaptureFile = new File(savePath);
        try {
            FileOutputStream bos = new FileOutputStream(myCaptureFile);
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos)) {
                bos.flush();
                bos.close();
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();//记得释放资源，否则会内存溢出
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();//记得释放资源，否则会内存溢出
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void revitionImageSize(String path,String savePath)  throws IOException {
        if(path == null){
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without allocating
        // pixels; the flag is cleared before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        float hh = 800f;
        float ww = 480f;
        int be = 1;
        // Square images (w == h) use the width branch. For example, 1920x1080
        // gives be = (int)(1920/480) = 4.
        if (w >= h && w > ww) {
            be = (int) (options.outWidth / ww);
        } else if (w < h && h > hh) {
            // Portrait images divide by 800: 1080x1920 gives (int)(1920/800) = 2.
            be = (int) (options.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        // The decoder uses powers of two for inSampleSize and rounds other values down, so be = 3
        // decodes at half size.
        options.inSampleSize = be;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        compressImages(bitmap,savePath);
    }

    private void compressImages(Bitmap bitmap,String savePath) {
        File myCaptureFile = new File(savePath);
        try {
            FileOutputStream bos = new FileOutputStream(myCaptureFile);
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos)) {
                bos.flush();
                bos.close();
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();//记得释放资源，否则会内存溢出
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();//记得释放资源，否则会内存溢出
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
