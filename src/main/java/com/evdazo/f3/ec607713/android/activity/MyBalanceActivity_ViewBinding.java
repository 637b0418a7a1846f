/*
 * Looks up MyBalanceActivity's title bar, list, refresh layout and empty view by ID and stores
 * them in the activity's fields. It also sends clicks on the back button to onViewClick. Only the
 * back button gets a listener, so it is the one view kept in a private field for unbind to detach.
 * unbind clears the activity's fields, removes that listener and then drops target, so calling it
 * twice throws.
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

public class MyBalanceActivity_ViewBinding<T extends MyBalanceActivity> implements Unbinder {
  protected T target;

  private View viewTitleLeftBack;

  public MyBalanceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names both the field and the method, and it is the text of the error if the
    // ID is missing from the layout.
    view = finder.findRequiredView(source, R.id.title_left_back, "field 'mTitleLeftBack' and method 'onViewClick'");
    target.mTitleLeftBack = finder.castView(view, R.id.title_left_back, "field 'mTitleLeftBack'", LinearLayout.class);
    viewTitleLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTitleTvName = finder.findRequiredViewAsType(source, R.id.title_tv_name, "field 'mTitleTvName'", TextView.class);
    target.mMyBalanceListview = finder.findRequiredViewAsType(source, R.id.my_balance_listview, "field 'mMyBalanceListview'", pulldownFreshenListView.class);
    target.mMyBalanceRefreshLayout = finder.findRequiredViewAsType(source, R.id.my_balance_refresh_layout, "field 'mMyBalanceRefreshLayout'", AutoSwipeRefreshLayout.class);
    target.mEmptyPage = finder.findRequiredViewAsType(source, R.id.empty_page, "field 'mEmptyPage'", EmptyView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second call, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftBack = null;
    target.mTitleTvName = null;
    target.mMyBalanceListview = null;
    target.mMyBalanceRefreshLayout = null;
    target.mEmptyPage = null;

    viewTitleLeftBack.setOnClickListener(null);
    viewTitleLeftBack = null;

    this.target = null;
  }
}
