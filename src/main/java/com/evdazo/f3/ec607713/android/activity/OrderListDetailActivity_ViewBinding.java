/*
 * Looks up every view that an order-detail activity needs in a source object by resource ID,
 * stores each one in the activity's fields, and attaches debounced click listeners to seven of
 * them that call back into the activity. The constructor does all lookups at once and stops at the
 * first missing or mistyped view. The target reference and the seven clickable views are kept as
 * state, so unbind can null the activity's fields and detach exactly the listeners that were
 * added. After construction, unbind may be called only once.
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
 * Fields are written directly on the target, so the activity must declare them with at least
 * package visibility; the type parameter lets a subclass of the activity be bound the same way.
 */
public class OrderListDetailActivity_ViewBinding<T extends OrderListDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared as the last step of unbind; a null value marks the bindings
   * as already released.
   */
  protected T target;

  /**
   * Holds the view that was given a click listener, kept apart from the activity field so unbind
   * can still reach it after that field is nulled; the six fields below work the same way.
   */
  private View titleLeftBackClickView;

  private View rlAddressClickView;

  private View tvCancelOrderClickView;

  private View tvCheckLogisticsClickView;

  private View tvCheckLogistics1ClickView;

  private View tvOrderSubmitClickView;

  private View tvOrderReceiverClickView;

  /**
   * Each required lookup throws IllegalStateException naming the field when the ID is absent or
   * the view has the wrong type, so a layout missing any of these IDs stops construction partway,
   * with the earlier fields already set on the activity.
   */
  public OrderListDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string is used only in the error message if the lookup fails; it names both
    // the field and the handler because this view serves both.
    view = finder.findRequiredView(source, R.id.title_left_back, "field 'mTitleLeftBack' and method 'onViewClick'");
    // castView reuses the view found above instead of searching again, and fails if that view is
    // not a LinearLayout.
    target.mTitleLeftBack = finder.castView(view, R.id.title_left_back, "field 'mTitleLeftBack'", LinearLayout.class);
    titleLeftBackClickView = view;
    // The anonymous listener captures the constructor parameter rather than the field, so it keeps
    // a reference to the activity until unbind removes it from the view. The debouncing base drops
    // clicks that arrive before it re-enables itself through a message posted to the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views with no handler are found and cast in one call and are not stored here, since there is
    // no listener to remove later.
    target.mTitleTvName = finder.findRequiredViewAsType(source, R.id.title_tv_name, "field 'mTitleTvName'", TextView.class);
    target.mLlOrderGoodsImg = finder.findRequiredViewAsType(source, R.id.ll_order_goods_img, "field 'mLlOrderGoodsImg'", LinearLayout.class);
    target.mTvAddresName = finder.findRequiredViewAsType(source, R.id.tv_addres_name, "field 'mTvAddresName'", TextView.class);
    target.mTvAddresPhone = finder.findRequiredViewAsType(source, R.id.tv_addres_phone, "field 'mTvAddresPhone'", TextView.class);
    target.mTvAddresDetailAddress = finder.findRequiredViewAsType(source, R.id.tv_addres_detail_address, "field 'mTvAddresDetailAddress'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_address, "field 'mRlAddress' and method 'onViewClick'");
    target.mRlAddress = finder.castView(view, R.id.rl_address, "field 'mRlAddress'", RelativeLayout.class);
    rlAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Each of the four status stages binds a label, line images and a dot; the first and last
    // stages have one line image, while the two middle stages have two.
    target.mTvOrderNoPay = finder.findRequiredViewAsType(source, R.id.tv_order_no_pay, "field 'mTvOrderNoPay'", TextView.class);
    target.mIvOrderNoPayLine1 = finder.findRequiredViewAsType(source, R.id.iv_order_no_pay_line1, "field 'mIvOrderNoPayLine1'", ImageView.class);
    target.mIvOrderNoPayDot = finder.findRequiredViewAsType(source, R.id.iv_order_no_pay_dot, "field 'mIvOrderNoPayDot'", ImageView.class);
    target.mTvOrderNoSend = finder.findRequiredViewAsType(source, R.id.tv_order_no_send, "field 'mTvOrderNoSend'", TextView.class);
    target.mIvOrderNoSendLine1 = finder.findRequiredViewAsType(source, R.id.iv_order_no_send_line1, "field 'mIvOrderNoSendLine1'", ImageView.class);
    target.mIvOrderNoSendLine2 = finder.findRequiredViewAsType(source, R.id.iv_order_no_send_line2, "field 'mIvOrderNoSendLine2'", ImageView.class);
    target.mIvOrderNoSendDot = finder.findRequiredViewAsType(source, R.id.iv_order_no_send_dot, "field 'mIvOrderNoSendDot'", ImageView.class);
    target.mTvOrderNoReceive = finder.findRequiredViewAsType(source, R.id.tv_order_no_receive, "field 'mTvOrderNoReceive'", TextView.class);
    target.mIvOrderNoReceiveLine1 = finder.findRequiredViewAsType(source, R.id.iv_order_no_receive_line1, "field 'mIvOrderNoReceiveLine1'", ImageView.class);
    target.mIvOrderNoReceiveLine2 = finder.findRequiredViewAsType(source, R.id.iv_order_no_receive_line2, "field 'mIvOrderNoReceiveLine2'", ImageView.class);
    target.mIvOrderNoReceiveDot = finder.findRequiredViewAsType(source, R.id.iv_order_no_receive_dot, "field 'mIvOrderNoReceiveDot'", ImageView.class);
    target.mTvOrderFinish = finder.findRequiredViewAsType(source, R.id.tv_order_finish, "field 'mTvOrderFinish'", TextView.class);
    target.mIvOrderFinishLine1 = finder.findRequiredViewAsType(source, R.id.iv_order_finish_line1, "field 'mIvOrderFinishLine1'", ImageView.class);
    target.mIvOrderFinishDot = finder.findRequiredViewAsType(source, R.id.iv_order_finish_dot, "field 'mIvOrderFinishDot'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_cancel_order, "field 'mTvCancelOrder' and method 'onViewClick'");
    target.mTvCancelOrder = finder.castView(view, R.id.tv_cancel_order, "field 'mTvCancelOrder'", TextView.class);
    tvCancelOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvOrderAmountTip = finder.findRequiredViewAsType(source, R.id.tv_order_amount_tip, "field 'mTvOrderAmountTip'", TextView.class);
    target.mTvShellMoney = finder.findRequiredViewAsType(source, R.id.tv_shell_money, "field 'mTvShellMoney'", TextView.class);
    target.mRlShellMoney = finder.findRequiredViewAsType(source, R.id.rl_shell_money, "field 'mRlShellMoney'", RelativeLayout.class);
    // Bound without a type argument, so it stays a plain View and no cast check is made.
    target.mRlShellMoneyLine = finder.findRequiredView(source, R.id.rl_shell_money_line, "field 'mRlShellMoneyLine'");
    // Unlike the other clickable views, both logistics views dispatch to onClick rather than
    // onViewClick, so the activity must handle them in that method.
    view = finder.findRequiredView(source, R.id.tv_check_logistics, "field 'mTvCheckLogistics' and method 'onClick'");
    target.mTvCheckLogistics = finder.castView(view, R.id.tv_check_logistics, "field 'mTvCheckLogistics'", TextView.class);
    tvCheckLogisticsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check_logistics1, "field 'mTvCheckLogistics1' and method 'onClick'");
    target.mTvCheckLogistics1 = finder.castView(view, R.id.tv_check_logistics1, "field 'mTvCheckLogistics1'", TextView.class);
    tvCheckLogistics1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvOrderAmount = finder.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'mTvOrderAmount'", TextView.class);
    target.mTvOrderGoodsAmount = finder.findRequiredViewAsType(source, R.id.tv_order_goods_amount, "field 'mTvOrderGoodsAmount'", TextView.class);
    target.mTvOrderGoodsPostage = finder.findRequiredViewAsType(source, R.id.tv_order_goods_postage, "field 'mTvOrderGoodsPostage'", TextView.class);
    // Shares onViewClick with the back, address and cancel views; the clicked view is passed
    // through as the argument.
    view = finder.findRequiredView(source, R.id.tv_order_submit, "field 'mTvOrderSubmit' and method 'onViewClick'");
    target.mTvOrderSubmit = finder.castView(view, R.id.tv_order_submit, "field 'mTvOrderSubmit'", TextView.class);
    tvOrderSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_receiver, "field 'mTvOrderReceiver' and method 'onViewClick'");
    target.mTvOrderReceiver = finder.castView(view, R.id.tv_order_receiver, "field 'mTvOrderReceiver'", TextView.class);
    tvOrderReceiverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These last two lookups have no handlers; once they finish, every field that unbind clears
    // has been assigned.
    target.mTvOrderDetailSn = finder.findRequiredViewAsType(source, R.id.tv_order_detail_sn, "field 'mTvOrderDetailSn'", TextView.class);
    target.mTvOrderDetailBuyTime = finder.findRequiredViewAsType(source, R.id.tv_order_detail_buy_time, "field 'mTvOrderDetailBuyTime'", TextView.class);
  }

  /**
   * Nulls the activity's thirty-five view fields, then detaches and drops the seven stored
   * listeners, and finally clears target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of passing silently, because the first call nulls target at
    // its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the activity no longer holds the views, and any later use of these
    // fields in the activity throws NullPointerException.
    target.mTitleLeftBack = null;
    target.mTitleTvName = null;
    target.mLlOrderGoodsImg = null;
    target.mTvAddresName = null;
    target.mTvAddresPhone = null;
    target.mTvAddresDetailAddress = null;
    target.mRlAddress = null;
    target.mTvOrderNoPay = null;
    target.mIvOrderNoPayLine1 = null;
    target.mIvOrderNoPayDot = null;
    target.mTvOrderNoSend = null;
    target.mIvOrderNoSendLine1 = null;
    target.mIvOrderNoSendLine2 = null;
    target.mIvOrderNoSendDot = null;
    target.mTvOrderNoReceive = null;
    target.mIvOrderNoReceiveLine1 = null;
    target.mIvOrderNoReceiveLine2 = null;
    target.mIvOrderNoReceiveDot = null;
    target.mTvOrderFinish = null;
    target.mIvOrderFinishLine1 = null;
    target.mIvOrderFinishDot = null;
    target.mTvCancelOrder = null;
    target.mTvOrderAmountTip = null;
    target.mTvShellMoney = null;
    target.mRlShellMoney = null;
    target.mRlShellMoneyLine = null;
    target.mTvCheckLogistics = null;
    target.mTvCheckLogistics1 = null;
    target.mTvOrderAmount = null;
    target.mTvOrderGoodsAmount = null;
    target.mTvOrderGoodsPostage = null;
    target.mTvOrderSubmit = null;
    target.mTvOrderReceiver = null;
    target.mTvOrderDetailSn = null;
    target.mTvOrderDetailBuyTime = null;

    // Setting a null listener removes the view's hold on the listener and, through it, on the
    // captured activity; all seven click-view fields are non-null here because an instance exists
    // only if the constructor assigned every one of them.
    titleLeftBackClickView.setOnClickListener(null);
    titleLeftBackClickView = null;
    rlAddressClickView.setOnClickListener(null);
    rlAddressClickView = null;
    tvCancelOrderClickView.setOnClickListener(null);
    tvCancelOrderClickView = null;
    tvCheckLogisticsClickView.setOnClickListener(null);
    tvCheckLogisticsClickView = null;
    tvCheckLogistics1ClickView.setOnClickListener(null);
    tvCheckLogistics1ClickView = null;
    tvOrderSubmitClickView.setOnClickListener(null);
    tvOrderSubmitClickView = null;
    tvOrderReceiverClickView.setOnClickListener(null);
    tvOrderReceiverClickView = null;

    // Cleared last, so the guard at the top rejects any further call.
    this.target = null;
  }
}
