/*
 * Binds the refund row's five text views, its image and its goods container into a
 * MyRefundListAdapter.ViewHolder, and unbind nulls all seven fields again. The constructor must
 * run before the holder's fields are read.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class MyRefundListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyRefundListAdapter.ViewHolder target;

  @UiThread
  public MyRefundListAdapter$ViewHolder_ViewBinding(MyRefundListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the found view has a different type;
    // the field name string is used only in that message.
    target.tvRefundType = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'tvRefundType'", TextView.class);
    target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
    target.btnOne = Utils.findRequiredViewAsType(source, R.id.btn_one, "field 'btnOne'", TextView.class);
    target.btnTwo = Utils.findRequiredViewAsType(source, R.id.btn_two, "field 'btnTwo'", TextView.class);
    target.ivRefundImage = Utils.findRequiredViewAsType(source, R.id.iv_refund_image, "field 'ivRefundImage'", ImageView.class);
    // The goods container is typed as LinearLayout, matching how the adapter sets its orientation
    // and adds child rows to it.
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRefundListAdapter.ViewHolder target = this.target;
    // unbind is one-shot: target is cleared just below, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRefundType = null;
    target.tvRefundStatus = null;
    target.tvRefundMoney = null;
    target.btnOne = null;
    target.btnTwo = null;
    target.ivRefundImage = null;
    target.llGoods = null;
  }
}
