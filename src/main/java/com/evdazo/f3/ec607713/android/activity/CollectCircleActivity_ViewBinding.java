/*
 * Binds CollectCircleActivity's four view fields to the layout under source and clears them again
 * in unbind. None of these views gets a listener here, so unbind only has to null the fields.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.EmptyView;
import com.evdazo.f3.ec607713.android.customview.pulldownFreshenListView;

public class CollectCircleActivity_ViewBinding<T extends CollectCircleActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required, so a missing id or a wrong view type fails with the quoted field
   * name.
   */
  public CollectCircleActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitleLeftBack = finder.findRequiredViewAsType(source, R.id.title_left_back, "field 'mTitleLeftBack'", LinearLayout.class);
    target.mTitleTvName = finder.findRequiredViewAsType(source, R.id.title_tv_name, "field 'mTitleTvName'", TextView.class);
    target.mListview = finder.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", pulldownFreshenListView.class);
    target.mEmptyPage = finder.findRequiredViewAsType(source, R.id.empty_page, "field 'mEmptyPage'", EmptyView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears this.target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftBack = null;
    target.mTitleTvName = null;
    target.mListview = null;
    target.mEmptyPage = null;

    this.target = null;
  }
}
