/*
 * Connects each view of one comment row to its field in FindDetailsEvaluateListAdapter.ViewHolder,
 * and later releases those links. The constructor looks up each view id in the row view, casts it
 * to its widget type and stores it in the holder. unbind clears the stored holder first and then
 * nulls every view field, so it can succeed only once per binding.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class FindDetailsEvaluateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder so unbind can reach it; a null value means the bindings were already
   * cleared.
   */
  private FindDetailsEvaluateListAdapter.ViewHolder target;

  public FindDetailsEvaluateListAdapter$ViewHolder_ViewBinding(FindDetailsEvaluateListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's Utils.findRequiredViewAsType throws if the id is missing from the row or the
    // view has another type, and the quoted field name is used in that error message.
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivFabulous = Utils.findRequiredViewAsType(source, R.id.iv_fabulous, "field 'ivFabulous'", ImageView.class);
    target.tvFabulousNum = Utils.findRequiredViewAsType(source, R.id.tv_fabulous_num, "field 'tvFabulousNum'", TextView.class);
    target.llFabulous = Utils.findRequiredViewAsType(source, R.id.ll_fabulous, "field 'llFabulous'", LinearLayout.class);
    target.ivEvaluate = Utils.findRequiredViewAsType(source, R.id.iv_evaluate, "field 'ivEvaluate'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvReplyNickName = Utils.findRequiredViewAsType(source, R.id.tv_reply_nickName, "field 'tvReplyNickName'", TextView.class);
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", TextView.class);
    target.tvReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_reply_num, "field 'tvReplyNum'", TextView.class);
    target.rlReply = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'rlReply'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FindDetailsEvaluateListAdapter.ViewHolder target = this.target;
    // A second unbind call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that the binding no longer keeps the holder
    // alive.
    this.target = null;

    target.ivHeadImage = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.ivFabulous = null;
    target.tvFabulousNum = null;
    target.llFabulous = null;
    target.ivEvaluate = null;
    target.tvContent = null;
    target.tvReplyNickName = null;
    target.tvReplyContent = null;
    target.tvReplyNum = null;
    target.rlReply = null;
  }
}
