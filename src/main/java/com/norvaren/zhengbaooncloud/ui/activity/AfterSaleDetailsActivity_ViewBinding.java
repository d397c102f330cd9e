/*
 * Binds each view field of AfterSaleDetailsActivity to its view by resource id, and sets all of
 * them back to null on unbind. The one-argument constructor searches the activity window's decor
 * view. Each lookup is required and typed, so a missing or wrongly typed view fails at bind time,
 * with the field name in the message.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class AfterSaleDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are bound. It is set to null by unbind, which marks the bindings as
     * cleared.
     */
    private AfterSaleDetailsActivity target;

    public AfterSaleDetailsActivity_ViewBinding(AfterSaleDetailsActivity target) {
        // Delegates to the two-argument constructor, using the window's decor view as the root for
        // all lookups.
        this(target, target.getWindow().getDecorView());
    }

    public AfterSaleDetailsActivity_ViewBinding(AfterSaleDetailsActivity target, View source) {
        this.target = target;

        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tvGoodsInformation = Utils.findRequiredViewAsType(source, R.id.tv_goods_information, "field 'tvGoodsInformation'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
        target.goodsColorSize = Utils.findRequiredViewAsType(source, R.id.goods_color_size, "field 'goodsColorSize'", TextView.class);
        target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
        target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
        target.tvRefundNum = Utils.findRequiredViewAsType(source, R.id.tv_refund_num, "field 'tvRefundNum'", TextView.class);
        target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
        target.tvRefundOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_refund_order_num, "field 'tvRefundOrderNum'", TextView.class);
        target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    }

    /**
     * A second call throws IllegalStateException because target is already null. Otherwise every
     * bound field is set to null, so the activity no longer holds its views.
     */
    @Override
    public void unbind() {
        AfterSaleDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderStatus = null;
        target.tvRefundTime = null;
        target.tvTotalMoney = null;
        target.tvGoodsInformation = null;
        target.image = null;
        target.goodsName = null;
        target.goodsColorSize = null;
        target.tvRefundReason = null;
        target.tvRefundMoney = null;
        target.tvRefundNum = null;
        target.tvApplyTime = null;
        target.tvRefundOrderNum = null;
        target.llGoods = null;
    }
}
