/*
 * Shows one book's detail page, where the user can share the book, add it to the cart and open the
 * cart, and keeps a badge on the cart icon showing the cart's item count. onCreate sets up an
 * edge-to-edge window, finds the views and reads the book passed in the launching intent. For a
 * logged-in user it also asks the server for the cart count. It registers a receiver so other
 * screens can push a new count by broadcast. Adding to the cart posts the book id; with no user
 * logged in it opens login instead and retries when login returns RESULT_OK. Both server replies
 * are parsed from JSON and passed to setCartQuantity.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.BadgeView;
import com.evdazo.f3.ec607713.android.customview.BookDetailView;
import com.evdazo.f3.ec607713.android.customview.dialog.BookShareDialog;
import com.evdazo.f3.ec607713.android.module.book.BookDetailModule;
import com.evdazo.f3.ec607713.android.module.cart.AddCartModule;
import com.evdazo.f3.ec607713.android.module.cart.CartTotalCountModule;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.ActivityManager;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class BookDetailActivity extends Activity implements View.OnClickListener {
    public BadgeView mBadge;
    private FrameLayout       mFlShopCart;
    private BookDetailView    mBookDetailView;
    private ImageView         mIvBookDetailShare;
    private ImageView         mIvBookDetailBack;
    /**
     * Handed to BookDetailView as the second page's content, but only when a book was passed in.
     */
    private String            mDetailUrl     = "http://link.bookshop.example?s=E7vaQf";
    BookDetailModule.DataBean.BookInfoBean mBookBean;

    private BookShareDialog mBookShareDialog;
    /**
     * Request code for the login screen; onActivityResult matches it to retry addToCart after a
     * successful login.
     */
    final           int          GO_LODIN           = 1;
    private int                  SHOP_CART_REQUEST  = 0x0001;
    public TextView     mTvAddToCart;
    private int         mBookId;
    private int         mShopCartCount;
    private UpdateShopCartReceiver mUpdateShopCartReceiver;
    protected ActivityManager mActivityManager;

    /**
     * The manager is fetched in the constructor so it is ready before onCreate registers this
     * activity with it.
     */
    public BookDetailActivity() {
        mActivityManager = ActivityManager.getActivityManager(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityManager.putActivity(this);
        // requestFeature has to come before setContentView adds content, otherwise the framework
        // throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The bar-colour calls exist only from API 21. The translucent flags are cleared, and the
        // layout flags let content draw behind both bars, which are made transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //透明状态栏
            window.clearFlags((WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS));
            // 设置状态栏颜色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_book_detail);
        ButterKnife.bind(this);
        initUI();
        // initData writes into mBookDetailView, which initUI looks up, so initUI must run first.
        initData();

        // The receiver is registered after the views exist so a broadcast can update the badge,
        // and onDestroy unregisters it.
        mUpdateShopCartReceiver = new UpdateShopCartReceiver();
        IntentFilter intentFilter = new IntentFilter("com.evdazo.f3.ec607713.android.updatebookdetail_shopcart_count");
        registerReceiver(mUpdateShopCartReceiver, intentFilter);
    }


    public void initUI() {
        mBookDetailView = (BookDetailView) findViewById(R.id.goods_detail_view);
        mIvBookDetailBack = (ImageView) findViewById(R.id.iv_book_detail_back);
        mIvBookDetailShare = (ImageView) findViewById(R.id.iv_book_detail_share);
        mFlShopCart = (FrameLayout)findViewById(R.id.fl_cart_layout);
        mTvAddToCart = (TextView) findViewById(R.id.tv_add_car);

        mIvBookDetailBack.setOnClickListener(this);
        mIvBookDetailShare.setOnClickListener(this);
        mTvAddToCart.setOnClickListener(this);
        mFlShopCart.setOnClickListener(this);
        mBookDetailView.initView();

        mBookShareDialog = new BookShareDialog(this);

    }

    public void initData() {
        // Without a "bookBean" extra, mBookBean stays null, mBookId stays 0 and the detail view is
        // left unfilled.
        mBookBean =(BookDetailModule.DataBean.BookInfoBean)getIntent().getSerializableExtra("bookBean");
        if (mBookBean!=null){
            mBookDetailView.setFirstViewData(mBookBean);
            mBookDetailView.setSecondViewData(mDetailUrl);
            mBookId = mBookBean.getId();
        }
        // A positive user id is treated as logged in; otherwise no count is requested and no badge
        // is created.
        if (PreferencesManager.getUserId()>0){
            // 用户登陆了请求用户购物车数量
           getShopCartTotalCount();
        }
    }

    /**
     * The badge is created on first use, attached to the cart FrameLayout and reused after that.
     * Any count sets the text, but only a positive one shows it: 3 shows "3", while 0 hides the
     * badge.
     */
    public void setCartQuantity(int num) {
        if (mBadge == null) {
            mBadge = new BadgeView(this, mFlShopCart);
            mBadge.setTextSize(9);
        }
        mBadge.setText(String.valueOf(num));
        if (num > 0) {
            mBadge.show();
        } else {
            mBadge.hide();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; the null check skips this when no receiver was
        // created.
        if (mUpdateShopCartReceiver!=null){
            unregisterReceiver(mUpdateShopCartReceiver);
        }
    }

    private void addToCart() {
        // Uses the same logged-in test as initData, and the reply goes to AddCartCallBack.
        if (PreferencesManager.getUserId()>0){
            OkHttpUtils
                    .post()
                    .url("https://api.bookshop.example/shopCarClient/addShopCar")
                    .addParams("bookId", mBookId)
                    .build()
                    .execute(new AddCartCallBack());
        }else {
            Intent intent = new Intent(this,LoginActivity.class);
            intent.putExtra("fromCart",true);
            startActivityForResult(intent, GO_LODIN);
        }
    }

    private void getShopCartTotalCount(){
        OkHttpUtils
                .post()
                .url("https://api.bookshop.example/shopCarClient/getShopCarCount")
                .addParams("userId", PreferencesManager.getUserId())
                .build()
                .execute(new GetShopCartCountCallBack());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful login answering GO_LODIN retries the add; other results, including the
        // cart screen's, just go to super.
        if(resultCode == Activity.RESULT_OK && requestCode == GO_LODIN){
            addToCart();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // The sound plays on every click, including one that no case handles.
        OnClickSoundUtil.playOnClickSound();
        switch (v.getId()) {
        case R.id.iv_book_detail_share://分享
            // Sharing needs both the dialog and a book, so without the bookBean extra a tap only
            // plays the sound.
            if (mBookShareDialog != null) {
                if (mBookBean != null){
                    mBookShareDialog.show(mBookBean);
                }
            }
            break;

        // 返回
        case R.id.iv_book_detail_back:
            finish();
            break;
        // 添加到购物车 (并请求购物车接口，查看购物车数据数量)
        case R.id.tv_add_car:
            addToCart();
            break;
        // 进入购物车
        case R.id.fl_cart_layout:
            Intent intent = new Intent(this, CartActivity.class);
            intent.putExtra("fromBookDetail",true);
            startActivityForResult(intent,SHOP_CART_REQUEST);
            break;

        }

    }

    /**
     * Receives the action registered in onCreate. A missing "shopcartCount" extra defaults to 0,
     * which hides the badge.
     */
    class UpdateShopCartReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null){
                int shopCartCount = intent.getIntExtra("shopcartCount",0);
                setCartQuantity(shopCartCount);
            }
        }
    }

    /** 获得用户购物车数量*/
    private class GetShopCartCountCallBack extends Callback<CartTotalCountModule>{

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
        }

        @Override
        public CartTotalCountModule parseNetworkResponse(Response response, int id) throws Exception {
            // The whole body is read as a string. An empty reply returns null, which onResponse
            // ignores.
            String resultString = response.body().string();
            CartTotalCountModule cartTotalCountModule;
            if (!StringUtils.isStringEmpty(resultString)) {
                cartTotalCountModule = JSON.parseObject(resultString, CartTotalCountModule.class);
                return cartTotalCountModule;
            }
            return null;
        }

        /**
         * Failures are dropped silently, so the badge keeps whatever it showed.
         */
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(CartTotalCountModule cartTotalCountModule, int id) {
            // The badge changes only when the reply is non-null, success is true, code is 1 and
            // cart info is present. A count of 0 leaves the badge as it was.
            if (cartTotalCountModule!=null){
                if (cartTotalCountModule.isSuccess()){
                    if (cartTotalCountModule.getCode() == 1){
                        CartTotalCountModule.DataBean data = cartTotalCountModule.getData();
                        CartTotalCountModule.DataBean.ShopCarInfoBean shopCarInfo = data != null ? data.getShopCarInfo() : null;
                        if (shopCarInfo!=null){
                            mShopCartCount = shopCarInfo.getCount();
                            if (mShopCartCount > 0){
                                setCartQuantity(mShopCartCount);
                            }
                        }
                    }
                }
            }
        }
    }

    /** 添加购物车回调类*/
    private class AddCartCallBack extends Callback<AddCartModule>{

        @Override
        public AddCartModule parseNetworkResponse(Response response, int id) throws Exception {
            String resultString = response.body().string();
            AddCartModule addCartModule;
            if (!StringUtils.isStringEmpty(resultString)) {
                addCartModule = JSON.parseObject(resultString, AddCartModule.class);
                return addCartModule;
            }
            return null;
        }

        /**
         * Add failures are dropped silently, with no toast and no badge change.
         */
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(AddCartModule addCartModule, int id) {
            if (addCartModule!=null){
                // Appending "" turns a null message into the text "null" rather than passing null
                // to the toast.
                String msg =addCartModule.getMessage() + "";
                // A failed reply toasts the server's message. A success with code 1 and cart info
                // toasts success and sets the badge to the returned count. Any other success shows
                // nothing.
                if (addCartModule.isSuccess()){
                    if (addCartModule.getCode() == 1){
                        AddCartModule.DataBean data = addCartModule.getData();
                        if (data!=null) {
                            AddCartModule.DataBean.ShopCarInfoBean shopCarInfo = data.getShopCarInfo();
                            if (shopCarInfo!=null){
                                int count = shopCarInfo.getCount();
                                EasyToast.showShort(getString(R.string.cart_add_success));
                                setCartQuantity(count);
                            }
                        }
                    }
                }else{
                    EasyToast.showShort(msg);
                }
            }
        }

        @Override
        public void onBefore(Request request, int id) {
        }
    }

}
