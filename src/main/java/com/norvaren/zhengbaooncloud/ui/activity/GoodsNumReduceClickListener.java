/*
 * Lowers the quantity in the et_num field of GoodsDetailsActivity by one on each click.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.view.View;

// Repeated clicks are filtered by the AspectTest aspect woven around onClick.
class GoodsNumReduceClickListener implements View.OnClickListener {
    final GoodsDetailsActivity activity;

    GoodsNumReduceClickListener(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int num_int = Integer.parseInt(String.valueOf(this.activity.et_num.getText().toString()));
        // Values of 1 or below are left as they are, so this button never takes the quantity under
        // 1.
        if (num_int >= 2) {
            this.activity.et_num.setText("" + (num_int - 1));
        }
    }
}
