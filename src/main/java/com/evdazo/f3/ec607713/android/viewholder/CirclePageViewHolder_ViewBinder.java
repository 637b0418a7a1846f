/*
 * Connects CirclePageViewHolder to ButterKnife's ViewBinder interface by creating a
 * CirclePageViewHolder_ViewBinding that looks up the holder's views in source.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CirclePageViewHolder_ViewBinder implements ViewBinder<CirclePageViewHolder> {
  @Override public Unbinder bind(final Finder finder, final CirclePageViewHolder target,
      Object source) {
    return new CirclePageViewHolder_ViewBinding<>(target, finder, source);
  }
}
