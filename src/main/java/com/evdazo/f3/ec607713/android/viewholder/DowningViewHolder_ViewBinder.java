package com.evdazo.f3.ec607713.android.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife binder for DowningViewHolder. It creates the ViewBinding, which fills fields, wires
 * the button and serves as the Unbinder.
 */
public final class DowningViewHolder_ViewBinder implements ViewBinder<DowningViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DowningViewHolder target, Object source) {
    return new DowningViewHolder_ViewBinding<>(target, finder, source);
  }
}
