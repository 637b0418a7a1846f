/*
 * Fills HistoryPlayActivity's six title-bar and list view fields from source on construction.
 * ButterKnife raises its error when any id is absent or the view has the wrong type. unbind sets
 * those fields and the stored target to null; no listeners are attached here, so there is nothing
 * else to detach.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.EmptyView;

public class HistoryPlayActivity_ViewBinding<T extends HistoryPlayActivity> implements Unbinder {
  protected T target;

  public HistoryPlayActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitleLeftBack = finder.findRequiredViewAsType(source, R.id.title_left_back, "field 'mTitleLeftBack'", LinearLayout.class);
    target.mTitleTvName = finder.findRequiredViewAsType(source, R.id.title_tv_name, "field 'mTitleTvName'", TextView.class);
    target.mTitleRightTv = finder.findRequiredViewAsType(source, R.id.title_right_tv, "field 'mTitleRightTv'", TextView.class);
    target.mTitleRoot = finder.findRequiredViewAsType(source, R.id.title_root, "field 'mTitleRoot'", RelativeLayout.class);
    target.mFragmentHistoryLv = finder.findRequiredViewAsType(source, R.id.fragment_history_lv, "field 'mFragmentHistoryLv'", ListView.class);
    target.mEmptyPage = finder.findRequiredViewAsType(source, R.id.empty_page, "field 'mEmptyPage'", EmptyView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the target reference is cleared at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftBack = null;
    target.mTitleTvName = null;
    target.mTitleRightTv = null;
    target.mTitleRoot = null;
    target.mFragmentHistoryLv = null;
    target.mEmptyPage = null;

    this.target = null;
  }
}
