package com.norvaren.zhengbaooncloud.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter whose rows come from MyViewHolder: the holder builds its own row view and binds
 * each item. The list is kept by reference, so callers change it and call notifyDataSetChanged.
 */
public abstract class MyAdapter<T> extends BaseAdapter {
    private List<T> mDatas;

    /**
     * context and layoutId are not needed here: each holder inflates its own row layout in
     * initView.
     */
    public MyAdapter(List<T> datas, Context context, int layoutId) {
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder<T> holder;
        if (convertView == null) {
            holder = getHolder();
            convertView = holder.getRootView();
        } else {
            // MyViewHolder tags its root view with itself.
            holder = (MyViewHolder<T>) convertView.getTag();
        }
        holder.setData(mDatas.get(position), position);
        return convertView;
    }

    /**
     * 每一行的 ViewHolder
     */
    public abstract MyViewHolder<T> getHolder();
}
