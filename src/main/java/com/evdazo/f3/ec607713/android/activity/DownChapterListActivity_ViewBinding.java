/*
 * Binds the views of the download-chapter list screen to fields on the target activity and wires
 * the back button and both chapter action labels to its OnViewClick method. The constructor does
 * all lookups and listener setup in one pass, and unbind reverses it. Each instance serves one
 * binding: after unbind clears the target, a second unbind call throws.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.pulldownFreshenListView;

public class DownChapterListActivity_ViewBinding<T extends DownChapterListActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener after the target's
   * fields have been cleared.
   */
  private View view2131166048;

  private View view2131166110;

  private View view2131166111;

  /**
   * Views are looked up in source by id; the required lookups throw if a view is missing or has
   * the wrong type, so the layout must contain all six ids.
   */
  public DownChapterListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The back button and both action labels share OnViewClick, so the activity must tell them
    // apart by the view passed in.
    view = finder.findRequiredView(source, R.id.title_left_back, "field 'mTitleLeftBack' and method 'OnViewClick'");
    target.mTitleLeftBack = finder.castView(view, R.id.title_left_back, "field 'mTitleLeftBack'", LinearLayout.class);
    view2131166048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    // These views have no click handler, so they are only found and cast, with no view field kept
    // for them.
    target.mTitleTvName = finder.findRequiredViewAsType(source, R.id.title_tv_name, "field 'mTitleTvName'", TextView.class);
    target.mLvDownChapterList = finder.findRequiredViewAsType(source, R.id.lv_down_chapter_list, "field 'mLvDownChapterList'", pulldownFreshenListView.class);
    view = finder.findRequiredView(source, R.id.tv_down_chapter_all_chapter, "field 'mTvDownChapterAllChapter' and method 'OnViewClick'");
    target.mTvDownChapterAllChapter = finder.castView(view, R.id.tv_down_chapter_all_chapter, "field 'mTvDownChapterAllChapter'", TextView.class);
    view2131166110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_down_chapter_all_down, "field 'mTvDownChapterAllDown' and method 'OnViewClick'");
    target.mTvDownChapterAllDown = finder.castView(view, R.id.tv_down_chapter_all_down, "field 'mTvDownChapterAllDown'", TextView.class);
    view2131166111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.mLlDownChapterList = finder.findRequiredViewAsType(source, R.id.ll_down_chapter_list, "field 'mLlDownChapterList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and this guard stops the listener cleanup from
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeftBack = null;
    target.mTitleTvName = null;
    target.mLvDownChapterList = null;
    target.mTvDownChapterAllChapter = null;
    target.mTvDownChapterAllDown = null;
    target.mLlDownChapterList = null;

    // Removing each listener drops the anonymous class's reference to the target, so the views no
    // longer keep the activity alive.
    view2131166048.setOnClickListener(null);
    view2131166048 = null;
    view2131166110.setOnClickListener(null);
    view2131166110 = null;
    view2131166111.setOnClickListener(null);
    view2131166111 = null;
  }
}
