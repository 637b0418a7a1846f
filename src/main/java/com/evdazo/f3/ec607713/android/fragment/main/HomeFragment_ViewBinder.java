/*
 * Gives ButterKnife its entry point for HomeFragment: bind wraps the fragment, finder and source
 * in a HomeFragment_ViewBinding, which does the lookups.
 */
package com.evdazo.f3.ec607713.android.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFragment_ViewBinder implements ViewBinder<HomeFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeFragment target, Object source) {
    return new HomeFragment_ViewBinding<>(target, finder, source);
  }
}
