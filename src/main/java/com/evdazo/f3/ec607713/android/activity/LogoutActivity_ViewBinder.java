/*
 * Lets Butter Knife bind LogoutActivity by creating a LogoutActivity_ViewBinding for the given
 * target and view source.
 */
package com.evdazo.f3.ec607713.android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LogoutActivity_ViewBinder implements ViewBinder<LogoutActivity> {
  @Override
  public Unbinder bind(Finder finder, LogoutActivity target, Object source) {
    return new LogoutActivity_ViewBinding<>(target, finder, source);
  }
}
