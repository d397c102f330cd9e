/*
 * Fills each view field of the reply list's row holder with the view carrying the matching layout
 * id inside the row's root view, and sets those fields back to null on unbind. Binding happens
 * once in the constructor. Unbind can succeed only once, because it clears the stored target and a
 * second call then finds nothing to clear and throws.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class FindEvaluateReplyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder only until unbind; a null value marks the bindings as already cleared.
   */
  private FindEvaluateReplyListAdapter.ViewHolder target;

  public FindEvaluateReplyListAdapter$ViewHolder_ViewBinding(FindEvaluateReplyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if source has no view with this id or the view is not of the
    // given class; the quoted text names the field in that failure message.
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivFabulous = Utils.findRequiredViewAsType(source, R.id.iv_fabulous, "field 'ivFabulous'", ImageView.class);
    target.tvFabulousNum = Utils.findRequiredViewAsType(source, R.id.tv_fabulous_num, "field 'tvFabulousNum'", TextView.class);
    target.llFabulous = Utils.findRequiredViewAsType(source, R.id.ll_fabulous, "field 'llFabulous'", LinearLayout.class);
    target.ivEvaluate = Utils.findRequiredViewAsType(source, R.id.iv_evaluate, "field 'ivEvaluate'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.constraint = Utils.findRequiredViewAsType(source, R.id.constraint, "field 'constraint'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FindEvaluateReplyListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind call throws instead of clearing
    // them twice.
    this.target = null;

    target.ivHeadImage = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.ivFabulous = null;
    target.tvFabulousNum = null;
    target.llFabulous = null;
    target.ivEvaluate = null;
    target.tvContent = null;
    target.constraint = null;
  }
}
