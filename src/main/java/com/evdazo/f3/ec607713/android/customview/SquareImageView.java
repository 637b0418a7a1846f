/*
 * An ImageView whose size follows a fixed ratio. After the normal measure pass, it keeps either
 * the measured width or the measured height and derives the other side from mRatio. The ratio and
 * the chosen side come from XML attributes or from the setters.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.evdazo.f3.ec607713.android.R;

public class SquareImageView extends ImageView{

	/**
	 * Height divided by width; the default is about one third.
	 */
	private float mRatio = 0.3333333333f; // 高宽比

	private boolean mAsHeight = false; // 是否以高为基准

	public SquareImageView(Context context) {
		super(context);
		init(context, null);
	}

	public SquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {

		if (attrs != null) {
			TypedArray a = getContext().obtainStyledAttributes(attrs,
					R.styleable.SquareImageView, 0, 0);
			// The indices follow the declared order of the styleable array, and the current field
			// values act as defaults when an attribute is absent.
			mRatio = a.getFloat(1, mRatio);
			mAsHeight = a.getBoolean(0,
					mAsHeight);
			// The TypedArray must be recycled after reading.
			a.recycle();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (mAsHeight==false) {
			int width = getMeasuredWidth();
			// Width kept, height derived and truncated; for example width 300 with ratio 0.5 gives
			// height 150.
			setMeasuredDimension(width, (int) (width * mRatio));
		} else {
			int height = getMeasuredHeight();
			// Height kept, width derived; for example height 200 with ratio 0.5 gives width 400.
			setMeasuredDimension((int) (height / mRatio), height);
		}
	}

	/**
	 * Neither setter requests a new layout, so the change shows at the next measure.
	 */
	public void setRatio(float ratio) {
		this.mRatio = ratio;
	}

	public void setAsHeight(boolean asHeight) {
		this.mAsHeight = asHeight;
	}
}
