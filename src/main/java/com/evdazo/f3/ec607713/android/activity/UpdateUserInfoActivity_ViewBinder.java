/*
 * Gives Butter Knife a new UpdateUserInfoActivity_ViewBinding for the target, whose constructor
 * does all the view lookups and listener wiring.
 */
package com.evdazo.f3.ec607713.android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class UpdateUserInfoActivity_ViewBinder implements ViewBinder<UpdateUserInfoActivity> {
  @Override
  public Unbinder bind(final Finder finder, final UpdateUserInfoActivity target, Object source) {
    return new UpdateUserInfoActivity_ViewBinding<>(target, finder, source);
  }
}
