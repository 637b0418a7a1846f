/*
 * Gives ButterKnife the binding for SleepListViewHolder by building a
 * SleepListViewHolder_ViewBinding for the target and view source.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SleepListViewHolder_ViewBinder implements ViewBinder<SleepListViewHolder> {
  @Override public Unbinder bind(Finder finder, SleepListViewHolder target, Object source) {
    return new SleepListViewHolder_ViewBinding<>(target, finder, source);
  }
}
