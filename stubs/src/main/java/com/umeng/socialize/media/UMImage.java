package com.umeng.socialize.media;

import android.content.Context;

/** Stand-in for Umeng's UMImage: the picture of a share, a resource id or an address. */
public class UMImage {
    public final Object source;

    public UMImage(Context context, int resId) {
        source = resId;
    }

    public UMImage(Context context, String url) {
        source = url;
    }
}
