/*
 * Fills an order list row with status, purchase time, price, item count and goods pictures, and
 * passes taps on the row to a listener. setData stores the row's position and data as tags on the
 * two clickable containers, and onClick reads them back from the tapped view, so a click reports
 * the data last bound to that row. An order with one book shows a single picture and its name; an
 * order with more books shows a strip of thumbnails rebuilt on each bind.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.module.order.OrderListModule;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.TimeUtils;
import com.evdazo.f3.ec607713.android.utils.Utils;

import java.util.List;

public class OrderListViewHolder extends BaseViewHolder<OrderListModule.DataBean.PageInfoBean> implements View.OnClickListener {
    LinearLayout mLlOrderListGoodsImg;
    ImageView mIvOrderListMore;
    ImageView mIvOrderListGoodsImg;
    TextView mTvOrderListGoodsName;
    RelativeLayout mRlOrderListItemSingle;
    RelativeLayout mRlOrderListGoodsImg;

    TextView mTvOrderListItemStatus;
    TextView mTvOrderListItemPrice;
    TextView mTvOrderListItemCount;
    TextView mTvOrderListTime;
    /**
     * Receives item taps once set through setL; while it is null, taps only play the click sound.
     */
    OnItemClickListener l;

    public OrderListViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.item_order_list, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initAdapter() {
        // Both containers use this holder as their click listener, and onClick handles them the
        // same way.
        mLlOrderListGoodsImg.setOnClickListener(this);
        mRlOrderListItemSingle.setOnClickListener(this);
    }

    @Override
    public void setData(OrderListModule.DataBean.PageInfoBean data, int position) {
        super.setData(data, position);
        int bookCount = data.getBookCount();
        // Only states 0 to 3 set the status text, each with its own string.
        int state = data.getState();
        if (state == 0) {
            mTvOrderListItemStatus.setText(mContext.getString(R.string.order_list_status_no_pay));
        } else if (state == 1) {
            mTvOrderListItemStatus.setText(mContext.getString(R.string.order_list_status_no_send));
        } else if (state == 2) {
            mTvOrderListItemStatus.setText(mContext.getString(R.string.order_list_status_payed));
        } else if (state == 3) {
            mTvOrderListItemStatus.setText(mContext.getString(R.string.order_list_status_finish));
        }
        mTvOrderListTime.setText(mContext.getString(R.string.order_list_buy_time) + TimeUtils.formatLongTime(data.getCreateDt()));
        mTvOrderListItemPrice.setText(data.getActualPay());
        // The tags are keyed by resource id so position and data can sit on the same view; onClick
        // reads back these exact keys.
        mRlOrderListItemSingle.setTag(R.id.order_list_position, position);
        mRlOrderListItemSingle.setTag(R.id.order_list_data, data);
        mLlOrderListGoodsImg.setTag(R.id.order_list_position, position);
        mLlOrderListGoodsImg.setTag(R.id.order_list_data, data);
        mTvOrderListItemCount.setText(mContext.getString(R.string.order_list_goods_count, data.getBookCount()));
        // Exactly one book uses the single-item layout and hides the thumbnail strip and the more
        // arrow; more than one book does the reverse.
        if (bookCount == 1) {
            mRlOrderListGoodsImg.setVisibility(View.GONE);
            mIvOrderListMore.setVisibility(View.GONE);
            mRlOrderListItemSingle.setVisibility(View.VISIBLE);
            List<OrderListModule.DataBean.PageInfoBean.OrderDetailBean> orderDetail = data.getOrderDetail();
            // Only the first detail entry's picture is loaded, and only when the list is not
            // empty, the entry is not null and its url passes the url check; a failed load shows
            // the default icon.
            if (!StringUtils.isListEmpty(orderDetail)) {
                OrderListModule.DataBean.PageInfoBean.OrderDetailBean orderDetailBean = orderDetail.get(0);
                if (orderDetailBean != null) {
                    String url = orderDetailBean.getUrl();
                    if (StringUtils.isUrl(url)) {
                        Picasso.with(mContext).load(url).error(R.mipmap.ic_default)
                                .fit().into(mIvOrderListGoodsImg);
                    }
                }
            }
            mTvOrderListGoodsName.setText(StringUtils.isStrEmptyInit(data.getBookName()));
        } else if (bookCount > 1) {
            mRlOrderListItemSingle.setVisibility(View.GONE);
            mRlOrderListGoodsImg.setVisibility(View.VISIBLE);
            mIvOrderListMore.setVisibility(View.VISIBLE);
            List<OrderListModule.DataBean.PageInfoBean.OrderDetailBean> orderDetail = data.getOrderDetail();
            // Old thumbnails are removed first because the row may be reused for another order,
            // and new ones would otherwise be added after them.
            mLlOrderListGoodsImg.removeAllViews();
            if (!StringUtils.isListEmpty(orderDetail)) {
                // The 58dp thumbnail size is converted to pixels once before the loop and reused
                // for every thumbnail in the strip.
                int itemImgWidth = Utils.dip2px(mContext, 58);
                for (OrderListModule.DataBean.PageInfoBean.OrderDetailBean orderDetailBean : orderDetail) {
                    //图片
                    ImageView img = new ImageView(mContext);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemImgWidth, itemImgWidth);
                    layoutParams.rightMargin = Utils.dip2px(mContext, 20);
                    String url = orderDetailBean.getUrl();
                    if (StringUtils.isUrl(url)) {
                        Picasso.with(mContext).load(url)
                                .fit().into(img);
                    } else {
                        // Entries without a usable url get a placeholder background instead of a
                        // picture, so the strip keeps one slot for each detail entry.
                        img.setBackgroundResource(R.drawable.shape_default_bg);
                    }
                    img.setLayoutParams(layoutParams);
                    mLlOrderListGoodsImg.addView(img);
                }
            }
        }
    }

    public void setL(OnItemClickListener l) {
        this.l = l;
    }

    /**
     * Callback for a tap on either clickable part of a row, given the data and position tagged on
     * that part.
     */
    public interface OnItemClickListener {
        void onItemCheck(OrderListModule.DataBean.PageInfoBean data, int position);
    }

    @Override
    public void onClick(View v) {
        // The click sound plays on every tap, even when no listener is set.
        OnClickSoundUtil.playOnClickSound();
        int id = v.getId();
        if (id == R.id.ll_order_list_goods_img || id == R.id.rl_order_list_item_single) {
            OrderListModule.DataBean.PageInfoBean data = (OrderListModule.DataBean.PageInfoBean) v.getTag(R.id.order_list_data);
            int position = (int) v.getTag(R.id.order_list_position);
            // The callback fires only when a listener is set and data was tagged on the view.
            if (l != null && data != null) {
                l.onItemCheck(data, position);
            }
        }
    }
}
