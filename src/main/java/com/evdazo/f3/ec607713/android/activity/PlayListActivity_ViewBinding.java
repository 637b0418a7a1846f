/*
 * Assigns PlayListActivity's five view fields by id in the constructor and clears them in unbind.
 * findRequiredViewAsType looks up each id in source and casts it to the given type; under
 * ButterKnife's contract a missing view or a wrong type throws, so the layout must contain all
 * five ids. unbind works once; a second call throws IllegalStateException because target is
 * already null.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.EmptyView;
import com.evdazo.f3.ec607713.android.customview.pulldownFreshenListView;

public class PlayListActivity_ViewBinding<T extends PlayListActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as cleared.
   */
  protected T target;

  public PlayListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitleLeftBack = finder.findRequiredViewAsType(source, R.id.title_left_back, "field 'mTitleLeftBack'", LinearLayout.class);
    target.mTitleTvName = finder.findRequiredViewAsType(source, R.id.title_tv_name, "field 'mTitleTvName'", TextView.class);
    target.mTitleRoot = finder.findRequiredViewAsType(source, R.id.title_root, "field 'mTitleRoot'", RelativeLayout.class);
    target.mFragmentPlaylistLv = finder.findRequiredViewAsType(source, R.id.fragment_playlist_lv, "field 'mFragmentPlaylistLv'", pulldownFreshenListView.class);
    target.mEmptyPage = finder.findRequiredViewAsType(source, R.id.empty_page, "field 'mEmptyPage'", EmptyView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftBack = null;
    target.mTitleTvName = null;
    target.mTitleRoot = null;
    target.mFragmentPlaylistLv = null;
    target.mEmptyPage = null;

    this.target = null;
  }
}
