/*
 * Handles a tap on one platform entry of a share board. It first closes the board's dialog. It
 * then either shows a short toast and stops, or passes the platform and its SHARE_MEDIA to a
 * static method of a.
 */
package com.umeng.socialize.shareboard.a;

import android.view.View;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.DeviceConfig;

class ShareClickListener implements View.OnClickListener {
    final SnsPlatform platform;
    final a shareBoard;

    ShareClickListener(a shareBoard, SnsPlatform snsPlatform) {
        this.shareBoard = shareBoard;
        this.platform = snsPlatform;
    }

    @Override
    public void onClick(View view) {
        this.shareBoard.dialog.dismiss();
        SHARE_MEDIA share_media = this.platform.mPlatform;
        // SMS skips the network check and goes ahead even offline; every other platform needs an
        // available network.
        if (!DeviceConfig.isNetworkAvailable(this.shareBoard.context) && share_media != SHARE_MEDIA.SMS) {
            // The duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.shareBoard.context, "\u60a8\u7684\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5...", 0).show();
            return;
        }
        a.access$4900(this.shareBoard, this.platform, share_media);
    }
}
