/*
 * Creates a ClassifyTopicViewHolder_ViewBinding for the holder and source, and returns it as the
 * Unbinder that ButterKnife keeps for unbinding.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassifyTopicViewHolder_ViewBinder implements ViewBinder<ClassifyTopicViewHolder> {
  @Override public Unbinder bind(Finder finder, ClassifyTopicViewHolder target, Object source) {
    return new ClassifyTopicViewHolder_ViewBinding<>(target, finder, source);
  }
}
