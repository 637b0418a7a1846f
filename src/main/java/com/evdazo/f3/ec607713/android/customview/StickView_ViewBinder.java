/*
 * Lets ButterKnife bind a StickView by building a StickView_ViewBinding over the given view
 * source.
 */
package com.evdazo.f3.ec607713.android.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StickView_ViewBinder implements ViewBinder<StickView> {
    @Override
    public Unbinder bind(Finder finder, StickView target, Object source) {
        return new StickView_ViewBinding<>(target, finder, source);
    }
}
