/*
 * Creates HomeGiveCouponViewHolder rows for MyCouponsBean items and leaves data and count handling
 * to SimpleRecyclerAdapter.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.MyCouponsBean;
import com.norvaren.zhengbaooncloud.viewholder.HomeGiveCouponViewHolder;

public class HomeGiveCouponAdapter extends SimpleRecyclerAdapter<MyCouponsBean> {
    @Override
    public SimpleViewHolder<MyCouponsBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching keeps the root's layout params; the holder
        // receives this adapter as well as the view.
        return new HomeGiveCouponViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_item_give_coupon,parent,false),this);
    }
}
