/*
 * Binds the five view fields of a recommended-goods row holder to views in its inflated item
 * layout, looking up each one by resource id and casting it to ImageView or TextView. The
 * constructor fills the fields and unbind() clears them. A second unbind call throws, because the
 * first one has already set target to null.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class RecommendForYouAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. After unbind it is null and marks the binding as
     * released.
     */
    private RecommendForYouAdapter.ViewHolder target;

    public RecommendForYouAdapter$ViewHolder_ViewBinding(RecommendForYouAdapter.ViewHolder target, View source) {
        this.target = target;

        target.goodsImage = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'goodsImage'", ImageView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
        target.goodsAttr = Utils.findRequiredViewAsType(source, R.id.goods_attr, "field 'goodsAttr'", TextView.class);
        target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
        target.marketPrice = Utils.findRequiredViewAsType(source, R.id.market_price, "field 'marketPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        // Kept in a local so the holder's fields can still be cleared after this binding drops its
        // reference.
        RecommendForYouAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsImage = null;
        target.goodsName = null;
        target.goodsAttr = null;
        target.goodsPrice = null;
        target.marketPrice = null;
    }
}
