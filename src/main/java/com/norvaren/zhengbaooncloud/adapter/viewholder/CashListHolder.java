/*
 * Shows one cash-withdrawal record per row: initView inflates lv_item_cash_list and caches six
 * text views, and refreshView fills them from a CashListBean, picking the status label from the
 * record's status code.
 */
package com.norvaren.zhengbaooncloud.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.MyViewHolder;
import com.norvaren.zhengbaooncloud.bean.CashListBean;

public class CashListHolder extends MyViewHolder<CashListBean> {

    TextView tvSerVice;
    TextView tvMoney;
    TextView tvFront;
    TextView tvAfter;
    TextView tvTime;
    TextView tvStatus;
    @Override
    public View initView() {
        View view = View.inflate(MyApplication.getInstance(), R.layout.lv_item_cash_list, null);
        tvSerVice = view.findViewById(R.id.tv_service_charge);
        tvMoney = view.findViewById(R.id.tv_money);
        tvFront = view.findViewById(R.id.tv_front);
        tvAfter = view.findViewById(R.id.tv_after);
        tvTime = view.findViewById(R.id.tv_time);
        tvStatus = view.findViewById(R.id.tv_status);
        return view;
    }

    @Override
    public void refreshView(CashListBean data, int position) {
        // Status 0 shows the under-review label; any other value, including codes not listed here,
        // shows the withdrawal-success label.
        if (data.getStatus() == 0) {
            tvStatus.setText("审核中");
        } else {
            tvStatus.setText("提现成功");
        }
        // The before value gets an arrow suffix so it reads as a transition into the after value,
        // e.g. before 100.00 shows 100.00->.
        tvFront.setText(data.getBefore() + "->");
        tvAfter.setText(data.getAfter());
        tvMoney.setText(data.getMoney());
        tvTime.setText(data.getAddtime());
        // The fee value is shown behind a fee label.
        tvSerVice.setText("手续费：" + data.getFree());
    }
}
