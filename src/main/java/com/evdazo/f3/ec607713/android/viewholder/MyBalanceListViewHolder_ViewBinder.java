/*
 * Builds the binding for a MyBalanceListViewHolder; the returned Unbinder keeps the target until
 * unbind clears its view fields.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyBalanceListViewHolder_ViewBinder implements ViewBinder<MyBalanceListViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyBalanceListViewHolder target, Object source) {
    return new MyBalanceListViewHolder_ViewBinding<>(target, finder, source);
  }
}
