/*
 * Shows the user's shopping cart, fetched from a server, and lets them check rows, change
 * quantities in an edit mode, delete rows and send checked rows to settlement. The refresh
 * listener posts the list request, and GetShopCartCallBack replaces mDataList, checks every row
 * and recomputes the totals. Row events from the adapter come back through the OnCartClickListener
 * methods, and bottom-bar clicks come through onViewClick; both change the beans in mDataList in
 * place. Delete, update and settlement each have their own callback, which shows a progress dialog
 * and then trims or patches mDataList, or opens OrderDetailActivity. A broadcast on the shopcart
 * action sends a cart count on to the book detail screen and closes this one.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.adapter.vpadapter.ShopCartVpAdapter;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.customview.CustomDialog;
import com.evdazo.f3.ec607713.android.customview.EmptyView;
import com.evdazo.f3.ec607713.android.customview.dialog.CommonDialog;
import com.evdazo.f3.ec607713.android.customview.dialog.DialogClickListener;
import com.evdazo.f3.ec607713.android.customview.pulldownFreshenListView;
import com.evdazo.f3.ec607713.android.module.cart.CommitShopCartModule;
import com.evdazo.f3.ec607713.android.module.cart.DeleteCartModule;
import com.evdazo.f3.ec607713.android.module.cart.ShopCartModule;
import com.evdazo.f3.ec607713.android.module.cart.UpdateCartModule;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.Utils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.viewholder.AutoSwipeRefreshLayout;
import com.evdazo.f3.ec607713.android.viewholder.ShopCartViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Rows use isCheck 1 for checked and 0 for unchecked, and every total, filter and request in this
 * class reads that flag.
 */
public class CartActivity extends BaseActivity implements ShopCartViewHolder.OnCartClickListener {

    /**
     * View fields are only usable after ButterKnife.bind in initUI has assigned them.
     */
    LinearLayout mTitleLeftBack;
    TextView mTitleTvName;
    TextView mTitleRightTv;
    AutoSwipeRefreshLayout mCartRefreshLayout;
    TextView mTvSubMoney;
    RelativeLayout mRlTotalPrice;
    TextView mTvBuyCount;

    TextView mTvShopcartDelete;

    LinearLayout mLlCheckAll;
    CheckBox mCheckAll;
    pulldownFreshenListView mCartListview;
    LinearLayout mLlBuyMoney;
    RelativeLayout mRlBuy;
    RelativeLayout mRlShopCartSubmit;
    EmptyView mEmptyPage;

    TextView mTvSubMoneyFreight;

    private ShopCartVpAdapter mAdapter;

    /**
     * Holds the cart rows that the adapter and every calculation share. It is replaced wholesale
     * on each fetch, trimmed in place after a delete, and its beans are mutated by check, quantity
     * and edit actions.
     */
    private List<ShopCartModule.DataBean.PageInfoBean> mDataList;
    private CustomDialog mCustomDialog;
    private CommonDialog mCommonDialog;
    FinishCartBroadCast mFinishCartBroadCast;
    /**
     * True while edit mode is on, meaning the delete button is shown and the price and buy bars
     * are hidden.
     */
    private boolean isEdit;

    CommonDialog mDeleteGoodsDialog;
    /**
     * The row picked for a single delete. DeleteCartCallBack matches it by reference, not by id.
     */
    ShopCartModule.DataBean.PageInfoBean mSelectedBean;

    /**
     * A page size this large requests the whole cart in one page. mCurrentPage is never advanced,
     * so every refresh reloads page 1.
     */
    private int mPageSize = 10000;
    private int mCurrentPage = 1;

    private String mIds;
    /**
     * Remembered so DeleteCartCallBack knows which rule to use when trimming the list once the
     * server answers.
     */
    private boolean mDeleteSingle;
    private boolean mFromBookDetail;

    /**
     * Sum of bookCount over the unchecked rows at the last commitOrder. FinishCartBroadCast sends
     * it on.
     */
    private int buyBookCount;
    /**
     * Comma-separated ids sent to settlement, later passed to OrderDetailActivity as shopCarIds.
     */
    private String mPayCartIds;

    @Override
    public void initUI() {

        setContentView(R.layout.activity_cart);
        // Binding must come after setContentView, because the views it looks up only exist once
        // the layout is inflated.
        ButterKnife.bind(this);
        mTitleLeftBack.setVisibility(View.VISIBLE);
        mTitleTvName.setText(getString(R.string.cart_title));
        mTitleRightTv.setText(getString(R.string.cart_edit));

        // Registered here and unregistered in onDestroy; the two must stay paired.
        mFinishCartBroadCast = new FinishCartBroadCast();
        IntentFilter intentFilter = new IntentFilter("com.evdazo.f3.ec607713.android.shopcart");
        registerReceiver(mFinishCartBroadCast, intentFilter);
    }

    @Override
    public void initData() {
        // Defaults to false, in which case deletes and updates send no count broadcast.
        mFromBookDetail = getIntent().getBooleanExtra("fromBookDetail", false);

        mCurrentPage = 1;
        mDataList = new ArrayList<>();
        mAdapter = new ShopCartVpAdapter(this, mDataList, this);
        mCartListview.setAdapter(mAdapter);

        // Each pull-to-refresh reloads page 1 with the full page size, not a next page.
        mCartRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getShopCartList(mCurrentPage, mPageSize);
            }
        });
        // initData issues no request itself; loading is left to the refresh listener set above.
        mCartRefreshLayout.autoRefresh();
    }

    /**
     * Only the back button is handled here; the other buttons go through onViewClick.
     */
    public void onClick(View view) {
        OnClickSoundUtil.playOnClickSound();
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
        }
    }





    /**
     * Confirmation for a bulk delete of the checked rows. Its confirm button is handled by
     * mCommonListener.
     */
    private void showDeleteShopCartItemDailog() {
        mCommonDialog = new CommonDialog(this, getString(R.string.dialog_default_title), getString(R.string.shopcart_delete_item_content), getString(R.string.shopcart_delete_item_cancel), getString(R.string.shopcart_delete_item_commit));
        mCommonDialog.setCallBack(mCommonListener);
        mCommonDialog.show();
    }

    /**
     * Confirm handler for a single-row delete started from onDeleteItem. Only tv_commit is acted
     * on.
     */
    private DialogClickListener mDeleteGoodsListener = new DialogClickListener() {
        @Override
        public void onClick(int viewId) {
            switch (viewId) {
                case R.id.tv_commit:
                    // A delete is sent only when a row was picked and the list still has entries.
                    if (mSelectedBean != null && !StringUtils.isListEmpty(mDataList)){
                        deleteShopCartItem(true);
                    }
                    if (mDeleteGoodsDialog != null){
                        mDeleteGoodsDialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Confirm handler for a bulk delete. The dialog is dismissed before the request goes out.
     */
    private DialogClickListener mCommonListener = new DialogClickListener() {
        @Override
        public void onClick(int viewId) {
            switch (viewId) {
                case R.id.tv_commit:
                    if (mCommonDialog != null)
                        mCommonDialog.dismiss();
                    deleteShopCartItem(false);
                    break;
            }
        }
    };

    private void getShopCartList(int pageNumber, int pageSize) {

        // The numbers go out as form strings through "" + concatenation, and id is always "0".
        OkHttpUtils
                .post()
                .url("https://api.bookshop.example/shopCarClient/findShopCarMapPage")
                .addParams("id", "0")
                .addParams("pageNumber", "" + pageNumber)
                .addParams("pageSize", "" + pageSize)
                .build()
                .execute(new GetShopCartCallBack());
    }

    /**
     * Builds the id list of checked rows and posts it to settlement. The rows are left in the
     * list.
     */
    private void commitOrder() {
        mPayCartIds = "";
        buyBookCount = 0;
        if (!StringUtils.isListEmpty(mDataList)) {
            for (ShopCartModule.DataBean.PageInfoBean bean : mDataList) {
                if (bean.getIsCheck() == 1) {
                    // Each id is followed by a comma, so checked ids 4 and 9 give "4,9,".
                    mPayCartIds = mPayCartIds + bean.getId() + ",";
                } else{
                    // books that stay in the cart after this order
                    buyBookCount += bean.getBookCount();
                }
            }

            // When nothing is checked the string stays empty and no request is sent.
            if (!StringUtils.isStringEmpty(mPayCartIds)) {
                // Drops the trailing comma, turning "4,9," into "4,9".
                mPayCartIds = mPayCartIds.substring(0, mPayCartIds.length() - 1);
                OkHttpUtils
                        .post()
                        .url("https://api.bookshop.example/shopCarClient/toSettlement")
                        .addParams("ids", mPayCartIds)
                        .build()
                        .execute(new CommitShopCartCallBack());
            }
        }
    }

    /**
     * Sends new quantities for checked rows, as two comma lists whose positions pair up.
     */
    private void updateCart() {
        if (!StringUtils.isListEmpty(mDataList)) {
            String ids = "";
            String bookCounts = "";
            for (ShopCartModule.DataBean.PageInfoBean bean : mDataList) {
                // A temp count of 0 means the row was not changed since edit mode began, because
                // editCart zeroes it on entry. For example, checked rows id 3 with temp 2 and id 5
                // with temp 0 send ids "3" and bookCounts "2".
                if (bean.getBookTempCount() != 0 && bean.getIsCheck() == 1) {
                    ids = ids + bean.getId() + ",";
                    bookCounts = bookCounts + bean.getBookTempCount() + ",";
                }
            }

            if (!StringUtils.isStringEmpty(ids) && !StringUtils.isStringEmpty(bookCounts)) {
                ids = ids.substring(0, ids.length() - 1);
                bookCounts = bookCounts.substring(0, bookCounts.length() - 1);
                OkHttpUtils
                        .post()
                        .url("https://api.bookshop.example/shopCarClient/updateShopCar")
                        .addParams("ids", ids)
                        .addParams("bookCounts", bookCounts)
                        .build()
                        .execute(new UpdateCartCallBack());
            }
        }
    }

    /**
     * Writes the check flag on the list entry at position, after a bounds check, then refreshes
     * the totals and the check-all box.
     */
    @Override
    public void onCartItemCheck(boolean isChecked, int position, ShopCartModule.DataBean.PageInfoBean data) {
        if (!StringUtils.isListEmpty(mDataList)) {
            if (mDataList.size() > position) {
                mDataList.get(position).setIsCheck(isChecked ? 1 : 0);
                calculateTotalMoney();
                // Returns true only when the list is non-empty and no row has isCheck 0.
                boolean isAllchecked = setCheckAllStatus();
                mCheckAll.setChecked(isAllchecked);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Changes only bookTempCount. bookCount changes only after UpdateCartCallBack confirms the
     * update.
     */
    @Override
    public void onCartNumSub(int position, ShopCartModule.DataBean.PageInfoBean data, EditText editText) {
        // A field that does not hold an integer is left as it is.
        Integer mCount = countIn(editText);
        if (mCount == null) {
            return;
        }
        // A count of 1 is the floor and stays 1. Otherwise 3 becomes 2.
        if (mCount == 1) {
            return;
        }
        mCount--;
        editText.setText(String.valueOf(mCount));
        data.setBookTempCount(mCount);
    }

    /**
     * The count in the field, or null when it does not hold an integer.
     */
    private static Integer countIn(EditText editText) {
        try {
            // Trimming lets text with surrounding spaces, such as " 3 ", parse as 3.
            return Integer.parseInt(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * There is no upper bound here; 5 simply becomes 6.
     */
    @Override
    public void onCartNumAdd(int position, ShopCartModule.DataBean.PageInfoBean data, EditText editText) {
        Integer mCount = countIn(editText);
        if (mCount == null) {
            return;
        }
        mCount++;
        editText.setText(String.valueOf(mCount));
        data.setBookTempCount(mCount);
    }

    @Override
    public void onDeleteItem(int position) {
        // Stored for mDeleteGoodsListener and DeleteCartCallBack. get throws if position is
        // outside the list.
        mSelectedBean = mDataList.get(position);
        mDeleteGoodsDialog = new CommonDialog(this, getString(R.string.dialog_default_title), getString(R.string.dialog_delete_goods_content), getString(R.string.dialog_delete_goods_cancel), getString(R.string.dialog_delete_goods_commit));
        mDeleteGoodsDialog.setCallBack(mDeleteGoodsListener);
        mDeleteGoodsDialog.show();
    }

    /**
     * Broadcasts the given count under the book-detail action, with the extra key shopcartCount.
     */
    private void updateBookDetailShopCartCount(int count) {
        Intent intent = new Intent();
        intent.setAction("com.evdazo.f3.ec607713.android.updatebookdetail_shopcart_count");
        intent.putExtra("shopcartCount", count);
        sendBroadcast(intent);
    }

    private void changeEditView(boolean enable) {
        // INVISIBLE hides the title button but keeps its layout space.
        mTitleRightTv.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Sets every row's isCheck to status, which callers pass as 0 or 1.
     */
    private void setAllCheckStatus(int status) {
        if (!StringUtils.isListEmpty(mDataList)) {
            for (ShopCartModule.DataBean.PageInfoBean bean : mDataList) {
                bean.setIsCheck(status);
            }
        }
    }

    /**
     * Totals use bookCount, not bookTempCount, and sum price times count over checked rows only.
     * For example, checked rows at 12.5 with count 2 and 8.0 with count 1 give 33.0 and "(3)".
     */
    private void calculateTotalMoney() {
        if (StringUtils.isListEmpty(mDataList)) {
            mTvSubMoney.setText("0.00");
            mTvBuyCount.setText("(0)");
        } else {
            double totalMoeny = 0;
            int buyCount = 0;
            for (ShopCartModule.DataBean.PageInfoBean bean : mDataList) {
                // Null entries are skipped instead of failing the whole total.
                if (bean == null) continue;
                if (bean.getIsCheck() == 1) {
                    double price = bean.getPresentPrice();
                    double count = bean.getBookCount();
                    buyCount += bean.getBookCount();
                    totalMoeny += price * count;
                }
            }
            mTvBuyCount.setText("(" + buyCount + ")");
            mTvSubMoney.setText(Utils.formatDouble(totalMoeny));
        }
    }

    /**
     * Only reads. Any value other than 0 counts as checked here, and an empty list returns false.
     */
    private boolean setCheckAllStatus() {
        if (!StringUtils.isListEmpty(mDataList)) {
            for (ShopCartModule.DataBean.PageInfoBean bean : mDataList) {
                if (bean.getIsCheck() == 0) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Sets the edit flag on every bean, for the adapter to draw each row in or out of edit mode.
     */
    private void updateEditCart(boolean isEdit) {
        if (!StringUtils.isListEmpty(mDataList)) {
            for (ShopCartModule.DataBean.PageInfoBean bean : mDataList) {
                bean.setEdit(isEdit);
            }
        }
    }

    /**
     * Toggles edit mode. The visibility lines and the branch below read the old isEdit, which is
     * why the flip comes last.
     */
    private void editCart() {

        mRlTotalPrice.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mRlBuy.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mTvShopcartDelete.setVisibility(isEdit ? View.GONE : View.VISIBLE);

        // Leaving edit mode clears the row flags, restores the title text and sends the changed
        // quantities.
        if (isEdit) {
            updateEditCart(false);
            mTitleRightTv.setText(getString(R.string.cart_edit));
            updateCart();
        } else {
            // Entering edit mode zeroes every temp count, so updateCart later sends only rows
            // changed in this session.
            updateEditCart(true);
            mTitleRightTv.setText(getString(R.string.cart_edit_finish));
            if (!StringUtils.isListEmpty(mDataList)) {
                for (int i = 0; i < mDataList.size(); i ++){
                    mDataList.get(i).setBookTempCount(0);
                }
            }
        }
        isEdit = !isEdit;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * True when at least one row has isCheck 1; false for an empty list.
     */
    private boolean oneOrMoreGoodsSelect() {
        if (!StringUtils.isListEmpty(mDataList)) {
            int count = 0;
            for (ShopCartModule.DataBean.PageInfoBean bean : mDataList) {
                if (bean.getIsCheck() == 1) {
                    count++;
                }
            }
            if (count > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A single delete sends only mSelectedBean's id. A bulk delete sends the checked ids joined
     * with commas and without a trailing comma.
     */
    private void deleteShopCartItem(boolean isSingle){
        mIds = "";
        mDeleteSingle = isSingle;
        if (isSingle){
            if (mSelectedBean != null){
                mIds = mIds + mSelectedBean.getId();
            }
        } else{
            if (!StringUtils.isListEmpty(mDataList)){
                for (ShopCartModule.DataBean.PageInfoBean bean : mDataList){
                    if (bean.getIsCheck() == 1){
                        mIds = mIds + bean.getId() + ",";
                    }
                }
                if (!StringUtils.isStringEmpty(mIds)){
                    mIds = mIds.substring(0, mIds.length() - 1);
                }
            }
        }

        // The request goes out whatever mIds ended up holding, and the list is changed only in
        // DeleteCartCallBack.
        OkHttpUtils
                .post()
                .url("https://api.bookshop.example/shopCarClient/delShopCar")
                .addParams("ids", mIds)
                .build()
                .execute(new DeleteCartCallBack());

    }

    /**
     * Entry point for the bottom-bar and title clicks.
     */
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.ll_check_all:
            case R.id.check_all:
                // If every row is already checked, the click unchecks all and writes zero totals
                // directly. Otherwise it checks all and recomputes the totals.
                if (setCheckAllStatus()){
                    mCheckAll.setChecked(false);
                    setAllCheckStatus(0);
                    mTvBuyCount.setText("(0)");
                    mTvSubMoney.setText("0.00");
                } else{
                    mCheckAll.setChecked(true);
                    setAllCheckStatus(1);
                    calculateTotalMoney();
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.rl_buy:
                // Settlement and bulk delete both need at least one checked row.
                if (oneOrMoreGoodsSelect()) {
                    commitOrder();
                }
                break;
            case R.id.title_right_tv:
                editCart();
                break;
            case R.id.tv_shopcart_delete:
                if (oneOrMoreGoodsSelect()) {
                    showDeleteShopCartItemDailog();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mFinishCartBroadCast != null){
            // Pairs with registerReceiver in initUI.
            unregisterReceiver(mFinishCartBroadCast);
        }
    }

    /*****private class*********/

    class FinishCartBroadCast extends BroadcastReceiver {

        /**
         * Reports buyBookCount from the last commitOrder, which stays 0 if there was none, and
         * then closes the cart.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            updateBookDetailShopCartCount(buyBookCount);
            finish();
        }
    }

    /**
     * Loads the cart list and, on success, resets the screen to the new data with every row
     * checked.
     */
    private class GetShopCartCallBack extends com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback<ShopCartModule>{
        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            // Stops the refresh spinner that the pull or autoRefresh started.
            mCartRefreshLayout.setRefreshing(false);
        }

        @Override
        public ShopCartModule parseNetworkResponse(Response response, int id) throws Exception {
            // The body is read once as a string. An empty body yields a null model, which
            // onResponse ignores.
            String json = response.body().string();
            if (!StringUtils.isStringEmpty(json)) {
                return JSON.parseObject(json, ShopCartModule.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // A failed request shows the empty view over the list.
            listAddEmptyPage();
        }

        @Override
        public void onResponse(ShopCartModule response, int id) {
            if (response != null) {
                String msg = response.getMessage() + "";
                if (response.isSuccess()) {
                    if (response.getCode() == 1) {
                        // Replaces the list reference, so the adapter is handed the new list
                        // through setDatas.
                        mDataList = response.getData().getPageInfo();
                        // Every row starts checked, so the totals first cover the whole cart.
                        setAllCheckStatus(1);
                        listAddEmptyPage();
                        changeEditView(mDataList.size() > 0);
                        mAdapter.setDatas(mDataList);
                        // The submit bar is only made visible here; an empty result does not hide
                        // it.
                        if(!StringUtils.isListEmpty(mDataList)){
                            mRlShopCartSubmit.setVisibility(View.VISIBLE);
                        }
                        mAdapter.notifyDataSetChanged();
                        mCartListview.setHasNomoreData(CartActivity.this, true);
                        mCartListview.setFootVisibility(View.GONE);
                        calculateTotalMoney();
                    }
                } else {
                    EasyToast.showShort(msg);
                }
            }
        }
    }

    /**
     * Handles the delete result and trims mDataList to match what the server removed.
     */
    private class DeleteCartCallBack extends com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback<DeleteCartModule>{

        @Override
        public void onBefore(Request request, int id) {
            mCustomDialog = CustomDialog.createDialog(CartActivity.this, false, getString(R.string.loading_detele_shopcart));
            mCustomDialog.show();
        }

        @Override
        public DeleteCartModule parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            if (!StringUtils.isStringEmpty(string)){
                return JSON.parseObject(string, DeleteCartModule.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            if (mCustomDialog != null)
                mCustomDialog.dismiss();
        }

        @Override
        public void onResponse(DeleteCartModule response, int id) {
            if (mCustomDialog != null)
                mCustomDialog.dismiss();

            if (response != null){
                String msg = response.getMessage() + "";
                if (response.isSuccess()){
                    if (response.getCode() == 1){
                        try {
                            // The list is trimmed locally instead of being fetched again: the
                            // row picked for a single delete, or the rows still checked for a
                            // bulk delete (the ids that were sent).
                            if(response.getData().getShopCarInfo().getResult() > 0){
                                // Rows to keep are collected first and then written back. For a
                                // bulk delete of rows A checked, B unchecked and C checked, only B
                                // is kept.
                                List<ShopCartModule.DataBean.PageInfoBean> list = new ArrayList<>();
                                for (int i = 0; i < mDataList.size(); i++){
                                    ShopCartModule.DataBean.PageInfoBean bean = mDataList.get(i);
                                    if (mDeleteSingle ? bean != mSelectedBean : bean.getIsCheck() == 0) {
                                        list.add(bean);
                                    }
                                }
                                // Clearing and refilling keeps mDataList the same object instead
                                // of pointing it at a new list.
                                mDataList.clear();
                                mDataList.addAll(list);

                                if (mDataList.size() == 0){
                                    changeEditView(false);
                                }
                                mAdapter.notifyDataSetChanged();
                                calculateTotalMoney();
                                //update for book detail shopcart count
                                if(mFromBookDetail){
                                    // The count comes from the server's reply, not from the local
                                    // list.
                                    int count = response.getData().getShopCarInfo().getCount();
                                    updateBookDetailShopCartCount(count);
                                }

                            } else{
                                EasyToast.showShort(msg);
                            }
                        } catch (Exception e){
                            // An exception inside this block, such as one from missing response
                            // data, is only printed, and the list stays as it was.
                            e.printStackTrace();
                        }

                    } else{
                        EasyToast.showShort(msg);
                    }
                } else{
                    EasyToast.showShort(msg);
                }
            }
        }
    }

    /**
     * Handles the quantity update and copies each sent temp count into bookCount once the server
     * reports a result of 1.
     */
    private class UpdateCartCallBack extends com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback<UpdateCartModule>{
        @Override
        public void onBefore(Request request, int id) {
            mCustomDialog = CustomDialog.createDialog(CartActivity.this, false, "");
            mCustomDialog.show();
        }

        @Override
        public UpdateCartModule parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            if (!StringUtils.isStringEmpty(string)){
                return JSON.parseObject(string, UpdateCartModule.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            if (mCustomDialog != null)
                mCustomDialog.dismiss();
        }

        @Override
        public void onResponse(UpdateCartModule response, int id) {
            if (mCustomDialog != null)
                mCustomDialog.dismiss();

            if (response != null){
                String msg = response.getMessage() + "";
                if (response.isSuccess()){
                    if (response.getCode() == 1){

                        if(response.getData().getShopCarInfo().getResult() == 1){
                            for (int i = 0; i < mDataList.size(); i++){
                                ShopCartModule.DataBean.PageInfoBean bean = mDataList.get(i);
                                // Uses the same filter as updateCart, so exactly the rows that
                                // were sent get their bookCount replaced.
                                if (bean.getBookTempCount() != 0 && bean.getIsCheck() == 1) {
                                    bean.setBookCount(bean.getBookTempCount());
                                }
                            }
                            calculateTotalMoney();
                            mAdapter.notifyDataSetChanged();
                            //update for book detail shopcart count
                            if(mFromBookDetail){
                                int count = response.getData().getShopCarInfo().getCount();
                                updateBookDetailShopCartCount(count);
                            }
                        }

                    }
                } else{
                    EasyToast.showShort(msg);
                }
            }
        }
    }

    /**
     * Handles the settlement reply by opening OrderDetailActivity with the server's figures.
     */
    private class CommitShopCartCallBack extends com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback<CommitShopCartModule>{
        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            mCustomDialog = CustomDialog.createDialog(CartActivity.this, false, getString(R.string.commit_now));
            mCustomDialog.show();
        }

        @Override
        public CommitShopCartModule parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            if (!StringUtils.isStringEmpty(string)){
                return JSON.parseObject(string, CommitShopCartModule.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            if (mCustomDialog != null)
                mCustomDialog.dismiss();
        }

        @Override
        public void onResponse(CommitShopCartModule response, int id) {
            if (mCustomDialog != null)
                mCustomDialog.dismiss();

            if (response != null){
                // Only a success with code 1 opens the order screen; any other reply just closes
                // the dialog.
                if (response.isSuccess() && response.getCode() == 1){
                    Intent intent = new Intent(CartActivity.this, OrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("totalBookCount", response.getData().getTotalBookCount());
                    bundle.putString("totalAmount", response.getData().getTotalAmount());
                    bundle.putString("shouldPayAmount", response.getData().getShouldPayAmount());
                    bundle.putString("postage", response.getData().getPostage());
                    bundle.putString("shopCarIds", mPayCartIds);
                    bundle.putString("useShellMoney", response.getData().getUserCanUseSnailshellMoneyToOrder());
                    bundle.putString("useShellMoneyRmb", response.getData().getUserCanUseSnailshellMoneyRmbToOrder());
                    bundle.putString("shouldPayAmountSnailMoney", response.getData().getShouldPayAmountSnailMoney());
                    // The cast throws ClassCastException if the book detail object does not
                    // implement Serializable.
                    bundle.putSerializable("bookDetail", (Serializable) response.getData().getBookDetail());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        }
    }



    /**
     * Sets mEmptyPage as the list's empty view, for display whenever the adapter has no rows.
     */
    public void listAddEmptyPage(){
        mCartListview.setEmptyView(mEmptyPage);
    }

}
