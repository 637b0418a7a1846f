package com.evdazo.f3.ec607713.android.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife binder for HistoryPlayViewHolder. It creates the matching ViewBinding and returns
 * it as the Unbinder.
 */
public final class HistoryPlayViewHolder_ViewBinder implements ViewBinder<HistoryPlayViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HistoryPlayViewHolder target, Object source) {
    return new HistoryPlayViewHolder_ViewBinding<>(target, finder, source);
  }
}
