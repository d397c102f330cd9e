/*
 * Handles the third button of an order row, which is shown only while an order is paid but not yet
 * sent. It opens AfterSaleActivity for a refund request and passes the order's number, the
 * after-sale title, a tag of 1, the order itself and the marker order_list.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.OrderListBean;
import com.norvaren.zhengbaooncloud.ui.activity.AfterSaleActivity;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;

import java.io.Serializable;

/**
 * 申请退款
 **/
class OrderThreeClickListener implements View.OnClickListener {
    final OrderListBean bean;
    final MyOrderListAdapter adapter;
    final int position;
    OrderThreeClickListener(MyOrderListAdapter adapter, OrderListBean msgType,int position) {
        this.adapter=adapter;
        this.bean = msgType;
        this.position=position;

    }

    @Override
    public void onClick(View view) {
        if (ButtonUtils.isFastDoubleClick()) {
            // The bound order's flags decide whether to act, but the extras are read from the
            // adapter's list at this position at click time. That list element must be
            // Serializable for the cast below.
            if (bean.getIs_pay() == 1 && bean.getIs_send() == 0) {
                //申请退款
                ((Activity) adapter.context).startActivity(new Intent(adapter.context, AfterSaleActivity.class)
                        .putExtra("order_sn",adapter.list.get(position).getOrder_num())
                        .putExtra("title",adapter.context.getResources().getString(R.string.apply_after_sale))
                        .putExtra("tag",1)
                        .putExtra("bean",(Serializable) adapter.list.get(position))
                        .putExtra("symol","order_list"));

            }
        }


    }

}
