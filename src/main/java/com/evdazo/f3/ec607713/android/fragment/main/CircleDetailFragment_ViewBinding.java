/*
 * Wires the circle detail header views into a CircleDetailFragment and later undoes that wiring.
 * The constructor looks up each required view in source by resource id, casts it to the field's
 * type and stores it on the target, and gives the follow button a click listener that calls
 * target.onClick(). unbind() may run only once after construction: it nulls every field it set,
 * detaches the listener and drops the target.
 */
package com.evdazo.f3.ec607713.android.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evdazo.f3.ec607713.android.R;

public class CircleDetailFragment_ViewBinding<T extends CircleDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind() can still reach the follow view to remove its listener after the
   * target's field is nulled.
   */
  private View followView;

  public CircleDetailFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mHeadviewCircleDetailIcon = finder.findRequiredViewAsType(source, R.id.headview_circle_detail_icon, "field 'mHeadviewCircleDetailIcon'", RoundedImageView.class);
    target.mHeadviewCircleDetailName = finder.findRequiredViewAsType(source, R.id.headview_circle_detail_name, "field 'mHeadviewCircleDetailName'", TextView.class);
    target.mHeadviewCircleDetailFollowcount = finder.findRequiredViewAsType(source, R.id.headview_circle_detail_followcount, "field 'mHeadviewCircleDetailFollowcount'", TextView.class);
    target.mHeadviewCircleDetailTopiccount = finder.findRequiredViewAsType(source, R.id.headview_circle_detail_topiccount, "field 'mHeadviewCircleDetailTopiccount'", TextView.class);
    // Found untyped first so the same view object can be cast into the field and also kept in
    // followView for its listener.
    View view = finder.findRequiredView(source, R.id.headview_circle_detail_follow, "field 'mHeadviewCircleDetailFollow' and method 'onClick'");
    target.mHeadviewCircleDetailFollow = finder.castView(view, R.id.headview_circle_detail_follow, "field 'mHeadviewCircleDetailFollow'", TextView.class);
    followView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches onClick()
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.mHeadviewCircleDetailAdvert = finder.findRequiredViewAsType(source, R.id.headview_circle_detail_advert, "field 'mHeadviewCircleDetailAdvert'", ImageView.class);
    target.mHeadviewCircleDetailAdvertclose = finder.findRequiredViewAsType(source, R.id.headview_circle_detail_advertclose, "field 'mHeadviewCircleDetailAdvertclose'", ImageView.class);
    target.mHeadViewRoot = finder.findRequiredViewAsType(source, R.id.headview_circle_detail, "field 'mHeadViewRoot'", LinearLayout.class);
    target.mHeadViewInfo = finder.findRequiredViewAsType(source, R.id.headview_circle_detail_info, "field 'mHeadViewInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so a second call fails loudly instead of touching
    // a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadviewCircleDetailIcon = null;
    target.mHeadviewCircleDetailName = null;
    target.mHeadviewCircleDetailFollowcount = null;
    target.mHeadviewCircleDetailTopiccount = null;
    target.mHeadviewCircleDetailFollow = null;
    target.mHeadviewCircleDetailAdvert = null;
    target.mHeadviewCircleDetailAdvertclose = null;
    target.mHeadViewRoot = null;
    target.mHeadViewInfo = null;

    // Removing the listener stops the view from holding the anonymous class, which references the
    // target.
    followView.setOnClickListener(null);
    followView = null;

    this.target = null;
  }
}
