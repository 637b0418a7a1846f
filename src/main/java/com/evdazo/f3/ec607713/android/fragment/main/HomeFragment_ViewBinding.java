/*
 * Connects the header's title and replace button to HomeFragment's fields and sends replace-button
 * clicks to the fragment's onClick; unbind undoes this. The constructor does every lookup at once
 * and fails if a required view is missing, so the fields are set before the fragment uses them.
 * Unbinding works once: a second call finds target null and throws.
 */
package com.evdazo.f3.ec607713.android.fragment.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * The button is kept here so unbind can remove its listener after the fragment's field has been
   * cleared.
   */
  private View mainHomeHeadviewReplaceView;

  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.homeHeadviewTitle = finder.findRequiredViewAsType(source, R.id.home_headview_title, "field 'homeHeadviewTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.main_home_headview_replace, "field 'mainHomeHeadviewReplace' and method 'onClick'");
    target.mainHomeHeadviewReplace = finder.castView(view, R.id.main_home_headview_replace, "field 'mainHomeHeadviewReplace'", TextView.class);
    mainHomeHeadviewReplaceView = view;
    // The debouncing listener filters out rapid repeat clicks before passing the view to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeHeadviewTitle = null;
    target.mainHomeHeadviewReplace = null;

    // Removing the listener drops the listener's reference to the fragment.
    mainHomeHeadviewReplaceView.setOnClickListener(null);
    mainHomeHeadviewReplaceView = null;

    this.target = null;
  }
}
