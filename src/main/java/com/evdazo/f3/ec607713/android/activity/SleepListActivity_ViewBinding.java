/*
 * Finds SleepListActivity's views by id, stores them in its package-visible fields, and routes
 * clicks on four of them to onViewClick. The constructor fills every field in one pass. unbind
 * nulls those fields, removes the four click listeners and drops the target, so calling unbind a
 * second time throws.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.pulldownFreshenListView;
import com.evdazo.f3.ec607713.android.viewholder.AutoSwipeRefreshLayout;

import pl.droidsonroids.gif.GifImageView;

public class SleepListActivity_ViewBinding<T extends SleepListActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the activity's fields
   * are cleared.
   */
  private View titleLeftBackView;

  private View bottomSleeplistIvMenuView;

  private View bottomSleeplistIvPlayView;

  private View titleRightTvView;

  public SleepListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Every lookup is required: if the id is absent, binding stops with an exception whose message
    // names the field and method given here.
    view = finder.findRequiredView(source, R.id.title_left_back, "field 'mTitleLeftBack' and method 'onViewClick'");
    target.mTitleLeftBack = finder.castView(view, R.id.title_left_back, "field 'mTitleLeftBack'", LinearLayout.class);
    titleLeftBackView = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before the previous
    // one has been handled, so a quick double tap on play does not toggle pause at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept in this class.
    target.mTitleTvName = finder.findRequiredViewAsType(source, R.id.title_tv_name, "field 'mTitleTvName'", TextView.class);
    target.mSleepListview = finder.findRequiredViewAsType(source, R.id.sleep_listview, "field 'mSleepListview'", pulldownFreshenListView.class);
    target.mSleepListRefreshLayout = finder.findRequiredViewAsType(source, R.id.sleep_list_refresh_layout, "field 'mSleepListRefreshLayout'", AutoSwipeRefreshLayout.class);
    target.mRlSleepGif = finder.findRequiredViewAsType(source, R.id.rl_sleep_gif, "field 'mRlSleepGif'", RelativeLayout.class);
    target.mTvSleepTime = finder.findRequiredViewAsType(source, R.id.tv_sleep_time, "field 'mTvSleepTime'", TextView.class);
    view = finder.findRequiredView(source, R.id.bottom_sleeplist_iv_menu, "field 'mBottomSleeplistIvMenu' and method 'onViewClick'");
    target.mBottomSleeplistIvMenu = finder.castView(view, R.id.bottom_sleeplist_iv_menu, "field 'mBottomSleeplistIvMenu'", ImageView.class);
    bottomSleeplistIvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_sleeplist_iv_play, "field 'mBottomSleeplistIvPlay' and method 'onViewClick'");
    target.mBottomSleeplistIvPlay = finder.castView(view, R.id.bottom_sleeplist_iv_play, "field 'mBottomSleeplistIvPlay'", ImageView.class);
    bottomSleeplistIvPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mBottomSleeplistTvTimeSurplus = finder.findRequiredViewAsType(source, R.id.bottom_sleeplist_tv_time_surplus, "field 'mBottomSleeplistTvTimeSurplus'", TextView.class);
    target.mBottomSleeplistTvTimeTotal = finder.findRequiredViewAsType(source, R.id.bottom_sleeplist_tv_time_total, "field 'mBottomSleeplistTvTimeTotal'", TextView.class);
    target.mIvSleepGif = finder.findRequiredViewAsType(source, R.id.iv_sleep_gif, "field 'mIvSleepGif'", GifImageView.class);
    view = finder.findRequiredView(source, R.id.title_right_tv, "field 'mTitleRightTv' and method 'onViewClick'");
    target.mTitleRightTv = finder.castView(view, R.id.title_right_tv, "field 'mTitleRightTv'", TextView.class);
    titleRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a repeated call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftBack = null;
    target.mTitleTvName = null;
    target.mSleepListview = null;
    target.mSleepListRefreshLayout = null;
    target.mRlSleepGif = null;
    target.mTvSleepTime = null;
    target.mBottomSleeplistIvMenu = null;
    target.mBottomSleeplistIvPlay = null;
    target.mBottomSleeplistTvTimeSurplus = null;
    target.mBottomSleeplistTvTimeTotal = null;
    target.mIvSleepGif = null;
    target.mTitleRightTv = null;

    // Removing the listeners breaks the link from the views back to the activity through
    // onViewClick.
    titleLeftBackView.setOnClickListener(null);
    titleLeftBackView = null;
    bottomSleeplistIvMenuView.setOnClickListener(null);
    bottomSleeplistIvMenuView = null;
    bottomSleeplistIvPlayView.setOnClickListener(null);
    bottomSleeplistIvPlayView = null;
    titleRightTvView.setOnClickListener(null);
    titleRightTvView = null;

    this.target = null;
  }
}
