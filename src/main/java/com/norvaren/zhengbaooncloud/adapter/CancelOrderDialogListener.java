/*
 * Handles the confirm button of the cancel-order dialog by passing the order id, taken from the
 * opening OrderOneClickListener, to the adapter's cancelOrder.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.DialogInterface;

/**
 * 取消订单
 **/
class CancelOrderDialogListener implements DialogInterface.OnClickListener{
    final OrderOneClickListener listener;
    CancelOrderDialogListener(OrderOneClickListener listener ){
        this.listener=listener;

    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.adapter.cancelOrder(listener.bean.getId());

    }
}
