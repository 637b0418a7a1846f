/*
 * Fills AddAddressActivity's eight view fields from the source. Clicks on the back area, the area
 * field and the commit button all go to onViewClick, which tells them apart by view id. The three
 * clickable views are kept so unbind can remove their listeners. A missing view, or one of another
 * type, makes the constructor throw. unbind sets every field to null, and a second call throws
 * IllegalStateException.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
  protected T target;

  private View view2131166048;

  private View view2131165362;

  private View view2131165265;

  @UiThread
  public AddAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once, cast into its field and stored, so the view that gets
    // the listener is the same one detached later.
    view = finder.findRequiredView(source, R.id.title_left_back, "field 'mTitleLeftBack' and method 'onViewClick'");
    target.mTitleLeftBack = finder.castView(view, R.id.title_left_back, "field 'mTitleLeftBack'", LinearLayout.class);
    view2131166048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTitleTvName = finder.findRequiredViewAsType(source, R.id.title_tv_name, "field 'mTitleTvName'", TextView.class);
    target.mEtAddressName = finder.findRequiredViewAsType(source, R.id.et_address_name, "field 'mEtAddressName'", EditText.class);
    target.mEtAddressPhone = finder.findRequiredViewAsType(source, R.id.et_address_phone, "field 'mEtAddressPhone'", EditText.class);
    view = finder.findRequiredView(source, R.id.et_address_area, "field 'mEtAddressArea' and method 'onViewClick'");
    target.mEtAddressArea = finder.castView(view, R.id.et_address_area, "field 'mEtAddressArea'", EditText.class);
    view2131165362 = view;
    // The area EditText also gets a click listener, so tapping it opens the address dialog through
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mEtAddressDetail = finder.findRequiredViewAsType(source, R.id.et_address_detail, "field 'mEtAddressDetail'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_address_commit, "field 'mBtnAddressCommit' and method 'onViewClick'");
    target.mBtnAddressCommit = finder.castView(view, R.id.btn_address_commit, "field 'mBtnAddressCommit'", Button.class);
    view2131165265 = view;
    // Debouncing cuts down quick double taps on commit, on top of the mCanCommitAddress guard in
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mRlAddressRoot = finder.findRequiredViewAsType(source, R.id.rl_address_root, "field 'mRlAddressRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this blocks a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftBack = null;
    target.mTitleTvName = null;
    target.mEtAddressName = null;
    target.mEtAddressPhone = null;
    target.mEtAddressArea = null;
    target.mEtAddressDetail = null;
    target.mBtnAddressCommit = null;
    target.mRlAddressRoot = null;

    // Removing the listeners drops their references to the activity held through target.
    view2131166048.setOnClickListener(null);
    view2131166048 = null;
    view2131165362.setOnClickListener(null);
    view2131165362 = null;
    view2131165265.setOnClickListener(null);
    view2131165265 = null;

    this.target = null;
  }
}
