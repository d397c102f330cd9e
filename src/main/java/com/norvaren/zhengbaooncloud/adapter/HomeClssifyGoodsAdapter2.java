/*
 * Supplies goods tiles from a list of HomeClassifyData to an AdapterView, filling the same
 * gv_item_home_goods layout as HomeClssifyGoodsAdapter1. getView reuses a recycled convertView
 * when one is given and keeps its ViewHolder in the view's tag, so the ButterKnife lookups happen
 * once per view. It shows the name, price, struck-through market price, popularity and a Glide
 * image. It attaches no click handler, which leaves taps to the host view.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.HomeClassifyData;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;

import java.util.List;

public class HomeClssifyGoodsAdapter2 extends BaseAdapter {


    private Context context;

    private List<HomeClassifyData> list;


    public HomeClssifyGoodsAdapter2(Context context, List<HomeClassifyData> List) {
        this.context = context;
        this.list = List;
    }

    @Override
    public int getCount() {
        // A null list reports zero items.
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

        ViewHolder holder;
        // A new view is inflated and bound only when nothing is recycled; the tag stores the
        // holder so later calls skip ButterKnife.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.gv_item_home_goods, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view still shows the previous row's data, so every field below is set on
            // each call, including the blank market price.
            holder = (ViewHolder) convertView.getTag();
        }
        HomeClassifyData bean = list.get(position);
        // Add "A" and name "B" give "A · B"; an empty add shows the name alone.
        if (!bean.getAdd().equals("")) {
            holder.tvName.setText(bean.getAdd() + " · " + bean.getName());
        } else {
            holder.tvName.setText(bean.getName());
        }
        holder.tvGoodsPrice.setText("¥"+bean.getPrice());
        holder.tvPopularity.setVisibility(View.VISIBLE);
        holder.tvPopularity.setText(bean.getInc());
        // Only the exact string "0.00" hides the market price.
        if (!bean.getOriginal_price().equals("0.00")){
            holder.tvMarketPrice.setText("¥"+bean.getOriginal_price());
        } else {
            holder.tvMarketPrice.setText("");
        }
        // Replaces all paint flags with strike-through and anti-aliasing.
        holder.tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 中划线

        // The load path is Constants.IP1 plus the image path, resized to the fixed constants, with
        // the transformed result cached on disk.
        Glide.with(context)
                .load(Constants.IP1+bean.getGoods_image())
                .placeholder(R.drawable.ic_big_brand)
                .dontAnimate()
                .override(Constants.IMAGE_WEIGHT,Constants.IMAGE_HIGHT)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(holder.image);
        return convertView;
    }

    /**
     * ButterKnife.bind assigns these fields through
     * HomeClssifyGoodsAdapter2$ViewHolder_ViewBinding, so they must stay non-private.
     */
    static class ViewHolder {
        ImageView image;
        TextView tvName;
        TextView tvGoodsPrice;
        TextView tvMarketPrice;
        TextView tvPopularity;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
