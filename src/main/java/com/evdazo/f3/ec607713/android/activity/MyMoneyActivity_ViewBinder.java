/*
 * Factory that ButterKnife calls to bind MyMoneyActivity; bind returns a new
 * MyMoneyActivity_ViewBinding, which is also the Unbinder.
 */
package com.evdazo.f3.ec607713.android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyMoneyActivity_ViewBinder implements ViewBinder<MyMoneyActivity> {
  @Override
  public Unbinder bind(Finder finder, MyMoneyActivity target, Object source) {
    return new MyMoneyActivity_ViewBinding<>(target, finder, source);
  }
}
