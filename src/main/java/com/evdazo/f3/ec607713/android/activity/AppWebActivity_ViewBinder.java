package com.evdazo.f3.ec607713.android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * A {@linkplain ViewBinder view binder} which adds specific type support to {@link AppWebActivity}.
 */
public final class AppWebActivity_ViewBinder implements ViewBinder<AppWebActivity> {
  /**
   * Returns the binding that fills the target's view fields. The caller keeps the result to clear
   * them later.
   */
  @Override
  public Unbinder bind(Finder finder, AppWebActivity target, Object source) {
    return new AppWebActivity_ViewBinding<>(target, finder, source);
  }
}
