/*
 * Assigns the four ProtocolActivity view fields from the source by id and nulls them on unbind,
 * attaching no listeners. A missing or mistyped view makes the constructor throw, and a second
 * unbind throws because target is already null.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class ProtocolActivity_ViewBinding<T extends ProtocolActivity> implements Unbinder {
  protected T target;

  public ProtocolActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitleLeftBack = finder.findRequiredViewAsType(source, R.id.title_left_back, "field 'mTitleLeftBack'", LinearLayout.class);
    target.mTitleTvName = finder.findRequiredViewAsType(source, R.id.title_tv_name, "field 'mTitleTvName'", TextView.class);
    // The body and heading fields map to the protocol_des and protocol_title ids, whose names
    // differ from the fields' names.
    target.mTvProtocolDes = finder.findRequiredViewAsType(source, R.id.protocol_des, "field 'mTvProtocolDes'", TextView.class);
    target.mTvProtocolTitle = finder.findRequiredViewAsType(source, R.id.protocol_title, "field 'mTvProtocolTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftBack = null;
    target.mTitleTvName = null;
    target.mTvProtocolDes = null;
    target.mTvProtocolTitle = null;

    this.target = null;
  }
}
