package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norvaren.zhengbaooncloud.adapter.viewholder.GoodsListHolder;
import com.norvaren.zhengbaooncloud.base.MyAdapter;
import com.norvaren.zhengbaooncloud.base.MyViewHolder;
import com.norvaren.zhengbaooncloud.bean.GoodsListBean;

import java.util.List;

/**
 * Goods of one order, filled by GoodsListHolder. tag is the screen's mode (1 evaluate goods, 2
 * apply for after-sale); the holder reads it where MyAdapter would pass the row position.
 */
public class GoodsListAdapter extends MyAdapter<GoodsListBean> {

    private int tag;

    public GoodsListAdapter(List<GoodsListBean> datas, Context context, int tag) {
        super(datas, context, tag);
        this.tag = tag;
    }

    @Override
    public MyViewHolder<GoodsListBean> getHolder() {
        // A new holder per row, so no row shares views with another.
        return new GoodsListHolder();
    }

    /**
     * As MyAdapter's, but every row is bound with tag, so all rows show the screen's mode (in
     * evaluate mode each row its own evaluate state), not only the row at position 1.
     */
    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder<GoodsListBean> holder;
        if (convertView == null) {
            holder = getHolder();
            convertView = holder.getRootView();
        } else {
            holder = (MyViewHolder<GoodsListBean>) convertView.getTag();
        }
        holder.setData(getItem(position), tag);
        return convertView;
    }
}
