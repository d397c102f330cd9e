/*
 * Feeds an AdapterView with zero-price goods cells from HomeDataBean1.ZeroListBean entries.
 * getView reuses a recycled view and its tagged ViewHolder when one is given. It always shows the
 * sale price as ¥0, loads the goods image with Glide, and shows the entry's own price as a
 * struck-through market price.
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
import com.norvaren.zhengbaooncloud.bean.HomeDataBean1;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;

import java.util.List;

public class HomeZeroBuyAdapter extends BaseAdapter {
    private Context context;
    private List<HomeDataBean1.ZeroListBean> list;

    public HomeZeroBuyAdapter(Context context, List<HomeDataBean1.ZeroListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero items, yet getItem and getView assume the list is not null.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.gv_item_zero_buy, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        HomeDataBean1.ZeroListBean bean = list.get(i);
        // The sale price is fixed here rather than taken from the bean; the bean's price is shown
        // as the crossed-out market price instead.
        holder.tvGoodsPrice.setText("¥0");
        // SOURCE keeps the unmodified download in the disk cache, unlike the RESULT strategy in
        // the recommended-goods adapter.
        Glide.with(context).load(Constants.IP1 + bean.getGoods_image())
                .placeholder(R.drawable.ic_big_brand)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(holder.ivGoodsImage);
        // Only the exact string "0.00" leaves the market price empty.
        if (!bean.getPrice().equals("0.00")) {
            // For price "12.50" the market price reads "¥12.50". getPrice must not return null,
            // because equals is called on it.
            holder.tvMarketPrice.setText("¥" + bean.getPrice());
        } else {
            holder.tvMarketPrice.setText("");
        }
        // Replaces all paint flags with strike-through plus anti-aliasing, and does so on every
        // bind so recycled cells keep the style.
        holder.tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线 加清晰
        return view;
    }

    static class ViewHolder {
        ImageView ivGoodsImage;
        TextView tvGoodsPrice;
        TextView tvMarketPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
