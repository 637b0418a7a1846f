/*
 * Creates a SettingAlarmAgainActivity_ViewBinding for the given activity, passing finder and
 * source through and returning it as the Unbinder.
 */
package com.evdazo.f3.ec607713.android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingAlarmAgainActivity_ViewBinder implements ViewBinder<SettingAlarmAgainActivity> {
  @Override public Unbinder bind(Finder finder, SettingAlarmAgainActivity target, Object source) {
    return new SettingAlarmAgainActivity_ViewBinding<>(target, finder, source);
  }
}
