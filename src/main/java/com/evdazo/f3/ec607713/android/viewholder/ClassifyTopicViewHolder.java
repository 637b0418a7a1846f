/*
 * Shows one classify item as a book-style cover and name, and passes clicks on the whole row to an
 * optional Click listener. initView inflates and binds the layout and attaches a row listener
 * once. setClick may be called at any time, because that listener reads l on each click. setData
 * sets the name and loads the cover only when the URL is not empty.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.customview.ClassifyBookImageView;
import com.evdazo.f3.ec607713.android.module.classift.ClassifyTopicDetailModule;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;

public class ClassifyTopicViewHolder extends BaseViewHolder<ClassifyTopicDetailModule.DataBean.PageInfoBean> {
    @BindView(R.id.item_book_ic)
    ClassifyBookImageView mItemBookIc;
    @BindView(R.id.item_book_name)
    TextView mItemBookName;
    public Click l;

    public ClassifyTopicViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.item_classify_book, null);
        ButterKnife.bind(this, view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no Click set the tap is ignored, and setting l to null later turns
                // forwarding off.
                if (l != null) {
                    l.onClick(v);
                }
            }
        });
        return view;
    }

    @Override
    public void setData(ClassifyTopicDetailModule.DataBean.PageInfoBean data, int position) {
        super.setData(data, position);
        mItemBookName.setText(data.getName());

        if (!StringUtils.isStringEmpty(data.getUrl())) {
            // No error drawable is given here, so a failed load leaves the view without a fallback
            // image.
            Picasso.with(mContext).load(data.getUrl()).fit().into(mItemBookIc);
        }
    }

    public void setClick(Click click) {
        this.l = click;
    }

    public interface Click {
        void onClick(View v);
    }
}
