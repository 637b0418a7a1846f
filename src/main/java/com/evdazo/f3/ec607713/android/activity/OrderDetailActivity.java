/*
 * Checkout screen for a cart order. It takes the totals, cart ids and item list from the launching
 * intent's extras, fetches the default shipping address from the server, and shows the amounts and
 * up to three item thumbnails. The user can switch the shell-money deduction on or off, add or
 * edit an address, and submit. Submitting opens a pay-type dialog; the chosen method, mAddressId,
 * the cart ids and the deduction (only while switched on) are posted to the server, and the signed
 * answer goes either to the Alipay PayTask on a worker thread or to the WeChat API. Alipay results
 * come back through mHandler and WeChat success through a broadcast receiver, and both success
 * paths end in showOrderList.
 */
package com.evdazo.f3.ec607713.android.activity;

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

import butterknife.ButterKnife;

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
import com.evdazo.f3.ec607713.android.module.address.DefaultAddressModule;
import com.evdazo.f3.ec607713.android.module.cart.CommitShopCartModule;
import com.evdazo.f3.ec607713.android.module.pay.PayModule;
import com.evdazo.f3.ec607713.android.module.pay.WXPayModule;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.Utils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.pay.Result;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class OrderDetailActivity extends BaseActivity {
    TextView mTitleTvName;
    LinearLayout mTitleLeftBack;

    TextView mTvOrderGoodsCount;
    TextView mTvOrderAmount;
    TextView mTvOrderGoodsAmount;
    TextView mTvOrderGoodsPostage;
    LinearLayout mLlOrderGoodsImg;
    TextView mTvOrderSubmit;
    DialogPayType mPayTypeDialog;

    /**
     * Cart figures copied from the intent extras in initData; the amounts stay as display strings
     * and are never parsed as numbers here.
     */
    int mTotalBookCount;
    String mShouldPayAmount;
    String mShouldPayAmountSnailMoney;
    String mTotalAmount;
    String mPostage;
    String mShopCarIds;
    List<CommitShopCartModule.DataBean.BookDetailBean> mBookDetail;

    /**
     * The shell amount offered for deduction and the value shown after "- ¥" for it;
     * getOrderPayInfo sends both only while mIsOpenShellMoney is true.
     */
    String mUseShellMoney;
    String mUseShellMoneyRmb;
    boolean mIsOpenShellMoney;
    RelativeLayout mRlPayMoney;
    ImageView mIvPayMoney;
    TextView mTvPayMoney;

    RelativeLayout mRlAddress;
    TextView mTvAddresName;
    TextView mTvAddresPhone;
    TextView mTvAddresDetailAddress;
    TextView mTvAddresNull;
    /**
     * Address state shared by the default-address callback, onActivityResult and the edit click;
     * mAddressId is what the order submission sends, and it stays 0 until one of those sets it.
     */
    int mAddressId;
    String mAddressName;
    String mAddressPhone;
    String mAddressArea;
    String mAddressDetail;

    /**
     * Region ids of the default address, set only by the default-address callback and passed on to
     * the edit screen; they are null until that callback succeeds.
     */
    String mDefaultProviceId;
    String mDefaultCityId;
    String mDefaultAreaId;

    /**
     * Set by the pay-type dialog before the order is posted; pay() reads it later to decide
     * whether to launch Alipay.
     */
    int mPayType;
    RelativeLayout mRlShellMoney;
    TextView mTvShellMoney;
    TextView mTvReminbi;
    RelativeLayout mLlBuyMoney;

    /**
     * ADDRESS_MANAGER is the request code for the address screen, and SDK_PAY_FLAG tags the
     * payment result messages sent to mHandler.
     */
    final int ADDRESS_MANAGER = 1;
    final int SDK_PAY_FLAG = 1;


    /**
     * Built as a field while the activity is constructed on the main thread, so it runs on the
     * main looper; the payment thread posts the raw Alipay result here so that toasts and
     * navigation happen on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // parseResult fills a static field of Result, and the status is read from that
                    // field, not from resultObj.
                    Result resultObj = new Result((String) msg.obj);
                    resultObj.parseResult();
                    String resultStatus = Result.resultStatus;

                    // resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {


                        // Success and failure both leave for the order list; only the pending
                        // status keeps this screen open.
                        showOrderList();
                        EasyToast.showLong(getString(R.string.alipay_pay_success));

                    } else {
                        // 判断resultStatus 为“8000”则代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            EasyToast.showLong(getString(R.string.alipay_paying));

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误

                            showOrderList();
                            EasyToast.showLong(getString(R.string.alipay_pay_error));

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
     * Opens the order list, broadcasts the shop-cart action so any receiver for it can react, and
     * closes this screen. It is reached from Alipay success or failure and from the WeChat success
     * broadcast.
     */
    private void showOrderList() {
        startActivity(new Intent(OrderDetailActivity.this, OrderListActivity.class));
        sendBroadcast(new Intent("com.evdazo.f3.ec607713.android.shopcart"));
        finish();
    }

    @Override
    public void initUI() {
        setContentView(R.layout.activity_order_detail);
        // The views are bound here, and initData reads them, so initUI has to run before initData.
        ButterKnife.bind(this);
        mTitleLeftBack.setVisibility(View.VISIBLE);
        mTitleTvName.setText(getString(R.string.order_detail_title));
    }

    @Override
    public void initData() {
        // The address views are filled by GetDefaultAddressCallBack whenever its response arrives,
        // not by the rest of this method.
        getDefaultAddress();

        //抵扣贝壳值问题
        Bundle bundle = getIntent().getExtras();
        // The bundle is used without a null check, so the screen must be started with extras; each
        // missing key falls back to a zero-looking default.
        mShouldPayAmount = bundle.getString("shouldPayAmount", "0.00");
        mTotalAmount = bundle.getString("totalAmount", "0.00");
        mTotalBookCount = bundle.getInt("totalBookCount", 0);
        mPostage = bundle.getString("postage", "0.00");
        // A bare "0" postage becomes "0.00" so it prints as "+ ¥0.00" like the other amounts; any
        // other format, such as "5", is shown as given.
        if ("0".equals(mPostage)) {
            mPostage = "0.00";
        }

        mUseShellMoney = bundle.getString("useShellMoney", "0");
        mUseShellMoneyRmb = bundle.getString("useShellMoneyRmb", "0.00");
        mShouldPayAmountSnailMoney = bundle.getString("shouldPayAmountSnailMoney", "0.00");

        //抵扣贝壳值问题
        mIsOpenShellMoney = false;
        // The deduction row shows only for a non-empty, non-"0" shell amount. For example, "0"
        // hides it, while "100" shows it with the switch drawn off, which matches
        // mIsOpenShellMoney being false.
        if (StringUtils.isStringEmpty(mUseShellMoney) || "0".equals(mUseShellMoney)) {
            mRlPayMoney.setVisibility(View.GONE);
        } else {
            mRlPayMoney.setVisibility(View.VISIBLE);
            mTvPayMoney.setText(getString(R.string.money_order_pay, mUseShellMoney)
                    + getString(R.string.money_order_pay2, mUseShellMoneyRmb));

            mIvPayMoney.setBackgroundResource(R.mipmap.ic_switch_button_bg);
        }

        mShopCarIds = bundle.getString("shopCarIds", "");
        mBookDetail = (List<CommitShopCartModule.DataBean.BookDetailBean>) bundle.getSerializable("bookDetail");

        // Amounts are shown exactly as received; for example, totalAmount "12.50" and postage "0"
        // display as "+ ¥12.50" and "+ ¥0.00".
        mTvOrderGoodsCount.setText(getString(R.string.order_goods_count, mTotalBookCount + ""));
        mTvOrderAmount.setText(mShouldPayAmount + "");
        mTvOrderGoodsAmount.setText("+ ¥" + mTotalAmount);
        mTvOrderGoodsPostage.setText("+ ¥" + mPostage);

        // Cleared first so that running initData again does not stack extra thumbnails.
        mLlOrderGoodsImg.removeAllViews();
        final int imgWdithShot = Utils.dip2px(this, 50);
        // 最多显示3张商品图片
        int size = 3;
        if (!StringUtils.isListEmpty(mBookDetail)) {
            for (CommitShopCartModule.DataBean.BookDetailBean obj : mBookDetail) {
                if (size <= 0) {
                    break;
                }
                ImageView img = new ImageView(this);
                LinearLayout.LayoutParams framgentLayoutParams = new LinearLayout.LayoutParams(
                        imgWdithShot, imgWdithShot);
                framgentLayoutParams.rightMargin = Utils.dip2px(this, 20);
                String imgUrl = obj.getUrl();
                // Values that are not URLs get a placeholder background instead of a Picasso load;
                // fit() scales the image to the 50dp view.
                if (StringUtils.isUrl(imgUrl)) {
                    Picasso.with(OrderDetailActivity.this)
                            .load(imgUrl)
                            .fit()
                            .into(img);
                } else {
                    img.setBackgroundResource(R.drawable.shape_default_bg);
                }

                img.setLayoutParams(framgentLayoutParams);
                mLlOrderGoodsImg.addView(img);
                size--;
            }
        }

        //微信支付成功
        mWXPaySuccessBroadCast = new WXPaySuccessBroadCast();
        // The receiver only calls showOrderList; it stays registered until onDestroy.
        IntentFilter filter = new IntentFilter("com.evdazo.f3.ec607713.android.wxpay.success.orderdetail");
        registerReceiver(mWXPaySuccessBroadCast, filter);
    }

    WXPaySuccessBroadCast mWXPaySuccessBroadCast;

    class WXPaySuccessBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            showOrderList();
        }
    }

    private void getDefaultAddress() {

        // Posts with no parameters; GetDefaultAddressCallBack parses the reply and fills the
        // address views.
        OkHttpUtils
                .post()
                .url("https://api.shop.example/shopOrderAddressClient/getShopOrderAddressDefault")
                .build()
                .execute(new GetDefaultAddressCallBack());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClick(View view) {
        Intent intent;
        Bundle bundle;
        // Handles clicks from the title back button, the empty-address prompt, the address row,
        // the deduction switch and the submit button, chosen by view id.
        switch (view.getId()) {

            case R.id.title_left_back: {

                finish();
                break;
            }


            case R.id.tv_addres_null: {

                // Add mode. The chosen address comes back through onActivityResult under
                // ADDRESS_MANAGER.
                intent = new Intent(OrderDetailActivity.this, AddAddressActivity.class);
                intent.putExtra("isEditAddress", false);
                startActivityForResult(intent, ADDRESS_MANAGER);
                break;
            }

            case R.id.rl_address: {
                //地址管理
                intent = new Intent(OrderDetailActivity.this, AddAddressActivity.class);
                intent.putExtra("isEditAddress", true);
                bundle = new Bundle();
                bundle.putInt("addressId", mAddressId);
                bundle.putString("addressName", mTvAddresName.getText().toString().trim());
                bundle.putString("addressPhone", mTvAddresPhone.getText().toString().trim());
                bundle.putString("addressArea", mAddressArea);
                bundle.putString("addressDetail", mAddressDetail);

                bundle.putString("proviceId", mDefaultProviceId);
                bundle.putString("cityId", mDefaultCityId);
                bundle.putString("areaId", mDefaultAreaId);
                intent.putExtras(bundle);
                startActivityForResult(intent, ADDRESS_MANAGER);
                break;
            }
            case R.id.iv_pay_money:

                // Flips the deduction and swaps the shown total. For example, shouldPayAmount
                // "30.00", shouldPayAmountSnailMoney "25.00" and useShellMoneyRmb "5.00" show
                // "25.00" and "- ¥5.00" when on, and "30.00" and "- ¥0.00" when off. The flag also
                // decides what getOrderPayInfo sends.
                mIsOpenShellMoney = !mIsOpenShellMoney;

                if (mIsOpenShellMoney) {
                    mIvPayMoney.setBackgroundResource(R.mipmap.ic_switch_button);
                    mTvOrderAmount.setText(mShouldPayAmountSnailMoney + "");
                    mTvShellMoney.setText("- ¥" + mUseShellMoneyRmb);

                } else {
                    mIvPayMoney.setBackgroundResource(R.mipmap.ic_switch_button_bg);
                    mTvOrderAmount.setText(mShouldPayAmount + "");
                    mTvShellMoney.setText("- ¥0.00");
                }
                break;

            case R.id.tv_order_submit:

                // Nothing is posted yet; the order is submitted only after a pay type is picked in
                // the dialog.
                showPayType();

                break;
        }
    }

    private void showPayType() {
        // A new dialog is built on every submit tap.
        mPayTypeDialog = new DialogPayType(OrderDetailActivity.this);
        mPayTypeDialog.setDialogClickListener(mPayTypeClickListener);
        mPayTypeDialog.showDialog();
    }

    private DialogPayType.DialogClickListener mPayTypeClickListener = new DialogPayType.DialogClickListener() {
        @Override
        public void onClick(int viewId) {
            // Records the method before submitting, then uses the callback that can parse that
            // provider's answer; any other view id does nothing.
            switch (viewId) {
                case R.id.rl_alipay:
                    mPayType = Constants.PAY.ALIPAY;
                    getOrderPayInfo(mPayType, new GetPayInfoCallBack());
                    break;

                case R.id.rl_weixin_pay:
                    mPayType = Constants.PAY.WEIXIN;
                    getOrderPayInfo(mPayType, new GetWXPayInfoCallBack());
                    break;
            }
        }
    };


    /**
     * Submits the order for either provider; the callback reads that provider's signed answer.
     */
    private void getOrderPayInfo(int payType, Callback<?> callBack) {
        // The deduction values sent default to "0" and take the passed amounts only while the
        // switch is on; a "0.00" money value is sent as "0". For example, on with "100"/"0.00"
        // sends "100"/"0", and off sends "0"/"0".
        String shellMoney = "0";
        String shellMoneyRmb = "0";
        if (mIsOpenShellMoney) {
            shellMoney = mUseShellMoney;
            shellMoneyRmb = mUseShellMoneyRmb;
        }

        if ("0.00".equals(shellMoneyRmb)) {
            shellMoneyRmb = "0";
        }
        OkHttpUtils
                .post()
                .url("https://api.shop.example/shopOrderClient/submitShopCarOrder")
                .addParams("payMethod", payType)
                .addParams("shopOrderAddressId", mAddressId)
                .addParams("shopCarIds", mShopCarIds)
                .addParams("snailshellMoney", shellMoney)
                .addParams("snailshellMoneyRmb", shellMoneyRmb)
                .build()
                .execute(callBack);
    }

    //获取到服务器签名订单成功后消费
    private void pay(final String shopOrderSignInfo) {

        // Only Alipay is handled here; WeChat orders go to weixinPay from their own callback.
        if (mPayType == Constants.PAY.ALIPAY) { //支付宝支付
            // PayTask.pay blocks until the payment UI finishes, so it runs on a new thread and
            // hands the result string to mHandler.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(OrderDetailActivity.this);
                    // 调用支付接口，获取支付结果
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

    private class GetPayInfoCallBack extends Callback<PayModule> {

        @Override
        public PayModule parseNetworkResponse(Response response, int id) throws Exception {
            // An empty body yields null, which onResponse ignores.
            String str = response.body().string();
            if (!StringUtils.isStringEmpty(str)) {
                return JSON.parseObject(str, PayModule.class);
            } else {
                return null;
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(PayModule response, int id) {
            if (null == response) {
                return;
            }

            // Payment starts only when isSuccess is true and the code is 1; success with any other
            // code does nothing, and a failure shows the server message or a fixed fallback text.
            if (response.isSuccess()) {
                //订单提交成功，调用支付接口获取支付数据
                int code = response.getCode();
                if (code == 1) {
                    PayModule.DataBean data = response.getData();
                    String sign = data.getShopOrderSignInfo();

                    pay(sign);
                }

            } else {

                String message = response.getMessage();
                if (TextUtils.isEmpty(message)) {
                    message = "订单异常";
                }

                EasyToast.showShort(message);
            }
        }
    }

    private class GetWXPayInfoCallBack extends Callback<WXPayModule> {

        @Override
        public WXPayModule parseNetworkResponse(Response response, int id) throws Exception {
            // As with Alipay, an empty body becomes null and is ignored in onResponse.
            String str = response.body().string();
            if (!StringUtils.isStringEmpty(str)) {
                return JSON.parseObject(str, WXPayModule.class);
            } else {
                return null;
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(WXPayModule response, int id) {
            if (null == response) {
                return;
            }

            if (response.isSuccess()) {
                //订单提交成功，调用支付接口获取支付数据
                int code = response.getCode();
                if (code == 1) {
                    WXPayModule.DataBean data = response.getData();
                    WXPayModule.DataBean.ShopOrderSignInfoBean shopOrderSignInfo = data.getShopOrderSignInfo();

                    // A reply without sign data ends the flow with no message.
                    if (null == shopOrderSignInfo) {
                        return;
                    }
                    //调用微信接口支付
                    weixinPay(shopOrderSignInfo);
                }

            } else {

                String message = response.getMessage();
                if (TextUtils.isEmpty(message)) {
                    message = "订单异常";
                }

                EasyToast.showShort(message);
            }
        }
    }


    private IWXAPI mIWXAPI;

    private void weixinPay(WXPayModule.DataBean.ShopOrderSignInfoBean data) {
        // Creates and registers the API client on each payment and continues only if the WeChat
        // app is installed; otherwise a toast tells the user.
        mIWXAPI = WXAPIFactory.createWXAPI(OrderDetailActivity.this, null);
        String appId = "YOUR_WECHAT_APP_ID";
        mIWXAPI.registerApp(appId);

        if (mIWXAPI.isWXAppInstalled()) {

            weixinOrderPay(data);

        } else {

            EasyToast.showShort(OrderDetailActivity.this,
                    "亲，您尚未安装微信");
        }
    }

    private CustomDialog mCustomDialog;

    /**
     * 微信支付
     */
    private void weixinOrderPay(WXPayModule.DataBean.ShopOrderSignInfoBean shopOrderSignInfo) {

        // The progress dialog is dismissed right after sendReq, so it covers only building and
        // sending the request.
        mCustomDialog = CustomDialog.createDialog(OrderDetailActivity.this, false, getString(R.string.weixin_pay_now));
        mCustomDialog.show();


        // Every field comes from the server's signed answer except the app id and the fixed
        // package value.
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = shopOrderSignInfo.getPartnerId();
        req.prepayId = shopOrderSignInfo.getPrepayId();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = shopOrderSignInfo.getNonceStr();
        req.timeStamp = shopOrderSignInfo.getTimestamp();
        req.sign = shopOrderSignInfo.getSign();

        //WX_PAY_TYPE = 2 表示微信支付结果由 WXPayEntryActivity 通知订单详情页（本页）
        BaseConstant.WX_PAY_TYPE = 2;

        String appId = "YOUR_WECHAT_APP_ID";
        mIWXAPI.registerApp(appId);
        mIWXAPI.sendReq(req);

        mCustomDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data changes the address; if no addressId is returned,
        // the id becomes -1.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case ADDRESS_MANAGER:
                    if (null != data) {

                        mAddressId = data.getIntExtra("addressId", -1);
                        mAddressName = data.getStringExtra("addressName");
                        mAddressPhone = data.getStringExtra("addressPhone");
                        mAddressArea = data.getStringExtra("addressArea");
                        mAddressDetail = data.getStringExtra("addressDetail");

                        mTvAddresNull.setVisibility(View.GONE);
                        mRlAddress.setVisibility(View.VISIBLE);

                        initAddress();
                    }
            }
        }
    }

    private void initAddress() {
        // Area parts are stored space-separated and shown with the spaces removed; for example, "A
        // B C" plus "No. 5" shows as "ABCNo. 5", because spaces inside the detail part are kept.
        mTvAddresName.setText(StringUtils.isStrEmptyInit(mAddressName));
        mTvAddresPhone.setText(StringUtils.isStrEmptyInit(mAddressPhone));
        mTvAddresDetailAddress.setText(StringUtils.isStrEmptyInit(mAddressArea).replace(" ", "") + StringUtils.isStrEmptyInit(mAddressDetail));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData has registered the
        // receiver.
        if (null != mWXPaySuccessBroadCast) {
            unregisterReceiver(mWXPaySuccessBroadCast);
        }

    }

    private class GetDefaultAddressCallBack extends Callback<DefaultAddressModule> {

        @Override
        public DefaultAddressModule parseNetworkResponse(Response response, int id) throws Exception {
            String str = response.body().string();
            if (!StringUtils.isStringEmpty(str)) {
                return JSON.parseObject(str, DefaultAddressModule.class);
            } else {
                return null;
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(DefaultAddressModule response, int id) {
            if (null == response) {
                return;
            }
            // The address is shown only for a success with code 1 and non-null data; otherwise the
            // address views are left unchanged.
            if (response.isSuccess() && response.getCode() == 1) {

                DefaultAddressModule.DataBean data = response.getData();
                if (null == data) {

                    return;
                }

                mAddressId = data.getId();
                mTvAddresNull.setVisibility(View.GONE);
                mRlAddress.setVisibility(View.VISIBLE);

                // Kept space-separated for the edit screen, while the display strips the spaces.
                mAddressArea = data.getProvinceRemark() + " " + data.getCityRemark() + " " + data.getAreaRemark();
                mAddressDetail = data.getAddress() + "";

                mTvAddresName.setText(StringUtils.isStrEmptyInit(data.getName()));
                mTvAddresPhone.setText(StringUtils.isStrEmptyInit(data.getPhone()));
                mTvAddresDetailAddress.setText(StringUtils.isStrEmptyInit(mAddressArea).replace(" ", "") + StringUtils.isStrEmptyInit(mAddressDetail));

                // The region ids are saved only here and are passed to the address screen when the
                // user edits.
                mDefaultProviceId = StringUtils.isStrEmptyInit(data.getProvince());
                mDefaultCityId = StringUtils.isStrEmptyInit(data.getCity());
                mDefaultAreaId = StringUtils.isStrEmptyInit(data.getArea());

            }
        }
    }
}
