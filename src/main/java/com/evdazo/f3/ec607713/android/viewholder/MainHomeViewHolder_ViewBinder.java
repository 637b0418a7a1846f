/*
 * Entry point that ButterKnife calls to bind a MainHomeViewHolder; it returns a new binding built
 * from the finder, holder and source.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainHomeViewHolder_ViewBinder
    implements ViewBinder<MainHomeViewHolder> {
  @Override public Unbinder bind(Finder finder, MainHomeViewHolder target, Object source) {
    return new MainHomeViewHolder_ViewBinding<>(target, finder, source);
  }
}
