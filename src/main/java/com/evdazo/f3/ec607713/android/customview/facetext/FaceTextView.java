/*
 * A TextView that rewrites every text it is given. setText passes the text through
 * getSpannableString, which first lets an optional reply listener color it, then replaces face
 * tags with image spans sized from the text size, and finally lets an optional stick listener
 * return the final builder.
 */
package com.evdazo.f3.ec607713.android.customview.facetext;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

public class FaceTextView extends TextView {
	private Context mContext;
	private boolean mIsEditable = true;
	public boolean mReplyState = false;
	public String mAtMatcher = "@[*-_a-zA-Z0-9\\u4E00-\\u9FA5]+";
	private static final String TAG = "hhh";
	//文字高亮监听
	public StickListener sl;

	public interface StickListener {
		SpannableStringBuilder applyStickHighlightText(SpannableStringBuilder style);
	}

	public interface ReplyListener {
		SpannableStringBuilder toUserNameReplaceColor(SpannableStringBuilder style);
	}

	public interface RewardListener {
		SpannableString rewardColor(SpannableString builder);
	}

	public ReplyListener l;
	public RewardListener mRewardL;

	public FaceTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		if(attrs!=null) {
			// Reads android:editable and falls back to false when it is absent; the field's
			// default of true remains only when attrs is null.
			mIsEditable = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "editable", false);
		}
	}

	public FaceTextView(Context context) {
		this(context, null);
		mContext = context;
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// Null text becomes an empty string. TextView's own constructor calls setText before these
		// listener fields can be set, so a listener set later affects only later setText calls.
		super.setText(getSpannableString(text == null ? "" : text), type);
	}

	protected SpannableStringBuilder getSpannableString(CharSequence text) {
		// Converting to a String drops any spans already on the incoming text.
		String string = text.toString();
		SpannableStringBuilder spc = new SpannableStringBuilder(string);
		if(l!=null) {
			// The returned builder is discarded, so this listener only has an effect if it changes
			// spc in place.
			l.toUserNameReplaceColor(spc);
		}
		spc = TextSpannableUtlis.chagneIconText(getContext(), spc, this.getTextSize());
		if (sl != null) {
			spc = sl.applyStickHighlightText(spc);
		}
		return spc;
	}

	public void setOnStickListener(StickListener l) {
		sl = l;
	}

	public void setOnReplyListener(ReplyListener l) {
		this.l = l;
	}

	public void setRewardL(RewardListener l) {
		this.mRewardL = l;
	}

	/**
	 * Leaves sl set, so stick highlighting still applies after this call.
	 */
	public void clearListener() {
		this.mRewardL = null;
		this.l = null;
	}
}
