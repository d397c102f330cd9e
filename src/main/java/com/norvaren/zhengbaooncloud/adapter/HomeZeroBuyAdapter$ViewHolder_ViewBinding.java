/*
 * Looks up the three views of a zero-price goods cell for HomeZeroBuyAdapter.ViewHolder when the
 * holder is built, and nulls them on unbind. Each lookup throws, naming the field, if the ID is
 * missing or the view has another type.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class HomeZeroBuyAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeZeroBuyAdapter.ViewHolder target;

    public HomeZeroBuyAdapter$ViewHolder_ViewBinding(HomeZeroBuyAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeZeroBuyAdapter.ViewHolder target = this.target;
        // Guards against a second unbind, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGoodsImage = null;
        target.tvGoodsPrice = null;
        target.tvMarketPrice = null;
    }
}
