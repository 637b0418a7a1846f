/*
 * Wires eleven views of a CircleTopicViewHolder row to the holder's single onClick(View) method.
 * The constructor finds each required view by id in source, keeps it in a private field and sets a
 * debouncing listener that forwards to target.onClick; unbind later uses those fields to remove
 * the listeners. Because every view goes to the same method, onClick must tell them apart itself,
 * for example by the id of the view passed in.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class CircleTopicViewHolder_ViewBinding<T extends CircleTopicViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared, and unbind checks
   * it first.
   */
  protected T target;

  /**
   * Views are held only so that unbind can reach them; none of the holder's own fields are
   * assigned here.
   */
  private View circleName;

  private View dLogoIv;

  private View itemMoreIv;

  private View voiceView;

  private View rlShareGoods;

  private View topicRootLl;

  private View rlShare;

  private View rlComment;

  private View rlLike;

  private View rlReward;

  private View tvSendingStatus;

  public CircleTopicViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is not found in source, so the
    // layout must contain all eleven ids; the first missing one stops binding before any later
    // listener is set.
    view = finder.findRequiredView(source, R.id.circle_name, "method 'onClick'");
    circleName = view;
    // DebouncingOnClickListener drops a further click that arrives before it re-enables itself, so
    // a double tap reaches onClick once. Each listener captures the final target parameter, not
    // the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.d_logo_iv, "method 'onClick'");
    dLogoIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_more_iv, "method 'onClick'");
    itemMoreIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.voice_view, "method 'onClick'");
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_share_goods, "method 'onClick'");
    rlShareGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topic_root_ll, "method 'onClick'");
    topicRootLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_share, "method 'onClick'");
    rlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_comment, "method 'onClick'");
    rlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_like, "method 'onClick'");
    rlLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_reward, "method 'onClick'");
    rlReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sending_status, "method 'onClick'");
    tvSendingStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of passing silently, because the first one sets target to
    // null at its end.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing each listener is what releases the holder: the listeners reference target directly,
    // so nulling the field alone would leave them still calling onClick.
    circleName.setOnClickListener(null);
    circleName = null;
    dLogoIv.setOnClickListener(null);
    dLogoIv = null;
    itemMoreIv.setOnClickListener(null);
    itemMoreIv = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    rlShareGoods.setOnClickListener(null);
    rlShareGoods = null;
    topicRootLl.setOnClickListener(null);
    topicRootLl = null;
    rlShare.setOnClickListener(null);
    rlShare = null;
    rlComment.setOnClickListener(null);
    rlComment = null;
    rlLike.setOnClickListener(null);
    rlLike = null;
    rlReward.setOnClickListener(null);
    rlReward = null;
    tvSendingStatus.setOnClickListener(null);
    tvSendingStatus = null;

    // Set last, so the cleared state is recorded only after all eleven listeners have been
    // removed.
    this.target = null;
  }
}
