/*
 * Fills GuideActivity's nine view fields when constructed and clears them in unbind. The exit
 * button also gets a click listener that forwards to GuideActivity.onClick. Each lookup fails with
 * ButterKnife's error, which quotes the description string, when the id is missing or the view has
 * the wrong type, so the layout must contain all nine views.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener after the target's field has been cleared.
   */
  private View guideButtonExpView;

  public GuideActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mGuideDot1 = finder.findRequiredViewAsType(source, R.id.guide_dot1, "field 'mGuideDot1'", ImageView.class);
    target.mGuideDot2 = finder.findRequiredViewAsType(source, R.id.guide_dot2, "field 'mGuideDot2'", ImageView.class);
    target.mGuideDot3 = finder.findRequiredViewAsType(source, R.id.guide_dot3, "field 'mGuideDot3'", ImageView.class);
    view = finder.findRequiredView(source, R.id.guide_button_exp, "field 'mGuideButtonExp' and method 'onClick'");
    target.mGuideButtonExp = finder.castView(view, R.id.guide_button_exp, "field 'mGuideButtonExp'", ImageView.class);
    guideButtonExpView = view;
    // The debouncing listener drops clicks that arrive before the main thread has re-enabled it
    // after the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFlGuideBg = finder.findRequiredViewAsType(source, R.id.fl_guide_bg, "field 'mFlGuideBg'", FrameLayout.class);
    target.mIvGuidePhone = finder.findRequiredViewAsType(source, R.id.iv_guide_phone, "field 'mIvGuidePhone'", ImageView.class);
    target.mIvGuideTitle1 = finder.findRequiredViewAsType(source, R.id.iv_guide_title_page1, "field 'mIvGuideTitle1'", ImageView.class);
    target.mIvGuideTitle2 = finder.findRequiredViewAsType(source, R.id.iv_guide_title_page2, "field 'mIvGuideTitle2'", ImageView.class);
    target.mIvGuideTitle3 = finder.findRequiredViewAsType(source, R.id.iv_guide_title_page3, "field 'mIvGuideTitle3'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGuideDot1 = null;
    target.mGuideDot2 = null;
    target.mGuideDot3 = null;
    target.mGuideButtonExp = null;
    target.mFlGuideBg = null;
    target.mIvGuidePhone = null;
    target.mIvGuideTitle1 = null;
    target.mIvGuideTitle2 = null;
    target.mIvGuideTitle3 = null;

    guideButtonExpView.setOnClickListener(null);
    guideButtonExpView = null;

    this.target = null;
  }
}
