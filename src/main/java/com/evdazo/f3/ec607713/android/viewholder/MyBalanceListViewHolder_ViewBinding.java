/*
 * Looks up six views of a balance list row by resource id and stores them in the holder's fields,
 * and unbind sets those fields back to null. The constructor runs against the inflated row as
 * source, and unbind can be called only once per binding.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class MyBalanceListViewHolder_ViewBinding<T extends MyBalanceListViewHolder> implements Unbinder {
  protected T target;

  public MyBalanceListViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the row has no view with that id
    // or the view has another type, so the layout must contain all six ids.
    target.mTvBalanceItemMonth = finder.findRequiredViewAsType(source, R.id.tv_balance_item_month, "field 'mTvBalanceItemMonth'", TextView.class);
    target.mOrderMonthRl = finder.findRequiredViewAsType(source, R.id.order_month_rl, "field 'mOrderMonthRl'", RelativeLayout.class);
    target.mDividerView = finder.findRequiredView(source, R.id.divider_view, "field 'mDividerView'");
    target.mTvBalanceItemType = finder.findRequiredViewAsType(source, R.id.tv_balance_item_type, "field 'mTvBalanceItemType'", TextView.class);
    target.mTvBalanceItemTime = finder.findRequiredViewAsType(source, R.id.tv_balance_item_time, "field 'mTvBalanceItemTime'", TextView.class);
    target.mTvBalanceItemMoney = finder.findRequiredViewAsType(source, R.id.tv_balance_item_money, "field 'mTvBalanceItemMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvBalanceItemMonth = null;
    target.mOrderMonthRl = null;
    target.mDividerView = null;
    target.mTvBalanceItemType = null;
    target.mTvBalanceItemTime = null;
    target.mTvBalanceItemMoney = null;

    this.target = null;
  }
}
