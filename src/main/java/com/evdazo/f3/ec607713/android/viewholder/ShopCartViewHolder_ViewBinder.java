/*
 * Gives ButterKnife the binding for ShopCartViewHolder by building a
 * ShopCartViewHolder_ViewBinding for the target and view source.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopCartViewHolder_ViewBinder implements ViewBinder<ShopCartViewHolder> {
  @Override public Unbinder bind(Finder finder, ShopCartViewHolder target, Object source) {
    return new ShopCartViewHolder_ViewBinding<>(target, finder, source);
  }
}
