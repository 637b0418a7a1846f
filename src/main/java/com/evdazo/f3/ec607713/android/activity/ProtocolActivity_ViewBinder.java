/*
 * Gives ButterKnife a factory for ProtocolActivity; each bind returns a fresh
 * ProtocolActivity_ViewBinding that has already done its lookups.
 */
package com.evdazo.f3.ec607713.android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProtocolActivity_ViewBinder implements ViewBinder<ProtocolActivity> {
  @Override
  public Unbinder bind(Finder finder, ProtocolActivity target, Object source) {
    return new ProtocolActivity_ViewBinding<>(target, finder, source);
  }
}
