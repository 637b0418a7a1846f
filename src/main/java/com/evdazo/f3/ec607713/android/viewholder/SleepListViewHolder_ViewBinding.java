/*
 * Fills the seven view fields of the sleep-list row holder from an inflated layout and clears them
 * again on unbind. unbind throws if it is called a second time, because it nulls its own reference
 * to the holder.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class SleepListViewHolder_ViewBinding<T extends SleepListViewHolder> implements Unbinder {
  protected T target;

  public SleepListViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These are required lookups: a missing or wrongly typed view stops the binding with an error
    // that names the field.
    target.mTvSleepItemName = finder.findRequiredViewAsType(source, R.id.tv_sleep_item_name, "field 'mTvSleepItemName'", TextView.class);
    target.mTvSleepItemPlayCount = finder.findRequiredViewAsType(source, R.id.tv_sleep_item_play_count, "field 'mTvSleepItemPlayCount'", TextView.class);
    target.mTvSleepItemPlayTime = finder.findRequiredViewAsType(source, R.id.tv_sleep_item_play_time, "field 'mTvSleepItemPlayTime'", TextView.class);
    target.mIvSleepItemSub = finder.findRequiredViewAsType(source, R.id.iv_sleep_item_sub, "field 'mIvSleepItemSub'", ImageView.class);
    target.mEtSleepItemNum = finder.findRequiredViewAsType(source, R.id.et_sleep_item_num, "field 'mEtSleepItemNum'", EditText.class);
    target.mIvSleepItemAdd = finder.findRequiredViewAsType(source, R.id.iv_sleep_item_add, "field 'mIvSleepItemAdd'", ImageView.class);
    target.mRlSleepOperNum = finder.findRequiredViewAsType(source, R.id.rl_sleep_oper_num, "field 'mRlSleepOperNum'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // setData and onClick in the holder use these fields, so the holder must not be bound to data
    // or clicked once they are null.
    target.mTvSleepItemName = null;
    target.mTvSleepItemPlayCount = null;
    target.mTvSleepItemPlayTime = null;
    target.mIvSleepItemSub = null;
    target.mEtSleepItemNum = null;
    target.mIvSleepItemAdd = null;
    target.mRlSleepOperNum = null;

    this.target = null;
  }
}
