/*
 * Binds FollowFragment's eight view fields (three RecyclerViews, a like-text label, the
 * pull-to-refresh scroll view and the empty-state image, text and layout) by id from the source
 * view. unbind clears every field and then the target reference, so each binder instance can be
 * unbound only once.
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

public class FollowFragment_ViewBinding implements Unbinder {
  private FollowFragment target;

  @UiThread
  public FollowFragment_ViewBinding(FollowFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or holds a view of a different
    // class.
    target.tvLikeText = Utils.findRequiredViewAsType(source, R.id.tv_like_text, "field 'tvLikeText'", TextView.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RecyclerView.class);
    target.rlFollow = Utils.findRequiredViewAsType(source, R.id.rl_follow, "field 'rlFollow'", RecyclerView.class);
    target.rlRecommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'rlRecommend'", RecyclerView.class);
    // This refreshScroll field is looked up under R.id.pull_refresh_scroll, whereas
    // FindOneFragment uses R.id.refresh_scroll.
    target.refreshScroll = Utils.findRequiredViewAsType(source, R.id.pull_refresh_scroll, "field 'refreshScroll'", PullToRefreshScrollView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowFragment target = this.target;
    // A null target means the bindings were already released, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order they were bound.
    target.tvLikeText = null;
    target.rlUser = null;
    target.rlFollow = null;
    target.rlRecommend = null;
    target.refreshScroll = null;
    target.ivImage = null;
    target.tvNull = null;
    target.rlNull = null;
  }
}
