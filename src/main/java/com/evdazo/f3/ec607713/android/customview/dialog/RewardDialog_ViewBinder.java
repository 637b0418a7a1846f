/*
 * ButterKnife entry point for RewardDialog: bind only creates a RewardDialog_ViewBinding, which
 * performs the lookups and click wiring.
 */
package com.evdazo.f3.ec607713.android.customview.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RewardDialog_ViewBinder implements ViewBinder<RewardDialog> {
  @Override public Unbinder bind(Finder finder, RewardDialog target, Object source) {
    return new RewardDialog_ViewBinding<>(target, finder, source);
  }
}
