/*
 * Turns a list of MyPointsBean into item_my_points_list rows, each showing the bean's type text,
 * score and creation time; rows have no click handling, and their views are recycled through a
 * ViewHolder kept as the row's tag.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.MyPointsBean;

import java.util.List;

/**
 * Points history: what the change was for, the points and when. Values are shown as given.
 */
public class MyPointsListAdapter extends BaseAdapter {

    private List<MyPointsBean> list;
    private Context context;

    public MyPointsListAdapter(List<MyPointsBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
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
        // Inflated only when no recycled view is offered; later binds take the holder from the tag
        // and just overwrite the three texts.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_my_points_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyPointsBean bean = list.get(position);
        holder.tvTitle.setText(bean.getType_text());
        holder.tvPoints.setText(bean.getScore());
        holder.tvTime.setText(bean.getCreatetime());
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView tvPoints;
        TextView tvTime;

        /**
         * The three lookups run once per inflated row rather than on each bind.
         */
        ViewHolder(View view) {
            tvTitle = view.findViewById(R.id.tv_title);
            tvPoints = view.findViewById(R.id.tv_points);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
