/*
 * Wires the views of a user-info screen into a target activity and routes their clicks back to it.
 * The constructor looks up each view by id in the source through the Finder, casts it and stores
 * it in a field of the target. Eight of those views also get a debouncing click listener that
 * forwards to target.onViewClick. Those eight views are kept in private fields of this binding so
 * unbind can detach their listeners. unbind then nulls every target field and the target itself,
 * so it can succeed only once per binding.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.CircleImageView;

/**
 * Generic over UserInfoActivity and its subclasses; the target's view fields are assigned
 * directly, so they cannot be private.
 */
public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  protected T target;

  private View headPhotoView;

  private View signatureView;

  public UserInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the source, and the description string names
    // the field and method in that error. The raw View is kept so it can both be cast for the
    // field and be given a listener.
    view = finder.findRequiredView(source, R.id.title_left_back, "field 'mTitleLeftBack' and method 'onViewClick'");
    target.mTitleLeftBack = finder.castView(view, R.id.title_left_back, "field 'mTitleLeftBack'", LinearLayout.class);
    // Kept so unbind can remove this listener later; the same pattern repeats for each clickable
    // view below.
    titleLeftBackView = view;
    // Every clickable view shares onViewClick, so that handler has to tell views apart by the View
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The title text has no click handler, so it is found and cast in one step and no reference is
    // kept here; the two sex labels below are handled the same way.
    target.mTitleTvName = finder.findRequiredViewAsType(source, R.id.title_tv_name, "field 'mTitleTvName'", TextView.class);
    view = finder.findRequiredView(source, R.id.headPhotoImg, "field 'mHeadPhotoImg' and method 'onViewClick'");
    target.mHeadPhotoImg = finder.castView(view, R.id.headPhotoImg, "field 'mHeadPhotoImg'", CircleImageView.class);
    headPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_userinfo_nickname, "field 'mTvUserinfoNickname' and method 'onViewClick'");
    target.mTvUserinfoNickname = finder.castView(view, R.id.tv_userinfo_nickname, "field 'mTvUserinfoNickname'", TextView.class);
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvUserinfoSex = finder.findRequiredViewAsType(source, R.id.tv_userinfo_sex, "field 'mTvUserinfoSex'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_userinfo_set_sex, "field 'mIvUserinfoSetSex' and method 'onViewClick'");
    target.mIvUserinfoSetSex = finder.castView(view, R.id.iv_userinfo_set_sex, "field 'mIvUserinfoSetSex'", ImageView.class);
    userSetSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_userinfo_level, "field 'mTvUserinfoLevel' and method 'onViewClick'");
    target.mTvUserinfoLevel = finder.castView(view, R.id.tv_userinfo_level, "field 'mTvUserinfoLevel'", TextView.class);
    levelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_child_age, "field 'mTvChildAge' and method 'onViewClick'");
    target.mTvChildAge = finder.castView(view, R.id.tv_child_age, "field 'mTvChildAge'", TextView.class);
    childAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvChildSex = finder.findRequiredViewAsType(source, R.id.tv_child_sex, "field 'mTvChildSex'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_child_set_sex, "field 'mIvChildSetSex' and method 'onViewClick'");
    target.mIvChildSetSex = finder.castView(view, R.id.iv_child_set_sex, "field 'mIvChildSetSex'", ImageView.class);
    childSetSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_signture, "field 'mTvMySignture' and method 'onViewClick'");
    target.mTvMySignture = finder.castView(view, R.id.tv_my_signture, "field 'mTvMySignture'", TextView.class);
    signatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of passing silently, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftBack = null;
    target.mTitleTvName = null;
    target.mHeadPhotoImg = null;
    target.mTvUserinfoNickname = null;
    target.mTvUserinfoSex = null;
    target.mIvUserinfoSetSex = null;
    target.mTvUserinfoLevel = null;
    target.mTvChildAge = null;
    target.mTvChildSex = null;
    target.mIvChildSetSex = null;
    target.mTvMySignture = null;

    // Removing the listeners drops the anonymous listeners, which captured target, so the activity
    // is no longer reachable through these views.
    titleLeftBackView.setOnClickListener(null);
    titleLeftBackView = null;
    headPhotoView.setOnClickListener(null);
    headPhotoView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    userSetSexView.setOnClickListener(null);
    userSetSexView = null;
    levelView.setOnClickListener(null);
    levelView = null;
    childAgeView.setOnClickListener(null);
    childAgeView = null;
    childSetSexView.setOnClickListener(null);
    childSetSexView = null;
    signatureView.setOnClickListener(null);
    signatureView = null;

    // Clearing target last is what makes any later unbind fail the null check above.
    this.target = null;
  }

  /**
   * Declared after unbind but still assigned in the constructor, like headPhotoView and
   * signatureView.
   */
  private View titleLeftBackView;

  private View nicknameView;

  private View userSetSexView;

  private View levelView;

  private View childAgeView;

  private View childSetSexView;
}
