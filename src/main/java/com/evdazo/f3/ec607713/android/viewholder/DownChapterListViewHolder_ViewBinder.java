/*
 * Connects DownChapterListViewHolder to its binding by wrapping the target and view source in a
 * DownChapterListViewHolder_ViewBinding, which is returned as the Unbinder.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DownChapterListViewHolder_ViewBinder implements ViewBinder<DownChapterListViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DownChapterListViewHolder target, Object source) {
    return new DownChapterListViewHolder_ViewBinding<>(target, finder, source);
  }
}
