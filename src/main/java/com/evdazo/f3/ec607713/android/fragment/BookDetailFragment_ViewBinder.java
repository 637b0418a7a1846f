/*
 * Butter Knife entry for BookDetailFragment: bind creates the matching ViewBinding, which does the
 * view lookups and is returned as the Unbinder.
 */
package com.evdazo.f3.ec607713.android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BookDetailFragment_ViewBinder implements ViewBinder<BookDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, BookDetailFragment target, Object source) {
    return new BookDetailFragment_ViewBinding<>(target, finder, source);
  }
}
