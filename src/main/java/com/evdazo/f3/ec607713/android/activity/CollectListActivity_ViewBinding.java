/*
 * Looks up the title, list and empty-page views by id in the given source and stores them in
 * CollectListActivity's package-visible fields. It keeps the activity so that unbind can null
 * those same fields. findRequiredViewAsType fails when a view is absent or of another type.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.EmptyView;
import com.evdazo.f3.ec607713.android.customview.pulldownFreshenListView;

public class CollectListActivity_ViewBinding<T extends CollectListActivity> implements Unbinder {
  protected T target;

  public CollectListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitleLeftBack = finder.findRequiredViewAsType(source, R.id.title_left_back, "field 'mTitleLeftBack'", LinearLayout.class);
    target.mTitleTvName = finder.findRequiredViewAsType(source, R.id.title_tv_name, "field 'mTitleTvName'", TextView.class);
    target.mTitleRightTv = finder.findRequiredViewAsType(source, R.id.title_right_tv, "field 'mTitleRightTv'", TextView.class);
    target.mCollectBookList = finder.findRequiredViewAsType(source, R.id.lv_collect_book, "field 'mCollectBookList'", pulldownFreshenListView.class);
    target.mEmptyPage = finder.findRequiredViewAsType(source, R.id.empty_page, "field 'mEmptyPage'", EmptyView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftBack = null;
    target.mTitleTvName = null;
    target.mTitleRightTv = null;
    target.mCollectBookList = null;
    target.mEmptyPage = null;

    this.target = null;
  }
}
