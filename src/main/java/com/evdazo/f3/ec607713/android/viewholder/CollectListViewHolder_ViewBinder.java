/*
 * Connects CollectListViewHolder to its binding by wrapping the target and view source in a
 * CollectListViewHolder_ViewBinding, which is returned as the Unbinder.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectListViewHolder_ViewBinder implements ViewBinder<CollectListViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CollectListViewHolder target, Object source) {
    return new CollectListViewHolder_ViewBinding<>(target, finder, source);
  }
}
