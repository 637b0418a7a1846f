/*
 * Looks up the fragment's four views by id when constructed and writes them straight into its
 * fields. unbind nulls the same fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.evdazo.f3.ec607713.android.fragment.player;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class HistoryPlayFragment_ViewBinding<T extends HistoryPlayFragment> implements Unbinder {
  protected T target;

  public HistoryPlayFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or has the wrong type, and its error
    // message names the field from the quoted string.
    target.mTitleTvLeft = finder.findRequiredViewAsType(source, R.id.title_tv_left, "field 'mTitleTvLeft'", TextView.class);
    target.mTitleTvName = finder.findRequiredViewAsType(source, R.id.title_tv_name, "field 'mTitleTvName'", TextView.class);
    target.mTitleRightTv = finder.findRequiredViewAsType(source, R.id.title_right_tv, "field 'mTitleRightTv'", TextView.class);
    target.mFragmentHistoryLv = finder.findRequiredViewAsType(source, R.id.fragment_history_lv, "field 'mFragmentHistoryLv'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTvLeft = null;
    target.mTitleTvName = null;
    target.mTitleRightTv = null;
    target.mFragmentHistoryLv = null;

    this.target = null;
  }
}
