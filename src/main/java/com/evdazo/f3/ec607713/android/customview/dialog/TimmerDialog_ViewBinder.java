/*
 * ButterKnife entry point for TimmerDialog: bind only constructs a TimmerDialog_ViewBinding for
 * the target and source, and returns it as the Unbinder that later undoes the binding.
 */
package com.evdazo.f3.ec607713.android.customview.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TimmerDialog_ViewBinder implements ViewBinder<TimmerDialog> {
  @Override public Unbinder bind(Finder finder, TimmerDialog target, Object source) {
    return new TimmerDialog_ViewBinding<>(target, finder, source);
  }
}
