/*
 * Shows a sort-category title row. The background colour is fixed once per holder from the tab
 * number passed to the constructor, and each bind only replaces the title text with the item's
 * name.
 */
package com.norvaren.zhengbaooncloud.viewholder;

import android.view.View;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.SortItem;

public class BrandsRightBigSortViewHolder extends SimpleViewHolder<SortItem> {

    TextView tvTitle;

    public BrandsRightBigSortViewHolder(View itemView, SimpleRecyclerAdapter<SortItem> adapter, int state) {
        super(itemView, adapter);
        tvTitle = itemView.findViewById(R.id.tv_category_letter);
        // State 1 gives a gray4 background and state 2 a white one. Any other value leaves the
        // layout's own background, and the colours are read through the application's resources.
        if (state == 1) {
            //一号tab
            tvTitle.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.gray4));
        } else if (state == 2) {
            //二号tab
            tvTitle.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.white));
        }

    }


    @Override
    protected void refreshView(SortItem item, int position) {
        tvTitle.setText(item.name);
    }
}
