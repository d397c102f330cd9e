/*
 * Lists a distributor's goods, DistributionGoodsBean.ListBean items, on the SimpleRecyclerAdapter
 * base with a single row kind.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.DistributionGoodsBean;
import com.norvaren.zhengbaooncloud.viewholder.DistributorGoodsViewHolder;

public class DistributorGoodsAdapter extends SimpleRecyclerAdapter<DistributionGoodsBean.ListBean> {

    @Override
    public SimpleViewHolder<DistributionGoodsBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows reuse the home goods grid layout, inflated against parent without attaching, and
        // the holder receives this adapter as well.
        return new DistributorGoodsViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gv_item_home_goods, parent, false), this);
    }
}
