/*
 * Header view for a recommended item that inflates its layout into this FrameLayout and exposes
 * setters for an image loaded by URL and a name.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.evdazo.f3.ec607713.android.R;

/**
 * <pre>
 *     desc   : 自定义 精品推荐 HeadView
 * </pre>
 */
public class MainRecommendView extends FrameLayout {

    private ImageView mBookIcon;
    private TextView mBookName;

    private final View mRootView;

    /**
     * Only the three-argument constructor is declared, so callers must create this view in code
     * with that signature.
     */
    public MainRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRootView = View.inflate(context, R.layout.headview_fragment_main_groom, this);
        initUi();
    }

    private void initUi() {
        mBookIcon = (ImageView) mRootView.findViewById(R.id.main_headview_groom_iv);
        mBookName = (TextView) mRootView.findViewById(R.id.main_headview_groom_tv);

    }

    public void setImage(Picasso picasso, String bookIcon) {
            // Loading goes through Picasso.with(getContext()), and fit() scales the image to the
            // view's measured bounds.
            Picasso.with(getContext()).load(bookIcon).fit().into(mBookIcon);
    }

    public void setBookName(String bookName) {
        mBookName.setText(bookName);
    }
}
