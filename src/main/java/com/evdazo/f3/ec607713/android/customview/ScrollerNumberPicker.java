/*
 * Draws a vertical text picker with five rows, the selected row in the middle (larger, black)
 * between two divider lines. Two fields carry the shared state: mSelected and mOffset.
 * onTouchEvent adds each finger movement to mOffset, and when the offset passes half a row it
 * moves mSelected one step and takes a full row back off the offset, so the text follows the
 * finger. onDraw places each row at the centre plus the offset plus its distance from the selected
 * row. Lifting or cancelling the touch drops the offset to zero and reports the row through
 * endSelect.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.evdazo.f3.ec607713.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚动的文字选择器（省市区选择用）：同时显示 5 行，中间一行为选中项。
 * 拖动时回调 selecting，松手停在最近的一行并回调 endSelect。
 */
public class ScrollerNumberPicker extends View {

    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }

    /**
     * Row height is the view height divided by this count.
     */
    private static final int SHOW_COUNT = 5;

    private final Paint mNormalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private List<String> mData = new ArrayList<>();
    private int mSelected;
    /** 拖动中的偏移，正数表示内容向下移 */
    private float mOffset;
    private float mLastY;
    private OnSelectListener mOnSelectListener;

    public ScrollerNumberPicker(Context context) {
        this(context, null);
    }

    public ScrollerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mNormalPaint.setTextAlign(Paint.Align.CENTER);
        mNormalPaint.setColor(getResources().getColor(R.color.text_color_9f));
        mNormalPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        mSelectedPaint.setTextAlign(Paint.Align.CENTER);
        mSelectedPaint.setColor(Color.BLACK);
        mSelectedPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics()));
        mLinePaint.setColor(getResources().getColor(R.color.text_color_d2));
    }

    public void setData(List<String> data) {
        // The list is copied, so later edits by the caller do not reach the picker. Null becomes
        // an empty list, and the selection returns to the first row.
        mData = data == null ? new ArrayList<String>() : new ArrayList<>(data);
        mSelected = 0;
        mOffset = 0;
        invalidate();
    }

    public void setDefault(int index) {
        // An out-of-range index is ignored: the selection stays as it was and no listener is
        // called.
        if (index >= 0 && index < mData.size()) {
            mSelected = index;
            mOffset = 0;
            invalidate();
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    /**
     * @return 选中项的下标，没有数据时为 -1
     */
    public int getSelected() {
        return mData.isEmpty() ? -1 : mSelected;
    }

    /**
     * @return 选中项的文字，没有数据时为 ""
     */
    public String getSelectedText() {
        // mSelected stays 0 on empty data, so the empty check is what keeps get() from being
        // called on an empty list.
        return mData.isEmpty() ? "" : mData.get(mSelected);
    }

    public int getListSize() {
        return mData.size();
    }

    private float itemHeight() {
        // For example, a 250 px tall view gives 50 px rows.
        return getHeight() / (float) SHOW_COUNT;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Keeps an enclosing scroll container from taking the drag away from the picker.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // The height is 0 before layout, and empty data has nothing to move, so the move
                // is ignored in both cases.
                if (itemHeight <= 0 || mData.isEmpty()) {
                    break;
                }
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                int old = mSelected;
                // Example: with 50 px rows and an offset of 30 after a move, 30 exceeds 25, so
                // mSelected drops by one and the offset becomes -20. The newly selected row is
                // drawn 20 px above the centre, and the old one 30 px below it, matching the 30 px
                // drag.
                while (mOffset > itemHeight / 2 && mSelected > 0) {
                    mSelected--;
                    mOffset -= itemHeight;
                }
                // Same stepping for upward drags, moving toward later items.
                while (mOffset < -itemHeight / 2 && mSelected < mData.size() - 1) {
                    mSelected++;
                    mOffset += itemHeight;
                }
                // At the first or last item the loops stop early, so this clamp limits the offset
                // to half a row and the list cannot be pulled further past its ends.
                mOffset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, mOffset));
                // selecting fires only when the row actually changes, not on every move.
                if (old != mSelected && mOnSelectListener != null) {
                    mOnSelectListener.selecting(getSelected(), getSelectedText());
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The snap to the selected row is immediate, with no animation.
                mOffset = 0;
                invalidate();
                if (mOnSelectListener != null) {
                    // endSelect also fires for a tap without movement; with no data it reports -1
                    // and "".
                    mOnSelectListener.endSelect(getSelected(), getSelectedText());
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, mLinePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, mLinePaint);
        // half is 3, one row beyond each visible edge, so rows sliding in with the offset are
        // drawn too.
        int half = SHOW_COUNT / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mSelected + i;
            if (index < 0 || index >= mData.size()) {
                continue;
            }
            Paint paint = i == 0 ? mSelectedPaint : mNormalPaint;
            float y = centerY + mOffset + i * itemHeight;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Shifts the baseline by half of (ascent + descent); ascent is negative, so the text
            // is centred vertically on y.
            canvas.drawText(mData.get(index), x, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }
}
