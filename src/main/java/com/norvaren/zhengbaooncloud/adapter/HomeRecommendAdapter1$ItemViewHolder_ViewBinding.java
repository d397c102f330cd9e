/*
 * Looks up the image, name, price and market-price views of a recommendation row and stores them
 * on the holder. unbind clears them again. Each lookup is required, so a layout missing any of
 * these ids fails when the holder is built.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class HomeRecommendAdapter1$ItemViewHolder_ViewBinding implements Unbinder {
  private HomeRecommendAdapter1.ItemViewHolder target;

  public HomeRecommendAdapter1$ItemViewHolder_ViewBinding(HomeRecommendAdapter1.ItemViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendAdapter1.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any repeated unbind reaches the null check above and throws.
    this.target = null;

    target.image = null;
    target.tvName = null;
    target.tvGoodsPrice = null;
    target.tvMarketPrice = null;
  }
}
