/*
 * Shows one market-center profit row: initView inflates lv_item_market_center and caches four text
 * views, and refreshView copies four fields of a MarketCenterBean into them as text.
 */
package com.norvaren.zhengbaooncloud.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.MyViewHolder;
import com.norvaren.zhengbaooncloud.bean.MarketCenterBean;

public class MarketCenterHolder extends MyViewHolder<MarketCenterBean> {

    TextView tvBusinessName;
    TextView tvVipName;
    TextView tvProductName;
    TextView tvProfit;
    @Override
    public View initView() {
        View view = View.inflate(MyApplication.getInstance(), R.layout.lv_item_market_center, null);
        tvBusinessName = view.findViewById(R.id.tv_business_name);
        tvVipName = view.findViewById(R.id.tv_vip_name);
        tvProductName = view.findViewById(R.id.tv_product_name);
        tvProfit = view.findViewById(R.id.tv_profit);
        return view;
    }

    @Override
    public void refreshView(MarketCenterBean data, int position) {
        // The business-name view shows profits_id and the member-name view shows user_id, exactly
        // as the bean returns them.
        tvBusinessName.setText(data.getProfits_id());
        tvVipName.setText(data.getUser_id());
        tvProductName.setText(data.getGoods_title());
        tvProfit.setText(data.getProfits_price());
    }
}
