/*
 * Creates the binding object that attaches MyBalanceActivity's views and returns it as the
 * Unbinder used to release them.
 */
package com.evdazo.f3.ec607713.android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyBalanceActivity_ViewBinder implements ViewBinder<MyBalanceActivity> {
  @Override
  public Unbinder bind(Finder finder, MyBalanceActivity target, Object source) {
    return new MyBalanceActivity_ViewBinding<>(target, finder, source);
  }
}
