package com.norvaren.zhengbaooncloud.ui.activity;

import android.view.View;

import com.norvaren.zhengbaooncloud.utils.ToastUtils;

// Repeated clicks are filtered by the AspectTest aspect woven around onClick.
class GoodsNumAddClickListener implements View.OnClickListener {
    final GoodsDetailsActivity activity;

    GoodsNumAddClickListener(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The stock is empty while the goods' details have not arrived, as AttrConfirmClickListener
        // allows for; the quantity then stays as it is.
        if (this.activity.goods_stock.equals("")) {
            return;
        }
        int num = Integer.parseInt(String.valueOf(this.activity.et_num.getText().toString()));
        // Increments only while below goods_stock. At exactly the limit a toast shows instead, and
        // above it nothing happens. Both values must parse as int.
        if (num < Integer.parseInt(this.activity.goods_stock)) {
            this.activity.et_num.setText("" + (num + 1));
        } else if (num == Integer.parseInt(this.activity.goods_stock)) {
            ToastUtils.show(this.activity.mInstance, "最多添加" + num + "件");
        }
    }
}
