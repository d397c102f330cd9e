/*
 * Assigns HomeRecommendGoodsAdapter.ViewHolder's image, tvName and tvGoodsPrice from the row view
 * by resource ID when constructed, and resets them to null in unbind. A missing or wrongly typed
 * view makes construction fail at that field. unbind clears target first and throws
 * IllegalStateException on any call after the first.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class HomeRecommendGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeRecommendGoodsAdapter.ViewHolder target;

    public HomeRecommendGoodsAdapter$ViewHolder_ViewBinding(HomeRecommendGoodsAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted description, such as "field 'image'", is what the error message names if this
        // required view cannot be found or cast.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeRecommendGoodsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null here makes the next unbind call hit the check above and throw.
        this.target = null;

        target.image = null;
        target.tvName = null;
        target.tvGoodsPrice = null;
    }
}
