/*
 * Factory that ButterKnife calls to bind OrderDetailActivity; bind returns a new
 * OrderDetailActivity_ViewBinding built from the target, finder and source, and that object is the
 * Unbinder.
 */
package com.evdazo.f3.ec607713.android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailActivity_ViewBinder implements ViewBinder<OrderDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderDetailActivity target, Object source) {
    return new OrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
