/*
 * Builds the binding for an OrderListViewHolder; the returned Unbinder keeps the target until
 * unbind clears its views.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderListViewHolder_ViewBinder implements ViewBinder<OrderListViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderListViewHolder target, Object source) {
    return new OrderListViewHolder_ViewBinding<>(target, finder, source);
  }
}
