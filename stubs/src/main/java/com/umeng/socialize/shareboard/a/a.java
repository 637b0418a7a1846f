package com.umeng.socialize.shareboard.a;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.List;

/**
 * Stand-in for Umeng's share board (class a): a dialog with one cell per platform, an icon over
 * a dark label on white; each cell's tap goes through the committed ShareClickListener, which
 * calls back access$4900. A platform's icon is a plain coloured disc (placeholder art); an added
 * button shows the app's drawable that it names, and its label is the app's string of that name.
 */
public class a {
    /** One placeholder colour per platform, in SHARE_MEDIA order. */
    private static final int[] COLOURS = {0xFF2E7D32, 0xFF1565C0, 0xFFC62828, 0xFF6A1B9A, 0xFFEF6C00, 0xFF00838F};

    final Context context;
    final Dialog dialog;
    private final ShareBoardlistener listener;

    public a(Context context, List<SnsPlatform> platforms, ShareBoardlistener listener) {
        this.context = context;
        this.listener = listener;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout row = new LinearLayout(context);
        row.setBackgroundColor(Color.WHITE);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        for (SnsPlatform platform : platforms) {
            TextView cell = new TextView(context);
            int label = context.getResources().getIdentifier(platform.mShowWord, "string", context.getPackageName());
            cell.setText(label != 0 ? context.getString(label) : platform.mShowWord);
            cell.setTextColor(0xFF333333);
            cell.setGravity(Gravity.CENTER);
            Drawable icon = icon(platform);
            icon.setBounds(0, 0, size, size);
            cell.setCompoundDrawables(null, icon, null, null);
            cell.setCompoundDrawablePadding(8);
            cell.setPadding(8, 24, 8, 24);
            cell.setOnClickListener(new ShareClickListener(this, platform));
            row.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        dialog.setContentView(row);
    }

    private Drawable icon(SnsPlatform platform) {
        if (platform.mIcon != null) {
            for (String type : new String[]{"drawable", "mipmap"}) {
                int id = context.getResources().getIdentifier(platform.mIcon, type, context.getPackageName());
                if (id != 0) {
                    return context.getResources().getDrawable(id);
                }
            }
        }
        GradientDrawable disc = new GradientDrawable();
        disc.setShape(GradientDrawable.OVAL);
        int index = platform.mPlatform == null ? COLOURS.length - 1 : platform.mPlatform.ordinal() % COLOURS.length;
        disc.setColor(COLOURS[index]);
        return disc;
    }

    public void show() {
        dialog.show();
    }

    static void access$4900(a board, SnsPlatform platform, SHARE_MEDIA media) {
        board.listener.onclick(platform, media);
    }
}
