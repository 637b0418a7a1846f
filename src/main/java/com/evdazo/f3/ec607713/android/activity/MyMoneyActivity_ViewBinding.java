/*
 * Fills MyMoneyActivity's view fields for ButterKnife: the constructor looks up five views by id,
 * stores them on the activity, and sends the title back button's clicks to onViewClick. unbind
 * reverses this by clearing those fields and the listener, and it can run only once.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.EmptyView;
import com.evdazo.f3.ec607713.android.customview.pulldownFreshenListView;
import com.evdazo.f3.ec607713.android.viewholder.AutoSwipeRefreshLayout;

public class MyMoneyActivity_ViewBinding<T extends MyMoneyActivity> implements Unbinder {
  protected T target;

  private View titleLeftBackView;

  public MyMoneyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the view is also kept in titleLeftBackView so
    // unbind can remove its listener later.
    view = finder.findRequiredView(source, R.id.title_left_back, "field 'mTitleLeftBack' and method 'onViewClick'");
    target.mTitleLeftBack = finder.castView(view, R.id.title_left_back, "field 'mTitleLeftBack'", LinearLayout.class);
    titleLeftBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a burst of taps reaches
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mTitleTvName = finder.findRequiredViewAsType(source, R.id.title_tv_name, "field 'mTitleTvName'", TextView.class);
    target.mMyMoneyListview = finder.findRequiredViewAsType(source, R.id.my_money_listview, "field 'mMyMoneyListview'", pulldownFreshenListView.class);
    target.mMyMoneyRefreshLayout = finder.findRequiredViewAsType(source, R.id.my_money_refresh_layout, "field 'mMyMoneyRefreshLayout'", AutoSwipeRefreshLayout.class);
    target.mEmptyPage = finder.findRequiredViewAsType(source, R.id.empty_page, "field 'mEmptyPage'", EmptyView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so a second unbind throws here instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftBack = null;
    target.mTitleTvName = null;
    target.mMyMoneyListview = null;
    target.mMyMoneyRefreshLayout = null;
    target.mEmptyPage = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    titleLeftBackView.setOnClickListener(null);
    titleLeftBackView = null;

    this.target = null;
  }
}
