/*
 * Fills the five view fields of a CircleCommentViewHolder from the source by resource id and
 * clears them on unbind. The lookups all run in the constructor, so the holder's views are ready
 * when binding returns, and unbind nulls each field before dropping the target, so it can run only
 * once.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.facetext.FaceTextView;

public class CircleCommentViewHolder_ViewBinding<T extends CircleCommentViewHolder> implements Unbinder {
  protected T target;

  public CircleCommentViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mItemReplyUserIcon = finder.findRequiredViewAsType(source, R.id.item_reply_user_icon, "field 'mItemReplyUserIcon'", RoundedImageView.class);
    target.mItemReplyUserName = finder.findRequiredViewAsType(source, R.id.item_reply_user_name, "field 'mItemReplyUserName'", TextView.class);
    target.mItemReplyTime = finder.findRequiredViewAsType(source, R.id.item_reply_time, "field 'mItemReplyTime'", TextView.class);
    // The content view is looked up as the custom FaceTextView, so the view in the layout with
    // this id must be that type or a subclass of it.
    target.mItemReplyContnet = finder.findRequiredViewAsType(source, R.id.item_reply_contnet, "field 'mItemReplyContnet'", FaceTextView.class);
    target.mItemReplyMore = finder.findRequiredViewAsType(source, R.id.item_reply_more, "field 'mItemReplyMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Since unbind ends by nulling target, calling it a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemReplyUserIcon = null;
    target.mItemReplyUserName = null;
    target.mItemReplyTime = null;
    target.mItemReplyContnet = null;
    target.mItemReplyMore = null;

    this.target = null;
  }
}
