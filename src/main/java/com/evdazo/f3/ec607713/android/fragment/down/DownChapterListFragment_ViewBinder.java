/*
 * Factory that creates the binding object which fills DownChapterListFragment's three view fields
 * from its layout; it holds no state.
 */
package com.evdazo.f3.ec607713.android.fragment.down;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DownChapterListFragment_ViewBinder implements ViewBinder<DownChapterListFragment> {
  @Override public Unbinder bind(Finder finder, DownChapterListFragment target, Object source) {
    return new DownChapterListFragment_ViewBinding<>(target, finder, source);
  }
}
