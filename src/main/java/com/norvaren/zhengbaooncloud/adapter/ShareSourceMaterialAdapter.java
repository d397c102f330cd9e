/*
 * Binds share materials into RecyclerView cards with text, an optional image and a share button. A
 * share tap, once ButtonUtils.isFastDoubleClick() allows it, puts the material's text on the
 * system clipboard under the label "content", then calls OneShareListener.oneShare with the
 * material id, goods id and goods name. The listener must be set through setOneShareListener
 * before any share tap, since the click handler calls it directly.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.SourceMaterialBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.interfaces.OneShareListener;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;

import java.util.List;

/**
 * Source material for sharing: text and image. The share button copies the text (the screen
 * then asks the user to paste it) and passes the material and goods ids to OneShareListener.
 */
public class ShareSourceMaterialAdapter extends RecyclerView.Adapter<ShareSourceMaterialAdapter.ViewHolder> {

    private Context context;
    private List<SourceMaterialBean> list;
    /**
     * Read at tap time, not at bind time, so setting it after binding still takes effect.
     */
    private OneShareListener oneShareListener;

    public ShareSourceMaterialAdapter(Context context, List<SourceMaterialBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOneShareListener(OneShareListener oneShareListener) {
        this.oneShareListener = oneShareListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the card the RecyclerView's layout params without
        // attaching it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_share_source_material, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the share handler captures this card's bean itself rather than a position that
        // could shift.
        final SourceMaterialBean bean = list.get(position);
        holder.tvContent.setText(bean.getContent());
        // The first image stands for the material; a material without images hides the view.
        if (bean.getImages() != null && bean.getImages().size() > 0) {
            // Visibility is set back to VISIBLE here because a recycled card may have been hidden
            // by the GONE branch for an earlier material.
            holder.ivImage.setVisibility(View.VISIBLE);
            // DiskCacheStrategy.SOURCE keeps the downloaded original in the disk cache rather than
            // a resized copy.
            Glide.with(context)
                    .load(Constants.IP1 + bean.getImages().get(0))
                    .placeholder(R.drawable.ic_big_brand)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(holder.ivImage);
        } else {
            holder.ivImage.setVisibility(View.GONE);
        }
        holder.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The copy is made before the callback, so the text is already on the
                    // clipboard whatever the callback then does.
                    cm.setPrimaryClip(ClipData.newPlainText("content", bean.getContent()));
                    oneShareListener.oneShare(bean.getId(), bean.getGood_id(), bean.getGoods_name());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero cards.
        return list != null ? list.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        ImageView ivImage;
        TextView tvShare;

        ViewHolder(View view) {
            super(view);
            tvContent = view.findViewById(R.id.tv_content);
            ivImage = view.findViewById(R.id.iv_image);
            tvShare = view.findViewById(R.id.tv_share);
        }
    }
}
