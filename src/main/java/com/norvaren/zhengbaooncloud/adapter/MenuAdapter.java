package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;

import java.util.List;

/**
 * Menu grid of the mine tab, one label per entry in MineFragment's order. The membership values
 * come in through the constructor only; the grid uses vip, which decides where the apply entry
 * (index 6) leads, and so its label.
 */
public class MenuAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;
    private int vip;

    public MenuAdapter(Context context, List<String> list, int vip, int porert, int f_distribution, int level_id, int max_level) {
        this.context = context;
        this.list = list;
        this.vip = vip;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_menu, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String title = list.get(position);
        // Index 6 opens the business centre for vip 2 and the market centre for vip 3, as
        // MineFragment's click handler does; other members keep "apply business".
        if (position == 6) {
            if (vip == 2) {
                title = context.getResources().getString(R.string.business_center);
            } else if (vip == 3) {
                title = context.getResources().getString(R.string.market_center);
            }
        }
        holder.tvName.setText(title);
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;

        ViewHolder(View view) {
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
