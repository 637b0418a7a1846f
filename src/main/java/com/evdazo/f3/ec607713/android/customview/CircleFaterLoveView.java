/*
 * Compound view that inflates the circle_father_love layout into itself and binds its image and
 * text children through ButterKnife. It offers setters for the text and for an image loaded from a
 * URL with Picasso. All three constructors inflate and bind the same way, so the view works when
 * created from code and from XML.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.evdazo.f3.ec607713.android.R;

public class CircleFaterLoveView extends RelativeLayout{

    private View mRootView;

    @BindView(R.id.headview_circle_iv)
    CircleImageView mHeadviewCircleIv;

    @BindView(R.id.headview_circle_tv)
    TextView mHeadviewCircleTv;

    public Context mContext;

    public CircleFaterLoveView(Context context) {
        super(context);
        // Inflating with this view as root attaches the layout's views as its children, and
        // binding must follow so the annotated fields are filled before the setters use them.
        mRootView=View.inflate(context, R.layout.circle_father_love, this);
        ButterKnife.bind(this,mRootView);
        mContext = context;
    }

    public CircleFaterLoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRootView=View.inflate(context, R.layout.circle_father_love, this);
        ButterKnife.bind(this,mRootView);
        mContext = context;
    }

    public CircleFaterLoveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRootView=View.inflate(context, R.layout.circle_father_love, this);
        ButterKnife.bind(this,mRootView);
        mContext = context;
    }

    public void setText(String content){
        mHeadviewCircleTv.setText(content);
    }
    public void setIcon(String url){
        // fit() sizes the image to the view's bounds, so loading waits until the view has been
        // measured.
        Picasso.with(mContext).load(url)
                .fit()
                .into(mHeadviewCircleIv);
    }

}
