package com.norvaren.zhengbaooncloud.viewholder;

import android.view.View;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.SortItem;

/**
 * Category header of the interest picker (viewType 0). It only shows the name and is not
 * selectable.
 */
public class ThemeNextTitleViewHolder extends SimpleViewHolder<SortItem> {

    TextView tvTitle;

    public ThemeNextTitleViewHolder(View itemView, SimpleRecyclerAdapter<SortItem> adapter) {
        super(itemView, adapter);
        tvTitle = itemView.findViewById(R.id.tv_title);
    }

    @Override
    protected void refreshView(SortItem item, int position) {
        tvTitle.setText(item.name);
    }
}
