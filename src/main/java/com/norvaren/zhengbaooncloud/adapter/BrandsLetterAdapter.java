package com.norvaren.zhengbaooncloud.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.BrandsClassifyBean;
import com.norvaren.zhengbaooncloud.viewholder.BrandsLetterViewHolder;

/**
 * The A–Z letter bar of the brand tab. One letter at a time is marked selected.
 */
public class BrandsLetterAdapter extends SimpleRecyclerAdapter<BrandsClassifyBean> {

    @Override
    public SimpleViewHolder<BrandsClassifyBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BrandsLetterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brands_letter, parent, false), this);
    }

    /**
     * Marks only the letter at position as selected, so a letter tap and a scroll of the brand
     * grid leave exactly one letter highlighted.
     */
    public void setSelectedPosition(int position) {
        for (int i = 0; i < mListData.size(); i++) {
            mListData.get(i).isSelected = (i == position);
        }
        notifyDataSetChanged();
    }
}
