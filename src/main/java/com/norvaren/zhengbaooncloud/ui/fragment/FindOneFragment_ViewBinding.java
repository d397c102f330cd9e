/*
 * Binds FindOneFragment's five annotated view fields by looking each view up by id in the given
 * source view during construction. unbind nulls those fields and its own target reference, so it
 * can run only once, and a second call throws IllegalStateException.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.norvaren.zhengbaooncloud.R;

public class FindOneFragment_ViewBinding implements Unbinder {
  private FindOneFragment target;

  @UiThread
  public FindOneFragment_ViewBinding(FindOneFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is absent or has another type, and the
    // field description string is used in that error message.
    target.rlFind = Utils.findRequiredViewAsType(source, R.id.rl_find, "field 'rlFind'", RecyclerView.class);
    target.refreshScroll = Utils.findRequiredViewAsType(source, R.id.refresh_scroll, "field 'refreshScroll'", PullToRefreshScrollView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindOneFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFind = null;
    target.refreshScroll = null;
    target.ivImage = null;
    target.tvNull = null;
    target.rlNull = null;
  }
}
