/*
 * Mixes two kinds of row for followed brands in one RecyclerView, choosing the kind by the
 * viewType stored in each SortItem.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.SortItem;
import com.norvaren.zhengbaooncloud.viewholder.MyConcernedBrandsGoodsViewHolder;
import com.norvaren.zhengbaooncloud.viewholder.MyConcernedBrandsViewHolder;

/**
 * 我关注的品牌的适配器
 */

public class MyConcernedBrandsAdapter extends SimpleRecyclerAdapter<SortItem> {
    @Override
    public SimpleViewHolder<SortItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 builds a brand row from lv_item_concern_brands. Every other value, not just 1,
        // builds a brand-goods cell.
        if (viewType == 0) {
            return new MyConcernedBrandsViewHolder(LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.lv_item_concern_brands, parent, false), this);
        } else {
            return new MyConcernedBrandsGoodsViewHolder(LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.gv_item_concerned_brands_goods, parent, false), this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // mListData comes from SimpleRecyclerAdapter. Because the type is read straight from the
        // item, each SortItem needs its viewType set before the list is shown.
        return mListData.get(position).viewType;
    }


}
