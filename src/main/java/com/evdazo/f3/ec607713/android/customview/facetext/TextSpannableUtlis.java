/*
 * Turns each face tag in a builder into an ImageSpan showing the matching icon from
 * FaceIcon.iconMap, scaled from the text size, and returns the same builder it was given.
 */
package com.evdazo.f3.ec607713.android.customview.facetext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextSpannableUtlis {
	/**
	 * 根据内容设置文字图片
	 */
	public static SpannableStringBuilder chagneIconText(Context context, SpannableStringBuilder spannableString, float textSize) {
		//正则表达式匹配字符串里是否含有表情，如：[face001]
		Pattern pattern = Pattern.compile("\\[face\\d{3,3}\\]");
		Matcher matcher = pattern.matcher(spannableString);
		while (matcher.find()) {
			MatchResult result = matcher.toMatchResult();
			CharSequence key = spannableString.subSequence(result.start(), result.end());
			// A tag with no entry gives null here; unboxing it in getDrawable throws, the catch
			// prints the error, and the tag stays as plain text.
			Integer icon = FaceIcon.iconMap.get(key.toString());
			Drawable drawable = null;
			try {
				drawable = context.getResources().getDrawable(icon);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (drawable != null) {
				// Setting a span leaves the characters unchanged, so the matcher's positions stay
				// valid while the loop goes on.
				setDrawableSpan(spannableString, matcher.start(), drawable, matcher.end(), textSize);
			}
		}
		return spannableString;
	}


	public static void setDrawableSpan(SpannableStringBuilder spannableString, int start, Drawable drawable, int end, float textSize) {
		//原尺寸上放大1.2倍
		int increaseSize = (int) (1.2 * textSize);
		// For a textSize of 40, increaseSize is 48, so bounds from 4 to 48 make the icon 44 by 44
		// pixels, offset 4 pixels from the span's origin.
		drawable.setBounds(4, 4, increaseSize, increaseSize);
		// The span covers the whole tag, start inclusive and end exclusive, so the tag's
		// characters are drawn as the single image.
		spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
	}

}
