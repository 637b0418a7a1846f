/*
 * Creates a MainFragment_ViewBinding that binds target's views from source and returns it as the
 * Unbinder that later releases them.
 */
package com.evdazo.f3.ec607713.android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainFragment_ViewBinder implements ViewBinder<MainFragment> {
  @Override public Unbinder bind(Finder finder, MainFragment target, Object source) {
    return new MainFragment_ViewBinding<>(target, finder, source);
  }
}
