/*
 * Shows NearbyDynamicBean entries in a RecyclerView, each row with a picture, content text,
 * nickname, round avatar, like icon and like count. onBindViewHolder reads the bean at the row's
 * position and fills the row from it. It alternates the picture height between even and odd rows,
 * builds the avatar address, and attaches fresh item and like click listeners. The list is kept as
 * passed in, not copied, and getItemCount reads its size on each call.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.NearbyDynamicBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.interfaces.FindPraiseListener;
import com.norvaren.zhengbaooncloud.utils.DensityUtils;
import com.norvaren.zhengbaooncloud.view.GlideCircleTransform;

import java.util.List;

public class NotListAdapter extends RecyclerView.Adapter {
    Context context;
    private List<NearbyDynamicBean> list;
    /**
     * Set through setFindPraiseListener; stays null until that is called.
     */
    FindPraiseListener findPraiseListener;
    public void setFindPraiseListener(FindPraiseListener findPraiseListener) {
        this.findPraiseListener = findPraiseListener;
    }
    private int tag;

    public NotListAdapter(Context context, List<NearbyDynamicBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout attributes from the XML are not
        // applied against the RecyclerView.
        VHolder vHolder = new VHolder(LayoutInflater.from(context).inflate(R.layout.rl_item_find_list, null));
        return vHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VHolder vHolder = (VHolder) holder;
        // position must be below getItemCount, or list.get throws.
        NearbyDynamicBean bean = list.get(position);

        vHolder.tvName.setText(bean.getContent());
        vHolder.tvNickname.setText(bean.getNickname());

        // The cast assumes the picture's parent in rl_item_find_list is a RelativeLayout; any
        // other parent throws ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vHolder.image.getLayoutParams();

        // Even positions get 180dp and odd ones 210dp. For example, position 3 gives 3 % 2 = 1, so
        // 210dp. The height is set on every bind because a recycled holder keeps the height from
        // its last row.
        if (position % 2 == 0) {
            layoutParams.height = DensityUtils.dp2px(context, 180);
            vHolder.image.setLayoutParams(layoutParams);
        } else {
            layoutParams.height = DensityUtils.dp2px(context, 210);
            vHolder.image.setLayoutParams(layoutParams);
        }

        // Types 1 and 2 load the same gif field with the same placeholder; any other type loads
        // nothing, so the view keeps whatever it showed before.
        if (bean.getType() == 1) {
            Glide.with(context).load(bean.getGif()).placeholder(R.drawable.ic_big_brand).error(R.drawable.ic_big_brand).into(vHolder.image);
        } else if (bean.getType() == 2) {
            Glide.with(context).load(bean.getGif()).placeholder(R.drawable.ic_big_brand).error(R.drawable.ic_big_brand).into(vHolder.image);
        }

        // A null avatar is loaded as an empty URL, so the head image falls back to the default.
        if (bean.getAvatar_url() != null) {
            // An empty avatar leaves url as "". A value containing "http" is used as is, and any
            // other value is prefixed with Constants.IP1. For example, "/a.png" becomes
            // Constants.IP1 + "/a.png".
            String url = "";
            if (!bean.getAvatar_url().equals("")) {
                if (bean.getAvatar_url().contains("http")) url = bean.getAvatar_url();
                else url = Constants.IP1 + bean.getAvatar_url();
            }
            // The avatar is cropped to a circle, and a failed load shows ic_default_head_image.
            Glide.with(context).load(url).error(R.drawable.ic_default_head_image).transform(new GlideCircleTransform(context)).into(vHolder.ivHeadImage);
        } else {
            Glide.with(context).load("").error(R.drawable.ic_default_head_image).transform(new GlideCircleTransform(context)).into(vHolder.ivHeadImage);
        }

        // The listener is replaced on every bind, so a recycled row acts on its current bean.
        vHolder.itemView.setOnClickListener(new ItemClickListener(this,bean));

        // 点赞
        if (bean.getLikestatus() == 0) vHolder.ivFabulous.setImageResource(R.drawable.ic_follow_praise_normal);
        else if (bean.getLikestatus() == 1) vHolder.ivFabulous.setImageResource(R.drawable.ic_follow_praise_check);

        // Like statuses other than 0 or 1 leave the icon from the previous bind. The count is
        // turned into text by string concatenation, because passing an int to setText would be
        // taken as a resource id.
        vHolder.tvFabulousNum.setText(bean.getPraise_num()+"");
        // The listener gets the holder and position along with the bean, so it can update this
        // row's views.
        vHolder.llFabulous.setOnClickListener(new PraiseClickListener(this,bean,vHolder,position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    /**
     * The id is the position itself, so an item's id changes when items before it are added or
     * removed.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    static class VHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_head_image)
        ImageView ivHeadImage;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.ll_nickName)
        LinearLayout llNickName;
        @BindView(R.id.iv_fabulous)
        ImageView ivFabulous;
        @BindView(R.id.tv_fabulous_num)
        TextView tvFabulousNum;
        @BindView(R.id.ll_fabulous)
        LinearLayout llFabulous;


        VHolder(View view) {
            super(view);
            // ButterKnife.bind fills the annotated fields from the row view, and throws if a
            // required id is missing.
            ButterKnife.bind(this, view);
        }
    }


}
