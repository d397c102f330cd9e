/*
 * Builds RecyclerView rows for ZeroBuyListBean.ListBean items through SimpleRecyclerAdapter,
 * inflating the rl_item_zero_buy layout and wrapping it in a ZeroBuyListViewHolder.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.ZeroBuyListBean;
import com.norvaren.zhengbaooncloud.viewholder.ZeroBuyListViewHolder;

public class ZeroBuyListAdapter extends SimpleRecyclerAdapter<ZeroBuyListBean.ListBean> {

    @Override
    public SimpleViewHolder<ZeroBuyListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is used only for its layout params (attachToRoot is false), and the adapter
        // itself is handed to the holder.
        return new ZeroBuyListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rl_item_zero_buy, parent, false),this);
    }

}
