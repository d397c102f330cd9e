/*
 * Feeds a RecyclerView with recommended-goods tiles built from HomeDataBean1.LabelsBean items,
 * reusing the gv_item_home_goods layout. onCreateViewHolder inflates a tile and lets ButterKnife
 * fill VHolder. onBindViewHolder writes the name, market and current price, popularity and a Glide
 * image, then hands the row to a new RecommendGoodsClickListener. That listener reads the
 * package-private list and context fields at tap time.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.HomeDataBean1;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;

import java.util.List;

public class HomeRecommendGoodsAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference; a null list yields zero items.
     */
    List<HomeDataBean1.LabelsBean> list;
    Context context;

    public HomeRecommendGoodsAdapter1(Context context, List<HomeDataBean1.LabelsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // A null root leaves the tile's root layout_ attributes without a parent to apply them.
        RecyclerView.ViewHolder holder = new VHolder(LayoutInflater.from(context).inflate(R.layout.gv_item_home_goods, null));
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VHolder hold = (VHolder) holder;
        HomeDataBean1.LabelsBean bean = list.get(position);
        // Add "A" and name "B" show as "A · B"; getAdd() must not return null.
        if (!bean.getAdd().equals("")) {
            hold.tvName.setText(bean.getAdd() + " · " + bean.getName());
        }else {
            hold.tvName.setText(bean.getName());
        }
        // Only the exact text "0.00" blanks the market price; "0" would still be shown.
        if (!bean.getOriginal_price().equals("0.00")) {
        hold.tvMarketPrice.setText("¥"+bean.getOriginal_price());
        } else {
            hold.tvMarketPrice.setText("");
        }
        hold.tvPopularity.setVisibility(View.VISIBLE);
        // Appending "" makes the CharSequence form of setText run, whatever type getInc() returns.
        hold.tvPopularity.setText(bean.getInc() + "");
        // setFlags replaces all paint flags with strike-through plus anti-aliasing.
        hold.tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 中划线
        hold.tvGoodsPrice.setText("¥" + bean.getPrice());
        // The URL is Constants.IP1 plus the image path, resized to the fixed constants, with the
        // transformed result cached on disk.
        Glide.with(context).load(Constants.IP1 + bean.getGoods_image()).placeholder(R.drawable.ic_big_brand).dontAnimate()
                .override(Constants.IMAGE_WEIGHT, Constants.IMAGE_HIGHT)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(hold.image);

        // Binding again replaces the listener, so a recycled view opens the item now at its
        // position.
        hold.itemView.setOnClickListener(new RecommendGoodsClickListener(this, bean));

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items move.
        return position;
    }

    /**
     * ButterKnife.bind fills these fields through HomeRecommendGoodsAdapter1$VHolder_ViewBinding,
     * so they must stay non-private.
     */
    static class VHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView tvName;
        TextView tvGoodsPrice;
        TextView tvMarketPrice;
        TextView tvPopularity;
        CardView cardView;

        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
