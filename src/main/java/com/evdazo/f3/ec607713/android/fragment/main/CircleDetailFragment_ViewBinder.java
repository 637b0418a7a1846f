/*
 * Generated Butter Knife binder: bind creates a CircleDetailFragment_ViewBinding that finds the
 * fragment's annotated views in source through finder.
 */
package com.evdazo.f3.ec607713.android.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CircleDetailFragment_ViewBinder implements ViewBinder<CircleDetailFragment> {
  @Override public Unbinder bind(Finder finder, CircleDetailFragment target, Object source) {
    return new CircleDetailFragment_ViewBinding<>(target, finder, source);
  }
}
