/*
 * Shows one goods service entry per row: initView inflates layout_item_goods_service and caches
 * the title, description and details views, and refreshView fills them from a ServicesBean.
 */
package com.norvaren.zhengbaooncloud.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.MyViewHolder;
import com.norvaren.zhengbaooncloud.bean.GoodsDetailsBean;

public class GoodsServiceViewHolder extends MyViewHolder<GoodsDetailsBean.ServicesBean> {
    TextView tvTitle;
    TextView tvDes;
    TextView tvDetails;

    @Override
    public View initView() {
        View view = View.inflate(MyApplication.getInstance(), R.layout.layout_item_goods_service, null);
        tvTitle = view.findViewById(R.id.tv_title);
        tvDes = view.findViewById(R.id.tv_des);
        tvDetails = view.findViewById(R.id.tv_look_details);
        return view;
    }

    @Override
    public void refreshView(GoodsDetailsBean.ServicesBean data, int position) {
        tvTitle.setText(data.getTitle());
        tvDes.setText(data.getDesc());
        // An empty URL makes the details link INVISIBLE rather than GONE, so it keeps its space
        // and the row layout does not shift between entries with and without a link.
        if (data.getUrl().equals("")) {
            tvDetails.setVisibility(View.INVISIBLE);
        } else {
            tvDetails.setVisibility(View.VISIBLE);
        }
    }
}
