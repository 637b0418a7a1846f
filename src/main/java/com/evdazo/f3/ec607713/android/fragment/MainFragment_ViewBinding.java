/*
 * Wires MainFragment's fields to views in a layout. The constructor finds each required view by ID
 * and casts it into the matching field. It also attaches debounced click listeners to six of those
 * views; these call openSearchPage, openCenter or the shared onClick. The six views are kept here
 * so that unbind can detach their listeners, then null every bound field and the target. unbind
 * may run only once per binding.
 */
package com.evdazo.f3.ec607713.android.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.NoScrollViewPager;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  /**
   * The fragment that receives the views; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * These clickable views are kept only so that unbind can remove their listeners.
   */
  private View searchView;
  private View centerView;
  private View homeView;
  private View classifyView;
  private View circleView;
  private View downView;

  public MainFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing from source; the description string names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.fragment_main_title_search, "field 'mFragmentMainTitleSearch' and method 'openSearchPage'");
    target.mFragmentMainTitleSearch = finder.castView(view, R.id.fragment_main_title_search, "field 'mFragmentMainTitleSearch'", ImageButton.class);
    searchView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread
    // re-enables clicks, then forwards the accepted click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSearchPage(p0);
      }
    });
    // Views without handlers are looked up and cast in a single call to findRequiredViewAsType.
    target.mFragmentMainTitleRbHome = finder.findRequiredViewAsType(source, R.id.fragment_main_title_rb_home, "field 'mFragmentMainTitleRbHome'", RadioButton.class);
    target.mFragmentMainTitleRbClassify = finder.findRequiredViewAsType(source, R.id.fragment_main_title_rb_classify, "field 'mFragmentMainTitleRbClassify'", RadioButton.class);
    target.mFragmentMainTitleRbCenter = finder.findRequiredViewAsType(source, R.id.fragment_main_title_rb_circle, "field 'mFragmentMainTitleRbCenter'", RadioButton.class);
    target.mFragmentMainTitleRbDown = finder.findRequiredViewAsType(source, R.id.fragment_main_title_rb_down, "field 'mFragmentMainTitleRbDown'", RadioButton.class);
    target.mFragmentMainTitleRb = finder.findRequiredViewAsType(source, R.id.fragment_main_title_rb, "field 'mFragmentMainTitleRb'", RadioGroup.class);
    // The center button fills mFragmentMainTitleMy, and clicking it runs openCenter, which starts
    // PersonalActivity.
    view = finder.findRequiredView(source, R.id.fragment_main_title_center, "field 'mFragmentMainTitleMy' and method 'openCenter'");
    target.mFragmentMainTitleMy = finder.castView(view, R.id.fragment_main_title_center, "field 'mFragmentMainTitleMy'", ImageButton.class);
    centerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCenter(p0);
      }
    });
    // The pager whose page MainFragment changes through setCurrentItem.
    target.mFragmentMainContentVp = finder.findRequiredViewAsType(source, R.id.fragment_main_content_vp, "field 'mFragmentMainContentVp'", NoScrollViewPager.class);
    target.mFragmentMainTitleIvHome = finder.findRequiredViewAsType(source, R.id.fragment_main_title_iv_home, "field 'mFragmentMainTitleIvHome'", ImageView.class);
    // All four tab layouts forward to the same onClick, which tells them apart by view ID.
    view = finder.findRequiredView(source, R.id.fragment_main_title_rl_home, "field 'mFragmentMainTitleRlHome' and method 'onClick'");
    target.mFragmentMainTitleRlHome = finder.castView(view, R.id.fragment_main_title_rl_home, "field 'mFragmentMainTitleRlHome'", RelativeLayout.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFragmentMainTitleIvClassify = finder.findRequiredViewAsType(source, R.id.fragment_main_title_iv_classify, "field 'mFragmentMainTitleIvClassify'", ImageView.class);
    view = finder.findRequiredView(source, R.id.fragment_main_title_rl_classify, "field 'mFragmentMainTitleRlClassify' and method 'onClick'");
    target.mFragmentMainTitleRlClassify = finder.castView(view, R.id.fragment_main_title_rl_classify, "field 'mFragmentMainTitleRlClassify'", RelativeLayout.class);
    classifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFragmentMainTitleIvCircle = finder.findRequiredViewAsType(source, R.id.fragment_main_title_iv_circle, "field 'mFragmentMainTitleIvCircle'", ImageView.class);
    view = finder.findRequiredView(source, R.id.fragment_main_title_rl_circle, "field 'mFragmentMainTitleRlCircle' and method 'onClick'");
    target.mFragmentMainTitleRlCircle = finder.castView(view, R.id.fragment_main_title_rl_circle, "field 'mFragmentMainTitleRlCircle'", RelativeLayout.class);
    circleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFragmentMainTitleIvDown = finder.findRequiredViewAsType(source, R.id.fragment_main_title_iv_down, "field 'mFragmentMainTitleIvDown'", ImageView.class);
    view = finder.findRequiredView(source, R.id.fragment_main_title_rl_down, "field 'mFragmentMainTitleRlDown' and method 'onClick'");
    target.mFragmentMainTitleRlDown = finder.castView(view, R.id.fragment_main_title_rl_down, "field 'mFragmentMainTitleRlDown'", RelativeLayout.class);
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFragmentMainTitleLl = finder.findRequiredViewAsType(source, R.id.fragment_main_title_ll, "field 'mFragmentMainTitleLl'", LinearLayout.class);
    // mLlHomeTitleLine receives the line images added in initView, and mLlHomeTitle is the layout
    // whose height MainFragment's animators change.
    target.mLlHomeTitleLine = finder.findRequiredViewAsType(source, R.id.ll_home_title_line, "field 'mLlHomeTitleLine'", LinearLayout.class);
    target.mLlHomeTitle = finder.findRequiredViewAsType(source, R.id.fragment_main_title, "field 'mLlHomeTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws rather than touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFragmentMainTitleSearch = null;
    target.mFragmentMainTitleRbHome = null;
    target.mFragmentMainTitleRbClassify = null;
    target.mFragmentMainTitleRbCenter = null;
    target.mFragmentMainTitleRbDown = null;
    target.mFragmentMainTitleRb = null;
    target.mFragmentMainTitleMy = null;
    target.mFragmentMainContentVp = null;
    target.mFragmentMainTitleIvHome = null;
    target.mFragmentMainTitleRlHome = null;
    target.mFragmentMainTitleIvClassify = null;
    target.mFragmentMainTitleRlClassify = null;
    target.mFragmentMainTitleIvCircle = null;
    target.mFragmentMainTitleRlCircle = null;
    target.mFragmentMainTitleIvDown = null;
    target.mFragmentMainTitleRlDown = null;
    target.mFragmentMainTitleLl = null;
    target.mLlHomeTitleLine = null;
    target.mLlHomeTitle = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the views no longer
    // keep the fragment reachable.
    searchView.setOnClickListener(null);
    searchView = null;
    centerView.setOnClickListener(null);
    centerView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    classifyView.setOnClickListener(null);
    classifyView = null;
    circleView.setOnClickListener(null);
    circleView = null;
    downView.setOnClickListener(null);
    downView = null;

    // Cleared last, so the null check at the start of unbind marks this binding as used up.
    this.target = null;
  }
}
