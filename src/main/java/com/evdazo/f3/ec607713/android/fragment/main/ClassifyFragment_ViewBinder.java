/*
 * Butter Knife entry point for ClassifyFragment: bind() only creates a
 * ClassifyFragment_ViewBinding, which looks up the views and later clears them.
 */
package com.evdazo.f3.ec607713.android.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassifyFragment_ViewBinder implements ViewBinder<ClassifyFragment> {
  @Override
  public Unbinder bind(Finder finder, final ClassifyFragment target, Object source) {
    return new ClassifyFragment_ViewBinding<>(target, finder, source);
  }
}
