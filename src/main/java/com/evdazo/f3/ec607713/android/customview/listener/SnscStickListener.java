/*
 * Implements FaceTextView.StickListener by putting a label and a space in front of the given text,
 * with the label coloured white on the title_bg colour. The builder passed in is changed in place
 * and returned.
 */
package com.evdazo.f3.ec607713.android.customview.listener;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.facetext.FaceTextView;

/**
 * 置顶帖子的文字高亮：在正文前加一个彩色的“置顶”标签。
 */
public class SnscStickListener implements FaceTextView.StickListener {
    private static final String STICK = "置顶";
    /**
     * Resolved once from resources in the constructor.
     */
    private final int mStickColor;

    public SnscStickListener(Context context) {
        mStickColor = context.getResources().getColor(R.color.title_bg);
    }

    @Override
    public SpannableStringBuilder applyStickHighlightText(SpannableStringBuilder style) {
        // Inserting at 0 shifts any existing spans right, so the new spans cover only the label
        // characters and not the space.
        style.insert(0, STICK + " ");
        // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge of the label from taking
        // these colours.
        style.setSpan(new BackgroundColorSpan(mStickColor), 0, STICK.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.WHITE), 0, STICK.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }
}
