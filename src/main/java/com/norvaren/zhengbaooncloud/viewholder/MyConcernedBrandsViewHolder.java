/*
 * Binds a SortItem to a row that shows its name, with a divider whose visibility depends on the
 * row's position. The constructor resolves the views once.
 */
package com.norvaren.zhengbaooncloud.viewholder;

import android.view.View;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.SortItem;

public class MyConcernedBrandsViewHolder extends SimpleViewHolder<SortItem> {

    TextView tvBrandsName;
    TextView tvEnteringBrand;
    View divider;

    public MyConcernedBrandsViewHolder(View itemView, SimpleRecyclerAdapter<SortItem> adapter) {
        super(itemView, adapter);
        tvBrandsName = itemView.findViewById(R.id.tv_brands_name);
        tvEnteringBrand = itemView.findViewById(R.id.tv_entering_brand);
        divider = itemView.findViewById(R.id.v_divider);
    }

    @Override
    protected void refreshView(SortItem item, int position) {

        tvBrandsName.setText(item.name);
        // Position 0 hides the divider; every other row shows it.
        if (position == 0) {
            // INVISIBLE keeps the divider's layout space, so the first row keeps the same size as
            // the others. Both branches run on every bind because a recycled row still carries its
            // previous visibility.
            divider.setVisibility(View.INVISIBLE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

    }
}
