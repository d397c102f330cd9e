/*
 * Binds the cart's recommended goods into grid cells that reuse the home goods layout and
 * HomeActivityRecommendAdapter.GoodsCellHolder, recycling cells through the view's tag. Each bind
 * sets the name, the price with a "¥" prefix and a Glide image from Constants.IP1 plus the bean's
 * path. No click handling is set up here.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.ShopCartBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;

import java.util.List;

/**
 * Recommended goods under the shopping cart, in the home goods cell (gv_item_home_goods).
 */
public class ShopCartRecommendGoodsAdapter extends BaseAdapter {

    private Context context;
    private List<ShopCartBean.LabelsBean> list;

    public ShopCartRecommendGoodsAdapter(Context context, List<ShopCartBean.LabelsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero cells.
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
        HomeActivityRecommendAdapter.GoodsCellHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.gv_item_home_goods, null);
            // The holder type belongs to HomeActivityRecommendAdapter, so changing that class or
            // the gv_item_home_goods layout changes this grid too.
            holder = new HomeActivityRecommendAdapter.GoodsCellHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HomeActivityRecommendAdapter.GoodsCellHolder) convertView.getTag();
        }
        ShopCartBean.LabelsBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        // The cart's recommendations carry no original price, so the market price stays empty.
        holder.tvGoodsPrice.setText("¥" + bean.getPrice());
        // dontAnimate shows the image without a fade, override resizes it to
        // Constants.IMAGE_WEIGHT by Constants.IMAGE_HIGHT, and DiskCacheStrategy.RESULT keeps that
        // resized result on disk.
        Glide.with(context)
                .load(Constants.IP1 + bean.getGoods_image())
                .placeholder(R.drawable.ic_big_brand)
                .dontAnimate()
                .override(Constants.IMAGE_WEIGHT, Constants.IMAGE_HIGHT)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(holder.image);
        return convertView;
    }
}
