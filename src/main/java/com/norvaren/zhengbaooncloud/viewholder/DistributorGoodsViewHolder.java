/*
 * Binds one distributor goods row: an image that Glide loads from Constants.IP1 plus the goods
 * image path, then the name and a price prefixed with the yen sign.
 */
package com.norvaren.zhengbaooncloud.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.DistributionGoodsBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;

public class DistributorGoodsViewHolder extends SimpleViewHolder<DistributionGoodsBean.ListBean> {
    TextView tvName;
    TextView tvPrice;
    ImageView ivGoods;

    public DistributorGoodsViewHolder(View itemView, SimpleRecyclerAdapter<DistributionGoodsBean.ListBean> adapter) {
        super(itemView, adapter);
        tvName = itemView.findViewById(R.id.tv_name);
        tvPrice = itemView.findViewById(R.id.tv_goods_price);
        ivGoods = itemView.findViewById(R.id.image);
    }

    @Override
    protected void refreshView(DistributionGoodsBean.ListBean item, int position) {
        // No disk cache strategy or placeholder is given here, so Glide's defaults apply, unlike
        // the SOURCE strategy set in the other holders.
        Glide.with(MyApplication.getInstance())
                .load(Constants.IP1 + item.getGoods_image())
                .into(ivGoods);
        tvName.setText(item.getName());
        // The price string is shown unchanged after the ¥ sign. Because string concatenation turns
        // null into "null", a missing price displays as "¥null".
        tvPrice.setText("¥"+item.getPrice());
    }
}
