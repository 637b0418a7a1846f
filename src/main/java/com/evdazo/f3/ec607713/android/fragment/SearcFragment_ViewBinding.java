/*
 * Fills the six bound view fields of a SearcFragment from its inflated view, and sets them back to
 * null on unbind so the fragment stops holding those views.
 */
package com.evdazo.f3.ec607713.android.fragment;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.viewpagerindicator.TabPageIndicator;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.HeaderGridView;
import com.evdazo.f3.ec607713.android.customview.SearchView;

public class SearcFragment_ViewBinding<T extends SearcFragment> implements Unbinder {
    protected T target;

    /**
     * Each view is found by id and cast to its field's type; the quoted label names the field in
     * the error raised when a view is missing or of the wrong type.
     */
    public SearcFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mSearchTitleSearchview = finder.findRequiredViewAsType(source, R.id.search_title_searchview, "field 'mSearchTitleSearchview'", SearchView.class);
        target.mSearchTitleCancle = finder.findRequiredViewAsType(source, R.id.search_title_cancle, "field 'mSearchTitleCancle'", TextView.class);
        target.mFragmentSearchGv = finder.findRequiredViewAsType(source, R.id.fragment_search_gv, "field 'mFragmentSearchGv'", HeaderGridView.class);
        target.mFragmentSerachIndicator = finder.findRequiredViewAsType(source, R.id.fragment_serach_indicator, "field 'mFragmentSerachIndicator'", TabPageIndicator.class);
        target.mFragmentSearchVp = finder.findRequiredViewAsType(source, R.id.fragment_search_vp, "field 'mFragmentSearchVp'", ViewPager.class);
        target.mFragmentSearchResult = finder.findRequiredViewAsType(source, R.id.fragment_search_result, "field 'mFragmentSearchResult'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind may run only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSearchTitleSearchview = null;
        target.mSearchTitleCancle = null;
        target.mFragmentSearchGv = null;
        target.mFragmentSerachIndicator = null;
        target.mFragmentSearchVp = null;
        target.mFragmentSearchResult = null;

        // Dropping the target reference marks these bindings as cleared.
        this.target = null;
    }
}
