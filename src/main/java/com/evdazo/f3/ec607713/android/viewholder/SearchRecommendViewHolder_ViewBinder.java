/*
 * Hands ButterKnife a binding for SearchRecommendViewHolder; the Unbinder returned from bind is
 * what later clears the bound fields.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchRecommendViewHolder_ViewBinder implements ViewBinder<SearchRecommendViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchRecommendViewHolder target, Object source) {
    return new SearchRecommendViewHolder_ViewBinding<>(target, finder, source);
  }
}
