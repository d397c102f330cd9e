/*
 * Binds MarketCenterBean rows through the MyAdapter base, which receives the list, context and
 * layout ID. The only specialization is getHolder, which returns a new MarketCenterHolder on each
 * call.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;

import com.norvaren.zhengbaooncloud.adapter.viewholder.MarketCenterHolder;
import com.norvaren.zhengbaooncloud.base.MyAdapter;
import com.norvaren.zhengbaooncloud.base.MyViewHolder;
import com.norvaren.zhengbaooncloud.bean.MarketCenterBean;

import java.util.List;

public class MarketCenterListAdapter extends MyAdapter<MarketCenterBean> {


    public MarketCenterListAdapter(List<MarketCenterBean> list, Context context, int layoutId) {
        super(list, context, layoutId);
    }

    @Override
    public MyViewHolder<MarketCenterBean> getHolder() {
        return new MarketCenterHolder();
    }
}
