/*
 * Shows one balance-change record per row: initView inflates lv_item_market_center_balance and
 * caches five text views, and refreshView fills them from a BalanceBean.
 */
package com.norvaren.zhengbaooncloud.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.MyViewHolder;
import com.norvaren.zhengbaooncloud.bean.BalanceBean;

public class MarketCenterBalanceHolder extends MyViewHolder<BalanceBean> {

    TextView tvTitle;
    TextView tvMoney;
    TextView tvFront;
    TextView tvAfter;
    TextView tvTime;

    @Override
    public View initView() {
        View view = View.inflate(MyApplication.getInstance(), R.layout.lv_item_market_center_balance, null);
        tvTitle = view.findViewById(R.id.tv_title);
        tvMoney = view.findViewById(R.id.tv_money);
        tvFront = view.findViewById(R.id.tv_front);
        tvAfter = view.findViewById(R.id.tv_after);
        tvTime = view.findViewById(R.id.tv_time);
        return view;
    }

    @Override
    public void refreshView(BalanceBean data, int position) {
        tvTitle.setText(data.getType_text());
        // The before and after amounts each get their own label prefix, e.g. a before value of 50
        // shows as the before-change label followed by 50.
        tvFront.setText("变动前：" + data.getBefore());
        tvAfter.setText("变动后：" + data.getAfter());
        // The amount and time are shown as the bean returns them, with no formatting here.
        tvMoney.setText(data.getMoney());
        tvTime.setText(data.getCreatetime());
    }


}
