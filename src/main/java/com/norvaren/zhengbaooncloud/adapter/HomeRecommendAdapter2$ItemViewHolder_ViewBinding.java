/*
 * Binds the four view fields of HomeRecommendAdapter2.ItemViewHolder to views in the row layout by
 * resource ID when constructed, and sets them back to null in unbind. The constructor assigns the
 * fields in order and fails at the first required view that is absent or of the wrong type. unbind
 * works once. Calling it again throws IllegalStateException, because target was nulled the first
 * time.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class HomeRecommendAdapter2$ItemViewHolder_ViewBinding implements Unbinder {
    private HomeRecommendAdapter2.ItemViewHolder target;

    public HomeRecommendAdapter2$ItemViewHolder_ViewBinding(HomeRecommendAdapter2.ItemViewHolder target, View source) {
        this.target = target;

        // Each lookup is required. A missing ID or a wrong view class raises an exception whose
        // message includes the quoted field description.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeRecommendAdapter2.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first, so a second unbind fails fast at the null check instead of
        // clearing the fields again.
        this.target = null;

        target.image = null;
        target.tvName = null;
        target.tvGoodsPrice = null;
        target.tvMarketPrice = null;
    }
}
