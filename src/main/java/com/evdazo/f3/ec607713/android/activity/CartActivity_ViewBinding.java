/*
 * Connects the cart screen's layout views to fields on a CartActivity and routes their clicks back
 * to that activity. The constructor looks up each view by resource ID through the given Finder and
 * source, stores it in the matching target field, and attaches click listeners to six of them.
 * Five listeners forward to onViewClick and the back button forwards to onClick. The class keeps
 * its own references to the clickable views so that unbind can detach their listeners after the
 * activity's fields are cleared. unbind may run only once, after construction.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.EmptyView;
import com.evdazo.f3.ec607713.android.customview.pulldownFreshenListView;
import com.evdazo.f3.ec607713.android.viewholder.AutoSwipeRefreshLayout;

/**
 * Typed on T so the same binding works for CartActivity or any subclass, reaching its fields
 * directly.
 */
public class CartActivity_ViewBinding<T extends CartActivity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind; null means the bindings have already been
   * released.
   */
  protected T target;

  /**
   * Held separately from the target's fields because unbind nulls those fields before it removes
   * the listeners.
   */
  private View checkAllView;

  private View llCheckAllView;

  private View rlBuyView;

  private View titleRightTvView;

  private View titleLeftBackView;

  private View tvShopcartDeleteView;

  /**
   * Each required lookup fails at once if its ID is absent from the source layout, and the quoted
   * description names the field or method in that error.
   */
  public CartActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mEmptyPage = finder.findRequiredViewAsType(source, R.id.empty_page, "field 'mEmptyPage'", EmptyView.class);
    target.mRlShopCartSubmit = finder.findRequiredViewAsType(source, R.id.rl_shop_cart_submit, "field 'mRlShopCartSubmit'", RelativeLayout.class);
    target.mTitleTvName = finder.findRequiredViewAsType(source, R.id.title_tv_name, "field 'mTitleTvName'", TextView.class);
    target.mCartListview = finder.findRequiredViewAsType(source, R.id.cart_listview, "field 'mCartListview'", pulldownFreshenListView.class);
    target.mCartRefreshLayout = finder.findRequiredViewAsType(source, R.id.cart_refresh_layout, "field 'mCartRefreshLayout'", AutoSwipeRefreshLayout.class);
    // One lookup serves both the CheckBox field and the listener, so the description names both
    // uses.
    view = finder.findRequiredView(source, R.id.check_all, "field 'mCheckAll' and method 'onViewClick'");
    target.mCheckAll = finder.castView(view, R.id.check_all, "field 'mCheckAll'", CheckBox.class);
    checkAllView = view;
    // The debouncing listener drops a rapid second tap, so one quick double-tap reaches
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The row around the check-all box is clickable too, and it also reports to onViewClick with
    // its own view, so the handler can tell the two apart by ID.
    view = finder.findRequiredView(source, R.id.ll_check_all, "field 'mLlCheckAll' and method 'onViewClick'");
    target.mLlCheckAll = finder.castView(view, R.id.ll_check_all, "field 'mLlCheckAll'", LinearLayout.class);
    llCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTvBuyCount = finder.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'mTvBuyCount'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_buy, "field 'mRlBuy' and method 'onViewClick'");
    target.mRlBuy = finder.castView(view, R.id.rl_buy, "field 'mRlBuy'", RelativeLayout.class);
    rlBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTvSubMoney = finder.findRequiredViewAsType(source, R.id.tv_sub_money, "field 'mTvSubMoney'", TextView.class);
    target.mLlBuyMoney = finder.findRequiredViewAsType(source, R.id.ll_buy_money, "field 'mLlBuyMoney'", LinearLayout.class);
    target.mTvSubMoneyFreight = finder.findRequiredViewAsType(source, R.id.tv_sub_money_freight, "field 'mTvSubMoneyFreight'", TextView.class);
    view = finder.findRequiredView(source, R.id.title_right_tv, "field 'mTitleRightTv' and method 'onViewClick'");
    target.mTitleRightTv = finder.castView(view, R.id.title_right_tv, "field 'mTitleRightTv'", TextView.class);
    titleRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Unlike the other clickable views, the back button calls onClick, so changes to onViewClick
    // do not affect it.
    view = finder.findRequiredView(source, R.id.title_left_back, "field 'mTitleLeftBack' and method 'onClick'");
    target.mTitleLeftBack = finder.castView(view, R.id.title_left_back, "field 'mTitleLeftBack'", LinearLayout.class);
    titleLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The delete text has its own listener and reaches the same onViewClick as the buy area, so
    // that handler has to branch on the view's ID.
    view = finder.findRequiredView(source, R.id.tv_shopcart_delete, "field 'mTvShopcartDelete' and method 'onViewClick'");
    target.mTvShopcartDelete = finder.castView(view, R.id.tv_shopcart_delete, "field 'mTvShopcartDelete'", TextView.class);
    tvShopcartDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mRlTotalPrice = finder.findRequiredViewAsType(source, R.id.rl_total_price, "field 'mRlTotalPrice'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of hitting a null listener view below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mEmptyPage = null;
    target.mRlShopCartSubmit = null;
    target.mTitleTvName = null;
    target.mCartListview = null;
    target.mCartRefreshLayout = null;
    target.mCheckAll = null;
    target.mLlCheckAll = null;
    target.mTvBuyCount = null;
    target.mRlBuy = null;
    target.mTvSubMoney = null;
    target.mLlBuyMoney = null;
    target.mTvSubMoneyFreight = null;
    target.mTitleRightTv = null;
    target.mTitleLeftBack = null;
    target.mTvShopcartDelete = null;
    target.mRlTotalPrice = null;

    // Detaching the listeners ends each anonymous listener's hold on the activity through target.
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    llCheckAllView.setOnClickListener(null);
    llCheckAllView = null;
    rlBuyView.setOnClickListener(null);
    rlBuyView = null;
    titleRightTvView.setOnClickListener(null);
    titleRightTvView = null;
    titleLeftBackView.setOnClickListener(null);
    titleLeftBackView = null;
    tvShopcartDeleteView.setOnClickListener(null);
    tvShopcartDeleteView = null;

    // Cleared last, so a later unbind call throws at the check above.
    this.target = null;
  }
}
