/*
 * Connects the shopping-cart row holder to the views of an inflated layout and later disconnects
 * it. The constructor looks up each view id inside the given source and assigns it, cast to the
 * right type, to the matching holder field. unbind sets every one of those fields back to null and
 * then drops its reference to the holder, so a second unbind is refused.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class ShopCartViewHolder_ViewBinding<T extends ShopCartViewHolder> implements Unbinder {
  /**
   * The holder whose fields are filled. It becomes null after unbind, which marks this binding as
   * used up.
   */
  protected T target;

  public ShopCartViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of a different type, makes ButterKnife
    // throw, and the quoted field name appears in that error.
    target.mCbShopCart = finder.findRequiredViewAsType(source, R.id.cb_shop_cart, "field 'mCbShopCart'", CheckBox.class);
    target.mIvShopCartImg = finder.findRequiredViewAsType(source, R.id.iv_shop_cart_img, "field 'mIvShopCartImg'", ImageView.class);
    target.mFlShopCartImg = finder.findRequiredViewAsType(source, R.id.fl_shop_cart_img, "field 'mFlShopCartImg'", RelativeLayout.class);
    target.mTvGoodsTitle = finder.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'", TextView.class);
    target.mTvShopPrice = finder.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'mTvShopPrice'", TextView.class);
    target.mRlGoodsPrice = finder.findRequiredViewAsType(source, R.id.rl_goods_price, "field 'mRlGoodsPrice'", RelativeLayout.class);
    target.mTvGoodsNum = finder.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'mTvGoodsNum'", TextView.class);
    target.mRlShopCartPrice = finder.findRequiredViewAsType(source, R.id.rl_shop_cart_price, "field 'mRlShopCartPrice'", RelativeLayout.class);
    target.mIvCarProdectSub = finder.findRequiredViewAsType(source, R.id.iv_car_prodect_sub, "field 'mIvCarProdectSub'", ImageView.class);
    target.mEtCarProdectNum = finder.findRequiredViewAsType(source, R.id.et_car_prodect_num, "field 'mEtCarProdectNum'", EditText.class);
    target.mIvCarProdectAdd = finder.findRequiredViewAsType(source, R.id.iv_car_prodect_add, "field 'mIvCarProdectAdd'", ImageView.class);
    target.mRlEditNum = finder.findRequiredViewAsType(source, R.id.rl_edit_num, "field 'mRlEditNum'", RelativeLayout.class);
    target.mRlShopcartItem = finder.findRequiredViewAsType(source, R.id.rl_shopcart_item, "field 'mRlShopcartItem'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the holder's view fields are null, so setData or a click handler that touches
    // them would fail until the holder is bound again.
    target.mCbShopCart = null;
    target.mIvShopCartImg = null;
    target.mFlShopCartImg = null;
    target.mTvGoodsTitle = null;
    target.mTvShopPrice = null;
    target.mRlGoodsPrice = null;
    target.mTvGoodsNum = null;
    target.mRlShopCartPrice = null;
    target.mIvCarProdectSub = null;
    target.mEtCarProdectNum = null;
    target.mIvCarProdectAdd = null;
    target.mRlEditNum = null;
    target.mRlShopcartItem = null;

    this.target = null;
  }
}
