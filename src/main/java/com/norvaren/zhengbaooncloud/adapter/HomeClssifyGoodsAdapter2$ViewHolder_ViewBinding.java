/*
 * Wires the five views of HomeClssifyGoodsAdapter2.ViewHolder from a tile and clears them on
 * unbind. ButterKnife.bind finds this class by the holder's binary name with "_ViewBinding"
 * appended, so both names must stay in step. The holder is a plain object, not a RecyclerView
 * holder; it only has to be the target of the lookups.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class HomeClssifyGoodsAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private HomeClssifyGoodsAdapter2.ViewHolder target;

  public HomeClssifyGoodsAdapter2$ViewHolder_ViewBinding(HomeClssifyGoodsAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field from the quoted text.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvPopularity = Utils.findRequiredViewAsType(source, R.id.tv_popularity, "field 'tvPopularity'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeClssifyGoodsAdapter2.ViewHolder target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is copied to a local first, so the fields can still be cleared after this
    // reference is dropped.
    this.target = null;

    target.image = null;
    target.tvName = null;
    target.tvGoodsPrice = null;
    target.tvMarketPrice = null;
    target.tvPopularity = null;
  }
}
