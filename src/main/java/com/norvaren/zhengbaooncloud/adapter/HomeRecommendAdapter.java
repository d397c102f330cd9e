/*
 * Shows up to ten recommended products in a RecyclerView and gives the last slot to a "查看更多"
 * footer once the list reaches ten. getItemCount caps the count, getItemViewType picks the footer
 * for the final position, and onCreateViewHolder and onBindViewHolder inflate and fill the
 * matching holder. Product rows send clicks to the FindRecyclerListener set through
 * setFindRecyclerListener, and the footer opens the full recommendation screen. Both paths pass
 * through the click listeners' time filter.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.HomeDataBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.interfaces.FindRecyclerListener;

import java.util.List;

public class HomeRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    private List<HomeDataBean.LabelsBean> list;
    FindRecyclerListener findRecyclerListener;

    /**
     * ItemClickListener reads this field on each accepted product click, so set it before rows can
     * be tapped.
     */
    public void setFindRecyclerListener(FindRecyclerListener findRecyclerListener) {
        this.findRecyclerListener = findRecyclerListener;
    }

    private static final int ITEM_TYPE_FOOTER = 1;

    public HomeRecommendAdapter(Context context, List<HomeDataBean.LabelsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 根据不同的Type来确定展示那个View
        if (viewType == ITEM_TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.gv_item_home_recommend_more, parent, false);
            return new FootHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.gv_item_home_recommend, parent, false);
        return new ItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof FootHolder) {

            FootHolder footHolder = (FootHolder) holder;
            footHolder.tvName.setText("查看更多");
            footHolder.itemView.setOnClickListener(new RecommendMoreClickListener(this));

        } else {

            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // position indexes the list directly; when there is a footer it sits at position 9 and
            // never reaches this branch.
            HomeDataBean.LabelsBean bean = list.get(position);

            itemHolder.tvName.setText(bean.getName());
            Glide.with(context)
                    .load(Constants.IP1 + bean.getGoods_image())
                    .placeholder(R.drawable.ic_big_brand)
                    .error(R.drawable.ic_big_brand)
                    .into(itemHolder.image);
            itemHolder.tvGoodsPrice.setText("¥" + bean.getPrice());
            itemHolder.tvMarketPrice.setText("¥" + bean.getOriginal_price());
            // setFlags replaces the paint's flags rather than adding to them, so repeating it on a
            // recycled holder leaves the same struck-through, anti-aliased text.
            itemHolder.tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // Each bind creates a new listener that captures the current position, so a recycled
            // holder reports the row it shows now.
            itemHolder.itemView.setOnClickListener(new ItemClickListener(this, position));

        }
    }

    @Override
    public int getItemCount() {
        // Caps the count at ten: a 15-item list yields 10, and a null list yields 0.
        if (list != null && list.size() > 10) {

            return 10;
        } else {
            return list != null ? list.size() : 0;

        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last slot becomes the footer only when the capped count is ten. With 15 or 10 items,
        // position 9 is the footer and list item 9 is not shown. With 7 items, all seven rows are
        // products.
        if (position + 1 == getItemCount() && getItemCount() >= 10) {
            return ITEM_TYPE_FOOTER;
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class FootHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;

        FootHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_market_price)
        TextView tvMarketPrice;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
