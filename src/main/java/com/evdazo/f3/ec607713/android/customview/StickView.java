/*
 * Inflates a fixed layout into itself and binds its single text view through ButterKnife in every
 * constructor, so callers only set the shown text through setContent.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdazo.f3.ec607713.android.R;

public class StickView extends LinearLayout {


    /**
     * Package-private so the generated binding can assign it; every constructor binds it before
     * returning.
     */
    TextView         mViewStickContent;
    private final View mRootView;

    public StickView(Context context) {
        super(context);
        mRootView = inflate(context, R.layout.view_stick, this);
        ButterKnife.bind(this , mRootView);
    }

    public StickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRootView = inflate(context, R.layout.view_stick, this);
        ButterKnife.bind(this , mRootView);
    }

    public StickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRootView = inflate(context, R.layout.view_stick, this);
        ButterKnife.bind(this , mRootView);
    }

    public void setContent(String content){
        mViewStickContent.setText(content);
    }


}
