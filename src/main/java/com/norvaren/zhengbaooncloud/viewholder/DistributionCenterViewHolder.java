/*
 * Fills one distribution-centre row with four text fields from a BusinessCenterBean, after first
 * calling the base holder's refreshView.
 */
package com.norvaren.zhengbaooncloud.viewholder;

import android.view.View;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.BusinessCenterBean;

public class DistributionCenterViewHolder extends SimpleViewHolder<BusinessCenterBean> {

    TextView tvVipName;
    TextView tvProductName;
    TextView tvSellingPrice;
    TextView tvCommission;

    public DistributionCenterViewHolder(View itemView, SimpleRecyclerAdapter<BusinessCenterBean> adapter) {
        super(itemView, adapter);
        tvVipName = itemView.findViewById(R.id.tv_vip_name);
        tvProductName = itemView.findViewById(R.id.tv_product_name);
        tvSellingPrice = itemView.findViewById(R.id.tv_selling_price);
        tvCommission = itemView.findViewById(R.id.tv_commission);
    }

    @Override
    protected void refreshView(BusinessCenterBean item, int position) {
        super.refreshView(item, position);
        tvVipName.setText(item.getUser_name());
        // The product-name view receives getGoods_price and the selling-price view receives
        // getPrice. The commission view shows getProfits_price. Each value is passed straight to
        // setText with no prefix or formatting.
        tvProductName.setText(item.getGoods_price());
        tvSellingPrice.setText(item.getPrice());
        tvCommission.setText(item.getProfits_price());
    }
}
