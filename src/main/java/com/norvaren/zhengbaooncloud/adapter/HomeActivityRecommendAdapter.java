/*
 * Binds each recommended goods bean into a recycled grid cell: name, current price, struck-through
 * original price and a cover image. Each cell is inflated once and reuses its tagged
 * GoodsCellHolder. The image is loaded from Constants.IP1 plus the bean's path, resized to the
 * Constants image size, shown without animation, and its resized result is cached on disk.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.HomeActivityRecommendListBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;

import java.util.List;

/**
 * Goods grid of a home-page activity, in the home goods cell (gv_item_home_goods).
 */
public class HomeActivityRecommendAdapter extends BaseAdapter {

    private Context context;
    private List<HomeActivityRecommendListBean> list;

    public HomeActivityRecommendAdapter(Context context, List<HomeActivityRecommendListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsCellHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.gv_item_home_goods, null);
            holder = new GoodsCellHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GoodsCellHolder) convertView.getTag();
        }
        HomeActivityRecommendListBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        // The price is shown as given, for example "12.50" becomes "¥12.50".
        holder.tvGoodsPrice.setText("¥" + bean.getPrice());
        // Only the exact string "0.00" leaves the market price empty.
        if (!"0.00".equals(bean.getOriginal_price())) {
            holder.tvMarketPrice.setText("¥" + bean.getOriginal_price());
        } else {
            // Clearing the text matters on a recycled cell that showed another goods' price
            // before.
            holder.tvMarketPrice.setText("");
        }
        // setFlags replaces every paint flag with strike-through plus anti-alias, and it runs on
        // each bind, even when the text is empty.
        holder.tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The placeholder shows until the image loads. override requests a bitmap of the Constants
        // size instead of the view's size, and RESULT caches that resized bitmap on disk.
        Glide.with(context)
                .load(Constants.IP1 + bean.getGoods_image())
                .placeholder(R.drawable.ic_big_brand)
                .dontAnimate()
                .override(Constants.IMAGE_WEIGHT, Constants.IMAGE_HIGHT)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(holder.image);
        return convertView;
    }

    /**
     * The views of gv_item_home_goods that a plain goods cell fills.
     */
    static class GoodsCellHolder {
        ImageView image;
        TextView tvName;
        TextView tvGoodsPrice;
        TextView tvMarketPrice;

        GoodsCellHolder(View view) {
            image = view.findViewById(R.id.image);
            tvName = view.findViewById(R.id.tv_name);
            tvGoodsPrice = view.findViewById(R.id.tv_goods_price);
            tvMarketPrice = view.findViewById(R.id.tv_market_price);
        }
    }
}
