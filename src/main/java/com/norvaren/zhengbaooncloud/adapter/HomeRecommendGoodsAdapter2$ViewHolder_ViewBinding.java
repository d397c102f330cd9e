/*
 * Connects the ViewHolder fields of HomeRecommendGoodsAdapter2 to the views of an inflated
 * recommended-goods item, then disconnects them again. The constructor does every lookup at once.
 * unbind clears the holder fields and this object's own target, and it can succeed only once per
 * binding.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class HomeRecommendGoodsAdapter2$ViewHolder_ViewBinding implements Unbinder {
    private HomeRecommendGoodsAdapter2.ViewHolder target;

    public HomeRecommendGoodsAdapter2$ViewHolder_ViewBinding(HomeRecommendGoodsAdapter2.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the ID is absent or the view is not of the given class. The quoted
        // field name appears only in that error message.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
        target.tvPopularity = Utils.findRequiredViewAsType(source, R.id.tv_popularity, "field 'tvPopularity'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    }

    @Override
    public void unbind() {
        HomeRecommendGoodsAdapter2.ViewHolder target = this.target;
        // A second unbind call ends here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.tvName = null;
        target.tvGoodsPrice = null;
        target.tvMarketPrice = null;
        target.tvPopularity = null;
        target.cardView = null;
    }
}
