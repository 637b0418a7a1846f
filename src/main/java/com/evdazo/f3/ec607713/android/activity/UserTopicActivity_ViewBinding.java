/*
 * Looks up the five views of the user-topic screen by id in the source and assigns them to the
 * target's fields; none of them gets a click listener. unbind nulls those fields and the target,
 * and a second call throws IllegalStateException.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.EmptyView;
import com.evdazo.f3.ec607713.android.customview.pulldownFreshenListView;
import com.evdazo.f3.ec607713.android.viewholder.AutoSwipeRefreshLayout;

public class UserTopicActivity_ViewBinding<T extends UserTopicActivity> implements Unbinder {
  protected T target;

  public UserTopicActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type, so the layout must contain all five ids.
    target.mActivityUsetTopicLv = finder.findRequiredViewAsType(source, R.id.activity_uset_topic_lv, "field 'mActivityUsetTopicLv'", pulldownFreshenListView.class);
    target.mActivityUserTopicRefresh = finder.findRequiredViewAsType(source, R.id.activity_user_topic_refresh, "field 'mActivityUserTopicRefresh'", AutoSwipeRefreshLayout.class);
    target.mTitleTvName = finder.findRequiredViewAsType(source, R.id.title_tv_name, "field 'mTitleTvName'", TextView.class);
    target.mTitleLeftBack = finder.findRequiredViewAsType(source, R.id.title_left_back, "field 'mTitleLeftBack'", LinearLayout.class);
    target.mActivityUserTopicEmpty = finder.findRequiredViewAsType(source, R.id.activity_user_topic_empty, "field 'mActivityUserTopicEmpty'", EmptyView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActivityUsetTopicLv = null;
    target.mActivityUserTopicRefresh = null;
    target.mTitleTvName = null;
    target.mTitleLeftBack = null;
    target.mActivityUserTopicEmpty = null;

    // Clearing the target is what makes the check above reject a repeated unbind.
    this.target = null;
  }
}
