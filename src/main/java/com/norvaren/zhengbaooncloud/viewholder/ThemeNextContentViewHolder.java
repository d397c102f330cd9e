/*
 * Renders a selectable SortItem as a chip showing its name, with a background, text color and icon
 * that switch between a checked and an unchecked style. The constructor resolves three views.
 * refreshView reads isCheck() on each bind, so the chip reflects the item's state whenever the
 * adapter rebinds it.
 */
package com.norvaren.zhengbaooncloud.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.SortItem;

public class ThemeNextContentViewHolder extends SimpleViewHolder<SortItem> {

    private TextView tv_name;
    private LinearLayout ll_bg;
    private ImageView iv_image;
    Context context;

    public ThemeNextContentViewHolder(View itemView, SimpleRecyclerAdapter<SortItem> adapter) {
        super(itemView, adapter);
        tv_name = itemView.findViewById(R.id.tv_name);
        ll_bg = itemView.findViewById(R.id.ll_bg);
        iv_image = itemView.findViewById(R.id.iv_image);
    }

    @Override
    protected void refreshView(SortItem item, int position) {

        tv_name.setText(item.name);
        // Each branch sets the background, text color and icon together. Setting all three in both
        // branches keeps a recycled chip from mixing the styles of two items.
        if (item.isCheck()) {
            ll_bg.setBackgroundResource(R.drawable.shape_red);
            tv_name.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
            iv_image.setImageResource(R.drawable.ic_well_check);
        } else {
            ll_bg.setBackgroundResource(R.drawable.shape_gray_four);
            tv_name.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black1));
            iv_image.setImageResource(R.drawable.ic_well_normal);
        }

    }
}
