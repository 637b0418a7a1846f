/*
 * Lets the binding framework attach SearcFragment's views by returning a new
 * SearcFragment_ViewBinding for the given target and source.
 */
package com.evdazo.f3.ec607713.android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearcFragment_ViewBinder implements ViewBinder<SearcFragment> {

    @Override
    public Unbinder bind(Finder finder, SearcFragment target, Object source) {
        return new SearcFragment_ViewBinding<>(target, finder, source);
    }
}
