/*
 * Creates a UserTopicActivity_ViewBinding for the target, which Butter Knife uses to bind the
 * views and return as the Unbinder.
 */
package com.evdazo.f3.ec607713.android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserTopicActivity_ViewBinder implements ViewBinder<UserTopicActivity> {
  @Override
  public Unbinder bind(Finder finder, UserTopicActivity target, Object source) {
    return new UserTopicActivity_ViewBinding<>(target, finder, source);
  }
}
