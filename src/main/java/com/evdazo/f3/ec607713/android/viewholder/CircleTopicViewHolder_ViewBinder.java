/*
 * Hands ButterKnife a CircleTopicViewHolder_ViewBinding, whose constructor does every lookup and
 * listener setup, and returns it as the Unbinder.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CircleTopicViewHolder_ViewBinder implements ViewBinder<CircleTopicViewHolder> {
  @Override public Unbinder bind(Finder finder, CircleTopicViewHolder target, Object source) {
    return new CircleTopicViewHolder_ViewBinding<>(target, finder, source);
  }
}
