package com.norvaren.zhengbaooncloud.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.SortItem;
import com.norvaren.zhengbaooncloud.viewholder.BrandsRightBigSortViewHolder;
import com.norvaren.zhengbaooncloud.viewholder.BrandsRightSmallSortViewHolder;

/**
 * Letter headers (viewType 0) and brands (viewType 1) in one list. state 1 is the brand tab's
 * grid with logos, state 2 the brand filter popup of the goods list, as text rows with a check.
 */
public class BrandsCategoryAdapter extends SimpleRecyclerAdapter<SortItem> {

    private int state;

    public BrandsCategoryAdapter(int state) {
        this.state = state;
    }

    @Override
    public SimpleViewHolder<SortItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new BrandsRightBigSortViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brands_category_title, parent, false), this, state);
        } else {
            return new BrandsRightSmallSortViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brands_category, parent, false), this, state);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mListData.get(position).viewType;
    }
}
