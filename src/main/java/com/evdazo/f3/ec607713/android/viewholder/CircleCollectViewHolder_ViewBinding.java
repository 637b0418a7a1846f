/*
 * Fills the six view fields of a CircleCollectViewHolder from the source by resource id and clears
 * them on unbind. All the lookups happen in the constructor, so the holder can use its views as
 * soon as binding returns. unbind nulls every bound field and then the target reference, which
 * makes the binding single use.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class CircleCollectViewHolder_ViewBinding<T extends CircleCollectViewHolder> implements Unbinder {
  protected T target;

  public CircleCollectViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup casts the found view to the given class. The quoted field name is what
    // ButterKnife reports when a required view is missing or has another type.
    target.mItemCollectCircleIcon = finder.findRequiredViewAsType(source, R.id.item_collect_circle_icon, "field 'mItemCollectCircleIcon'", ImageView.class);
    target.mItemCollectCircleName = finder.findRequiredViewAsType(source, R.id.item_collect_circle_name, "field 'mItemCollectCircleName'", TextView.class);
    target.mItemCollectFollowCount = finder.findRequiredViewAsType(source, R.id.item_collect_follow_count, "field 'mItemCollectFollowCount'", TextView.class);
    target.mItemCollectTopicCount = finder.findRequiredViewAsType(source, R.id.item_collect_topic_count, "field 'mItemCollectTopicCount'", TextView.class);
    target.mItemCollectCiecleTime = finder.findRequiredViewAsType(source, R.id.item_collect_ciecle_time, "field 'mItemCollectCiecleTime'", TextView.class);
    target.mItemCollectNew = finder.findRequiredViewAsType(source, R.id.item_collect_new, "field 'mItemCollectNew'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of unbind, a repeated call fails here with
    // IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemCollectCircleIcon = null;
    target.mItemCollectCircleName = null;
    target.mItemCollectFollowCount = null;
    target.mItemCollectTopicCount = null;
    target.mItemCollectCiecleTime = null;
    target.mItemCollectNew = null;

    this.target = null;
  }
}
