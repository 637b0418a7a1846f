/*
 * Connects a SearchCircleViewHolder to its row views for ButterKnife. The constructor looks up six
 * views under source by id and stores each one in a field of the holder. unbind later sets those
 * fields back to null and drops its own reference to the holder. The two steps must run in that
 * order, and unbind works only once per binding.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class SearchCircleViewHolder_ViewBinding<T extends SearchCircleViewHolder> implements Unbinder {
  protected T target;

  public SearchCircleViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // field name is the text used in that error.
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
