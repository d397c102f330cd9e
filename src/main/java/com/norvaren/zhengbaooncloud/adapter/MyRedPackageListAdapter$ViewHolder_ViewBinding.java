/*
 * Binds the four text views of a MyRedPackageListAdapter.ViewHolder row and releases them again;
 * the constructor fills the holder's fields from the row view, and unbind clears them.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class MyRedPackageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyRedPackageListAdapter.ViewHolder target;

  @UiThread
  public MyRedPackageListAdapter$ViewHolder_ViewBinding(MyRedPackageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or is not a TextView; the quoted field
    // name only appears in that error message.
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tv_available, "field 'tvAvailable'", TextView.class);
    target.couponTime = Utils.findRequiredViewAsType(source, R.id.coupon_time, "field 'couponTime'", TextView.class);
    target.tvImmediateUse = Utils.findRequiredViewAsType(source, R.id.tv_immediate_use, "field 'tvImmediateUse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRedPackageListAdapter.ViewHolder target = this.target;
    // Because target is nulled on the next line, a second unbind call always fails here instead of
    // silently clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCouponMoney = null;
    target.tvAvailable = null;
    target.couponTime = null;
    target.tvImmediateUse = null;
  }
}
