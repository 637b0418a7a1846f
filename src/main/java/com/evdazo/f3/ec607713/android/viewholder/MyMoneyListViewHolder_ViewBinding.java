/*
 * Looks up six views of a money list row by resource id and stores them in the holder's fields,
 * and unbind sets those fields back to null. The constructor runs once against the inflated row,
 * and unbind works only once per binding.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class MyMoneyListViewHolder_ViewBinding<T extends MyMoneyListViewHolder> implements Unbinder {
  protected T target;

  public MyMoneyListViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has the wrong
    // type, so the layout must keep all six ids.
    target.mTvMontyItemMonth = finder.findRequiredViewAsType(source, R.id.tv_monty_item_month, "field 'mTvMontyItemMonth'", TextView.class);
    target.mOrderMonthRl = finder.findRequiredViewAsType(source, R.id.order_month_rl, "field 'mOrderMonthRl'", RelativeLayout.class);
    target.mDividerView = finder.findRequiredView(source, R.id.divider_view, "field 'mDividerView'");
    target.mTvMoneyItemType = finder.findRequiredViewAsType(source, R.id.tv_money_item_type, "field 'mTvMoneyItemType'", TextView.class);
    target.mTvMoneyItemTime = finder.findRequiredViewAsType(source, R.id.tv_money_item_time, "field 'mTvMoneyItemTime'", TextView.class);
    target.mTvMoneyItemMoney = finder.findRequiredViewAsType(source, R.id.tv_money_item_money, "field 'mTvMoneyItemMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvMontyItemMonth = null;
    target.mOrderMonthRl = null;
    target.mDividerView = null;
    target.mTvMoneyItemType = null;
    target.mTvMoneyItemTime = null;
    target.mTvMoneyItemMoney = null;

    this.target = null;
  }
}
