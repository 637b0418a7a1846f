/*
 * Sets a ShareItemViewHolder's icon and name fields from the views under source when built, and
 * sets both to null on unbind. A second unbind throws because target is already cleared.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evdazo.f3.ec607713.android.R;

public class ShareItemViewHolder_ViewBinding<T extends ShareItemViewHolder> implements Unbinder {
  protected T target;

  public ShareItemViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The icon must be a RoundedImageView, or the lookup throws an exception naming this field.
    target.mItemIvShareIcon = finder.findRequiredViewAsType(source, R.id.item_iv_share_icon, "field 'mItemIvShareIcon'", RoundedImageView.class);
    target.mItemShareTvName = finder.findRequiredViewAsType(source, R.id.item_share_tv_name, "field 'mItemShareTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemIvShareIcon = null;
    target.mItemShareTvName = null;

    this.target = null;
  }
}
