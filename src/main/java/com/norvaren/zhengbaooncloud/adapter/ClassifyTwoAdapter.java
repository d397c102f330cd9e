/*
 * Shows SortItem entries as a two-kind list in which each item's own viewType picks a title row or
 * a content row.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.SortItem;
import com.norvaren.zhengbaooncloud.viewholder.ClassifyTwoContentViewHolder;
import com.norvaren.zhengbaooncloud.viewholder.ClassifyTwotTitleViewHolder;

public class ClassifyTwoAdapter extends SimpleRecyclerAdapter<SortItem> {
    @Override
    public SimpleViewHolder<SortItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 gets a title holder and any other value a content holder; both inflate
        // against parent without attaching and receive this adapter.
        return (viewType == 0) ? new ClassifyTwotTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rl_item_classify_two_title,
                parent, false), this) : new ClassifyTwoContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rl_item_classify_two_content, parent, false), this);
    }

    @Override
    public int getItemViewType(int position) {
        // Taken straight from the item, so a title item must carry 0.
        return mListData.get(position).viewType;
    }
}
