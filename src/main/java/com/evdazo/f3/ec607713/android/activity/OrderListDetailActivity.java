/*
 * Shows one shop order's detail screen: it reads an order id and a list position from the
 * launching intent, posts the id to the order-detail endpoint, and fills the progress track,
 * amounts, receiver and goods rows from the parsed reply. Depending on the order state, the user
 * can cancel, confirm receipt, open logistics in a web page, or pay through Alipay or WeChat.
 * mOrderId, mPosition and mPayType are shared by the click handlers, the dialogs and the network
 * callbacks. Cancelling, an Alipay "9000" result or a WeChat success broadcast each return
 * RESULT_OK with the position and close the screen. The receiver registered in initData is
 * unregistered in onDestroy.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.squareup.picasso.Picasso;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.constants.BaseConstant;
import com.evdazo.f3.ec607713.android.constants.Constants;
import com.evdazo.f3.ec607713.android.customview.CustomDialog;
import com.evdazo.f3.ec607713.android.customview.DialogPayType;
import com.evdazo.f3.ec607713.android.customview.dialog.CommonDialog;
import com.evdazo.f3.ec607713.android.customview.dialog.DialogClickListener;
import com.evdazo.f3.ec607713.android.module.order.CancelOrderModule;
import com.evdazo.f3.ec607713.android.module.order.OrderListDetailModule;
import com.evdazo.f3.ec607713.android.module.order.OrderReceiverModule;
import com.evdazo.f3.ec607713.android.module.pay.PayModule;
import com.evdazo.f3.ec607713.android.module.pay.WXPayModule;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.MD5Utils;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.TimeUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;
import com.evdazo.f3.ec607713.android.utils.pay.Result;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的订单详情界面
 */

public class OrderListDetailActivity extends BaseActivity {

    /**
     * 状态相关
     */
    @BindView(R.id.iv_order_no_pay_dot)
    ImageView mIvOrderNoPayDot; //待支付
    /**
     * Dotted connector after the pending-payment dot; updateStateUI turns it green once the state
     * reaches 1.
     */
    @BindView(R.id.iv_order_no_pay_line1)
    ImageView mIvOrderNoPayLine1;
    @BindView(R.id.tv_order_no_pay)
    TextView mTvOrderNoPay;
    @BindView(R.id.iv_order_no_send_dot)
    ImageView mIvOrderNoSendDot; //待发货
    /**
     * The two connectors around the pending-shipment dot turn green together once the state
     * reaches 2.
     */
    @BindView(R.id.iv_order_no_send_line1)
    ImageView mIvOrderNoSendLine1;
    @BindView(R.id.iv_order_no_send_line2)
    ImageView mIvOrderNoSendLine2;
    @BindView(R.id.tv_order_no_send)
    TextView mTvOrderNoSend;
    /**
     * This logistics button is made visible only when the state is exactly 2, next to the
     * confirm-receipt button.
     */
    @BindView(R.id.tv_check_logistics)
    TextView mTvCheckLogistics; //查看物流按钮
    /**
     * Made visible only when the state is exactly 2; tapping it opens the confirm dialog rather
     * than sending the request at once.
     */
    @BindView(R.id.tv_order_receiver)
    TextView mTvOrderReceiver; //确认收货
    @BindView(R.id.iv_order_no_receive_dot)
    ImageView mIvOrderNoReceiveDot; //待收货
    @BindView(R.id.iv_order_no_receive_line1)
    ImageView mIvOrderNoReceiveLine1;
    @BindView(R.id.iv_order_no_receive_line2)
    ImageView mIvOrderNoReceiveLine2;
    @BindView(R.id.tv_order_no_receive)
    TextView mTvOrderNoReceive; //待收货
    /**
     * This second logistics button is made visible only when the state is 3, so at most one of the
     * two logistics buttons is shown.
     */
    @BindView(R.id.tv_check_logistics1)
    TextView mTvCheckLogistics1; //查看物流按钮
    @BindView(R.id.iv_order_finish_dot)
    ImageView mIvOrderFinishDot; //已完成
    @BindView(R.id.iv_order_finish_line1)
    ImageView mIvOrderFinishLine1;
    @BindView(R.id.tv_order_finish)
    TextView mTvOrderFinish;

    /**
     * 标题栏
     */
    @BindView(R.id.title_left_back)
    LinearLayout mTitleLeftBack;
    @BindView(R.id.title_tv_name)
    TextView mTitleTvName;

    /**
     * 顶部相关信息
     */
    @BindView(R.id.tv_order_amount_tip)
    TextView mTvOrderAmountTip;
    /**
     * Filled from actualPay in the detail reply; the label beside it switches between the to-pay
     * and paid wording in updateStateUI.
     */
    @BindView(R.id.tv_order_amount)
    TextView mTvOrderAmount;  //实际待付款，或 实付款
    @BindView(R.id.tv_cancel_order)
    TextView mTvCancelOrder; //取消订单按钮
    @BindView(R.id.tv_order_submit)
    TextView mTvOrderSubmit; //提交支付按钮

    /**
     * 享阅币相关
     */
    @BindView(R.id.rl_address)
    RelativeLayout mRlAddress;
    /**
     * Shown only when the order's coin deduction is non-zero, together with its divider line.
     */
    @BindView(R.id.rl_shell_money)
    RelativeLayout mRlShellMoney;
    @BindView(R.id.rl_shell_money_line)
    View mRlShellMoneyLine;
    @BindView(R.id.tv_shell_money)
    TextView mTvShellMoney; //消费享阅币额度

    /**
     * 收货人相关信息
     */
    @BindView(R.id.tv_addres_name)
    TextView mTvAddresName; //姓名
    @BindView(R.id.tv_addres_phone)
    TextView mTvAddresPhone; //电话
    @BindView(R.id.tv_addres_detail_address)
    TextView mTvAddresDetailAddress; //详细地址

    /**
     * 商品标题/价格/数量
     */
    @BindView(R.id.ll_order_goods_img)
    LinearLayout mLlOrderGoodsImg;

    /**
     * 金额统计
     */
    @BindView(R.id.tv_order_goods_amount)
    TextView mTvOrderGoodsAmount;
    @BindView(R.id.tv_order_goods_postage)
    TextView mTvOrderGoodsPostage;

    /**
     * 订单详情
     */
    @BindView(R.id.tv_order_detail_sn)
    TextView mTvOrderDetailSn;
    @BindView(R.id.tv_order_detail_buy_time)
    TextView mTvOrderDetailBuyTime;

    /**
     * 订单相关
     */
    int mOrderId;
    /**
     * Stays -1 when the caller passed no position, and is then returned as -1 in the result
     * intent.
     */
    int mPosition; //返回结果时带回，用于更新列表
    /**
     * Keeps the goods list from the most recent detail reply; it is only read while building the
     * goods rows.
     */
    private List<OrderListDetailModule.DataBean.OrderBookInfoBean> mOrderBookInfo;
    private OrderListDetailModule.DataBean.OrderUserInfoBean mOrderUserInfo;

    /**
     * Dialog
     */
    private CommonDialog mCancelOrderDialog;
    private CommonDialog mCommitOrderDialog;
    /**
     * A new instance is created on every tap of the submit button, so only the latest dialog is
     * referenced.
     */
    DialogPayType mPayTypeDialog;

    /**
     * 广播
     */
    WXPaySuccessBroadCast mWXPaySuccessBroadCast;

    @Override
    public void initUI() {
        setContentView(R.layout.activity_order_list_detail);
        // Binding has to follow setContentView because the @BindView fields are resolved against
        // the layout that was just inflated.
        ButterKnife.bind(this);

        /**
         * 标题栏相关
         */
        mTitleLeftBack.setVisibility(View.VISIBLE);
        mTitleTvName.setText(getString(R.string.order_detail_title));
    }

    @Override
    public void initData() {
        // A missing extra leaves -1. The cancel path refuses ids of 0 or less, but the detail,
        // receipt and pay requests send the value unchanged.
        mOrderId = getIntent().getIntExtra("orderId", -1);
        mPosition = getIntent().getIntExtra("position", -1);
        mWXPaySuccessBroadCast = new WXPaySuccessBroadCast();
        // This action must match the one sent after a WeChat payment succeeds, or the screen never
        // learns of the success and stays open.
        IntentFilter mIntentFilter = new IntentFilter("com.evdazo.f3.ec607713.android.wxpay.success.orderlistdetail");
        // Registered on each initData call and released in onDestroy, so the receiver lives as
        // long as the activity.
        registerReceiver(mWXPaySuccessBroadCast, mIntentFilter);
        // The request is asynchronous; the UI is filled later in GetOrderInfoCallBack, and until
        // then the layout shows its defaults.
        getOrderInfo();
    }

    /**
     * 获取订单信息
     */
    private void getOrderInfo() {
        // The reply is parsed off the main thread in parseNetworkResponse and handed to
        // onResponse; a failed request reaches the empty onError and leaves the screen unfilled.
        OkHttpUtils.post()
                .url("https://shop.example/shopOrderDetailClient/findShopOrderDetailMapPage")
                .addParams("orderId", mOrderId)
                .build()
                .execute(new GetOrderInfoCallBack());
    }

    /**
     * 确认收货
     */
    private void orderReceiver() {
        // Sends the order id with fixed state "2" and payState "1" plus the stored user id; the
        // outcome is handled in OrderReceiverCallBack.
        OkHttpUtils.post()
                .url("https://shop.example/shopOrderClient/sureGetProduct")
                .addParams("id", mOrderId)
                .addParams("state", "2")
                .addParams("payState", "1")
                .addParams("userId", PreferencesManager.getUserId())
                .build()
                .execute(new OrderReceiverCallBack());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Both logistics buttons open the same page, whichever of the two the current state made
     * visible.
     */
    @OnClick({R.id.tv_check_logistics, R.id.tv_check_logistics1})
    public void onClick(View view) {
        Intent mIntent = new Intent(this, AppWebActivity.class);
        mIntent.putExtra("title", getString(R.string.order_logistics_title));
        // The URL carries the order id twice: once plain and once as the MD5 of the fixed prefix
        // joined to the id. For example, order 42 hashes the string "pmit42".
        mIntent.putExtra("url", "https://shop.example/shopOrder/nl/getShopOrderLogisticTraces?valOrderId="
        + MD5Utils.encrypt("pmit" + mOrderId) + "&orderId=" + mOrderId);
        mIntent.putExtra("more_visible", false);
        startActivity(mIntent);
    }

    /**
     * 根据订单的状态来更新UI界面
     *
     * @param state 订单状态：0=待付款，1=待发货，2=待收货，3=已完成
     */
    private void updateStateUI(int state) {
        // The checks add up rather than exclude each other. State 3 runs the >=1, >=2 and ==3
        // blocks, but not the inner ==2 step, so it shows only the second logistics button. A
        // negative state runs no block, and a state above 3 runs only the >=1 and >=2 blocks.
        if (state == 0) {
            mTvCancelOrder.setVisibility(View.VISIBLE);
            mTvOrderSubmit.setVisibility(View.VISIBLE);
            //请求完后才会确定订单状态，此时进行设置待付款和实付款
            mTvOrderAmountTip.setText(getString(R.string.order_amount));
            mTvCancelOrder.setVisibility(View.VISIBLE);
        }
        // Any state past pending payment hides both pay and cancel, and relabels the amount as
        // already paid.
        if (state >= 1) {
            //待付款已完成
            mIvOrderNoPayDot.setBackgroundResource(R.drawable.shape_order_green_dot);
            mTvOrderNoPay.setTextColor(getResources().getColor(R.color.green));
            mIvOrderNoPayLine1.setBackgroundResource(R.mipmap.dotted_line_green);
            mTvOrderSubmit.setVisibility(View.GONE);
            mTvCancelOrder.setVisibility(View.GONE);

            //请求完后才会确定订单状态，此时进行设置待付款和实付款
            mTvOrderAmountTip.setText(getString(R.string.order_real_amount));
        }
        if (state >= 2) {
            mIvOrderNoSendDot.setBackgroundResource(R.drawable.shape_order_green_dot);
            mTvOrderNoSend.setTextColor(getResources().getColor(R.color.green));
            mIvOrderNoSendLine1.setBackgroundResource(R.mipmap.dotted_line_green);
            mIvOrderNoSendLine2.setBackgroundResource(R.mipmap.dotted_line_green);
            // Only state 2 exposes confirm receipt and the first logistics button. State 3 passes
            // through this block without them.
            if (state == 2) {
                //待收货状态下,显示确认收货按钮
                mTvOrderReceiver.setVisibility(View.VISIBLE);
                mTvCheckLogistics.setVisibility(View.VISIBLE);
            }
        }
        if (state == 3) {
            mIvOrderNoReceiveDot.setBackgroundResource(R.drawable.shape_order_green_dot);
            mTvOrderNoReceive.setTextColor(getResources().getColor(R.color.green));
            mIvOrderNoReceiveLine1.setBackgroundResource(R.mipmap.dotted_line_green);
            mIvOrderNoReceiveLine2.setBackgroundResource(R.mipmap.dotted_line_green);
            mTvOrderFinish.setTextColor(getResources().getColor(R.color.green));
            mIvOrderFinishLine1.setBackgroundResource(R.mipmap.dotted_line_green);
            mIvOrderFinishDot.setBackgroundResource(R.drawable.shape_order_green_dot);
            mTvCheckLogistics1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        // The dialog only asks the user; the cancel request is sent from mCacelOrderListener and
        // only when the commit button is pressed.
        mCancelOrderDialog = new CommonDialog(this
                , getString(R.string.dialog_default_title),
                getString(R.string.order_detail_cancel_order_content),
                getString(R.string.order_detail_cancel_order_cancel),
                getString(R.string.order_detail_cancel_order_commit));
        mCancelOrderDialog.setCallBack(mCacelOrderListener);
        mCancelOrderDialog.show();
    }

    /**
     * 确认收货
     */
    private void orderReceiverDialog() {
        // As with cancel, the receipt request is deferred until the user presses commit in this
        // dialog.
        mCommitOrderDialog = new CommonDialog(this
                , getString(R.string.dialog_default_title),
                getString(R.string.order_detail_receiver_order_content),
                getString(R.string.order_detail_receiver_order_cancel),
                getString(R.string.order_detail_receiver_order_commit));
        mCommitOrderDialog.setCallBack(mReceiverOrderListener);
        mCommitOrderDialog.show();
    }

    @OnClick({R.id.title_left_back, R.id.tv_cancel_order, R.id.tv_order_receiver, R.id.tv_order_submit})
    public void onViewClick(View mView) {
        switch (mView.getId()) {
            case R.id.tv_cancel_order:
                // Guards against the -1 default from a missing extra; confirm receipt and payment
                // have no such check.
                if (mOrderId > 0) {
                    cancelOrder();
                }
                break;
            case R.id.tv_order_receiver:
                orderReceiverDialog();
                break;
            case R.id.tv_order_submit: //提交支付，显示支付类型弹框
                // Payment starts in two steps: this dialog picks the method, then
                // mPayTypeClickListener requests the signed pay data for that method.
                showPayType();
                break;
            case R.id.title_left_back:
                finish();
                break;
        }
    }

    private void showPayType() {
        mPayTypeDialog = new DialogPayType(this);
        mPayTypeDialog.setDialogClickListener(mPayTypeClickListener);
        mPayTypeDialog.showDialog();
    }

    /**
     * 取消订单回调
     */
    private DialogClickListener mCacelOrderListener = new DialogClickListener() {
        @Override
        public void onClick(int id) {
            // Only the commit button sends the request; any other id is ignored here without
            // dismissing the dialog.
            if (id == R.id.tv_commit) {
                if (mCancelOrderDialog != null) {
                    mCancelOrderDialog.dismiss();
                }
                OkHttpUtils.post()
                        .url("https://shop.example/shopOrderClient/cancelShopOrder")
                        .addParams("id", mOrderId)
                        .build()
                        .execute(new CancelOrderCallBack());
            }
        }
    };

    /**
     * 确认收货回调
     */
    private DialogClickListener mReceiverOrderListener = new DialogClickListener() {
        @Override
        public void onClick(int id) {
            if (id == R.id.tv_commit) {
                // The dialog is closed before the request goes out, so a failing request leaves no
                // dialog on screen.
                mCommitOrderDialog.dismiss();
                orderReceiver();
            }
        }
    };

    /**
     * 支付的方式回调
     */
    private DialogPayType.DialogClickListener mPayTypeClickListener = new DialogPayType.DialogClickListener() {
        @Override
        public void onClick(int id) {
            switch (id) {
                case R.id.rl_alipay:
                    // The choice is stored in the field as well as passed on, because pay() checks
                    // mPayType again before it starts the Alipay SDK.
                    mPayType = Constants.PAY.ALIPAY;
                    getOrderPayInfo(mPayType);
                    break;
                case R.id.rl_weixin_pay:
                    mPayType = Constants.PAY.WEIXIN;
                    getWeixinOrderPayInfo(mPayType);
                    break;
            }
        }
    };

    /**
     * Stays at the int default of 0 until the user picks a method in the pay-type dialog.
     */
    int mPayType;

    /**
     * 获取支付宝支付信息
     */
    private void getOrderPayInfo(int mPayType) {
        // The Alipay and WeChat requests hit the same endpoint with the same parameters except
        // payMethod; they differ only in the callback type that parses the reply.
        OkHttpUtils.post()
                .url("https://shop.example/shopOrderClient/payShopOrder")
                .addParams("payMethod", mPayType)
                .addParams("id", mOrderId)
                .build()
                .execute(new GetPayInfoCallBack());
    }

    /**
     * 获取微信支付信息
     */
    private void getWeixinOrderPayInfo(int mPayType) {
        OkHttpUtils.post()
                .url("https://shop.example/shopOrderClient/payShopOrder")
                .addParams("payMethod", mPayType)
                .addParams("id", mOrderId)
                .build()
                .execute(new GetWXPayInfoCallBack());
    }

    /**
     * 支付宝支付回调
     */
    private class GetPayInfoCallBack extends Callback<PayModule> {

        @Override
        public PayModule parseNetworkResponse(Response response, int id) throws Exception {
            // The body is read as one string; an empty body yields null, which onResponse ignores
            // without any message.
            String mResult = response.body().string();
            if (!StringUtils.isStringEmpty(mResult)) {
                return JSON.parseObject(mResult, PayModule.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(PayModule response, int id) {
            if (response != null) {
                if (response.isSuccess()) {
                    // A successful reply with a code other than 1 does nothing, and no message is
                    // shown.
                    if (response.getCode() == 1) {
                        // The signed order string goes unchanged to the Alipay SDK in pay().
                        String mPayInfo = response.getData().getShopOrderSignInfo();
                        pay(mPayInfo);
                    }
                } else {
                    String mMessage = response.getMessage();
                    // A failed reply shows the server message, or the fixed "订单异常" text when that
                    // message is empty.
                    EasyToast.showShort(TextUtils.isEmpty(mMessage) ? "订单异常" : mMessage);
                }
            }
        }
    }

    /**
     * 微信API
     */
    private IWXAPI mIWXAPI;

    /**
     * Same flow as the Alipay callback, except the reply carries the separate WeChat sign fields,
     * which go on to weixinPay.
     */
    private class GetWXPayInfoCallBack extends Callback<WXPayModule> {

        @Override
        public WXPayModule parseNetworkResponse(Response response, int id) throws Exception {
            String mResult = response.body().string();
            if (!StringUtils.isStringEmpty(mResult)) {
                return JSON.parseObject(mResult, WXPayModule.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(WXPayModule response, int id) {
            if (response != null) {
                if (response.isSuccess()) {
                    if (response.getCode() == 1) {
                        WXPayModule.DataBean.ShopOrderSignInfoBean mShopOrderSignInfo = response.getData().getShopOrderSignInfo();
                        // A missing sign block stops the payment silently, because none of its
                        // fields could fill the PayReq.
                        if (mShopOrderSignInfo != null) {
                            weixinPay(mShopOrderSignInfo);
                        }
                    }
                } else {
                    String mMessage = response.getMessage();
                    EasyToast.showShort(TextUtils.isEmpty(mMessage) ? "订单异常" : mMessage);
                }
            }
        }
    }


    private CustomDialog mCustomDialog;

    /**
     * 支付宝标志位
     */
    final int SDK_PAY_FLAG = 1;

    /**
     * 调用支付宝支付，在子线程中执行
     */
    private void pay(final String shopOrderSignInfo) {
        // Does nothing unless the stored pay type is Alipay, so calling it after a WeChat choice
        // is a no-op.
        if (mPayType == Constants.PAY.ALIPAY) {
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // PayTask.pay waits until the Alipay flow ends, so it runs on its own thread.
                    // The raw result is posted to mHandler so the UI is touched only on the main
                    // thread.
                    PayTask alipay = new PayTask(OrderListDetailActivity.this);
                    String result = alipay.pay(shopOrderSignInfo);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * Created during activity construction on the main thread with no looper argument, so
     * handleMessage runs on the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The status is read from the static Result.resultStatus, not from this
                    // instance, after parseResult has filled it.
                    Result mResult = new Result((String) msg.obj);
                    mResult.parseResult();

                    String resultStatus = Result.resultStatus;
                    // Only "9000" counts as success and closes the screen. "8000" means the result
                    // is still being confirmed and only shows a toast, and any other value is
                    // treated as failure.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EasyToast.showLong(getString(R.string.alipay_pay_success));
                        paySuccess();
                    } else {
                        // 支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            EasyToast.showLong(getString(R.string.alipay_paying));
                        } else {
                            // 其他值判定为支付失败
                            EasyToast.showLong(getString(R.string.alipay_pay_error));
                        }
                    }
                    break;
                }
            }
        }

    };

    /**
     * 调用微信支付
     */
    private void weixinPay(WXPayModule.DataBean.ShopOrderSignInfoBean mShopOrderSignInfo) {
        // The API object is created and registered on every payment, before checking that the
        // WeChat app is installed.
        mIWXAPI = WXAPIFactory.createWXAPI(this, null);
        mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");

        if (mIWXAPI.isWXAppInstalled()) {
            weixinOrderPay(mShopOrderSignInfo);
        } else {
            EasyToast.showShort(this, "抱歉，您尚未安装微信");
        }
    }

    /**
     * 微信支付
     *
     * @param mShopOrderSignInfo
     */
    private void weixinOrderPay(WXPayModule.DataBean.ShopOrderSignInfoBean mShopOrderSignInfo) {
        // The progress dialog is shown and dismissed within this one method, around building and
        // sending the request.
        mCustomDialog = CustomDialog.createDialog(this, false, "");
        mCustomDialog.show();
        PayReq mPayReq = new PayReq();

        mPayReq.appId = "YOUR_WECHAT_APP_ID";
        mPayReq.partnerId = mShopOrderSignInfo.getPartnerId();
        mPayReq.prepayId = mShopOrderSignInfo.getPrepayId();
        // packageValue is the fixed "Sign=WXPay"; the other fields come from the server's sign
        // info and must match the signature the server computed.
        mPayReq.packageValue = "Sign=WXPay";
        mPayReq.nonceStr = mShopOrderSignInfo.getNonceStr();
        mPayReq.timeStamp = mShopOrderSignInfo.getTimestamp();
        mPayReq.sign = mShopOrderSignInfo.getSign();
        BaseConstant.WX_PAY_TYPE = 3;
        mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");
        // The payment outcome does not come back through this call. Success arrives as a broadcast
        // with the action registered in initData.
        mIWXAPI.sendReq(mPayReq);
        mCustomDialog.dismiss();
    }

    /**
     * 支付成功后，返回结果并关闭页面
     */
    private void paySuccess() {
        // The position lets the caller update that row of its list; it is -1 when none was passed
        // in.
        Intent mIntent = new Intent();
        mIntent.putExtra("position", mPosition);
        setResult(Activity.RESULT_OK, mIntent);
        finish();
    }

    /**
     * 获取订单详情请求
     */
    private class GetOrderInfoCallBack extends Callback<OrderListDetailModule> {

        @Override
        public OrderListDetailModule parseNetworkResponse(Response response, int id) throws Exception {
            // An empty body parses to null, and onResponse then returns at once, leaving the
            // screen unfilled.
            String mResult = response.body().string();
            if (!StringUtils.isStringEmpty(mResult)) {
                return JSON.parseObject(mResult, OrderListDetailModule.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(OrderListDetailModule response, int id) {
            if (response == null) {
                return;
            }
            if (response.isSuccess()) {
                // Only code 1 fills the screen; other codes and isSuccess false leave every field
                // at its layout default.
                if (response.getCode() == 1) {
                    /**
                     * 订单状态获取 实付款、运费、总计/数量、订单编号、创建时间、状态
                     * 商品图、数量、标题、单价信息获取
                     * 收货人相关信息获取
                     */
                    OrderListDetailModule.DataBean mData = response.getData();
                    if (mData != null) {
                        /**
                         * 顶部：实付款、提交支付、取消订单 设置相关
                         */
                        OrderListDetailModule.DataBean.OrderInfoBean mOrderInfo = mData.getOrderInfo();
                        if (mOrderInfo != null) {
                            mTvOrderAmount.setText(StringUtils.isStrEmptyInit(mOrderInfo.getActualPay()));

                            /**
                             * 商品金额相关
                             */
                            mTvOrderGoodsAmount.setText("+ ¥" + StringUtils.isStrEmptyInit(mOrderInfo.getTotalAmount()));
                            mTvOrderGoodsPostage.setText("+ ¥" + StringUtils.isStrEmptyInit(mOrderInfo.getPostage()));

                            /**
                             * 订单详情相关
                             */
                            mTvOrderDetailSn.setText(StringUtils.isStrEmptyInit(mOrderInfo.getOrderNum()));
                            //订单时间格式化
                            mTvOrderDetailBuyTime.setText(TimeUtils.formatLongTime(mOrderInfo.getCreateDt()));

                            //消费享阅币（多少元）
                            String mOrderCanUseSnailMoneyRmb = mOrderInfo.getOrderCanUseSnailMoneyRmb();
                            // The coin row is hidden for an empty value, "0" or "0.00". Other
                            // spellings are shown as they are, e.g. "0.0" displays "- ¥0.0".
                            if (StringUtils.isStringEmpty(mOrderCanUseSnailMoneyRmb) || "0".equals(mOrderCanUseSnailMoneyRmb) || "0.00".equals(mOrderCanUseSnailMoneyRmb)) {
                                mRlShellMoney.setVisibility(View.GONE);
                                mRlShellMoneyLine.setVisibility(View.GONE);
                            } else {
                                mRlShellMoney.setVisibility(View.VISIBLE);
                                mRlShellMoneyLine.setVisibility(View.VISIBLE);
                                mTvShellMoney.setText("- ¥" + mOrderCanUseSnailMoneyRmb);
                            }

                            /**
                             * 订单状态相关
                             */
                            int mOrderState = mOrderInfo.getState();
                            // The state is applied only when orderInfo is present, so without it
                            // the progress track and the pay or cancel buttons keep their layout
                            // state.
                            updateStateUI(mOrderState);
                        }

                        /**
                         * 收货人信息相关
                         */
                        mOrderUserInfo = mData.getOrderUserInfo();
                        // Receiver fields are set independently of orderInfo, so they can appear
                        // even when the order block is missing.
                        if (mOrderUserInfo != null) {
                            mTvAddresName.setText(StringUtils.isStrEmptyInit(mOrderUserInfo.getReceiverName()));
                            mTvAddresPhone.setText(StringUtils.isStrEmptyInit(mOrderUserInfo.getReceiverPhone()));
                            mTvAddresDetailAddress.setText(StringUtils.isStrEmptyInit(mOrderUserInfo.getReceiverAddress()));
                        }

                        /**
                         * 商品标题、价格、数量、图片信息
                         */
                        mOrderBookInfo = mData.getOrderBookInfo();
                        // Each book inflates one row that is appended to whatever the container
                        // already holds; nothing is removed first.
                        if (mOrderBookInfo != null && !StringUtils.isListEmpty(mOrderBookInfo)) {
                            for (OrderListDetailModule.DataBean.OrderBookInfoBean mOrderBookInfoBean : mOrderBookInfo) {
                                View mGoodsView = View.inflate(OrderListDetailActivity.this, R.layout.item_order_list_detail_goods_info, null);
                                TextView mTvGoodsTitle = (TextView) mGoodsView.findViewById(R.id.tv_goods_title);
                                TextView mTvGoodsPrice = (TextView) mGoodsView.findViewById(R.id.tv_goods_price);
                                TextView mTvGoodsNum = (TextView) mGoodsView.findViewById(R.id.tv_goods_num);
                                ImageView mIvShopCartImg = (ImageView) mGoodsView.findViewById(R.id.iv_shop_cart_img);

                                mTvGoodsTitle.setText(StringUtils.isStrEmptyInit(mOrderBookInfoBean.getBookName()));
                                mTvGoodsPrice.setText(StringUtils.isStrEmptyInit(mOrderBookInfoBean.getPresentPrice()));
                                // The count is shown with an X prefix, e.g. a count of 2 displays
                                // "X2".
                                mTvGoodsNum.setText("X" + mOrderBookInfoBean.getBookCount());

                                // fit() scales the image to the ImageView's size. A value that
                                // fails the URL check gets the default background instead of an
                                // image.
                                if (StringUtils.isUrl(mOrderBookInfoBean.getUrl())) {
                                    Picasso.with(OrderListDetailActivity.this)
                                            .load(mOrderBookInfoBean.getUrl())
                                            .fit()
                                            .into(mIvShopCartImg);
                                } else {
                                    mIvShopCartImg.setBackgroundResource(R.drawable.shape_default_bg);
                                }
                                mLlOrderGoodsImg.addView(mGoodsView);
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * 取消订单回调
     */
    private class CancelOrderCallBack extends Callback<CancelOrderModule> {
        @Override
        public CancelOrderModule parseNetworkResponse(Response response, int id) throws Exception {
            String mResult = response.body().string();
            if (!StringUtils.isStringEmpty(mResult)) {
                return JSON.parseObject(mResult, CancelOrderModule.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(CancelOrderModule response, int id) {
            // All three conditions must hold; a reply failing any of them leaves the screen open
            // with no message.
            if (response != null && response.isSuccess() && response.getCode() == 1) {
                int mResult = response.getData().getShopOrderInfo().getResult();
                // Only a result above 0 counts as cancelled and returns the position to the
                // caller; 0 or less changes nothing.
                if (mResult > 0) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("position", mPosition);
                    setResult(Activity.RESULT_OK, mIntent);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips unregistering when initData never created the receiver.
        if (mWXPaySuccessBroadCast != null) {
            unregisterReceiver(mWXPaySuccessBroadCast);
        }
    }

    /**
     * 微信支付成功后，接收支付成功广播，关闭此页面
     */
    class WXPaySuccessBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast with the registered action counts as success; the intent's extras are
            // not read.
            paySuccess();
        }
    }

    /**
     * 确认收货回调
     */
    private class OrderReceiverCallBack extends Callback<OrderReceiverModule> {

        @Override
        public OrderReceiverModule parseNetworkResponse(Response response, int id) throws Exception {
            String mResult = response.body().string();
            if (!StringUtils.isStringEmpty(mResult)) {
                return JSON.parseObject(mResult, OrderReceiverModule.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(OrderReceiverModule response, int id) {
            if (response == null) {
                return;
            }
            if (response.isSuccess()) {
                if (response.getCode() == 1) {
                    EasyToast.showShort(R.string.order_receiver_success);
                    // Unlike cancel and payment, this result carries no position extra, so the
                    // caller cannot tell which row changed.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    String mMessage = response.getMessage();
                    // A reply with code other than 1 shows the server message, or the
                    // receipt-failed string resource when that message is empty.
                    EasyToast.showShort(StringUtils.isStringEmpty(mMessage) ? getString(R.string.order_receiver_failed) : mMessage);
                }
            }
        }
    }


}
