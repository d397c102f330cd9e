/*
 * Creates one kind of row for every position: it inflates item_business_center1_order against the
 * parent without attaching it, and wraps it in a BusinessCenter1OrderViewHolder that gets this
 * adapter and the stored context.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.BusinessCenterOrderBean;
import com.norvaren.zhengbaooncloud.viewholder.BusinessCenter1OrderViewHolder;

/**
 * Orders of the merchant centre; each row is a BusinessCenter1OrderViewHolder with its goods.
 */
public class BusinessCenter1OrderAdapter extends SimpleRecyclerAdapter<BusinessCenterOrderBean> {

    /**
     * Passed unchanged to every holder; inflation uses the parent's context instead.
     */
    private Context context;

    public BusinessCenter1OrderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SimpleViewHolder<BusinessCenterOrderBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BusinessCenter1OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_center1_order, parent, false), this, context);
    }
}
