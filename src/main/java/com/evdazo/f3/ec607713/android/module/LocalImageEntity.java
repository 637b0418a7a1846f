/*
 * Holds the file path of one picked local image.
 */
package com.evdazo.f3.ec607713.android.module;

/**
 * 发话题时选中的一张本地图片。
 */
public class LocalImageEntity {
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
