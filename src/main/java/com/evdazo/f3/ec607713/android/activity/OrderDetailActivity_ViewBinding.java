/*
 * Builds the view bindings for an OrderDetailActivity. The constructor looks up each required view
 * in source through the Finder, casts it and stores it in a field of the target. For five
 * clickable views it also keeps its own reference and installs a listener that forwards the tap to
 * target.onViewClick. unbind undoes this: it nulls the twenty target fields, detaches the five
 * listeners and drops the target. The constructor must run first, and unbind may be called only
 * once.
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

/**
 * Binds OrderDetailActivity's view fields from activity_order_detail and routes the back button,
 * address, add-address, shell-money switch and submit views to its onViewClick.
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; unbind's null check reads it to
   * detect a second call.
   */
  protected T target;

  /**
   * The five click-view fields hold the same views as the matching target fields, but are kept
   * here so unbind can still remove their listeners after it has nulled the target's fields.
   */
  private View titleLeftBackClickView;

  private View tvOrderSubmitClickView;

  private View ivPayMoneyClickView;

  private View rlAddressClickView;

  private View tvAddresNullClickView;

  /**
   * Each lookup passes a description string that ButterKnife puts into the exception it throws
   * when the id is missing from source or the view has the wrong type, so a layout change fails
   * here and not later.
   */
  public OrderDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Views that are both a field and a click target are found untyped first, so the same View can
    // be cast for the field and kept for the listener.
    view = finder.findRequiredView(source, R.id.title_left_back, "field 'mTitleLeftBack' and method 'onViewClick'");
    target.mTitleLeftBack = finder.castView(view, R.id.title_left_back, "field 'mTitleLeftBack'", LinearLayout.class);
    titleLeftBackClickView = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first has
    // been processed, so a quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views that only need a field use findRequiredViewAsType, which finds and casts in a single
    // call.
    target.mTitleTvName = finder.findRequiredViewAsType(source, R.id.title_tv_name, "field 'mTitleTvName'", TextView.class);
    target.mTvOrderGoodsCount = finder.findRequiredViewAsType(source, R.id.tv_order_goods_count, "field 'mTvOrderGoodsCount'", TextView.class);
    target.mTvOrderAmount = finder.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'mTvOrderAmount'", TextView.class);
    target.mTvOrderGoodsAmount = finder.findRequiredViewAsType(source, R.id.tv_order_goods_amount, "field 'mTvOrderGoodsAmount'", TextView.class);
    target.mTvOrderGoodsPostage = finder.findRequiredViewAsType(source, R.id.tv_order_goods_postage, "field 'mTvOrderGoodsPostage'", TextView.class);
    target.mLlOrderGoodsImg = finder.findRequiredViewAsType(source, R.id.ll_order_goods_img, "field 'mLlOrderGoodsImg'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_order_submit, "field 'mTvOrderSubmit' and method 'onViewClick'");
    target.mTvOrderSubmit = finder.castView(view, R.id.tv_order_submit, "field 'mTvOrderSubmit'", TextView.class);
    tvOrderSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mRlPayMoney = finder.findRequiredViewAsType(source, R.id.rl_pay_money, "field 'mRlPayMoney'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.iv_pay_money, "field 'mIvPayMoney' and method 'onViewClick'");
    target.mIvPayMoney = finder.castView(view, R.id.iv_pay_money, "field 'mIvPayMoney'", ImageView.class);
    ivPayMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvPayMoney = finder.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_address, "field 'mRlAddress' and method 'onViewClick'");
    target.mRlAddress = finder.castView(view, R.id.rl_address, "field 'mRlAddress'", RelativeLayout.class);
    rlAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvAddresName = finder.findRequiredViewAsType(source, R.id.tv_addres_name, "field 'mTvAddresName'", TextView.class);
    target.mTvAddresPhone = finder.findRequiredViewAsType(source, R.id.tv_addres_phone, "field 'mTvAddresPhone'", TextView.class);
    target.mTvAddresDetailAddress = finder.findRequiredViewAsType(source, R.id.tv_addres_detail_address, "field 'mTvAddresDetailAddress'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_addres_null, "field 'mTvAddresNull' and method 'onViewClick'");
    target.mTvAddresNull = finder.castView(view, R.id.tv_addres_null, "field 'mTvAddresNull'", TextView.class);
    tvAddresNullClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mRlShellMoney = finder.findRequiredViewAsType(source, R.id.rl_shell_money, "field 'mRlShellMoney'", RelativeLayout.class);
    target.mTvShellMoney = finder.findRequiredViewAsType(source, R.id.tv_shell_money, "field 'mTvShellMoney'", TextView.class);
    target.mTvReminbi = finder.findRequiredViewAsType(source, R.id.tv_reminbi, "field 'mTvReminbi'", TextView.class);
    // The field is typed RelativeLayout, so the view with id ll_buy_money must be a RelativeLayout
    // or the cast throws.
    target.mLlBuyMoney = finder.findRequiredViewAsType(source, R.id.ll_buy_money, "field 'mLlBuyMoney'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of failing on the click-view fields, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftBack = null;
    target.mTitleTvName = null;
    target.mTvOrderGoodsCount = null;
    target.mTvOrderAmount = null;
    target.mTvOrderGoodsAmount = null;
    target.mTvOrderGoodsPostage = null;
    target.mLlOrderGoodsImg = null;
    target.mTvOrderSubmit = null;
    target.mRlPayMoney = null;
    target.mIvPayMoney = null;
    target.mTvPayMoney = null;
    target.mRlAddress = null;
    target.mTvAddresName = null;
    target.mTvAddresPhone = null;
    target.mTvAddresDetailAddress = null;
    target.mTvAddresNull = null;
    target.mRlShellMoney = null;
    target.mTvShellMoney = null;
    target.mTvReminbi = null;
    target.mLlBuyMoney = null;

    // Listeners are removed through the private references because the target fields were nulled
    // just above.
    titleLeftBackClickView.setOnClickListener(null);
    titleLeftBackClickView = null;
    tvOrderSubmitClickView.setOnClickListener(null);
    tvOrderSubmitClickView = null;
    ivPayMoneyClickView.setOnClickListener(null);
    ivPayMoneyClickView = null;
    rlAddressClickView.setOnClickListener(null);
    rlAddressClickView = null;
    tvAddresNullClickView.setOnClickListener(null);
    tvAddresNullClickView = null;

    // Cleared last, so a later unbind call hits the guard above.
    this.target = null;
  }
}
