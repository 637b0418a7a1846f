/*
 * Implements ButterKnife's ViewBinder for the collected-circle holder by returning a new
 * CircleCollectViewHolder_ViewBinding built from the finder and source.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CircleCollectViewHolder_ViewBinder implements ViewBinder<CircleCollectViewHolder> {
  @Override public Unbinder bind(Finder finder, CircleCollectViewHolder target, Object source) {
    return new CircleCollectViewHolder_ViewBinding<>(target, finder, source);
  }
}
