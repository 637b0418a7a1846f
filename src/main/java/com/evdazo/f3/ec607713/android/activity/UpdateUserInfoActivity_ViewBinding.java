/*
 * Connects UpdateUserInfoActivity's view fields to its layout and routes clicks on the back and
 * save views to onViewClick. The constructor finds each view by id through the required-view
 * lookups, casts it to the field's type and assigns it. The two clickable views are kept so unbind
 * can remove their listeners. unbind clears every field and both listeners and can run only once.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

// Generated code from Butter Knife. Do not modify!
public class UpdateUserInfoActivity_ViewBinding<T extends UpdateUserInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener set in the constructor.
   */
  private View titleLeftBackView;

  private View titleRightTvView;

  public UpdateUserInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.title_left_back, "field 'mTitleLeftBack' and method 'onViewClick'");
    target.mTitleLeftBack = finder.castView(view, R.id.title_left_back, "field 'mTitleLeftBack'", LinearLayout.class);
    titleLeftBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks and passes the clicked view to
    // onViewClick, whose id there selects back or save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTitleTvName = finder.findRequiredViewAsType(source, R.id.title_tv_name, "field 'mTitleTvName'", TextView.class);
    view = finder.findRequiredView(source, R.id.title_right_tv, "field 'mTitleRightTv' and method 'onViewClick'");
    target.mTitleRightTv = finder.castView(view, R.id.title_right_tv, "field 'mTitleRightTv'", TextView.class);
    titleRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mEtUpdateNickname = finder.findRequiredViewAsType(source, R.id.et_update_nickname, "field 'mEtUpdateNickname'", EditText.class);
    target.mEtUpdateSignture = finder.findRequiredViewAsType(source, R.id.et_update_signture, "field 'mEtUpdateSignture'", EditText.class);
    target.mTvSigntureCount = finder.findRequiredViewAsType(source, R.id.tv_signture_count, "field 'mTvSigntureCount'", TextView.class);
    target.mRlUpdateSignture = finder.findRequiredViewAsType(source, R.id.rl_update_signture, "field 'mRlUpdateSignture'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first call sets target to null at its end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftBack = null;
    target.mTitleTvName = null;
    target.mTitleRightTv = null;
    target.mEtUpdateNickname = null;
    target.mEtUpdateSignture = null;
    target.mTvSigntureCount = null;
    target.mRlUpdateSignture = null;

    titleLeftBackView.setOnClickListener(null);
    titleLeftBackView = null;
    titleRightTvView.setOnClickListener(null);
    titleRightTvView = null;

    this.target = null;
  }
}
