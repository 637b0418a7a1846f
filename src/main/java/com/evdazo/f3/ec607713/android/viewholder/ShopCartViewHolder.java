/*
 * Binds one shopping-cart item row and turns taps on it into callbacks. setData fills the title,
 * price, count and image from the item. It also stores the row position and the item on the
 * checkbox and on the plus and minus buttons as keyed tags, and the position alone on the row, so
 * onClick and the long-press handler read back the values of the latest bind instead of holding
 * them in fields. Events go to the single OnCartClickListener set through setL; with none set, a
 * tap only plays the click sound. The item's edit flag switches the row between a plain count
 * label and the plus/minus editor.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.module.cart.ShopCartModule;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.Utils;

public class ShopCartViewHolder extends BaseViewHolder<ShopCartModule.DataBean.PageInfoBean> implements View.OnClickListener {

    CheckBox mCbShopCart;
    ImageView mIvShopCartImg;
    RelativeLayout mFlShopCartImg;
    TextView mTvGoodsTitle;
    TextView mTvShopPrice;
    RelativeLayout mRlGoodsPrice;
    TextView mTvGoodsNum;
    RelativeLayout mRlShopCartPrice;
    ImageView mIvCarProdectSub;
    EditText mEtCarProdectNum;
    ImageView mIvCarProdectAdd;
    RelativeLayout mRlEditNum;
    RelativeLayout mRlShopcartItem;

    /**
     * Receiver of every cart event; it may be null, in which case each handler skips the callback.
     */
    OnCartClickListener listener;

    public ShopCartViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.item_shop_cart, null);
        // initListener and setData dereference the view fields filled here, so both rely on this
        // binding having run first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initAdapter() {
    }

    @Override
    protected void initListener() {
        super.initListener();
        mCbShopCart.setOnClickListener(this);
        mIvCarProdectSub.setOnClickListener(this);
        mIvCarProdectAdd.setOnClickListener(this);
        // A long press anywhere on the row asks the listener to delete that item. The position is
        // read from the plain tag setData puts on the row, so this relies on the row having been
        // bound before it is pressed.
        mRlShopcartItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = (int) v.getTag();
                if (listener != null) listener.onDeleteItem(position);
                // Returning false leaves the long press unconsumed, so the framework can still
                // deliver a click on the row when the finger lifts.
                return false;
            }
        });
    }

    @Override
    public void setData(ShopCartModule.DataBean.PageInfoBean data, int position) {
        super.setData(data, position);
        boolean edit = data.isEdit();
        // In edit mode the read-only count is removed and the plus/minus editor is shown,
        // otherwise the reverse; GONE means the hidden part takes no space in the layout.
        if (edit) {
            mTvGoodsNum.setVisibility(View.GONE);
            mRlEditNum.setVisibility(View.VISIBLE);
        } else {
            mTvGoodsNum.setVisibility(View.VISIBLE);
            mRlEditNum.setVisibility(View.GONE);
        }
        // 是否选中
        mCbShopCart.setChecked(data.getIsCheck() == 1);
        // Position and item ride on the views as keyed tags that are rewritten on every bind, so a
        // reused row always reports the item it currently shows.
        mCbShopCart.setTag(R.id.cart_item_check_positon, position);
        mCbShopCart.setTag(R.id.cart_item_check_data, data);

        mIvCarProdectAdd.setTag(R.id.cart_item_check_positon, position);
        mIvCarProdectAdd.setTag(R.id.cart_item_check_data, data);
        // The count field travels with the buttons so that the listener can update the displayed
        // number directly.
        mIvCarProdectAdd.setTag(R.id.cart_item_edit_text, mEtCarProdectNum);

        mIvCarProdectSub.setTag(R.id.cart_item_check_positon, position);
        mIvCarProdectSub.setTag(R.id.cart_item_check_data, data);
        mIvCarProdectSub.setTag(R.id.cart_item_edit_text, mEtCarProdectNum);
        mRlShopcartItem.setTag(position);

        // 商品标题
        String goodsTitle = StringUtils.isStrEmptyInit(data.getName());
        mTvGoodsTitle.setText(goodsTitle);
        // 商品价格
        String priceStr = Utils.formatDouble(data.getPresentPrice());
        mTvShopPrice.setText(StringUtils.isStrEmptyInit(priceStr));
        // 数量
        mEtCarProdectNum.setText(data.getBookCount() + "");
        // For a book count of 3, the field holds 3 and the label reads X3.
        mTvGoodsNum.setText("X" + data.getBookCount());
        // 图片
        String url = data.getUrl();
        // When the URL check fails, no load is made and the image view keeps whatever it showed
        // before.
        if (StringUtils.isUrl(url)) {
            Picasso.with(mContext)
                    .load(url)
                    .fit()
                    .into(mIvShopCartImg);
        }
    }

    public void setL(OnCartClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        OnClickSoundUtil.playOnClickSound();
        switch (v.getId()) {
            case R.id.cb_shop_cart:
                // CheckBox toggles its own state before its click listener runs, so the isChecked
                // value passed below is the new state the user just chose.
                int position = (int) v.getTag(R.id.cart_item_check_positon);
                ShopCartModule.DataBean.PageInfoBean data = (ShopCartModule.DataBean.PageInfoBean) v.getTag(R.id.cart_item_check_data);
                if (listener != null) listener.onCartItemCheck(((CheckBox)v).isChecked(), position, data);
                break;
            case R.id.iv_car_prodect_sub:
            case R.id.iv_car_prodect_add:
                int itemPosition = (int) v.getTag(R.id.cart_item_check_positon);
                EditText etCarProdectNum = (EditText) v.getTag(R.id.cart_item_edit_text);
                ShopCartModule.DataBean.PageInfoBean cartItemData = (ShopCartModule.DataBean.PageInfoBean) v.getTag(R.id.cart_item_check_data);
                // Both buttons share the tag reading above; the view id then picks the add or the
                // sub callback.
                if (null != listener) {
                    if (v.getId() == R.id.iv_car_prodect_add) {
                        listener.onCartNumAdd(itemPosition, cartItemData, etCarProdectNum);
                    } else if (v.getId() == R.id.iv_car_prodect_sub){
                        listener.onCartNumSub(itemPosition, cartItemData, etCarProdectNum);
                    }
                }
                break;
        }
    }

    /**
     * Callbacks for a cart row. Each receives the position from the tags of the latest bind, and
     * the count callbacks also receive the row's count field so they can change it.
     */
    public interface OnCartClickListener {
        void onCartItemCheck(boolean isChecked, int position, ShopCartModule.DataBean.PageInfoBean data);
        void onCartNumAdd(int position, ShopCartModule.DataBean.PageInfoBean data, EditText etCarProdectNum);
        void onCartNumSub(int position, ShopCartModule.DataBean.PageInfoBean data, EditText etCarProdectNum);
        void onDeleteItem(int position);
    }
}
