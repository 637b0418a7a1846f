/*
 * Builds the binding for a SearchCircleViewHolder; the returned Unbinder keeps the target until
 * unbind clears its view fields.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchCircleViewHolder_ViewBinder implements ViewBinder<SearchCircleViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchCircleViewHolder target, Object source) {
    return new SearchCircleViewHolder_ViewBinding<>(target, finder, source);
  }
}
