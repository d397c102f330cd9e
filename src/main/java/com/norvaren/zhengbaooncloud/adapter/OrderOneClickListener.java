/*
 * Handles the first action button of an order row by asking for confirmation before the order is
 * cancelled or deleted. It keeps the adapter and order it was bound with, and the dialog listeners
 * read both back from it to call the adapter's request methods.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.OrderListBean;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;

/**
 * 取消订单，删除订单
 **/
class OrderOneClickListener implements View.OnClickListener {
    final OrderListBean bean;
    final MyOrderListAdapter adapter;
    OrderOneClickListener(MyOrderListAdapter adapter, OrderListBean msgType) {
        this.adapter=adapter;
        this.bean = msgType;
    }

    @Override
    public void onClick(View view) {
        // The click acts only when ButtonUtils.isFastDoubleClick returns true and is ignored
        // otherwise.
        if (ButtonUtils.isFastDoubleClick()) {
            // These are the same flags that labelled the button 取消订单, and a paid order matches
            // neither branch, so the click does nothing.
            if(bean.getIs_pay()==0&&bean.getApply_del()==0){
                // The null listener on the cancel button just closes the dialog.
                new AlertDialog.Builder(adapter.context).setMessage("确定要取消订单吗？")
                        .setNegativeButton(adapter.context.getResources().getString(R.string.cancel), null)
                        .setPositiveButton(adapter.context.getResources().getString(R.string.sure), new CancelOrderDialogListener(this)).create().show();

            }
            if(bean.getIs_pay()==0&&bean.getApply_del()!=0){
                new AlertDialog.Builder(adapter.context).setMessage("确定要删除订单吗？")
                        .setNegativeButton(adapter.context.getResources().getString(R.string.cancel), null)
                        .setPositiveButton(adapter.context.getResources().getString(R.string.sure), new DeleteOrderDialogListener(this)).create().show();

            }
        }

    }
}
