/*
 * Butter Knife entry point for CircleFragment: bind() just builds a CircleFragment_ViewBinding,
 * which does the lookup and later unbinding.
 */
package com.evdazo.f3.ec607713.android.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CircleFragment_ViewBinder implements ViewBinder<CircleFragment> {
  @Override
  public Unbinder bind(Finder finder, final CircleFragment target, Object source) {
    return new CircleFragment_ViewBinding<>(target, finder, source);
  }
}
