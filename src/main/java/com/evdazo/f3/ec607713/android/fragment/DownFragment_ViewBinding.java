/*
 * Fills DownFragment's five view fields from source through the Finder and clears them again in
 * unbind. Each lookup throws if its id is missing or the view has the wrong type. unbind nulls the
 * fields and then target, so a second call throws IllegalStateException. No listeners are attached
 * here; DownFragment sets its own in initListener.
 */
package com.evdazo.f3.ec607713.android.fragment;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.NoScrollViewPager;

public class DownFragment_ViewBinding<T extends DownFragment> implements Unbinder {
  protected T target;

  public DownFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mFragmentDownTbComplete = finder.findRequiredViewAsType(source, R.id.fragment_down_tb_complete, "field 'mFragmentDownTbComplete'", RadioButton.class);
    target.mFragmentDownRbDowning = finder.findRequiredViewAsType(source, R.id.fragment_down_rb_downing, "field 'mFragmentDownRbDowning'", RadioButton.class);
    target.mFragmentDownRg = finder.findRequiredViewAsType(source, R.id.fragment_down_rg, "field 'mFragmentDownRg'", RadioGroup.class);
    // The view is requested as a NoScrollViewPager, so the layout must use that class at this id
    // or the lookup throws.
    target.mFragmentDownVp = finder.findRequiredViewAsType(source, R.id.fragment_down_vp, "field 'mFragmentDownVp'", NoScrollViewPager.class);
    target.mDowningCountTv = finder.findRequiredViewAsType(source, R.id.fragment_down_downing_count, "field 'mDowningCountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFragmentDownTbComplete = null;
    target.mFragmentDownRbDowning = null;
    target.mFragmentDownRg = null;
    target.mFragmentDownVp = null;
    target.mDowningCountTv = null;

    this.target = null;
  }
}
