/*
 * Fills a SearchView's text field and clear icon from the source view tree and routes clicks on
 * the icon to the view's onClick. Required lookups fail when an id is missing or the view has the
 * wrong type. unbind clears the fields and the click listener, and it may run only once.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class SearchView_ViewBinding<T extends SearchView> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's field so unbind can still detach the click listener.
   */
  private View searchViewIvCloseView;

  public SearchView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mSearchViewEt = finder.findRequiredViewAsType(source, R.id.search_view_et, "field 'mSearchViewEt'", EditText.class);
    view = finder.findRequiredView(source, R.id.search_view_iv_close, "field 'mSearchViewIvClose' and method 'onClick'");
    target.mSearchViewIvClose = finder.castView(view, R.id.search_view_iv_close, "field 'mSearchViewIvClose'", ImageView.class);
    searchViewIvCloseView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another, so one tap
    // clears the field once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchViewEt = null;
    target.mSearchViewIvClose = null;

    searchViewIvCloseView.setOnClickListener(null);
    searchViewIvCloseView = null;

    this.target = null;
  }
}
