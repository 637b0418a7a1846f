/*
 * ButterKnife entry point for the holder: bind passes target, finder and source straight to the
 * ViewBinding class and returns it as the Unbinder.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**ButterKnife处理
 *
 */

public final class TopicDetailClassfiyViewHolder_ViewBinder
  implements ViewBinder<TopicDetailClassfiyViewHolder> {
  @Override public Unbinder bind(Finder finder, TopicDetailClassfiyViewHolder target, Object source) {
    return new TopicDetailClassfiyViewHolder_ViewBinding<>(target, finder, source);
  }
}
