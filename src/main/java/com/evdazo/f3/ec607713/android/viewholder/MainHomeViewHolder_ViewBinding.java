/*
 * Wires the views of a MainHomeViewHolder's inflated layout into its fields and connects five of
 * them to its click handlers. The constructor looks up each required view by resource id and casts
 * it to the field's type. The three book tiles call onClick, while the header arrow and the more
 * text call onMoreBookClick, each through a DebouncingOnClickListener. The clickable views are
 * also kept in private fields so unbind can remove their listeners after nulling the holder's
 * fields. A binding is cleared once: afterwards the target is null and a further unbind throws
 * IllegalStateException.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.HomeClassifyItemImageView;

public class MainHomeViewHolder_ViewBinding<T extends MainHomeViewHolder> implements Unbinder {
  protected T target;

  /**
   * These five View fields keep the clickable views apart from the holder's fields, so unbind can
   * still reach them to drop listeners after it has nulled the holder's references.
   */
  private View mMainHeadviewItemRightArrowView;

  private View mMainHomeItemBook1View;

  private View mMainHomeItemBook2View;

  private View mMainHomeItemBook3View;

  private View mMainClassifyItemMoreView;

  /**
   * target is final because the anonymous listeners capture it and call the holder directly, not
   * through this.target.
   */
  public MainHomeViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mMainHeadviewItemClassifyname = finder.findRequiredViewAsType(source, R.id.main_headview_item_classifyname, "field 'mMainHeadviewItemClassifyname'", TextView.class);
    View view;
    // For a view with a click handler the lookup is split: findRequiredView fetches the plain
    // View, castView converts it for the field, and the plain reference is kept for listener
    // removal. The message names both field and method, so a missing view reports what depends on
    // it.
    view = finder.findRequiredView(source, R.id.main_headview_item_right_arrow, "field 'mMainHeadviewItemRightArrow' and method 'onMoreBookClick'");
    target.mMainHeadviewItemRightArrow = finder.castView(view, R.id.main_headview_item_right_arrow, "field 'mMainHeadviewItemRightArrow'", ImageView.class);
    mMainHeadviewItemRightArrowView = view;
    // DebouncingOnClickListener ignores clicks on any view bound this way until a reset posted to
    // the main thread runs, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreBookClick(p0);
      }
    });
    target.mMainHeadviewItemViewClassify = finder.findRequiredViewAsType(source, R.id.main_headview_item_view_classify, "field 'mMainHeadviewItemViewClassify'", RelativeLayout.class);
    target.mMainHomeItemBookicon1 = finder.findRequiredViewAsType(source, R.id.main_home_item_bookicon1, "field 'mMainHomeItemBookicon1'", HomeClassifyItemImageView.class);
    target.mMainHomeItemBookname1 = finder.findRequiredViewAsType(source, R.id.main_home_item_bookname1, "field 'mMainHomeItemBookname1'", TextView.class);
    // All three tiles share onClick, which tells them apart by view id and takes the book id from
    // the tag.
    view = finder.findRequiredView(source, R.id.main_home_item_book1, "field 'mMainHomeItemBook1' and method 'onClick'");
    target.mMainHomeItemBook1 = finder.castView(view, R.id.main_home_item_book1, "field 'mMainHomeItemBook1'", LinearLayout.class);
    mMainHomeItemBook1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMainHomeItemBookicon2 = finder.findRequiredViewAsType(source, R.id.main_home_item_bookicon2, "field 'mMainHomeItemBookicon2'", HomeClassifyItemImageView.class);
    target.mMainHomeItemBookname2 = finder.findRequiredViewAsType(source, R.id.main_home_item_bookname2, "field 'mMainHomeItemBookname2'", TextView.class);
    view = finder.findRequiredView(source, R.id.main_home_item_book2, "field 'mMainHomeItemBook2' and method 'onClick'");
    target.mMainHomeItemBook2 = finder.castView(view, R.id.main_home_item_book2, "field 'mMainHomeItemBook2'", LinearLayout.class);
    mMainHomeItemBook2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMainHomeItemBookicon3 = finder.findRequiredViewAsType(source, R.id.main_home_item_bookicon3, "field 'mMainHomeItemBookicon3'", HomeClassifyItemImageView.class);
    target.mMainHomeItemBookname3 = finder.findRequiredViewAsType(source, R.id.main_home_item_bookname3, "field 'mMainHomeItemBookname3'", TextView.class);
    view = finder.findRequiredView(source, R.id.main_home_item_book3, "field 'mMainHomeItemBook3' and method 'onClick'");
    target.mMainHomeItemBook3 = finder.castView(view, R.id.main_home_item_book3, "field 'mMainHomeItemBook3'", LinearLayout.class);
    mMainHomeItemBook3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMainHomeItemPlaycount1 = finder.findRequiredViewAsType(source, R.id.main_home_item_playcount1, "field 'mMainHomeItemPlaycount1'", TextView.class);
    target.mMainHomeItemPlaycount2 = finder.findRequiredViewAsType(source, R.id.main_home_item_playcount2, "field 'mMainHomeItemPlaycount2'", TextView.class);
    target.mMainHomeItemPlaycount3 = finder.findRequiredViewAsType(source, R.id.main_home_item_playcount3, "field 'mMainHomeItemPlaycount3'", TextView.class);
    // This is the row that MainHomeViewHolder.setData sets to GONE when a category has no books.
    target.mMainHomeItemBook = finder.findRequiredViewAsType(source, R.id.main_home_item_book, "field 'mMainHomeItemBook'", LinearLayout.class);
    target.mMainHeadviewItemView = finder.findRequiredViewAsType(source, R.id.main_headview_item_view, "field 'mMainHeadviewItemView'", ImageView.class);
    target.mMainHomeItemPlaycountLl1 = finder.findRequiredViewAsType(source, R.id.main_home_item_playcount_ll1, "field 'mMainHomeItemPlaycountLl1'", LinearLayout.class);
    target.mMainHomeItemPlaycountLl2 = finder.findRequiredViewAsType(source, R.id.main_home_item_playcount_ll2, "field 'mMainHomeItemPlaycountLl2'", LinearLayout.class);
    target.mMainHomeItemPlaycountLl3 = finder.findRequiredViewAsType(source, R.id.main_home_item_playcount_ll3, "field 'mMainHomeItemPlaycountLl3'", LinearLayout.class);
    // The more text goes to the same onMoreBookClick as the header arrow; setData gives both the
    // same tags.
    view = finder.findRequiredView(source, R.id.main_classify_item_more, "field 'mMainClassifyItemMore' and method 'onMoreBookClick'");
    target.mMainClassifyItemMore = finder.castView(view, R.id.main_classify_item_more, "field 'mMainClassifyItemMore'", TextView.class);
    mMainClassifyItemMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreBookClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is nulled only as the last step, which is what makes a repeated unbind stop
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMainHeadviewItemClassifyname = null;
    target.mMainHeadviewItemRightArrow = null;
    target.mMainHeadviewItemViewClassify = null;
    target.mMainHomeItemBookicon1 = null;
    target.mMainHomeItemBookname1 = null;
    target.mMainHomeItemBook1 = null;
    target.mMainHomeItemBookicon2 = null;
    target.mMainHomeItemBookname2 = null;
    target.mMainHomeItemBook2 = null;
    target.mMainHomeItemBookicon3 = null;
    target.mMainHomeItemBookname3 = null;
    target.mMainHomeItemBook3 = null;
    target.mMainHomeItemPlaycount1 = null;
    target.mMainHomeItemPlaycount2 = null;
    target.mMainHomeItemPlaycount3 = null;
    target.mMainHomeItemBook = null;
    target.mMainHeadviewItemView = null;
    target.mMainHomeItemPlaycountLl1 = null;
    target.mMainHomeItemPlaycountLl2 = null;
    target.mMainHomeItemPlaycountLl3 = null;
    target.mMainClassifyItemMore = null;

    // Removing the listeners drops each view's reference to an anonymous listener and, through it,
    // to the holder.
    mMainHeadviewItemRightArrowView.setOnClickListener(null);
    mMainHeadviewItemRightArrowView = null;
    mMainHomeItemBook1View.setOnClickListener(null);
    mMainHomeItemBook1View = null;
    mMainHomeItemBook2View.setOnClickListener(null);
    mMainHomeItemBook2View = null;
    mMainHomeItemBook3View.setOnClickListener(null);
    mMainHomeItemBook3View = null;
    mMainClassifyItemMoreView.setOnClickListener(null);
    mMainClassifyItemMoreView = null;

    this.target = null;
  }
}
