/*
 * ListView adapter that shows one earnings record per row, reusing rows through a ViewHolder kept
 * in the row view's tag. Each bind writes four string fields of the bean into four TextViews, with
 * no formatting or arithmetic.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.BusinessCenterBean;

import java.util.List;

/**
 * Earnings records of the merchant centre and of the estimated-earnings list. A row holds the
 * same four values as the distribution centre's (DistributionCenterViewHolder), in its layout.
 */
public class BusinessCenterListAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied; a null list gives zero rows, but getItem and getView still
     * expect a non-null list.
     */
    private List<BusinessCenterBean> list;
    private Context context;

    /**
     * Takes the list before the context, the reverse of the other adapters here.
     */
    public BusinessCenterListAdapter(List<BusinessCenterBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Uses the distribution centre's row layout, so the four ids looked up in ViewHolder
            // must exist in that layout.
            convertView = View.inflate(context, R.layout.rl_item_distribution_center, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BusinessCenterBean bean = list.get(position);
        // Shown as the bean gives them, like the distribution centre's rows.
        holder.tvVipName.setText(bean.getUser_name());
        holder.tvProductName.setText(bean.getGoods_price());
        holder.tvSellingPrice.setText(bean.getPrice());
        holder.tvCommission.setText(bean.getProfits_price());
        return convertView;
    }

    static class ViewHolder {
        TextView tvVipName;
        TextView tvProductName;
        TextView tvSellingPrice;
        TextView tvCommission;

        /**
         * Runs once per inflated row, so recycled rows skip these lookups.
         */
        ViewHolder(View view) {
            tvVipName = view.findViewById(R.id.tv_vip_name);
            tvProductName = view.findViewById(R.id.tv_product_name);
            tvSellingPrice = view.findViewById(R.id.tv_selling_price);
            tvCommission = view.findViewById(R.id.tv_commission);
        }
    }
}
