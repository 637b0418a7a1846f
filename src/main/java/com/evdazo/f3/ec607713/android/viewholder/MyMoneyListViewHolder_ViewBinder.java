/*
 * Builds the binding for a MyMoneyListViewHolder; the returned Unbinder keeps the target until
 * unbind clears its view fields.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyMoneyListViewHolder_ViewBinder implements ViewBinder<MyMoneyListViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyMoneyListViewHolder target, Object source) {
    return new MyMoneyListViewHolder_ViewBinding<>(target, finder, source);
  }
}
