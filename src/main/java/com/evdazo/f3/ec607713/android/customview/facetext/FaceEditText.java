/*
 * An EditText that stores icons in its text as bracketed resource-name tags and renders them
 * through TextSpannableUtlis on every setText. insertIcon turns a resource id into a tag such as
 * [smile]. insertTag puts that tag at the cursor unless it would pass the limit, then rewrites the
 * whole text so it is rendered again. An optional EditTextOnClick is notified on each touch down,
 * before normal touch handling.
 */
package com.evdazo.f3.ec607713.android.customview.facetext;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.evdazo.f3.ec607713.android.utils.EasyToast;

public class FaceEditText extends EditText{
	/**
	 * Comes from the android:editable attribute; it is true when that is absent or when no
	 * attributes are given.
	 */
	private boolean mIsEditable = true;

	public FaceEditText(Context context) {
		this(context, null);
	}

	public FaceEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		mIsEditable = attrs == null || attrs.getAttributeBooleanValue(
				"http://schemas.android.com/apk/res/android", "editable", true);
	}

	/**
	 * 表情转文字
	 * @param resId
	 */
	public void insertIcon(int resId) {
		// Uses a limit of 1500 characters.
		insertIcon(resId,1500);

	}

	public void insertIcon(int resId,int count) {
		if (resId > -1) {
			String key = getResources().getResourceName(resId);
			// getResourceName returns package:type/entry, so "pkg:drawable/smile" becomes "smile"
			// and then "[smile]".
			if (key.indexOf("/") > 0) {
				key = key.substring(key.indexOf("/") + 1, key.length());
			}
			key = "[" + key + "]";
			insertTag(key, count);
		}
	}

	private void insertTag(String text, int count) {
		int iCursorStart = getSelectionStart();
		// With no selection the position is -1, so the tag goes at the start.
		if (iCursorStart == -1) {
			iCursorStart = 0;
		}
		// The check adds the cursor position to the tag length, not the whole text: cursor 1495
		// plus 7 for "[smile]" is 1502 > 1500, so a toast is shown and nothing is inserted.
		if (iCursorStart + text.length() > count) {
			EasyToast.showShort("输入内容最大为" + count +"字");
			return;
		}
		try {
			StringBuilder sb = new StringBuilder(getText().toString());
			sb.insert(iCursorStart, text);
			// Goes through the overridden setText, so the new tag is turned into an icon;
			// exceptions here are swallowed.
			setText(sb.toString());
			setSelection(iCursorStart + text.length());
		} catch (Exception e) {
		}
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		String mStr = text.toString();

		// For non-editable text longer than one character that ends in ']', a trailing space is
		// appended before rendering.
		if (!mIsEditable && !TextUtils.isEmpty(mStr) && mStr.length() > 1 && mStr.charAt(mStr.length() - 1) == ']') {
			mStr += " ";
		}

		SpannableStringBuilder builder = new SpannableStringBuilder(mStr);
		float textSize = getTextSize();
		TextSpannableUtlis.chagneIconText(getContext(), builder, textSize);
		super.setText(builder, type);
	}

	EditTextOnClick editTextOnClick;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The listener runs on every press, and the event still reaches the normal handling.
		if (event.getAction() == MotionEvent.ACTION_DOWN && editTextOnClick!=null){
			editTextOnClick.onClick();
		}
            return super.onTouchEvent(event);

	}

	public interface EditTextOnClick{
		void onClick();
	}

	public void setEditTextOnClick(EditTextOnClick editTextOnClick) {
		this.editTextOnClick = editTextOnClick;
	}

	@Override
	public void append(CharSequence text, int start, int end) {
		super.append(text, start, end);
	}
}
