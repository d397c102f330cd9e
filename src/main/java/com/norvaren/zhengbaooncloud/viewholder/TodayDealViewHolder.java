/*
 * Binds a TejiaGoodsBean.GoodInfoBean to a product row showing a name, the price, a struck-through
 * original price, a service description and an image. The views are resolved once in the
 * constructor. refreshView writes each field shown and starts an asynchronous Glide load.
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
import com.norvaren.zhengbaooncloud.bean.TejiaGoodsBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;

public class TodayDealViewHolder extends SimpleViewHolder<TejiaGoodsBean.GoodInfoBean> {
    TextView tvName;
    TextView tvGoodsPrice;
    TextView tvMarketPrice;
    TextView tvDes;
    TextView tvRob;
    ImageView image;

    public TodayDealViewHolder(View itemView, SimpleRecyclerAdapter<TejiaGoodsBean.GoodInfoBean> adapter) {
        super(itemView, adapter);
        tvName = itemView.findViewById(R.id.goods_name);
        tvGoodsPrice = itemView.findViewById(R.id.tv_goods_price);
        tvMarketPrice = itemView.findViewById(R.id.tv_market_price);
        tvDes = itemView.findViewById(R.id.tv_des);
        tvRob = itemView.findViewById(R.id.tv_rob);
        image = itemView.findViewById(R.id.goods_image);
    }

    @Override
    protected void refreshView(TejiaGoodsBean.GoodInfoBean item, int position) {
        tvName.setText(item.getName());
        tvGoodsPrice.setText("¥ " + item.getPrice());
        tvMarketPrice.setText("¥ " + item.getOriginal_price());
        // setFlags overwrites all paint flags with strike-through plus anti-aliasing. It runs on
        // each bind, so a reused row keeps the crossed-out style.
        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvDes.setText(item.getService());

        // The image path always gets Constants.IP1 prefixed, without the "http" check that the
        // avatar rows make. SOURCE disk caching stores the original download.
        Glide.with(MyApplication.getInstance()).load(Constants.IP1 + item.getGoods_image()).placeholder(R.drawable.ic_big_brand)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(image);

    }
}
