/*
 * Shows the avatars of users who liked a topic in a grid of seven columns, capped at two rows when
 * collapsed or five rows when expanded. changeLineCount flips between those caps and swaps the
 * arrow icon, and getCount applies the current cap. The data setters decide whether the arrow is
 * shown at all.
 */
package com.evdazo.f3.ec607713.android.adapter.gvadapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.module.circle.TopicLikeListModule;
import com.evdazo.f3.ec607713.android.viewholder.LikeListViewHolder;

import java.util.List;

/**
* 类描述:显示点赞列表
*/
public class LikeListGvAdapter extends BaseLvAdapter<TopicLikeListModule.DataBean.PageInfoBean>{

    /**最大行数**/
    public static final int LINE_MAX_COUNT = 5;
    /**最小行数**/
    public static final int LINE_MIN_COUNT = 2;
    /**
     * Current row cap; the visible item count is at most mLineCount * mColumnCount.
     */
    public int mLineCount = LINE_MIN_COUNT;
    public int mColumnCount = 7;

    public LikeListGvAdapter(Context context) {
        super(context);
    }

    /**
     * 改变行数
     */
    public void changeLineCount(ImageView image) {
        // Toggle: 2 rows become 5 with an up arrow, and 5 rows become 2 with a down arrow.
        if (mLineCount == LINE_MIN_COUNT) {
            mLineCount = LINE_MAX_COUNT;
            image.setImageResource(R.mipmap.ic_topic_arrow_top);
        } else {
            mLineCount = LINE_MIN_COUNT;
            image.setImageResource(R.mipmap.ic_topic_arrow_down);
        }
        notifyDataSetChanged();
    }



    public void setDatas(List<TopicLikeListModule.DataBean.PageInfoBean> datas, ImageView iv) {
        super.setDatas(datas);
        changeArrowState(iv);
    }

    public void addDataToFirst(TopicLikeListModule.DataBean.PageInfoBean data, ImageView iv) {
        super.addDataToFirst(data);
        changeArrowState(iv);
    }

    /**
     * 设置图标的显示或隐藏
     */
    public void changeArrowState(ImageView iv){
        if (iv==null) return;
        try {
            // The arrow appears only when the likes exceed two full rows: with 7 columns, 14 likes
            // hide it and 15 show it.
            if (mDatas==null || mDatas.size()<= mColumnCount *2) {
                iv.setVisibility(View.GONE);
            } else if (mDatas!=null && mDatas.size()> mColumnCount *2){
                iv.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getCount() {
        // Cap example: 20 likes show 14 at 2 rows and all 20 at 5 rows; 40 likes at 5 rows show
        // 35.
        if (mDatas == null)
            return 0;
        else if (mDatas.size() > mLineCount * mColumnCount) {
            return mLineCount * mColumnCount;
        } else {
            return mDatas.size();
        }

    }

    /**
     *每一条item调用的view
     */
    @Override
    public BaseViewHolder<TopicLikeListModule.DataBean.PageInfoBean> getViewHolder() {
        return new LikeListViewHolder(mContext);
    }
}
