/*
 * Binds a BookDetailFragment's views for the Butter Knife library. The constructor finds each
 * required view in source through the Finder, stores it in the fragment's fields, and attaches
 * debounced click listeners that all forward to the fragment's onClickHeader. The seven clickable
 * views are also kept in this object's own fields so that unbind can detach their listeners later.
 * unbind clears the fragment's fields, removes each listener and then drops target, so it may run
 * only once after construction.
 */
package com.evdazo.f3.ec607713.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class BookDetailFragment_ViewBinding<T extends BookDetailFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected and rejected.
   */
  protected T target;

  /**
   * Holds the synopsis view so unbind can clear its listener; each view field below does the same
   * for its own clickable view.
   */
  private View view2131165247;

  private View view2131165242;

  private View view2131165244;

  private View view2131165460;

  private View view2131165461;

  private View view2131165458;

  private View view2131165459;

  public BookDetailFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not an
    // ImageView; the quoted text names the field in that error message.
    target.mBookdetailIvLaudc = finder.findRequiredViewAsType(source, R.id.bookdetail_iv_laudc, "field 'mBookdetailIvLaudc'", ImageView.class);
    target.mBookdetailIvSharec = finder.findRequiredViewAsType(source, R.id.bookdetail_iv_sharec, "field 'mBookdetailIvSharec'", ImageView.class);
    target.mBookdetailIvFavoritec = finder.findRequiredViewAsType(source, R.id.bookdetail_iv_favoritec, "field 'mBookdetailIvFavoritec'", ImageView.class);
    target.mBookdetailIvDownc = finder.findRequiredViewAsType(source, R.id.bookdetail_iv_downc, "field 'mBookdetailIvDownc'", ImageView.class);
    target.mBookdetailIvIc = finder.findRequiredViewAsType(source, R.id.bookdetail_iv_ic, "field 'mBookdetailIvIc'", ImageView.class);
    target.mBookdetailTvDes = finder.findRequiredViewAsType(source, R.id.bookdetail_tv_des, "field 'mBookdetailTvDes'", TextView.class);
    // Views that are both fields and click targets are fetched as a plain View first, so the same
    // reference can be kept for unbind and then cast for the field.
    view = finder.findRequiredView(source, R.id.bookdetail_tv_synopsis, "field 'mBookdetailTvSynopsis' and method 'onClickHeader'");
    target.mBookdetailTvSynopsis = finder.castView(view, R.id.bookdetail_tv_synopsis, "field 'mBookdetailTvSynopsis'", TextView.class);
    view2131165247 = view;
    // DebouncingOnClickListener calls doClick, which passes the clicked view on; that argument is
    // the only way onClickHeader learns which of the seven views fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHeader(p0);
      }
    });
    target.mBookdetailTvLaudc = finder.findRequiredViewAsType(source, R.id.bookdetail_tv_laudc, "field 'mBookdetailTvLaudc'", TextView.class);
    target.mBookdetailTvSharec = finder.findRequiredViewAsType(source, R.id.bookdetail_tv_sharec, "field 'mBookdetailTvSharec'", TextView.class);
    target.mBookdetailTvFavoritec = finder.findRequiredViewAsType(source, R.id.bookdetail_tv_favoritec, "field 'mBookdetailTvFavoritec'", TextView.class);
    target.mBookdetailTvDownc = finder.findRequiredViewAsType(source, R.id.bookdetail_tv_downc, "field 'mBookdetailTvDownc'", TextView.class);
    target.mBookdetailTvVideoc = finder.findRequiredViewAsType(source, R.id.bookdetail_tv_videoc, "field 'mBookdetailTvVideoc'", TextView.class);
    target.mBookdetailTvPlayc = finder.findRequiredViewAsType(source, R.id.bookdetail_tv_playc, "field 'mBookdetailTvPlayc'", TextView.class);
    view = finder.findRequiredView(source, R.id.bookdetail_tv_filter, "field 'mBookdetailTvFilter' and method 'onClickHeader'");
    target.mBookdetailTvFilter = finder.castView(view, R.id.bookdetail_tv_filter, "field 'mBookdetailTvFilter'", TextView.class);
    view2131165242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHeader(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bookdetail_tv_playall, "field 'mBookdetailTvPlayall' and method 'onClickHeader'");
    target.mBookdetailTvPlayall = finder.castView(view, R.id.bookdetail_tv_playall, "field 'mBookdetailTvPlayall'", TextView.class);
    view2131165244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHeader(p0);
      }
    });
    // These header containers have no field in the fragment. Only the listener is bound, and the
    // view is kept here just so unbind can remove that listener.
    view = finder.findRequiredView(source, R.id.headview_bookdeteail_like_ll, "method 'onClickHeader'");
    view2131165460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHeader(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.headview_bookdeteail_share_ll, "method 'onClickHeader'");
    view2131165461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHeader(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.headview_bookdeteail_collect_ll, "method 'onClickHeader'");
    view2131165458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHeader(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.headview_bookdeteail_down_ll, "method 'onClickHeader'");
    view2131165459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHeader(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before the null check. A null value means unbind already ran, and
    // the call fails with IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every view field so the fragment holds no views once the bindings are cleared.
    target.mBookdetailIvLaudc = null;
    target.mBookdetailIvSharec = null;
    target.mBookdetailIvFavoritec = null;
    target.mBookdetailIvDownc = null;
    target.mBookdetailIvIc = null;
    target.mBookdetailTvDes = null;
    target.mBookdetailTvSynopsis = null;
    target.mBookdetailTvLaudc = null;
    target.mBookdetailTvSharec = null;
    target.mBookdetailTvFavoritec = null;
    target.mBookdetailTvDownc = null;
    target.mBookdetailTvVideoc = null;
    target.mBookdetailTvPlayc = null;
    target.mBookdetailTvFilter = null;
    target.mBookdetailTvPlayall = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // the final target, so leaving them attached would keep the fragment reachable from its views.
    view2131165247.setOnClickListener(null);
    view2131165247 = null;
    view2131165242.setOnClickListener(null);
    view2131165242 = null;
    view2131165244.setOnClickListener(null);
    view2131165244 = null;
    view2131165460.setOnClickListener(null);
    view2131165460 = null;
    view2131165461.setOnClickListener(null);
    view2131165461 = null;
    view2131165458.setOnClickListener(null);
    view2131165458 = null;
    view2131165459.setOnClickListener(null);
    view2131165459 = null;

    // Cleared last so that a repeated unbind hits the check at the top.
    this.target = null;
  }
}
