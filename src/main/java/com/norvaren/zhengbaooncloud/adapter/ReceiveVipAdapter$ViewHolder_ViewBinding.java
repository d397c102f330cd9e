/*
 * Binds the five view fields of ReceiveVipAdapter.ViewHolder to the child views of one list row
 * and clears them again. The constructor looks up each id with Utils.findRequiredViewAsType, which
 * throws if a view is missing or has another type. unbind works only once: it nulls target first,
 * so a second call throws IllegalStateException.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class ReceiveVipAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind uses null here as the "already cleared" marker.
   */
  private ReceiveVipAdapter.ViewHolder target;

  public ReceiveVipAdapter$ViewHolder_ViewBinding(ReceiveVipAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    target.tvInvitationNum = Utils.findRequiredViewAsType(source, R.id.tv_invitation_num, "field 'tvInvitationNum'", TextView.class);
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.llSilver = Utils.findRequiredViewAsType(source, R.id.ll_silver, "field 'llSilver'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReceiveVipAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvVipName = null;
    target.tvInvitationNum = null;
    target.tvReceive = null;
    target.llSilver = null;
  }
}
