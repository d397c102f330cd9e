/*
 * Wires the five views of HomeClssifyGoodsAdapter1.VHolder from an inflated tile and clears them
 * again on unbind. ButterKnife.bind finds this class by the holder's binary name plus
 * "_ViewBinding" and calls its (target, View) constructor, so renaming the holder or this class
 * breaks binding.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class HomeClssifyGoodsAdapter1$VHolder_ViewBinding implements Unbinder {
  private HomeClssifyGoodsAdapter1.VHolder target;

  public HomeClssifyGoodsAdapter1$VHolder_ViewBinding(HomeClssifyGoodsAdapter1.VHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvPopularity = Utils.findRequiredViewAsType(source, R.id.tv_popularity, "field 'tvPopularity'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeClssifyGoodsAdapter1.VHolder target = this.target;
    // A second unbind fails fast instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is kept in a local first, so its fields can still be nulled after this reference
    // is dropped.
    this.target = null;

    target.image = null;
    target.tvName = null;
    target.tvGoodsPrice = null;
    target.tvMarketPrice = null;
    target.tvPopularity = null;
  }
}
