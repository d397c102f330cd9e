/*
 * Handles the confirm button of an attribute dialog by reading and writing the fields of
 * GoodsDetailsActivity directly. It first checks that every attribute group has a choice and that
 * the stock is neither empty nor "0". Then tag 1 adds the quantity to the cart and tag 2 opens
 * SubmitOrderActivity as a buy-now order, and each dismisses the dialog.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;

// Repeated clicks are filtered by the AspectTest aspect woven around onClick.
class AttrConfirmClickListener implements View.OnClickListener {
    final GoodsDetailsActivity activity;
    final Dialog dialog;
    /**
     * Selects the action: 1 adds to the cart and 2 buys now. Any other value does nothing once the
     * checks pass.
     */
    final int tag;

    AttrConfirmClickListener(GoodsDetailsActivity activity, int i, Dialog dialog) {
        this.activity = activity;
        this.tag = i;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Fewer chosen names than attribute groups means some group has no choice, so a prompt is
        // shown and the dialog stays open.
        if (this.activity.attr_name.size() < this.activity.attrList.size()) {
            ToastUtils.show(this.activity.mInstance, this.activity.getResources().getString(R.string.selection_attr));
        } else if (!this.activity.goods_stock.equals("")) {
            if (!this.activity.goods_stock.equals("0")) {
                if (this.tag == 1) {
                    if (this.activity.attr_name.size() > 0) {
                        // The last character of attrId is cut off after the final id, so attrId
                        // must be non-empty whenever attr_name is.
                        this.activity.goods_spec_id = this.activity.attrId.substring(0, this.activity.attrId.length() - 1);
                    } else {
                        this.activity.goods_spec_id = "";
                    }
                    this.activity.addShopCart(this.activity.et_num.getText().toString().trim(), this.activity.goods_spec_id, this.tag);
                    this.dialog.dismiss();
                    return;
                } else if (this.tag == 2) {
                    if (this.activity.attr_name.size() > 0) {
                        this.activity.goods_spec_id = this.activity.attrId.substring(0, this.activity.attrId.length() - 1);
                    } else {
                        this.activity.goods_spec_id = "";
                    }
                    this.activity.startActivity(new Intent(this.activity.mInstance, SubmitOrderActivity.class).putExtra("goods_id", this.activity.goodsId).putExtra("goodsSpecId", this.activity.goods_spec_id).putExtra("goods_num", this.activity.et_num.getText().toString()).putExtra("name", "buyNow"));
                    this.dialog.dismiss();
                    return;
                } else {
                    return;
                }
            }
            // Reached only when the stock is "0", and the dialog stays open.
            ToastUtils.show(this.activity.mInstance, "库存不足");
        }
    }
}
