/*
 * Sets the back button, title text and chapter list fields of a DownChapterListFragment from
 * layout ids, and sets them to null on unbind so the fragment no longer holds those views.
 */
package com.evdazo.f3.ec607713.android.fragment.down;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class DownChapterListFragment_ViewBinding<T extends DownChapterListFragment> implements Unbinder {
  protected T target;

  public DownChapterListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.mTitleLeftBack = finder.findRequiredViewAsType(source, R.id.title_left_back, "field 'mTitleLeftBack'", LinearLayout.class);
    target.mTitleTvName = finder.findRequiredViewAsType(source, R.id.title_tv_name, "field 'mTitleTvName'", TextView.class);
    target.mLvDownChapter = finder.findRequiredViewAsType(source, R.id.lv_down_chapter, "field 'mLvDownChapter'", ListView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is set to null once the first unbind finishes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftBack = null;
    target.mTitleTvName = null;
    target.mLvDownChapter = null;

    this.target = null;
  }
}
