/*
 * Binds a brand's goods into grid cells with image, price and struck-through original price,
 * recycling cells through a ViewHolder kept as the view's tag. Images load through Glide from
 * Constants.IP1 followed by the bean's image path, with a placeholder while loading. Prices are
 * shown with a "¥" prefix, and an original price of "0.00" is blanked.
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
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.BrandDetailsBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;

import java.util.List;

/**
 * Goods grid of one category page of a brand (SelectionBigNamesFragment), in the goods cell the
 * brand page uses for its hot and new rows. Not the home page's featured-brand cards
 * (HomeSelectionBrandsAdapter), which are RecyclerView cards of brands.
 */
public class SelectionBigNamesAdapter extends BaseAdapter {

    private Context context;
    private List<BrandDetailsBean.ShopsBean.ShopBean> list;

    public SelectionBigNamesAdapter(Context context, List<BrandDetailsBean.ShopsBean.ShopBean> list) {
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.lv_item_selection_big_names, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BrandDetailsBean.ShopsBean.ShopBean bean = list.get(position);
        // The URL is Constants.IP1 with the bean's path appended; calling into on a recycled
        // ImageView makes Glide cancel the load started for the cell's previous item.
        Glide.with(context).load(Constants.IP1 + bean.getGoods_image()).placeholder(R.drawable.ic_big_brand).into(holder.ivGoodsImage);
        holder.tvGoodsPrice.setText("¥" + bean.getPrice());
        // A "0.00" original price is not shown, as on the brand page's own rows.
        if (!"0.00".equals(bean.getOriginal_price())) {
            holder.tvMarketPrice.setText("¥" + bean.getOriginal_price());
        } else {
            // Cleared rather than left alone, so a recycled cell does not keep the previous item's
            // original price.
            holder.tvMarketPrice.setText("");
        }
        // setFlags replaces every paint flag on this TextView with just strike-through and
        // anti-alias; it runs on each bind, so the strike stays even on recycled cells.
        holder.tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        return convertView;
    }

    static class ViewHolder {
        ImageView ivGoodsImage;
        TextView tvGoodsPrice;
        TextView tvMarketPrice;

        ViewHolder(View view) {
            ivGoodsImage = view.findViewById(R.id.iv_goods_image);
            tvGoodsPrice = view.findViewById(R.id.tv_goods_price);
            tvMarketPrice = view.findViewById(R.id.tv_market_price);
        }
    }
}
