/*
 * Creates the binding for a SettingPlayTimeActivity; the returned Unbinder does all view lookups
 * at once and later releases them.
 */
package com.evdazo.f3.ec607713.android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingPlayTimeActivity_ViewBinder implements ViewBinder<SettingPlayTimeActivity> {
  @Override
  public Unbinder bind(Finder finder, SettingPlayTimeActivity target, Object source) {
    return new SettingPlayTimeActivity_ViewBinding<>(target, finder, source);
  }
}
