/*
 * Fills the six @BindView fields of a CircleViewHolder from source by id and nulls them again on
 * unbind. Each lookup checks both presence and type, and throws with the field description if the
 * id is missing or the view has the wrong class. No listeners are set here; the holder attaches
 * its own click listener in setData.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class CircleViewHolder_ViewBinding<T extends CircleViewHolder> implements Unbinder {
  protected T target;

  public CircleViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mItemSearchCircleIcon = finder.findRequiredViewAsType(source, R.id.item_search_circle_icon, "field 'mItemSearchCircleIcon'", ImageView.class);
    target.mItemSearchCircleName = finder.findRequiredViewAsType(source, R.id.item_search_circle_name, "field 'mItemSearchCircleName'", TextView.class);
    target.mItemSearchFollowCount = finder.findRequiredViewAsType(source, R.id.item_search_follow_count, "field 'mItemSearchFollowCount'", TextView.class);
    target.mItemSearchTopicCount = finder.findRequiredViewAsType(source, R.id.item_search_topic_count, "field 'mItemSearchTopicCount'", TextView.class);
    target.mItemSearchRightArrow = finder.findRequiredViewAsType(source, R.id.item_search_right_arrow, "field 'mItemSearchRightArrow'", ImageView.class);
    target.mItemSearchCollect = finder.findRequiredViewAsType(source, R.id.item_search_collect, "field 'mItemSearchCollect'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws; target is cleared only
    // after the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemSearchCircleIcon = null;
    target.mItemSearchCircleName = null;
    target.mItemSearchFollowCount = null;
    target.mItemSearchTopicCount = null;
    target.mItemSearchRightArrow = null;
    target.mItemSearchCollect = null;

    this.target = null;
  }
}
