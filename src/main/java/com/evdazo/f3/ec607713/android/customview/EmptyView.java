/*
 * Empty-state placeholder that inflates a fixed layout into this FrameLayout, shows a hint and
 * loads a bundled empty-page image. The XML constructor reads the hint from the emptyPage
 * styleable, while the code-only one keeps the layout's text until setEmptyHint is called.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.evdazo.f3.ec607713.android.R;

/**
 * <pre>
 *     desc   : 自定义 库空布局
 * </pre>
 */
public class EmptyView extends FrameLayout {

    private TextView mTextView;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View rootView = View.inflate(context, R.layout.empty_normal_page, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.emptyPage);
        // Index 0 is the first emptyPage attribute; if it is absent the string is null and the
        // hint shows empty.
        String emptyHint = typedArray.getString(0);
        mTextView = (TextView) rootView.findViewById(R.id.empty_hint);
        mTextView.setText(emptyHint);
        initImage();
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public EmptyView(Context context) {
        super(context);
        View inflate = View.inflate(context, R.layout.empty_normal_page, this);
        mTextView = (TextView) inflate.findViewById(R.id.empty_hint);
        initImage();
    }

    private void initImage() {
        ImageView viewById = (ImageView) findViewById(R.id.empty_iv);
        // fit() makes Picasso wait until the view is measured and scale the image to its bounds.
        Picasso.with(getContext()).load(R.mipmap.page_empty).fit().into(viewById);
    }

    public void setEmptyHint(String hint){
        mTextView.setText(hint);
    }
}
