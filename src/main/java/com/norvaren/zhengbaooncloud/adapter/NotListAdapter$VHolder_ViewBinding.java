/*
 * Binds each view field of a NotListAdapter.VHolder to the child view with the matching id in the
 * row layout, and clears those fields again on unbind. The constructor fills every field at once
 * from the source view, and unbind may run only once per binding.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class NotListAdapter$VHolder_ViewBinding implements Unbinder {
  private NotListAdapter.VHolder target;

  public NotListAdapter$VHolder_ViewBinding(NotListAdapter.VHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.llNickName = Utils.findRequiredViewAsType(source, R.id.ll_nickName, "field 'llNickName'", LinearLayout.class);
    target.ivFabulous = Utils.findRequiredViewAsType(source, R.id.iv_fabulous, "field 'ivFabulous'", ImageView.class);
    target.tvFabulousNum = Utils.findRequiredViewAsType(source, R.id.tv_fabulous_num, "field 'tvFabulousNum'", TextView.class);
    target.llFabulous = Utils.findRequiredViewAsType(source, R.id.ll_fabulous, "field 'llFabulous'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NotListAdapter.VHolder target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tvName = null;
    target.ivHeadImage = null;
    target.tvNickname = null;
    target.llNickName = null;
    target.ivFabulous = null;
    target.tvFabulousNum = null;
    target.llFabulous = null;
  }
}
