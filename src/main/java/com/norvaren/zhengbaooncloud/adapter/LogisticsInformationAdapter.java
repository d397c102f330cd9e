/*
 * Binds each tracking step's status and time into a recycled row, and chooses the row's dot and
 * status colour by comparing its position with the static LogisticsInformationActivity.POSITION.
 * That field is read on every bind, so rows rebound after it changes follow the new value. Each
 * row is inflated once and reuses its tagged ViewHolder.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.OrderDetailsBean;
import com.norvaren.zhengbaooncloud.ui.activity.LogisticsInformationActivity;

import java.util.List;

/**
 * Tracking steps of a parcel, newest first. The step at LogisticsInformationActivity.POSITION (the
 * latest) is highlighted.
 */
public class LogisticsInformationAdapter extends BaseAdapter {

    private Context context;
    private List<OrderDetailsBean.ExpressNoListBean> list;

    public LogisticsInformationAdapter(Context context, List<OrderDetailsBean.ExpressNoListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no steps are shown.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_logistics_information, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the status and time are read from each step.
        OrderDetailsBean.ExpressNoListBean bean = list.get(position);
        holder.tvStatus.setText(bean.getStatus());
        holder.tvTime.setText(bean.getTime());
        // Both branches set dot and colour, so only the highlighted step looks current.
        if (position == LogisticsInformationActivity.POSITION) {
            holder.ivDot.setImageResource(R.drawable.ic_location_check);
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            holder.ivDot.setImageResource(R.drawable.ic_well_normal);
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.gray1));
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView ivDot;
        TextView tvStatus;
        TextView tvTime;

        ViewHolder(View view) {
            ivDot = view.findViewById(R.id.iv_dot);
            tvStatus = view.findViewById(R.id.tv_status);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
