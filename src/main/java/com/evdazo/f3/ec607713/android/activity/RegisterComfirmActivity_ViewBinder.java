/*
 * Factory that ButterKnife calls to bind RegisterComfirmActivity, returning a new
 * RegisterComfirmActivity_ViewBinding built from the given finder and source.
 */
package com.evdazo.f3.ec607713.android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterComfirmActivity_ViewBinder implements ViewBinder<RegisterComfirmActivity> {
  @Override public Unbinder bind(Finder finder, RegisterComfirmActivity target, Object source) {
    return new RegisterComfirmActivity_ViewBinding<>(target, finder, source);
  }
}
