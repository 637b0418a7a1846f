/*
 * Gives the binding framework its entry point for CircleSendTopicActivity: bind builds a
 * CircleSendTopicActivity_ViewBinding, whose constructor does all lookups and whose unbind undoes
 * them.
 */
package com.evdazo.f3.ec607713.android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class CircleSendTopicActivity_ViewBinder implements ViewBinder<CircleSendTopicActivity> {
  @Override public Unbinder bind(Finder finder, CircleSendTopicActivity target, Object source) {
    return new CircleSendTopicActivity_ViewBinding<>(target, finder, source);
  }
}
