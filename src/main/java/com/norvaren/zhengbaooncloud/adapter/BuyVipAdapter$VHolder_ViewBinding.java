/*
 * Binds the five child views of a membership price row onto a BuyVipAdapter.VHolder by resource
 * id, and releases them again in unbind; the holder's constructor starts the binding through
 * ButterKnife.bind.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class BuyVipAdapter$VHolder_ViewBinding implements Unbinder {
  private BuyVipAdapter.VHolder target;

  @UiThread
  public BuyVipAdapter$VHolder_ViewBinding(BuyVipAdapter.VHolder target, View source) {
    this.target = target;

    // Each lookup is required, and the quoted field name is what ButterKnife reports if source has
    // no view with that id.
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyVipAdapter.VHolder target = this.target;
    // unbind works only once: the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTag = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvDiscount = null;
    target.rlBg = null;
  }
}
