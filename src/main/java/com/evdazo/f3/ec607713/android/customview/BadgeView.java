/*
 * Draws a small red rounded label in the top-right corner of another view. The constructor styles
 * it, hides it and attaches it, either straight into a FrameLayout target or by wrapping the
 * target in a new FrameLayout that takes its place. The caller sets the text and toggles show and
 * hide.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 角标：贴在目标控件的右上角显示数量，创建后先隐藏，由 show()/hide() 控制。
 */
public class BadgeView extends TextView {

    public BadgeView(Context context, View target) {
        super(context);
        // Sizes are given in dp and converted to pixels: at a density of 2, the 4 dp padding
        // becomes 8 px, the 8 dp corner radius 16 px, and the 16 dp minimum size 32 px.
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (4 * density);
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.RED);
        bg.setCornerRadius(8 * density);
        setBackgroundDrawable(bg);
        setVisibility(View.GONE);
        attach(context, target, (int) (16 * density));
    }

    /**
     * 目标本身是 FrameLayout 时直接加进去；否则用一个 FrameLayout 在原位置包住目标。
     */
    private void attach(Context context, View target, int minSize) {
        setMinWidth(minSize);
        setMinHeight(minSize);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.RIGHT);
        if (target instanceof FrameLayout) {
            ((FrameLayout) target).addView(this, lp);
            return;
        }
        // A target that is not yet in a layout has no parent, so the badge is never attached and
        // show has no visible effect.
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null) {
            return;
        }
        // The index and layout params are read before removing the target, so the wrapper goes
        // into exactly the same slot with the same size.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams targetLp = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(context);
        parent.addView(container, index, targetLp);
        container.addView(target);
        // The badge is added after the target, so it is drawn on top of it.
        container.addView(this, lp);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
