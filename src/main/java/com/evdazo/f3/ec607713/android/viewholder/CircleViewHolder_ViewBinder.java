/*
 * Gives ButterKnife a CircleViewHolder_ViewBinding, which fills the holder's view fields in its
 * constructor, and returns it as the Unbinder.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CircleViewHolder_ViewBinder implements ViewBinder<CircleViewHolder> {
  @Override public Unbinder bind(Finder finder, CircleViewHolder target, Object source) {
    return new CircleViewHolder_ViewBinding<>(target, finder, source);
  }
}
