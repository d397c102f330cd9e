/*
 * Gives MyAdapter a new GoodsServiceViewHolder for each holder it asks for. Everything else,
 * including how the list and the layout id are used, is left to MyAdapter.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;

import com.norvaren.zhengbaooncloud.adapter.viewholder.GoodsServiceViewHolder;
import com.norvaren.zhengbaooncloud.base.MyAdapter;
import com.norvaren.zhengbaooncloud.base.MyViewHolder;
import com.norvaren.zhengbaooncloud.bean.GoodsDetailsBean;

import java.util.List;

/**
 * Service notes of a goods' details dialog, one GoodsServiceViewHolder per row.
 */
public class GoodsServiceListAdapter extends MyAdapter<GoodsDetailsBean.ServicesBean> {

    /**
     * layoutId is passed to MyAdapter's constructor unchanged; this class never reads it.
     */
    public GoodsServiceListAdapter(List<GoodsDetailsBean.ServicesBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }

    @Override
    public MyViewHolder<GoodsDetailsBean.ServicesBean> getHolder() {
        // Each call returns a fresh holder, so no two holders share views.
        return new GoodsServiceViewHolder();
    }
}
