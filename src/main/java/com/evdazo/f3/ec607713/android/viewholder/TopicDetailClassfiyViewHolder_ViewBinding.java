/*
 * ButterKnife binding that looks up the holder's three views by id, casts them to their field
 * types and assigns them, then nulls them again on unbind. findRequiredViewAsType fails with the
 * given field description when an id is absent, so the layout must contain all three views.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.EmptyView;
import com.evdazo.f3.ec607713.android.customview.pulldownFreshenListView;

/**ButterKnife处理
 *
 */

public class TopicDetailClassfiyViewHolder_ViewBinding<T extends TopicDetailClassfiyViewHolder> implements Unbinder {
  protected T target;

  public TopicDetailClassfiyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mFragmentCircleDetailLv = finder.findRequiredViewAsType(source, R.id.fragment_circle_detail_lv, "field 'mFragmentCircleDetailLv'", pulldownFreshenListView.class);
    target.mFragmentCircleDetailRefresh = finder.findRequiredViewAsType(source, R.id.fragment_circle_detail_refresh, "field 'mFragmentCircleDetailRefresh'", AutoSwipeRefreshLayout.class);
    target.mEmptyPage = finder.findRequiredViewAsType(source, R.id.empty_page, "field 'mEmptyPage'", EmptyView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFragmentCircleDetailLv = null;
    target.mFragmentCircleDetailRefresh = null;
    target.mEmptyPage = null;

    this.target = null;
  }
}
