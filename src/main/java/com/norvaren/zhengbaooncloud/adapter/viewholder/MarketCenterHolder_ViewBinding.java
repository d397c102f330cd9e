/*
 * Fills four text fields of a list-row holder with the views found by id under a given root view,
 * and nulls them again on unbind. Construct once per holder; unbind may run only once.
 */
package com.norvaren.zhengbaooncloud.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class MarketCenterHolder_ViewBinding implements Unbinder {
  private MarketCenterHolder target;

  @UiThread
  public MarketCenterHolder_ViewBinding(MarketCenterHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or is not a TextView, instead of leaving
    // the field null.
    target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tvBusinessName'", TextView.class);
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketCenterHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBusinessName = null;
    target.tvVipName = null;
    target.tvProductName = null;
    target.tvProfit = null;
  }
}
