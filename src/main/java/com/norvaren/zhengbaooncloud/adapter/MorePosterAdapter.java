/*
 * Shows up to six poster images from PosterBean.Images entries in a RecyclerView. Each bound item
 * gets a new PosterItemClickListener that holds this adapter and the position. When its click
 * filter lets a click through, that listener calls the ItemClickListener set through
 * setItemClickListener. The list is stored by reference, not copied.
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
import com.norvaren.zhengbaooncloud.bean.PosterBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;

import java.util.List;

public class MorePosterAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<PosterBean.Images> list;
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    ItemClickListener itemClickListener;

    public MorePosterAdapter(Context context, List<PosterBean.Images> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Because the parent passed is null, the root layout attributes of the item layout are not
        // applied as LayoutParams.
        return new VHolder(LayoutInflater.from(context).inflate(R.layout.rl_item_more_poster,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VHolder holder1 = (VHolder) holder;
        PosterBean.Images images=list.get(position);
        Glide.with(context).load(Constants.IP1+images.getLimage()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder1.image);
        // The position is captured at bind time, so a click reports the position the item had when
        // it was last bound.
        holder1.itemView.setOnClickListener(new PosterItemClickListener(this, position));
    }

    /**
     * With ten entries this returns 6, so onBindViewHolder never reads past index 5.
     */
    @Override
    public int getItemCount() {
        // At most six posters are shown
        return list != null ? Math.min(list.size(), 6) : 0;
    }

    /**
     * IDs equal positions, so they change whenever items move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The fields are filled by MorePosterAdapter$VHolder_ViewBinding through ButterKnife.bind.
     */
    static class VHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView tvName;

        VHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Receives the clicked item view and its position once the time filter in
     * PosterItemClickListener lets the click through.
     */
    public interface ItemClickListener {
        void onClick(View view, int position);
    }
}
