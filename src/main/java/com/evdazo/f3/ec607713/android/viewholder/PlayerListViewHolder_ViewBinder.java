/*
 * Builds the binding for a PlayerListViewHolder; the returned Unbinder keeps the target until
 * unbind clears its views.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayerListViewHolder_ViewBinder implements ViewBinder<PlayerListViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PlayerListViewHolder target, Object source) {
    return new PlayerListViewHolder_ViewBinding<>(target, finder, source);
  }
}
