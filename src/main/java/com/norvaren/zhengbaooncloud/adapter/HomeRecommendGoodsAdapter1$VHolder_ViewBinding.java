/*
 * Wires the six views of HomeRecommendGoodsAdapter1.VHolder, the card container included, and
 * clears them on unbind. ButterKnife.bind reaches this class through the holder's binary name
 * followed by "_ViewBinding" and its (target, View) constructor, so the two names must match.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class HomeRecommendGoodsAdapter1$VHolder_ViewBinding implements Unbinder {
  private HomeRecommendGoodsAdapter1.VHolder target;

  public HomeRecommendGoodsAdapter1$VHolder_ViewBinding(HomeRecommendGoodsAdapter1.VHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvPopularity = Utils.findRequiredViewAsType(source, R.id.tv_popularity, "field 'tvPopularity'", TextView.class);
    // Every view here is required, the card included: a layout without R.id.cardView fails binding
    // with an error naming 'cardView'.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    HomeRecommendGoodsAdapter1.VHolder target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets the fields be nulled after the binding drops its own reference.
    this.target = null;

    target.image = null;
    target.tvName = null;
    target.tvGoodsPrice = null;
    target.tvMarketPrice = null;
    target.tvPopularity = null;
    target.cardView = null;
  }
}
