/*
 * Fills the eight view fields of a DowningViewHolder from the source through the Finder and
 * connects the action button to the holder's onClick(View). The constructor keeps a separate
 * reference to the button so unbind can remove its listener after the holder's fields are cleared.
 * unbind sets every field to null, detaches the listener and clears target, so only the first call
 * succeeds and a second call throws.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class DowningViewHolder_ViewBinding<T extends DowningViewHolder> implements Unbinder {
  protected T target;

  private View itemDowningButtonView;

  public DowningViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mItemDowningBookname = finder.findRequiredViewAsType(source, R.id.item_downing_bookname, "field 'mItemDowningBookname'", TextView.class);
    target.mItemDowningState = finder.findRequiredViewAsType(source, R.id.item_downing_state, "field 'mItemDowningState'", TextView.class);
    target.mItemDowningMiddle = finder.findRequiredViewAsType(source, R.id.item_downing_middle, "field 'mItemDowningMiddle'", TextView.class);
    target.mItemDowningNowprogress = finder.findRequiredViewAsType(source, R.id.item_downing_nowprogress, "field 'mItemDowningNowprogress'", TextView.class);
    target.mItemDowningMaxprogress = finder.findRequiredViewAsType(source, R.id.item_downing_maxprogress, "field 'mItemDowningMaxprogress'", TextView.class);
    target.mItemDowningPercentage = finder.findRequiredViewAsType(source, R.id.item_downing_percentage, "field 'mItemDowningPercentage'", TextView.class);
    target.mItemDowningPb = finder.findRequiredViewAsType(source, R.id.item_downing_pb, "field 'mItemDowningPb'", ProgressBar.class);
    // The button is found once, as a plain View, then cast to TextView for the field, and the same
    // instance receives the listener.
    View view = finder.findRequiredView(source, R.id.item_downing_button, "field 'mItemDowningButton' and method 'onClick'");
    target.mItemDowningButton = finder.castView(view, R.id.item_downing_button, "field 'mItemDowningButton'", TextView.class);
    itemDowningButtonView = view;
    // The debouncing listener merges rapid repeated taps. It passes the tapped view on, so onClick
    // can read the item from the view's tag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemDowningBookname = null;
    target.mItemDowningState = null;
    target.mItemDowningMiddle = null;
    target.mItemDowningNowprogress = null;
    target.mItemDowningMaxprogress = null;
    target.mItemDowningPercentage = null;
    target.mItemDowningPb = null;
    target.mItemDowningButton = null;

    // Removes the anonymous listener that holds target, so the holder is no longer referenced
    // through the button.
    itemDowningButtonView.setOnClickListener(null);
    itemDowningButtonView = null;

    this.target = null;
  }
}
