/*
 * Entry point that ButterKnife calls to bind a HomeBookListViewHolder; it passes the finder,
 * holder and source straight to a new binding and returns it as the Unbinder.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeBookListViewHolder_ViewBinder
    implements ViewBinder<HomeBookListViewHolder> {
  @Override public Unbinder bind(Finder finder, HomeBookListViewHolder target, Object source) {
    return new HomeBookListViewHolder_ViewBinding<>(target, finder, source);
  }
}
