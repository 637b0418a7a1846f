package com.evdazo.f3.ec607713.android.fragment.player;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point that builds a HistoryPlayFragment_ViewBinding for the given fragment and
 * view source and returns it as the Unbinder.
 */
public final class HistoryPlayFragment_ViewBinder implements ViewBinder<HistoryPlayFragment> {
  @Override
  public Unbinder bind(Finder finder, HistoryPlayFragment target, Object source) {
    return new HistoryPlayFragment_ViewBinding<>(target, finder, source);
  }
}
