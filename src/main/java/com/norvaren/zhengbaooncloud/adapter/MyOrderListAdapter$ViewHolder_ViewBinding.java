/*
 * Wires the views of one order-list row into MyOrderListAdapter.ViewHolder. The constructor looks
 * up each view by its resource id in the row and stores it in the matching holder field, and
 * unbind clears those fields again. The holder's constructor calls ButterKnife.bind, which creates
 * this object, and unbind may run only once per binding.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

// Named so that ButterKnife.bind can find it for MyOrderListAdapter.ViewHolder.
public class MyOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyOrderListAdapter.ViewHolder target;

    /**
     * Each lookup is required and typed, so a layout that lacks one of these ids, or holds another
     * view type under it, fails here with the quoted field name in the message rather than leaving
     * a field null.
     */
    public MyOrderListAdapter$ViewHolder_ViewBinding(MyOrderListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvState'", TextView.class);
        target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods_list, "field 'llGoods'", LinearLayout.class);
        target.goodsNumTv = Utils.findRequiredViewAsType(source, R.id.goods_num_tv, "field 'goodsNumTv'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
        target.btnOne = Utils.findRequiredViewAsType(source, R.id.btn_one, "field 'btnOne'", TextView.class);
        target.btnTwo = Utils.findRequiredViewAsType(source, R.id.btn_two, "field 'btnTwo'", TextView.class);
        target.btnThree = Utils.findRequiredViewAsType(source, R.id.btn_three, "field 'btnThree'", TextView.class);
    }

    @Override
    public void unbind() {
        MyOrderListAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target before the fields makes a second unbind hit the check above and throw.
        this.target = null;

        target.tvOrderSn = null;
        target.tvState = null;
        target.llGoods = null;
        target.goodsNumTv = null;
        target.tvTotalPrice = null;
        target.btnOne = null;
        target.btnTwo = null;
        target.btnThree = null;
    }
}
