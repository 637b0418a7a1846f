/*
 * Creates the binding for an order-detail activity and returns it as an Unbinder that later
 * releases the bound views and click listeners.
 */
package com.evdazo.f3.ec607713.android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderListDetailActivity_ViewBinder implements ViewBinder<OrderListDetailActivity> {
  @Override public Unbinder bind(Finder finder, OrderListDetailActivity target, Object source) {
    return new OrderListDetailActivity_ViewBinding<>(target, finder, source);
  }
}
