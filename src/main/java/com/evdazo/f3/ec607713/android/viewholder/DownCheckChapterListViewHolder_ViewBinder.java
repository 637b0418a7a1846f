package com.evdazo.f3.ec607713.android.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife binder for DownCheckChapterListViewHolder. It creates the ViewBinding, which fills
 * the fields and is returned as the Unbinder.
 */
public final class DownCheckChapterListViewHolder_ViewBinder implements ViewBinder<DownCheckChapterListViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DownCheckChapterListViewHolder target, Object source) {
    return new DownCheckChapterListViewHolder_ViewBinding<>(target, finder, source);
  }
}
