/*
 * Creates the HistoryPlayActivity_ViewBinding that fills the activity's view fields and returns it
 * to ButterKnife as the Unbinder.
 */
package com.evdazo.f3.ec607713.android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HistoryPlayActivity_ViewBinder implements ViewBinder<HistoryPlayActivity> {
  @Override public Unbinder bind(Finder finder, HistoryPlayActivity target, Object source) {
    return new HistoryPlayActivity_ViewBinding<>(target, finder, source);
  }
}
