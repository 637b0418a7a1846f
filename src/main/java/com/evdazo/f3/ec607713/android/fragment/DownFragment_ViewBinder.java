/*
 * Lets Butter Knife bind a DownFragment: bind only creates a DownFragment_ViewBinding, which does
 * the lookups and is returned as the Unbinder.
 */
package com.evdazo.f3.ec607713.android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DownFragment_ViewBinder implements ViewBinder<DownFragment> {
  @Override
  public Unbinder bind(Finder finder, DownFragment target, Object source) {
    return new DownFragment_ViewBinding<>(target, finder, source);
  }
}
