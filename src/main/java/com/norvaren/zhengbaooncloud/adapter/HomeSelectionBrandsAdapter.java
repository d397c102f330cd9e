/*
 * Shows HomeDataBean.DelicateBean entries as cards in a RecyclerView, each with a brand title, a
 * description and a rounded image. onCreateViewHolder creates the LayoutInflater on first use.
 * onBindViewHolder fills the card and attaches a SelectionBrandClickListener to the image, holding
 * this adapter and that bean. The listener opens SelectionBigNamesActivity using the adapter's
 * package-private context field. getItemCount treats a null list as empty.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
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
import com.norvaren.zhengbaooncloud.bean.HomeDataBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.view.GlideRoundTransform;

import java.util.List;

public class HomeSelectionBrandsAdapter extends RecyclerView.Adapter {

    private List<HomeDataBean.DelicateBean> mList;

    private LayoutInflater inflater;
    /**
     * Package-private so SelectionBrandClickListener can start activities with it. The first
     * onCreateViewHolder call replaces it with the parent's context.
     */
    Context context;

    public HomeSelectionBrandsAdapter(List<HomeDataBean.DelicateBean> list, Context context) {
        this.mList = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater and context are set on the first call only. Later calls reuse them,
        // whatever parent is passed.
        if (inflater == null) {
            context = parent.getContext();
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new ViewHolder(inflater.inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        HomeDataBean.DelicateBean delicate = mList.get(position);
        // The title is written only when a brand object exists. Otherwise the text view is
        // cleared.
        if (delicate.getBrandName() != null) {
            viewHolder.tvTitle.setText(delicate.getBrandName().getName());
        } else {
            viewHolder.tvTitle.setText("");
        }
        // The image URL is Constants.IP1 plus the bean's image path. Disk caching uses the SOURCE
        // strategy, and GlideRoundTransform is applied with the given context and 3.
        viewHolder.tvDes.setText(delicate.getTitle());
        Glide.with(context).load(Constants.IP1 + delicate.getImage()).placeholder(R.drawable.ic_goods_details_image).diskCacheStrategy(DiskCacheStrategy.SOURCE).transform(new GlideRoundTransform(context, 3)).into(viewHolder.ivImage);

        // Only the image responds to taps. The listener keeps the bean itself, so the brand_id it
        // sends matches this bind.
        viewHolder.ivImage.setOnClickListener(new SelectionBrandClickListener(this, delicate));
    }

    @Override
    public int getItemCount() {
        // A null mList counts as zero items, so onBindViewHolder is never asked to index it.
        return mList != null ? mList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImage;
        TextView tvTitle;
        TextView tvDes;
        TextView tvText;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
