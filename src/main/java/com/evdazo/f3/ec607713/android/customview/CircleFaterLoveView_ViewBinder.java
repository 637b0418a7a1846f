/*
 * ButterKnife binder for CircleFaterLoveView: each bind call creates a new binding, which fills
 * the view fields and is returned as the Unbinder.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CircleFaterLoveView_ViewBinder implements ViewBinder<CircleFaterLoveView> {
  @Override
  @CallSuper
  public Unbinder bind(Finder finder, CircleFaterLoveView target, Object source) {
    return new CircleFaterLoveView_ViewBinding<>(target, finder, source);
  }
}
