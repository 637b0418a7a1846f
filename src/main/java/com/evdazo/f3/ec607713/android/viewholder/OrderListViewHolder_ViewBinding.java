/*
 * Looks up the ten views of an order list row by resource id, casts each to the type its field
 * declares, and stores it in the holder; unbind sets all ten fields and its own target to null.
 * The constructor runs once against the inflated row, and unbind works only once per binding.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class OrderListViewHolder_ViewBinding<T extends OrderListViewHolder> implements Unbinder {
  protected T target;

  public OrderListViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the row has no view with that id or the
    // view has another type, so a layout that drops an id fails when it is bound, not later.
    target.mIvOrderListGoodsImg = finder.findRequiredViewAsType(source, R.id.iv_order_list_goods_img, "field 'mIvOrderListGoodsImg'", ImageView.class);
    target.mTvOrderListGoodsName = finder.findRequiredViewAsType(source, R.id.tv_order_list_goods_name, "field 'mTvOrderListGoodsName'", TextView.class);
    target.mRlOrderListItemSingle = finder.findRequiredViewAsType(source, R.id.rl_order_list_item_single, "field 'mRlOrderListItemSingle'", RelativeLayout.class);
    // This id is written with a capital L and must match the layout's id exactly.
    target.mIvOrderListMore = finder.findRequiredViewAsType(source, R.id.iv_order_List_more, "field 'mIvOrderListMore'", ImageView.class);
    target.mLlOrderListGoodsImg = finder.findRequiredViewAsType(source, R.id.ll_order_list_goods_img, "field 'mLlOrderListGoodsImg'", LinearLayout.class);
    target.mRlOrderListGoodsImg = finder.findRequiredViewAsType(source, R.id.rl_order_list_goods_img, "field 'mRlOrderListGoodsImg'", RelativeLayout.class);
    target.mTvOrderListItemStatus = finder.findRequiredViewAsType(source, R.id.tv_order_list_item_status, "field 'mTvOrderListItemStatus'", TextView.class);
    target.mTvOrderListItemPrice = finder.findRequiredViewAsType(source, R.id.tv_order_list_item_price, "field 'mTvOrderListItemPrice'", TextView.class);
    target.mTvOrderListItemCount = finder.findRequiredViewAsType(source, R.id.tv_order_list_item_count, "field 'mTvOrderListItemCount'", TextView.class);
    target.mTvOrderListTime = finder.findRequiredViewAsType(source, R.id.tv_order_list_time, "field 'mTvOrderListTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvOrderListGoodsImg = null;
    target.mTvOrderListGoodsName = null;
    target.mRlOrderListItemSingle = null;
    target.mIvOrderListMore = null;
    target.mLlOrderListGoodsImg = null;
    target.mRlOrderListGoodsImg = null;
    target.mTvOrderListItemStatus = null;
    target.mTvOrderListItemPrice = null;
    target.mTvOrderListItemCount = null;
    target.mTvOrderListTime = null;

    this.target = null;
  }
}
