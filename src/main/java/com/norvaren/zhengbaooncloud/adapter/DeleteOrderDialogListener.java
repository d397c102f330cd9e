/*
 * Handles the confirm button of the delete-order dialog by passing the order id, taken from the
 * opening OrderOneClickListener, to the adapter's deleteOrder.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.DialogInterface;

/**
 * 删除订单
 **/
class DeleteOrderDialogListener implements DialogInterface.OnClickListener{
    final OrderOneClickListener listener;
    DeleteOrderDialogListener(OrderOneClickListener listener ){
        this.listener=listener;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.adapter.deleteOrder(listener.bean.getId());
    }
}
