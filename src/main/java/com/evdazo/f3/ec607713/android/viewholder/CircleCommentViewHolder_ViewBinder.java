/*
 * Implements ButterKnife's ViewBinder for the circle reply holder by returning a new
 * CircleCommentViewHolder_ViewBinding built from the finder and source.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CircleCommentViewHolder_ViewBinder implements ViewBinder<CircleCommentViewHolder> {
  @Override public Unbinder bind(Finder finder, CircleCommentViewHolder target, Object source) {
    return new CircleCommentViewHolder_ViewBinding<>(target, finder, source);
  }
}
