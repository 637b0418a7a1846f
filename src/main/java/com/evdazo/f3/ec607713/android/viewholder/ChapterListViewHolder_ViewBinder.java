/*
 * Implements ButterKnife's ViewBinder for the chapter row holder by returning a new
 * ChapterListViewHolder_ViewBinding built from the given finder and source.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChapterListViewHolder_ViewBinder implements ViewBinder<ChapterListViewHolder> {
  @Override public Unbinder bind(Finder finder, ChapterListViewHolder target, Object source) {
    return new ChapterListViewHolder_ViewBinding<>(target, finder, source);
  }
}
