/*
 * Shows goods entries as rows with an image, a name, a sale price and a struck-through market
 * price, and can end the list with a "see more" footer. getItemViewType decides when the final
 * position becomes the footer, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills the row. It also attaches a click listener that keeps this adapter and
 * the bound position. Goods clicks open the details screen, and footer clicks go to whatever
 * listener setLookMoreListener has stored when the click happens.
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
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.QualityActivityBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.interfaces.LookMoreListener;

import java.util.List;

public class QualityGoodsActivityAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_FOOTER = 1;
    LookMoreListener lookMoreListener;

    public void setLookMoreListener(LookMoreListener lookMoreListener) {
        this.lookMoreListener = lookMoreListener;
    }
    Context context;
    /**
     * The constructor assigns the caller's list directly, so later changes to it reach the
     * adapter, and the click listeners read it at click time.
     */
    List<QualityActivityBean.ActiveImgBean.GoodInfoBean> list;

     public QualityGoodsActivityAdapter1(Context context, List<QualityActivityBean.ActiveImgBean.GoodInfoBean> recommendList) {
            this.context = context;
            list=recommendList;
        }

   @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == ITEM_TYPE_FOOTER) {
            view = LayoutInflater.from(context).inflate(R.layout.gv_item_home_recommend_more, parent, false);

            return new FootHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.gv_item_home_recommend, parent, false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holderX, final int position) {
        if (holderX instanceof FootHolder) {
            FootHolder holder = (FootHolder) holderX;
            holder.tvName.setText("查看更多");
            holder.itemView.setOnClickListener(new QualityGoodsLookMoreClickListener(this, position));

        } else {
            ItemViewHolder holder = (ItemViewHolder) holderX;
            final QualityActivityBean.ActiveImgBean.GoodInfoBean entity = list.get(position);
           // A null entry skips all binding, so a recycled holder keeps showing its previous item
           // and its previous click target.
           if (entity!=null) {
                holder.tvName.setText(entity.getName());
                Glide.with(context)
                        .load(Constants.IP1 + entity.getGoods_image())
                        .error(R.drawable.ic_big_brand)
                        .into((holder.image));

                holder.tvGoodsPrice.setText("¥" + entity.getPrice());
                holder.tvMarketPrice.setText("¥" + entity.getOriginal_price());
                // setFlags replaces every paint flag with these two, which strikes the market
                // price through; doing it on each bind keeps recycled views consistent.
                holder.tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                holder.itemView.setOnClickListener(new QualityGoodsClickListener(this, position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        // The last position becomes the footer only when there are more than seven items and the
        // count is one short of a multiple of three. With 8 items, 9 % 3 is 0, so position 7 is
        // the footer; 9 or 10 items give no footer. The footer takes that last entry's place
        // instead of showing it as goods.
        if (getItemCount() > 7) {
            if (position + 1 == getItemCount()) {

                if ((getItemCount() + 1) % 3 == 0) {
                    return ITEM_TYPE_FOOTER;
                }

            }
        }
        return 0;

    }


    @Override
    public long getItemId(int position) {
        return position;
    }


     class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView tvName;
        TextView tvGoodsPrice;
        TextView tvMarketPrice;

         ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

     class FootHolder extends RecyclerView.ViewHolder {
        TextView tvName;

         FootHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
