/*
 * Binds the four coupon TextViews of a MyCouponListAdapter.ViewHolder from its item view by
 * resource id, and unbind later sets those same four fields back to null, so each binding supports
 * exactly one unbind.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class MyCouponListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private MyCouponListAdapter.ViewHolder target;

  @UiThread
  public MyCouponListAdapter$ViewHolder_ViewBinding(MyCouponListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a TextView, and
    // the field name appears in the message.
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.couponTitle = Utils.findRequiredViewAsType(source, R.id.coupon_title, "field 'couponTitle'", TextView.class);
    target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tv_available, "field 'tvAvailable'", TextView.class);
    target.couponTime = Utils.findRequiredViewAsType(source, R.id.coupon_time, "field 'couponTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCouponListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a second unbind fails the check above.
    this.target = null;

    target.tvCouponMoney = null;
    target.couponTitle = null;
    target.tvAvailable = null;
    target.couponTime = null;
  }
}
