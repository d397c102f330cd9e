/*
 * Handles the second button of an order row, whose action follows the order's flags in the same
 * way getView labels it. Unpaid orders open ConfirmPayActivity, sent but unconfirmed orders are
 * confirmed through the adapter, and confirmed but unreviewed orders open GoodsListActivity for a
 * review. Orders waiting to ship and completed orders match no branch, so the click does nothing.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.OrderListBean;
import com.norvaren.zhengbaooncloud.ui.activity.ConfirmPayActivity;
import com.norvaren.zhengbaooncloud.ui.activity.GoodsListActivity;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;

/**
 * 去付款,确认收货 去评价
 **/
class OrderTwoClickListener implements View.OnClickListener {
    final OrderListBean bean;
    final MyOrderListAdapter adapter;
    final int position;
    OrderTwoClickListener(MyOrderListAdapter adapter, OrderListBean msgType,int position) {
        this.adapter=adapter;
        this.bean = msgType;
        this.position=position;
    }

    @Override
    public void onClick(View view) {
        if (ButtonUtils.isFastDoubleClick()) {
            // The order_id extra here holds the order number and pay_money holds the actual price,
            // both read from the list at position at click time.
            if (bean.getIs_pay() == 0) {
                //付款
                ((Activity) adapter.context).startActivity(new Intent(adapter.context,ConfirmPayActivity.class)
                        .putExtra("order_id",adapter.list.get(position).getOrder_num())
                        .putExtra("pay_money",adapter.list.get(position).getActual_price()));

            }
            // Confirmation goes through the adapter with the id turned into a string. The else-if
            // review branch is reached only when is_confirm is not 0, and it passes the numeric id
            // as order_id.
            if (bean.getIs_pay() == 1 && bean.getIs_send() == 1 && bean.getIs_confirm() == 0) {
                //确认收货
                adapter.confirmReceiveGoods(adapter.list.get(position).getId()+"");
            } else if (bean.getIs_pay() == 1 && bean.getIs_send() == 1 && bean.getIs_comment() == 0) {
                //去评价
                ((Activity) adapter.context).startActivity(new Intent(adapter.context, GoodsListActivity.class)
                        .putExtra("order_id", adapter.list.get(position).getId())
                        .putExtra("order_sn",adapter.list.get(position).getOrder_num())
                        .putExtra("title",adapter.context.getResources().getString(R.string.evaluate_drying_list))
                        .putExtra("tag",1));
            }
        }

    }

}
