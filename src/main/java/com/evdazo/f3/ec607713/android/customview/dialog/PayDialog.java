/*
 * Runs a payment, either a reward for an article or an existing shop order, through Alipay or
 * WeChat Pay. showRewardDialog or showPayType opens a chooser. The choice sets mPayType and, for
 * WeChat, registers a broadcast receiver; selectPayType then posts to the reward or order
 * endpoint. The server's signed data goes either to the Alipay SDK on a worker thread, whose
 * result returns through mHandler, or to the WeChat SDK, whose outcome arrives as a broadcast.
 * Success ends in mCallBack.paySuccess, which setCallBack supplies, and the owner calls
 * unregisterReceiver when done.
 */
package com.evdazo.f3.ec607713.android.customview.dialog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.constants.BaseConstant;
import com.evdazo.f3.ec607713.android.constants.Constants;
import com.evdazo.f3.ec607713.android.customview.DialogPayType;
import com.evdazo.f3.ec607713.android.module.pay.PayModule;
import com.evdazo.f3.ec607713.android.module.pay.WXPayModule;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.httpUtils.request.RequestCall;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;
import com.evdazo.f3.ec607713.android.utils.pay.Result;

import okhttp3.Call;
import okhttp3.Response;

public class PayDialog {
    private int mToUserId;
    private int mCircleArticleId;
    private String mActualPay;
    private int mOrderId;//订单id
    /**
     * Holds the last chosen Constants.PAY value. pay reads it later, when the server replies, to
     * decide whether to start Alipay.
     */
    private int mPayType;
    private DialogPayType mPayTypeDialog;
    /**
     * Chooses the reward endpoint over the order endpoint, and also gates the Alipay success
     * callback.
     */
    private boolean mIsRewardPay;
    private Context mContext;
    private WXPaySuccessBroadCast mWxPaySuccessBroadCast;
    private IntentFilter mIntentFilter;
    /**
     * Tracks whether the receiver is registered, so unregistering happens only once per
     * registration. Context.unregisterReceiver throws for a receiver that is not registered.
     */
    private boolean mReceiverRegistered;


    /**
     * Reward constructor: mOrderId stays 0, and the reward details come later from
     * showRewardDialog. The receiver will hear only broadcasts with this one action.
     */
    public PayDialog(Context context, boolean isRewardPay) {
        mContext = context;
        mIsRewardPay = isRewardPay;
        mIntentFilter = new IntentFilter("com.evdazo.f3.ec607713.android.wxpay.success.reward");
        mWxPaySuccessBroadCast = new WXPaySuccessBroadCast();
    }

    /**
     * Order constructor: orderId is sent as the id parameter of the order endpoint.
     */
    public PayDialog(Context context, boolean isRewardPay, int orderId) {
        mContext = context;
        mIsRewardPay = isRewardPay;
        mOrderId = orderId;
        mIntentFilter = new IntentFilter("com.evdazo.f3.ec607713.android.wxpay.success.reward");
        mWxPaySuccessBroadCast = new WXPaySuccessBroadCast();
    }

    public void showPayType() {
        mPayTypeDialog = new DialogPayType(mContext);
        mPayTypeDialog.setDialogClickListener(mPayTypeClickListener);
        mPayTypeDialog.showDialog();
    }

    /**
     * Stores the reward details first, because selectPayType reads them only after the user picks
     * a method.
     */
    public void showRewardDialog(int toId, int articleId, String actualPay) {
        mToUserId = toId;
        mCircleArticleId = articleId;
        mActualPay = actualPay;
        showPayType();
    }

    private void selectPayType(int selectType) {
        if (mIsRewardPay) {
            getRewardPayInfo(selectType, mToUserId, mCircleArticleId, mActualPay);
        } else {
            getOrderPayInfo(selectType, mOrderId);
        }
    }

    private DialogPayType.DialogClickListener mPayTypeClickListener = new DialogPayType.DialogClickListener() {
        @Override
        public void onClick(int id) {
            switch (id) {
                case R.id.rl_alipay:
                    mPayType = Constants.PAY.ALIPAY;
                    selectPayType(mPayType);
                    break;
                case R.id.rl_weixin_pay:
                    // Registered before the request starts, so the WeChat result broadcast cannot
                    // arrive before a receiver exists.
                    mContext.registerReceiver(mWxPaySuccessBroadCast, mIntentFilter);
                    mReceiverRegistered = true;
                    mPayType = Constants.PAY.WEIXIN;
                    selectPayType(mPayType);
                    break;
                default:
                    break;
            }
        }
    };

    private void getRewardPayInfo(int payType, int toUserId, int circleArticleId, String actualPay) {
        RequestCall requestCall = OkHttpUtils.post().url("https://service.example/shopOrderClient/submitShopRewardOrder")
                .addParams("payMethod", payType)
                .addParams("userId", PreferencesManager.getUserId())
                .addParams("toUserId", toUserId)
                .addParams("circleArticleId", circleArticleId)
                .addParams("actualPay", actualPay)
                .build();
        // The callback parses the response for the chosen SDK. A payType other than these two
        // builds the request but never executes it.
        if (payType == Constants.PAY.ALIPAY) {
            requestCall.execute(new GetPayInfoCallBack());
        } else if (payType == Constants.PAY.WEIXIN) {
            requestCall.execute(new GetWXPayInfoCallBack());
        }
    }

    private void getOrderPayInfo(int payType, int orderId) {
        RequestCall requestCall = OkHttpUtils.post().url("https://service.example/shopOrderClient/payShopOrder")
                .addParams("payMethod", payType)
                .addParams("id", orderId)
                .build();
        if (payType == Constants.PAY.ALIPAY) {
            requestCall.execute(new GetPayInfoCallBack());
        } else if (payType == Constants.PAY.WEIXIN) {
            requestCall.execute(new GetWXPayInfoCallBack());
        }
    }

    final int SDK_PAY_FLAG = 1;
    /**
     * Created with the no-argument constructor, so it runs on the Looper of the thread that
     * constructs PayDialog, which is where the toasts and paySuccess are issued.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Result result = new Result((String) msg.obj);
                    result.parseResult();
                    // Status is read from the static field on Result, not from the instance just
                    // parsed.
                    String resultStatus = Result.resultStatus;
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success, only reward payments notify mCallBack; order payments get
                        // neither a callback nor a message.
                        if (mIsRewardPay && mCallBack != null) {
                            mCallBack.paySuccess();
                        }
                    } else {
                        // Any status other than 9000 shows a toast: 8000 shows the alipay_paying
                        // text, and everything else shows alipay_pay_error.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            EasyToast.showLong(mContext.getString(R.string.alipay_paying));
                        } else {
                            EasyToast.showLong(mContext.getString(R.string.alipay_pay_error));
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * PayTask.pay blocks until the user finishes, so it runs on a new thread and hands the raw
     * result string to mHandler. mContext must be an Activity for the cast to succeed. Nothing
     * happens unless the last choice was Alipay.
     */
    private void pay(final String shopOrderSignInfo) {
        if (mPayType == Constants.PAY.ALIPAY) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask((Activity) mContext);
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

    private IWXAPI mIWXAPI;

    /**
     * Creates and registers a fresh API object for each payment. If WeChat is not installed, it
     * only shows a short toast, and the receiver registered earlier stays registered until
     * unregisterReceiver runs.
     */
    private void weixinPay(WXPayModule.DataBean.ShopOrderSignInfoBean shopOrderSignInfo) {
        mIWXAPI = WXAPIFactory.createWXAPI(mContext, null);
        mIWXAPI.registerApp("YOUR_WX_APP_ID");
        if (mIWXAPI.isWXAppInstalled()) {
            weixinOrderPay(shopOrderSignInfo);
        } else {
            EasyToast.showShort(mContext, "抱歉，您尚未安装微信");
        }
    }

    /**
     * Copies the server's partner id, prepay id, nonce, timestamp and signature into the request;
     * packageValue and appId are fixed. The shared static WX_PAY_TYPE is set to 1 before sending.
     */
    private void weixinOrderPay(WXPayModule.DataBean.ShopOrderSignInfoBean shopOrderSignInfo) {
        PayReq request = new PayReq();
        request.appId = "YOUR_WX_APP_ID";
        request.partnerId = shopOrderSignInfo.getPartnerId();
        request.prepayId = shopOrderSignInfo.getPrepayId();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = shopOrderSignInfo.getNonceStr();
        request.timeStamp = shopOrderSignInfo.getTimestamp();
        request.sign = shopOrderSignInfo.getSign();
        BaseConstant.WX_PAY_TYPE = 1;
        mIWXAPI.registerApp("YOUR_WX_APP_ID");
        mIWXAPI.sendReq(request);
    }

    /**
     * May be null; both success paths check it before calling.
     */
    PaySuccessCallBack mCallBack;

    interface PaySuccessCallBack {
        void paySuccess();
    }

    public void setCallBack(PaySuccessCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * The flag is cleared before unregistering, so later calls do nothing until the receiver is
     * registered again.
     */
    public void unregisterReceiver() {
        if (mWxPaySuccessBroadCast != null && mReceiverRegistered) {
            mReceiverRegistered = false;
            mContext.unregisterReceiver(mWxPaySuccessBroadCast);
        }
    }

    /**
     * payState falls back to -1 when the extra is absent, and only 0 counts as success. Unlike the
     * Alipay path, this also notifies mCallBack for order payments. The receiver unregisters after
     * any broadcast, so each registration handles one result.
     */
    class WXPaySuccessBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int payState = intent.getIntExtra("payState", -1);
            if (mCallBack != null) {
                if (payState == 0) {
                    mCallBack.paySuccess();
                }
            }
            unregisterReceiver();
        }
    }

    /**
     * An empty body parses to null. onResponse starts Alipay only for a non-null, successful
     * response whose code is 1, and otherwise does nothing.
     */
    private class GetPayInfoCallBack extends Callback<PayModule> {
        @Override
        public PayModule parseNetworkResponse(Response response, int id) throws Exception {
            // An OkHttp response body can be read only once, so it is kept in a local.
            String string = response.body().string();
            if (!StringUtils.isStringEmpty(string)) {
                return JSON.parseObject(string, PayModule.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(PayModule response, int id) {
            if (response != null && response.isSuccess() && response.getCode() == 1) {
                String signInfo = response.getData().getShopOrderSignInfo();
                pay(signInfo);
            }
        }
    }

    /**
     * Uses the same acceptance rule as the Alipay callback, and also needs a non-null sign info
     * block before WeChat is invoked.
     */
    private class GetWXPayInfoCallBack extends Callback<WXPayModule> {
        @Override
        public WXPayModule parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            if (!StringUtils.isStringEmpty(string)) {
                return JSON.parseObject(string, WXPayModule.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(WXPayModule response, int id) {
            if (response != null && response.isSuccess() && response.getCode() == 1) {
                WXPayModule.DataBean.ShopOrderSignInfoBean signInfo = response.getData().getShopOrderSignInfo();
                if (signInfo != null) {
                    weixinPay(signInfo);
                }
            }
        }
    }
}
