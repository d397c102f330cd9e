/*
 * Builds every row of a RecyclerView of TejiaGoodsBean.GoodInfoBean items as a TodayDealViewHolder
 * over the lv_item_today_deal layout, using one view type.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.TejiaGoodsBean;
import com.norvaren.zhengbaooncloud.viewholder.TodayDealViewHolder;

public class TodayDealAdapter extends SimpleRecyclerAdapter<TejiaGoodsBean.GoodInfoBean> {

    @Override
    public SimpleViewHolder<TejiaGoodsBean.GoodInfoBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row the parent's layout params and
        // leaves the RecyclerView to add it.
        return new TodayDealViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_item_today_deal, parent, false), this);
    }
}
