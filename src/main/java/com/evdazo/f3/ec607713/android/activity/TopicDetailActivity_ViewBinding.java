/*
 * Builds the header bindings for a TopicDetailActivity. The constructor finds nine header views in
 * source and stores them in fields of the target. It attaches listeners that forward to
 * target.onClick to seven views. Two of these, like and reward, are also fields; the other five
 * are used only for clicks and are never stored on the target. unbind nulls the nine fields,
 * detaches the seven listeners and clears the target, so it may run only once after construction.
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
import com.evdazo.f3.ec607713.android.customview.NoScrollGridView;

/**
 * Binds the header fields of TopicDetailActivity from the inflated headview_topic_detail and routes
 * the header's clickable views (like, reward, spread, more, shared goods, topic source, voice) to
 * its onClick. The activity's other views are found by hand with findViewById.
 */
public class TopicDetailActivity_ViewBinding<T extends TopicDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared last in unbind, where its null check stops a second unbind.
   */
  protected T target;

  /**
   * These references exist only so unbind can remove the listeners. Five of them belong to views
   * that have no matching target field.
   */
  private View headviewTopicDetailLikeClickView;
  private View headviewTopicDetailRewardClickView;
  private View headviewTopicDetailSpreadRlClickView;
  private View itemMoreIvClickView;
  private View rlShareGoodsClickView;
  private View rlTopicSourceClickView;
  private View voiceViewClickView;

  /**
   * source is searched for every id; any id missing from it, or a view of the wrong type, makes
   * the Finder throw while the header is being bound.
   */
  public TopicDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mHeadViewLikeRoot = finder.findRequiredViewAsType(source, R.id.head_view_like_root, "field 'mHeadViewLikeRoot'", LinearLayout.class);
    target.mHeadviewTopicDetailLikeCount = finder.findRequiredViewAsType(source, R.id.headview_topic_detail_like_count, "field 'mHeadviewTopicDetailLikeCount'", TextView.class);
    // The like and reward views are found untyped first, so the same View can be cast into the
    // field and also receive the listener.
    view = finder.findRequiredView(source, R.id.headview_topic_detail_like, "field 'mHeadviewTopicDetailLike' and method 'onClick'");
    target.mHeadviewTopicDetailLike = finder.castView(view, R.id.headview_topic_detail_like, "field 'mHeadviewTopicDetailLike'", ImageView.class);
    headviewTopicDetailLikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.headview_topic_detail_reward, "field 'mHeadviewTopicDetailReward' and method 'onClick'");
    target.mHeadviewTopicDetailReward = finder.castView(view, R.id.headview_topic_detail_reward, "field 'mHeadviewTopicDetailReward'", TextView.class);
    headviewTopicDetailRewardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHeadviewTopicDetailCommentCount = finder.findRequiredViewAsType(source, R.id.headview_topic_detail_comment_count, "field 'mHeadviewTopicDetailCommentCount'", TextView.class);
    target.mHeadviewTopicDetailWardCount = finder.findRequiredViewAsType(source, R.id.headview_topic_detail_ward_count, "field 'mHeadviewTopicDetailWardCount'", TextView.class);
    target.mHeadviewTopicDetailShareCount = finder.findRequiredViewAsType(source, R.id.headview_topic_detail_share_count, "field 'mHeadviewTopicDetailShareCount'", TextView.class);
    target.mHeadviewTopicDetailSpread = finder.findRequiredViewAsType(source, R.id.headview_topic_detail_spread, "field 'mHeadviewTopicDetailSpread'", ImageView.class);
    // The view with this id must be a NoScrollGridView, or the typed lookup throws.
    target.mHeadviewTopicDetailLikeList = finder.findRequiredViewAsType(source, R.id.headview_topic_detail_like_list, "field 'mHeadviewTopicDetailLikeList'", NoScrollGridView.class);
    // The description names only the method, because this view gets a listener but no field; the
    // spread ImageView above is a field without a listener, and taps are taken on this surrounding
    // view.
    view = finder.findRequiredView(source, R.id.headview_topic_detail_spread_rl, "method 'onClick'");
    headviewTopicDetailSpreadRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_more_iv, "method 'onClick'");
    itemMoreIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_share_goods, "method 'onClick'");
    rlShareGoodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_topic_source, "method 'onClick'");
    rlTopicSourceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.voice_view, "method 'onClick'");
    voiceViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here rather than on the click references, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadViewLikeRoot = null;
    target.mHeadviewTopicDetailLikeCount = null;
    target.mHeadviewTopicDetailLike = null;
    target.mHeadviewTopicDetailReward = null;
    target.mHeadviewTopicDetailCommentCount = null;
    target.mHeadviewTopicDetailWardCount = null;
    target.mHeadviewTopicDetailShareCount = null;
    target.mHeadviewTopicDetailSpread = null;
    target.mHeadviewTopicDetailLikeList = null;

    // Listeners are detached through the saved references, which also cover the five views the
    // target never held.
    headviewTopicDetailLikeClickView.setOnClickListener(null);
    headviewTopicDetailLikeClickView = null;
    headviewTopicDetailRewardClickView.setOnClickListener(null);
    headviewTopicDetailRewardClickView = null;
    headviewTopicDetailSpreadRlClickView.setOnClickListener(null);
    headviewTopicDetailSpreadRlClickView = null;
    itemMoreIvClickView.setOnClickListener(null);
    itemMoreIvClickView = null;
    rlShareGoodsClickView.setOnClickListener(null);
    rlShareGoodsClickView = null;
    rlTopicSourceClickView.setOnClickListener(null);
    rlTopicSourceClickView = null;
    voiceViewClickView.setOnClickListener(null);
    voiceViewClickView = null;

    // Cleared last so that any later unbind call hits the guard.
    this.target = null;
  }
}
