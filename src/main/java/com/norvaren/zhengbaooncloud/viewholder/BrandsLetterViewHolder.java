/*
 * Binds one brand-classification letter cell for a SimpleRecyclerAdapter list. The constructor
 * looks up the letter TextView once, and refreshView writes the bean's bigSortName and picks the
 * colours from its isSelected flag.
 */
package com.norvaren.zhengbaooncloud.viewholder;

import android.view.View;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.BrandsClassifyBean;

public class BrandsLetterViewHolder extends SimpleViewHolder<BrandsClassifyBean> {


    private TextView tvName;

    public BrandsLetterViewHolder(View itemView, SimpleRecyclerAdapter<BrandsClassifyBean> adapter) {
        super(itemView, adapter);
        tvName = itemView.findViewById(R.id.tv_letter);
    }

    @Override
    protected void refreshView(BrandsClassifyBean item, int position) {
        tvName.setText(item.bigSortName);
        // Both branches set the text colour and the background, so a recycled cell never keeps the
        // previous item's selected look.
        if (item.isSelected) {
            tvName.setTextColor(getContext().getResources().getColor(R.color.white));
            tvName.setBackgroundResource(R.drawable.shape_black5);

        } else {
            tvName.setTextColor(getContext().getResources().getColor(R.color.black1));
            tvName.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }
    }
}
