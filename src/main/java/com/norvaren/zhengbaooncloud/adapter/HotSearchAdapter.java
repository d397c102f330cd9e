/*
 * Shows each hot keyword's title in a recycled label. The adapter holds no state beyond the list
 * it was given and does no click handling.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.HotSearchBean;

import java.util.List;

/**
 * Hot keywords of the search page, one label each. SearchActivity handles the clicks.
 */
public class HotSearchAdapter extends BaseAdapter {

    private Context context;
    private List<HotSearchBean> list;

    public HotSearchAdapter(Context context, List<HotSearchBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no labels are shown.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Each label is inflated once, and its holder is kept as the tag for reuse.
            convertView = View.inflate(context, R.layout.item_hot_search, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the title is read from each bean.
        holder.tvTitle.setText(list.get(position).getTitle());
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;

        ViewHolder(View view) {
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
