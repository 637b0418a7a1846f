/*
 * Gives ButterKnife the binding for SearchListViewHolder: bind wraps target and source in a new
 * binding whose unbind undoes it.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchListViewHolder_ViewBinder implements ViewBinder<SearchListViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchListViewHolder target, Object source) {
    return new SearchListViewHolder_ViewBinding<>(target, finder, source);
  }
}
