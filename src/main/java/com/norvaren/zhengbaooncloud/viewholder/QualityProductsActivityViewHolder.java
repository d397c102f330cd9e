/*
 * Binds a HomeRecommendListBean to a product row showing a name, the current price, a
 * struck-through original price and an image. The constructor resolves six views. refreshView
 * fills in the name, both prices and the image, and the image loads asynchronously through Glide.
 */
package com.norvaren.zhengbaooncloud.viewholder;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.HomeRecommendListBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;

public class QualityProductsActivityViewHolder extends SimpleViewHolder<HomeRecommendListBean> {
    TextView tvName;
    TextView tvGoodsPrice;
    TextView tvMarketPrice;
    TextView tvDes;
    TextView tvRob;
    ImageView image;

    public QualityProductsActivityViewHolder(View itemView, SimpleRecyclerAdapter<HomeRecommendListBean> adapter) {
        super(itemView, adapter);
        tvName = itemView.findViewById(R.id.goods_name);
        tvGoodsPrice = itemView.findViewById(R.id.tv_goods_price);
        tvMarketPrice = itemView.findViewById(R.id.tv_market_price);
        tvDes = itemView.findViewById(R.id.tv_des);
        tvRob = itemView.findViewById(R.id.tv_rob);
        image = itemView.findViewById(R.id.goods_image);
    }

    @Override
    protected void refreshView(HomeRecommendListBean item, int position) {
        tvName.setText(item.getName());
        tvGoodsPrice.setText("¥ " + item.getPrice());
        tvMarketPrice.setText("¥ " + item.getOriginal_price());
        // setFlags replaces the paint's whole flag set, so only strike-through and anti-aliasing
        // remain. Because the call repeats on each bind, a recycled row always draws the original
        // price crossed out.
        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Constants.IP1 is prefixed to the relative image path. SOURCE keeps the downloaded
        // original on disk, and the placeholder fills the view until the image arrives.
        Glide.with(MyApplication.getInstance()).load(Constants.IP1 + item.getGoods_image()).placeholder(R.drawable.ic_big_brand)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(image);

    }
}
