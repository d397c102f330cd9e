/*
 * Shows a second-level category heading with the item's name. The look-more view is looked up in
 * the constructor, but refreshView never changes it, so it keeps whatever the layout defines.
 */
package com.norvaren.zhengbaooncloud.viewholder;

import android.view.View;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.SortItem;

public class ClassifyTwotTitleViewHolder extends SimpleViewHolder<SortItem> {


    TextView tvTitle;
    TextView tvLookMore;

    public ClassifyTwotTitleViewHolder(View itemView, SimpleRecyclerAdapter<SortItem> adapter) {
        super(itemView, adapter);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvLookMore=itemView.findViewById( R.id.tv_look_more );
    }

    @Override
    protected void refreshView(SortItem item, int position) {
        tvTitle.setText(item.name);
    }
}
