/*
 * Looks up the goods row's image, name, sale price and market price views under source and stores
 * them in ItemViewHolder's package-private fields, then drops those references on unbind. Each
 * lookup fails, quoting its field name, if the id is missing or the view has the wrong type.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class QualityGoodsActivityAdapter1$ItemViewHolder_ViewBinding implements Unbinder {
  private QualityGoodsActivityAdapter1.ItemViewHolder target;

  public QualityGoodsActivityAdapter1$ItemViewHolder_ViewBinding(QualityGoodsActivityAdapter1.ItemViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    QualityGoodsActivityAdapter1.ItemViewHolder target = this.target;
    // target is cleared before the fields are, so a repeated unbind reaches this check and throws
    // rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tvName = null;
    target.tvGoodsPrice = null;
    target.tvMarketPrice = null;
  }
}
