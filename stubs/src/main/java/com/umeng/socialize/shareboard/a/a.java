package com.umeng.socialize.shareboard.a;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.List;

/**
 * Stand-in for Umeng's share board (class a): a dialog with one cell per platform; each cell's
 * tap goes through the committed ShareClickListener, which calls back access$4900.
 */
public class a {
    final Context context;
    final Dialog dialog;
    private final ShareBoardlistener listener;

    public a(Context context, List<SnsPlatform> platforms, ShareBoardlistener listener) {
        this.context = context;
        this.listener = listener;
        dialog = new Dialog(context);
        LinearLayout row = new LinearLayout(context);
        for (SnsPlatform platform : platforms) {
            TextView cell = new TextView(context);
            int label = context.getResources().getIdentifier(platform.mShowWord, "string", context.getPackageName());
            cell.setText(label != 0 ? context.getString(label) : platform.mShowWord);
            cell.setPadding(24, 24, 24, 24);
            cell.setOnClickListener(new ShareClickListener(this, platform));
            row.addView(cell);
        }
        dialog.setContentView(row);
    }

    public void show() {
        dialog.show();
    }

    static void access$4900(a board, SnsPlatform platform, SHARE_MEDIA media) {
        board.listener.onclick(platform, media);
    }
}
