/*
 * Feeds a RecyclerView with goods tiles built from a list of HomeClassifyData, one
 * gv_item_home_goods layout per item. onCreateViewHolder inflates the tile and lets ButterKnife
 * fill VHolder. onBindViewHolder fills the name, price, struck-through market price, popularity
 * and a Glide-loaded image, then attaches a fresh ClassifyGoodsClickListener. The list and context
 * fields stay package-private because that listener reads them when a tile is tapped.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.norvaren.zhengbaooncloud.bean.HomeClassifyData;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;

import java.util.List;

public class HomeClssifyGoodsAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes show up on the next bind; a null
     * list gives zero items.
     */
    List<HomeClassifyData> list;
    Context context;

    public HomeClssifyGoodsAdapter1(Context context, List<HomeClassifyData> List) {
        this.context = context;
        this.list = List;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with a null root means layout_ attributes on the tile's root have no parent to
        // apply to.
        RecyclerView.ViewHolder holder = new VHolder(LayoutInflater.from(context).inflate(R.layout.gv_item_home_goods, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        VHolder hold = (VHolder) holder;
        final HomeClassifyData bean = list.get(position);
        // A non-empty add is joined to the name, so add "A" and name "B" show as "A · B"; getAdd()
        // must not return null.
        if (!bean.getAdd().equals("")) {
            hold.tvName.setText(bean.getAdd() + " · " + bean.getName());
        } else {
            hold.tvName.setText(bean.getName());
        }
        hold.tvGoodsPrice.setText("¥" + bean.getPrice());
        hold.tvPopularity.setVisibility(View.VISIBLE);
        hold.tvPopularity.setText(bean.getInc());
        // The test is on the exact text "0.00": that value blanks the field, while "0" or "0.0"
        // would still show as a price.
        if (!bean.getOriginal_price().equals("0.00")) {
            hold.tvMarketPrice.setText("¥" + bean.getOriginal_price());
        } else {
            hold.tvMarketPrice.setText("");
        }
        // setFlags replaces every paint flag with these two, giving strike-through plus
        // anti-aliasing.
        hold.tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 中划线

        // The URL is Constants.IP1 followed by the item's image path. The image is resized to the
        // fixed constants, its transformed result is cached on disk, and the placeholder is
        // swapped in without a fade.
        Glide.with(context).load(Constants.IP1 + bean.getGoods_image()).placeholder(R.drawable.ic_big_brand).dontAnimate()
                .override(Constants.IMAGE_WEIGHT, Constants.IMAGE_HIGHT)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(hold.image);
        // A new listener on every bind replaces the one from the view's previous position, so a
        // recycled view opens the item now bound to it.
        hold.itemView.setOnClickListener(new ClassifyGoodsClickListener(this, bean));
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
     * ButterKnife.bind assigns these fields through HomeClssifyGoodsAdapter1$VHolder_ViewBinding,
     * so they must not become private.
     */
    static class VHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView tvName;
        TextView tvGoodsPrice;
        TextView tvMarketPrice;
        TextView tvPopularity;

        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
