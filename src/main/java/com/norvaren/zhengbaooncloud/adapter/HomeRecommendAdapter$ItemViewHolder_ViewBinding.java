/*
 * Looks up the image, name, sale-price and market-price views of a product row by id, assigns them
 * to an ItemViewHolder, and nulls all four on unbind so the holder drops its view references.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class HomeRecommendAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HomeRecommendAdapter.ItemViewHolder target;

  public HomeRecommendAdapter$ItemViewHolder_ViewBinding(HomeRecommendAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in its message.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeRecommendAdapter.ItemViewHolder target = this.target;
    // Guards against a second unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tvName = null;
    target.tvGoodsPrice = null;
    target.tvMarketPrice = null;
  }
}
