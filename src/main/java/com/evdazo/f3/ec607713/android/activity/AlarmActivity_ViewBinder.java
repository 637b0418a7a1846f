/*
 * Creates an AlarmActivity_ViewBinding for the activity, which finds its views and wires their
 * click listeners as soon as it is built.
 */
package com.evdazo.f3.ec607713.android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlarmActivity_ViewBinder implements ViewBinder<AlarmActivity> {
  @Override public Unbinder bind(Finder finder, AlarmActivity target, Object source) {
    return new AlarmActivity_ViewBinding<>(target, finder, source);
  }
}
