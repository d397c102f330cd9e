/*
 * Builds RecyclerView rows for HomeRecommendListBean items through SimpleRecyclerAdapter,
 * inflating the gv_item_classify_goods layout and wrapping it in a TwoClassifyGoodsViewHolder for
 * each new row.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.HomeRecommendListBean;
import com.norvaren.zhengbaooncloud.viewholder.TwoClassifyGoodsViewHolder;

public class TwoClassifyGoodsAdapter extends SimpleRecyclerAdapter<HomeRecommendListBean> {

    @Override
    public SimpleViewHolder<HomeRecommendListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false lets the parent's layout params apply
        // while leaving the attach step to RecyclerView; passing this gives the holder a reference
        // back to this adapter.
        return new TwoClassifyGoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gv_item_classify_goods, parent, false), this);
    }
}
