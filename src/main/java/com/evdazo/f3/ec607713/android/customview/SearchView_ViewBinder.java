/*
 * Lets ButterKnife bind a SearchView by building a SearchView_ViewBinding over the given view
 * source.
 */
package com.evdazo.f3.ec607713.android.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchView_ViewBinder implements ViewBinder<SearchView> {
    @Override
    public Unbinder bind(Finder finder, SearchView target, Object source) {
        return new SearchView_ViewBinding<>(target, finder, source);
    }
}
