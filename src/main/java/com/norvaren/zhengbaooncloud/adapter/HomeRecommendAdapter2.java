/*
 * Shows a list of GoodInfoBean products in a RecyclerView. Under certain counts, the last slot
 * becomes a footer row that reports its position to a LookMoreListener. getItemViewType picks the
 * footer, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills either
 * FootHolder or ItemViewHolder. Each bind attaches a new click listener that captures this adapter
 * and the position. Those listeners read context, list and lookMoreListener directly, which is why
 * these fields are package-private. The footer takes the place of the list's last element and does
 * not add an extra row, so getItemCount stays list.size().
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
import com.norvaren.zhengbaooncloud.bean.HomeClassifyDataBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.interfaces.LookMoreListener;

import java.util.List;

public class HomeRecommendAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_TYPE_FOOTER = 1;
    Context context;
    List<HomeClassifyDataBean.GoodsBean.GoodInfoBean> list;
    /**
     * Stays null until setLookMoreListener is called. ClassifyLookMoreClickListener reads it at
     * click time.
     */
    LookMoreListener lookMoreListener;

    public void setLookMoreListener(LookMoreListener lookMoreListener) {
        this.lookMoreListener = lookMoreListener;
    }

    public HomeRecommendAdapter2(Context context, List<HomeClassifyDataBean.GoodsBean.GoodInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so only the value 1 gets the footer layout. Every
        // other value gets a product row. Inflating with attachToRoot false leaves adding the view
        // to RecyclerView.
        if (viewType == ITEM_TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.gv_item_home_recommend_more, parent, false);
            return new FootHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.gv_item_home_recommend, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FootHolder) {
            FootHolder footHolder = (FootHolder) holder;
            footHolder.tvName.setText("查看更多");
            // The footer shows a fixed label, not the goods data of the list element at this
            // position.
            footHolder.itemView.setOnClickListener(new ClassifyLookMoreClickListener(this, position));
            return;
        }
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        HomeClassifyDataBean.GoodsBean.GoodInfoBean good = list.get(position);
        itemHolder.tvName.setText(good.getName());
        // The image URL is Constants.IP1 followed by the bean's goods_image path. If loading
        // fails, ic_launcher is shown.
        Glide.with(context).load(Constants.IP1 + good.getGoods_image()).error(R.mipmap.ic_launcher).into(itemHolder.image);
        itemHolder.tvGoodsPrice.setText("¥" + good.getPrice());
        itemHolder.tvMarketPrice.setText("¥" + good.getOriginal_price());
        // setFlags replaces the paint's flags with strike-through plus anti-aliasing, so the
        // market price is drawn crossed out on every bind.
        itemHolder.tvMarketPrice.getPaint().setFlags(
                Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        itemHolder.itemView.setOnClickListener(new ClassifyRecommendGoodsClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so nothing is bound and list is never indexed.
        return list != null ? list.size() : 0;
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


    @Override
    public int getItemViewType(int position) {
        // Example: with 8 items, 8 > 7 and (8+1)%3 is 0, so position 7 is the footer. With 9
        // items, (9+1)%3 is 1, so there is no footer. With 5 items, every row is a product.
        if (getItemCount() > 7) {
            if (position + 1 == getItemCount() && ((getItemCount() + 1) % 3) == 0) {
                return ITEM_TYPE_FOOTER;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // The ID is just the position, so it changes whenever items shift.
        return position;
    }
}
