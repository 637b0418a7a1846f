/*
 * Gives ButterKnife a factory for PrivacySetting: each bind builds a new
 * PrivacySetting_ViewBinding, which does all its lookups in the constructor, and returns it as the
 * Unbinder.
 */
package com.evdazo.f3.ec607713.android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrivacySetting_ViewBinder implements ViewBinder<PrivacySetting> {
  @Override
  public Unbinder bind(Finder finder, PrivacySetting target, Object source) {
    return new PrivacySetting_ViewBinding<>(target, finder, source);
  }
}
