/*
 * Shows a RecyclerView of SortItem entries that mixes title rows and content rows. Each row's kind
 * comes from the item's own viewType field.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.SortItem;
import com.norvaren.zhengbaooncloud.viewholder.ThemeNextContentViewHolder;
import com.norvaren.zhengbaooncloud.viewholder.ThemeNextTitleViewHolder;

public class ThemeNextContentAdapter extends SimpleRecyclerAdapter<SortItem> {

    @Override
    public SimpleViewHolder<SortItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets the title layout; any other value, whether 1 or 5, gets the content layout.
        if (viewType == 0) { // title view
            return new ThemeNextTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rl_item_theme_title, parent, false), this);
        } else { // content view
            return new ThemeNextContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rl_item_theme_content, parent, false), this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // mListData is the data list held by SimpleRecyclerAdapter, and the type is read straight
        // from the item at position.
        return mListData.get(position).viewType;
    }
}
