/*
 * Fills a staggered feed of NearbyDynamicBean items. For each row, onBindViewHolder writes the
 * text, sets the picture height by position, loads the picture and the avatar through Glide, and
 * attaches three click listeners. Each listener holds a reference back to this adapter and reads
 * its context and callback fields. The tag given to the constructor fixes the bottom-right counter
 * for the whole list: with tag 1 it shows likes and accepts taps, with tag 2 it shows a distance.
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

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.NearbyDynamicBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.interfaces.FindPraiseListener;
import com.norvaren.zhengbaooncloud.interfaces.FindRecyclerListener;
import com.norvaren.zhengbaooncloud.utils.DensityUtils;
import com.norvaren.zhengbaooncloud.view.GlideCircleTransform;

import java.util.List;

/**
 * 发现列表适配器
 */
public class FindListAdapter extends RecyclerView.Adapter {


    private boolean isFirst = true;

    private List<NearbyDynamicBean> list;
    private int tag;//1:动态  2:驾到
    Context context;
    /**
     * Package-visible so FindPraiseClickListener and FindItemClickListener can call them. Both
     * stay null until their setters run, so set them before rows can be tapped.
     */
    FindPraiseListener findPraiseListener;
    FindRecyclerListener findRecyclerListener;

    public FindListAdapter(Context context, List<NearbyDynamicBean> list, int tag) {
        this.context = context;
        this.list = list;
        this.tag = tag;
    }

    /**
     * 给点赞按钮设置监听
     *
     * @param findPraiseListener
     */
    public void setFindPraiseListener(FindPraiseListener findPraiseListener) {
        this.findPraiseListener = findPraiseListener;
    }

    public void setRecyclerViewListener(FindRecyclerListener findRecyclerListener) {
        this.findRecyclerListener = findRecyclerListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VHolder(LayoutInflater.from(context).inflate(R.layout.rl_item_find_list, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VHolder vHolder = (VHolder) holder;
        // The list is held by reference, so a caller that changes it must notify the adapter
        // before the next bind.
        NearbyDynamicBean bean = list.get(position);
        vHolder.tvName.setText(bean.getContent());
        vHolder.tvNickname.setText(bean.getNickname());

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vHolder.image.getLayoutParams();
        // Alternating heights give the staggered look: position 3 gives 3 % 2 = 1, so it gets
        // 240dp, while position 4 gets 160dp.
        if (position % 2 == 0) {
            //偶数位置的图片高度为160dp
            params.height = DensityUtils.dp2px(context, 160f);
            vHolder.image.setLayoutParams(params);
        } else {
            //奇数位置的图片高度为240dp
            params.height = DensityUtils.dp2px(context, 240f);
            vHolder.image.setLayoutParams(params);

        }
        // Type 1 loads with the brand placeholder while loading. Type 2 forces GIF decoding with
        // no placeholder. Any other type starts no load on the picture.
        if (bean.getType() == 1) {
            Glide.with(context).load(bean.getGif())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.drawable.ic_big_brand)
                    .error(R.drawable.ic_big_brand)
                    .into(vHolder.image);
        } else if (bean.getType() == 2) {
            Glide.with(context)
                    .load(bean.getGif())
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(R.drawable.ic_big_brand)
                    .into(vHolder.image);
        }
        // A non-null avatar always triggers a load. An empty string loads "" and falls back to the
        // default head image on error. A value containing "http" is used as is, and any other
        // value, such as "/a.png", becomes Constants.IP1 + "/a.png".
        if (bean.getAvatar_url() != null) {
            String imgpath = "";
            if (!bean.getAvatar_url().equals("")) {
                if (bean.getAvatar_url().contains("http")) {
                    imgpath = bean.getAvatar_url();
                } else {
                    imgpath = Constants.IP1 + bean.getAvatar_url();
                }
            }
            Glide.with(context)
                    .load(imgpath)
                    .transform(new GlideCircleTransform(context))
                    .placeholder(R.drawable.ic_default_head_image)
                    .error(R.drawable.ic_default_head_image)
                    .into(vHolder.ivHeadImage);
        } else {
            // Clearing cancels any avatar load left over from the row this holder showed before,
            // so it cannot overwrite the default head image.
            Glide.clear(vHolder.ivHeadImage);
            vHolder.ivHeadImage.setImageResource(R.drawable.ic_default_head_image);
        }
        // New listeners are created on every bind, so each one carries the position and bean of
        // the current row rather than those of an earlier use of the holder.
        vHolder.itemView.setOnClickListener(new FindItemClickListener(this,position));
        //跳转到个人信息页面
        vHolder.llNickName.setOnClickListener(new FindUserClickListener(this,bean));
        if (tag == 1) {
            if (bean.getLikestatus() == 0) {
                vHolder.ivFabulous.setImageResource(R.drawable.ic_follow_praise_normal);
            } else if (bean.getLikestatus() == 1) {
                vHolder.ivFabulous.setImageResource(R.drawable.ic_follow_praise_check);
            }
            // Concatenating with "" turns the like count into text. Passing a bare int to setText
            // would be treated as a string resource id.
            vHolder.tvFabulousNum.setText(bean.getPraise_num() + "");
            //点赞
            vHolder.llFabulous.setOnClickListener(new FindPraiseClickListener(this,bean,vHolder,position));

        } else if (tag == 2) {
            //这个数量显示的就是距离

            vHolder.tvFabulousNum.setText(bean.getDistance());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the row position as the id, so an id stays valid only until items are inserted or
        // removed.
        return position;
    }

    /**
     * The fields stay package-visible because the binding class assigns them directly.
     * ButterKnife.bind in the constructor fills all of them before the holder is returned.
     */
    static class VHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView tvName;
        ImageView ivHeadImage;
        TextView tvNickname;
        LinearLayout llNickName;
        ImageView ivFabulous;
        TextView tvFabulousNum;
        LinearLayout llFabulous;

        VHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
