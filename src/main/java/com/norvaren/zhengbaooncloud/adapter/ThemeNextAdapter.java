/*
 * Shows interest categories in a grid, each cell styled as picked or not from the bean's check
 * flag. The adapter never changes the flag itself: a tap only calls
 * OnItemClickSelectionListener.OnItemClick with the cell's position and the flag as it stands at
 * that moment. The caller must update the bean and refresh the grid for the look to change. The
 * listener must be set through setOnItemClickSelectionInterface before any tap.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.ThemeClassifyBean;
import com.norvaren.zhengbaooncloud.interfaces.OnItemClickSelectionListener;

import java.util.List;

/**
 * First-run interest grid. A tap reports the cell and its state before the tap through
 * OnItemClickSelectionListener; the screen flips the bean and counts the picks.
 */
public class ThemeNextAdapter extends BaseAdapter {

    private Context context;
    private List<ThemeClassifyBean> list;
    /**
     * Read when a cell is tapped, so it may be set after the grid is shown but before the first
     * tap.
     */
    private OnItemClickSelectionListener onItemClickSelectionListener;

    public ThemeNextAdapter(Context context, List<ThemeClassifyBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickSelectionInterface(OnItemClickSelectionListener onItemClickSelectionListener) {
        this.onItemClickSelectionListener = onItemClickSelectionListener;
    }

    @Override
    public int getCount() {
        // A null list yields zero cells.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent; the grid supplies the cell's layout params.
            convertView = View.inflate(context, R.layout.item_theme_next, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the tap handler reads this cell's bean, and isCheck() is evaluated at tap time;
        // a flag already flipped by the caller is what gets reported.
        final ThemeClassifyBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        // Same look as the sub-interest options: both branches set background, colour and mark.
        if (bean.isCheck()) {
            holder.llBg.setBackgroundResource(R.drawable.shape_red);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.white));
            holder.ivImage.setImageResource(R.drawable.ic_well_check);
        } else {
            holder.llBg.setBackgroundResource(R.drawable.shape_gray_four);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.black1));
            holder.ivImage.setImageResource(R.drawable.ic_well_normal);
        }
        // Replaced on every bind, so a recycled cell reports the position it shows now, not the
        // one it was built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickSelectionListener.OnItemClick(position, bean.isCheck());
            }
        });
        return convertView;
    }

    static class ViewHolder {
        LinearLayout llBg;
        TextView tvName;
        ImageView ivImage;

        ViewHolder(View view) {
            llBg = view.findViewById(R.id.ll_bg);
            tvName = view.findViewById(R.id.tv_name);
            ivImage = view.findViewById(R.id.iv_image);
        }
    }
}
