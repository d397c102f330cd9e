/*
 * Fills a VHolder's view fields from an inflated row and clears them again. ButterKnife.bind in
 * VHolder's constructor finds this class by the holder's binary name plus _ViewBinding and calls
 * the (VHolder, View) constructor. The class name, package and constructor shape must therefore
 * stay matched to VHolder. Each lookup pairs an id from R.id with the expected view type, and
 * unbind reverses the work and may run only once.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.view.SpannableFoldTextView;
import com.youth.banner.Banner;

public class FollowListAdapter3$VHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which is how a second unbind is detected.
   */
  private FollowListAdapter3.VHolder target;

  @UiThread
  public FollowListAdapter3$VHolder_ViewBinding(FollowListAdapter3.VHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
    // id is missing from the row or the view has a different type. Every id here must therefore
    // exist in rl_item_follow_list, the layout the adapter inflates.
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    // tvContent is looked up as the custom SpannableFoldTextView, so the layout must declare that
    // class for this id.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", SpannableFoldTextView.class);
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
    target.llTransmit = Utils.findRequiredViewAsType(source, R.id.ll_transmit, "field 'llTransmit'", LinearLayout.class);
    target.ivFabulous = Utils.findRequiredViewAsType(source, R.id.iv_fabulous, "field 'ivFabulous'", ImageView.class);
    target.tvFabulousNum = Utils.findRequiredViewAsType(source, R.id.tv_fabulous_num, "field 'tvFabulousNum'", TextView.class);
    target.llFabulous = Utils.findRequiredViewAsType(source, R.id.ll_fabulous, "field 'llFabulous'", LinearLayout.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.tvCollectionNum = Utils.findRequiredViewAsType(source, R.id.tv_collection_num, "field 'tvCollectionNum'", TextView.class);
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    target.ivEvaluate = Utils.findRequiredViewAsType(source, R.id.iv_evaluate, "field 'ivEvaluate'", ImageView.class);
    target.tvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_num, "field 'tvEvaluateNum'", TextView.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    target.tvAddEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_add_evaluate, "field 'tvAddEvaluate'", TextView.class);
    // banner and jzvdStd must sit in LinearLayout parents, because the adapter casts their layout
    // params to LinearLayout.LayoutParams.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jzvdStd, "field 'jzvdStd'", JzvdStd.class);
    target.tvReplyNickName = Utils.findRequiredViewAsType(source, R.id.tv_reply_nickName, "field 'tvReplyNickName'", TextView.class);
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", TextView.class);
    target.tvReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_reply_num, "field 'tvReplyNum'", TextView.class);
    target.rlReply = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'rlReply'", RelativeLayout.class);
    target.llNickName = Utils.findRequiredViewAsType(source, R.id.ll_nickName, "field 'llNickName'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowListAdapter3.VHolder target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer holds the holder even if a caller keeps
    // the binding.
    this.target = null;

    // Nulling each field drops the holder's references to the row views; a new binding is needed
    // before they can be used again.
    target.ivHeadImage = null;
    target.tvNickname = null;
    target.tvFollow = null;
    target.ivShare = null;
    target.tvContent = null;
    target.tvShareNum = null;
    target.llTransmit = null;
    target.ivFabulous = null;
    target.tvFabulousNum = null;
    target.llFabulous = null;
    target.ivCollection = null;
    target.tvCollectionNum = null;
    target.llCollection = null;
    target.ivEvaluate = null;
    target.tvEvaluateNum = null;
    target.llEvaluate = null;
    target.tvAddEvaluate = null;
    target.banner = null;
    target.jzvdStd = null;
    target.tvReplyNickName = null;
    target.tvReplyContent = null;
    target.tvReplyNum = null;
    target.rlReply = null;
    target.llNickName = null;
  }
}
