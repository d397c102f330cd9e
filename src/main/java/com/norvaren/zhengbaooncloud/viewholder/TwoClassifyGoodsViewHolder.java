/*
 * Binds a HomeRecommendListBean to a category goods cell. The cell shows a title optionally
 * prefixed with getAdd(), the price, an original price that is blanked when it equals "0.00", a
 * popularity value and a resized image. Views are resolved once in the constructor, and
 * refreshView rewrites these on each bind.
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

public class TwoClassifyGoodsViewHolder extends SimpleViewHolder<HomeRecommendListBean> {
    TextView tvName;
    TextView tvGoodsPrice;
    TextView tvMarketPrice;
    TextView tvPopularity;
    TextView tvDiscount;
    ImageView image;

    public TwoClassifyGoodsViewHolder(View itemView, SimpleRecyclerAdapter<HomeRecommendListBean> adapter) {
        super(itemView, adapter);
        tvName = itemView.findViewById(R.id.tv_name);
        tvGoodsPrice = itemView.findViewById(R.id.tv_goods_price);
        tvMarketPrice = itemView.findViewById(R.id.tv_market_price);
        tvPopularity = itemView.findViewById(R.id.tv_popularity);
        tvDiscount = itemView.findViewById(R.id.tv_discount);
        image = itemView.findViewById(R.id.image);
    }

    @Override
    protected void refreshView(HomeRecommendListBean item, int position) {

        // A non-empty getAdd() is joined to the goods name with " · ", so an add of "X" and a name
        // of "Tea" give "X · Tea". An empty one leaves the name on its own.
        if (!item.getAdd().equals("")) {
            tvName.setText(item.getAdd() + " · " + item.getGoods_name());
        } else {
            tvName.setText(item.getGoods_name());
        }
        tvGoodsPrice.setText("¥" + item.getPrice());
        // Original-price text is shown only when the value is not exactly the string "0.00".
        if (!item.getOriginal_price().equals("0.00")) {
            tvMarketPrice.setText("¥" + item.getOriginal_price());
        } else {
            tvMarketPrice.setText("");
        }
        // The strike-through flag is set whether or not price text was written. When the text is
        // the empty string, there is nothing to draw.
        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Appending "" turns getInc()'s value into a String before it reaches setText.
        tvPopularity.setText(item.getInc() + "");

        // The image is sized to Constants.IMAGE_WEIGHT by Constants.IMAGE_HIGHT, and RESULT caches
        // that resized output on disk instead of the original.
        Glide.with(MyApplication.getInstance()).load(Constants.IP1 + item.getGoods_image())
                .placeholder(R.drawable.ic_big_brand).override(Constants.IMAGE_WEIGHT, Constants.IMAGE_HIGHT)
                .diskCacheStrategy(DiskCacheStrategy.RESULT).into(image);

    }
}
