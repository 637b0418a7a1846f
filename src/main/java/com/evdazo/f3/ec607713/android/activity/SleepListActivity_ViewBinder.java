/*
 * Gives ButterKnife a factory that builds a SleepListActivity_ViewBinding for the activity and
 * returns it as its Unbinder.
 */
package com.evdazo.f3.ec607713.android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SleepListActivity_ViewBinder implements ViewBinder<SleepListActivity> {
  @Override public Unbinder bind(Finder finder, SleepListActivity target, Object source) {
    return new SleepListActivity_ViewBinding<>(target, finder, source);
  }
}
