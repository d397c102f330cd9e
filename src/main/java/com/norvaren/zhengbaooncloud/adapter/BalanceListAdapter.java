/*
 * List adapter for BalanceBean rows, and the base MyAdapter receives the data, context and row
 * layout. Each row is bound through a new MarketCenterBalanceHolder.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;

import com.norvaren.zhengbaooncloud.adapter.viewholder.MarketCenterBalanceHolder;
import com.norvaren.zhengbaooncloud.base.MyAdapter;
import com.norvaren.zhengbaooncloud.base.MyViewHolder;
import com.norvaren.zhengbaooncloud.bean.BalanceBean;

import java.util.List;

public class BalanceListAdapter extends MyAdapter<BalanceBean> {
    // 列表适配器
    public BalanceListAdapter(List<BalanceBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }

    /**
     * A new holder instance is returned on every call.
     */
    @Override
    public  MyViewHolder<BalanceBean> getHolder() {
        return new MarketCenterBalanceHolder();
    }

}
