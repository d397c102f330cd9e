/*
 * Lists BusinessCenterBean items on the shared SimpleRecyclerAdapter base, which holds the data,
 * with a single row kind.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.BusinessCenterBean;
import com.norvaren.zhengbaooncloud.viewholder.DistributionCenterViewHolder;

public class DistributionCenterAdapter extends SimpleRecyclerAdapter<BusinessCenterBean> {

    @Override
    public SimpleViewHolder<BusinessCenterBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder, inflated against parent without attaching and
        // given this adapter.
        return new DistributionCenterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rl_item_distribution_center, parent, false), this);
    }
}
