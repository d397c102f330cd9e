/*
 * Shows recommended goods in a RecyclerView, one row per list entry, and may show the last entry
 * as a "look more" footer instead. getItemViewType picks footer or item, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills the holder. onBindViewHolder also
 * attaches a GoodsClickListener or LookMoreClickListener carrying the row's position. Both
 * listeners read list, context and lookMoreListener directly from this adapter.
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
import com.norvaren.zhengbaooncloud.bean.HomeDataBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.interfaces.LookMoreListener;

import java.util.List;

public class HomeRecommendAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_FOOTER = 1;

    List<HomeDataBean.ActListBean.GoodInfoBean> list;
    Context context;

    /**
     * Called with the footer's position when the footer is clicked. It is supplied through
     * setLookMoreListener.
     */
    LookMoreListener lookMoreListener;

    public void setLookMoreListener(LookMoreListener lookMoreListener) {
        this.lookMoreListener = lookMoreListener;
    }


    public HomeRecommendAdapter1(Context context, List<HomeDataBean.ActListBean.GoodInfoBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ITEM_TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.gv_item_home_recommend_more, parent, false);
            return new FootHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.gv_item_home_recommend, parent, false);
            return new ItemViewHolder(view);
        }
    }




    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // A footer row still takes the place of the last list entry. That entry's data is not
        // shown, only the fixed text.
        if (holder instanceof FootHolder) {
            FootHolder viewHolder = (FootHolder) holder;
            viewHolder.tvName.setText("查看更多");
            viewHolder.itemView.setOnClickListener(new LookMoreClickListener(this, position));
        } else {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;

            //开始绑定数据
            HomeDataBean.ActListBean.GoodInfoBean bean = list.get(position);
            if (null != bean) {
                viewHolder.tvName.setText(bean.getName());
                // The image URL is the Constants.IP1 prefix joined to the entry's image path. A
                // failed load shows the ic_big_brand drawable.
                Glide.with(context).load(Constants.IP1 + bean.getGoods_image()).error(R.drawable.ic_big_brand).into(viewHolder.image);
                viewHolder.tvGoodsPrice.setText("¥" + bean.getPrice());
                viewHolder.tvMarketPrice.setText("¥" + bean.getOriginal_price());
                // setFlags replaces all paint flags, so anti-aliasing is set again together with
                // strike-through.
                viewHolder.tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                viewHolder.itemView.setOnClickListener(new GoodsClickListener(this, position));
            }

        }
    }

    @Override
    public int getItemCount() {

        // A null list is treated as empty, so the RecyclerView shows no rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A footer appears only when there are more than seven entries and the count plus one is a
        // multiple of three. With 8 entries, 9 % 3 == 0, so position 7 is the footer. With 9
        // entries, 10 % 3 != 0, so every row is an item. With seven or fewer entries there is
        // never a footer.
        if (getItemCount() > 7) {
            // only the last item can be the "look more" footer
            if (position + 1 == getItemCount()) {
                int listSize = getItemCount() + 1;
                if (listSize % 3 == 0) {
                    return ITEM_TYPE_FOOTER;
                }
            }
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the item id.
        return position;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView tvName;
        TextView tvGoodsPrice;
        TextView tvMarketPrice;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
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
