package com.evdazo.f3.ec607713.android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * TopicDetailActivity is bound only as ButterKnife.bind(this, mHeadView), so source is always the
 * inflated headview_topic_detail header.
 */
public final class TopicDetailActivity_ViewBinder implements ViewBinder<TopicDetailActivity> {
  /**
   * The returned Unbinder is the only way to release the header bindings.
   */
  @Override
  public Unbinder bind(Finder finder, TopicDetailActivity target, Object source) {
    return new TopicDetailActivity_ViewBinding<>(target, finder, source);
  }
}
