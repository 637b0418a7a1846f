/*
 * Factory that gives ButterKnife a binding for AddAddressActivity, which fills its annotated view
 * fields and click handlers.
 */
package com.evdazo.f3.ec607713.android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddAddressActivity_ViewBinder implements ViewBinder<AddAddressActivity> {
  @Override public Unbinder bind(Finder finder, AddAddressActivity target, Object source) {
    return new AddAddressActivity_ViewBinding<>(target, finder, source);
  }
}
