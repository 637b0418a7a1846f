/*
 * Creates a CartActivity_ViewBinding for the given CartActivity target, finder and source, and
 * returns it as ButterKnife's Unbinder.
 */
package com.evdazo.f3.ec607713.android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CartActivity_ViewBinder implements ViewBinder<CartActivity> {
  @Override
  public Unbinder bind(Finder finder, CartActivity target, Object source) {
    return new CartActivity_ViewBinding<>(target, finder, source);
  }
}
