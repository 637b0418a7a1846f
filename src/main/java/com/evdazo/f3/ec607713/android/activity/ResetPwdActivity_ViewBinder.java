/*
 * Factory that ButterKnife calls to bind ResetPwdActivity, returning a
 * ResetPwdActivity_ViewBinding built from the given finder and source.
 */
package com.evdazo.f3.ec607713.android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ResetPwdActivity_ViewBinder implements ViewBinder<ResetPwdActivity> {
  @Override public Unbinder bind(Finder finder, ResetPwdActivity target, Object source) {
    return new ResetPwdActivity_ViewBinding<>(target, finder, source);
  }
}
