/*
 * Shows a RecyclerView list of notices that someone liked a work, liked a comment, or collected a
 * work, with one row for each MyPraiseAndCollectionBean1 in the list given to the constructor. The
 * list is stored as given, not copied. onBindViewHolder uses the bean's tags to choose the row's
 * type text and which extra text is visible. It loads the avatar and the gif preview with Glide,
 * then attaches two click listeners. Each listener holds this adapter and the row's bean, so a tap
 * can start an activity from the adapter's context. VHolder's fields are filled by ButterKnife
 * from the item layout.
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
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.MyPraiseAndCollectionBean1;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.view.GlideCircleTransform;

import java.util.List;

public class PraiseAndCollectionListAdapter extends RecyclerView.Adapter {
    private List<MyPraiseAndCollectionBean1> list;
    /**
     * Package-private so the click listeners in this package can start activities from it. It is
     * also used here to inflate rows and to start Glide loads.
     */
    Context context;

    public PraiseAndCollectionListAdapter(Context context, List<MyPraiseAndCollectionBean1> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent without attaching lets the item root's layout_* attributes apply.
        View v = LayoutInflater.from(context).inflate(R.layout.lv_item_praise_collection, parent, false);
        VHolder vHolder = new VHolder(v);
        return vHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holdert, int position) {
        VHolder holder = (VHolder) holdert;
        final MyPraiseAndCollectionBean1 bean = list.get(position);
        holder.tvTime.setText(StringUtils.getStrTime4(String.valueOf(bean.getAddtime())));

        // The tags are tested in order, so the first match wins. A bean with likeTag 1 and
        // commentTag 2 shows as a like of a work. A bean that matches no tag changes none of the
        // nickname, type or extra text views.
        if (bean.getLikeTag() == 1) {//点赞了你的作品

            // A null nickname becomes empty text, so a reused row never keeps the previous bean's
            // name.
            if (bean.getNickname() != null) {
                holder.tvNickName.setText(bean.getNickname());
            } else {
                holder.tvNickName.setText("");
            }
            holder.tvType.setText("赞了你的作品");
            // Visibility is set on every bind because rows are reused, and a view that an earlier
            // comment row made visible must be hidden again.
            holder.tvContent.setVisibility(View.GONE);
            holder.tvMyEvaluate.setVisibility(View.GONE);
        } else if (bean.getCommentTag() == 2) {//赞了你的评论

            if (bean.getNickname() != null) {
                holder.tvNickName.setText(bean.getNickname());
            } else {
                holder.tvNickName.setText("");
            }
            holder.tvType.setText("赞了你的评论");
            // Only the comment-like case shows the bean's info, with a fixed label in front.
            // Setting VISIBLE undoes a GONE left by an earlier row.
            holder.tvMyEvaluate.setText("我的评论: " + bean.getInfo());
            holder.tvMyEvaluate.setVisibility(View.VISIBLE);
            holder.tvContent.setVisibility(View.GONE);

        } else if (bean.getCollectionTag() == 3) {//收藏

            if (bean.getNickname() != null) {
                holder.tvNickName.setText(bean.getNickname());
            } else {
                holder.tvNickName.setText("");
            }
            holder.tvType.setText("收藏了你的作品");
            holder.tvContent.setVisibility(View.GONE);
            holder.tvMyEvaluate.setVisibility(View.GONE);

        }
        // A null avatar shows the default head image. A value containing "http" is used as it
        // stands, and any other non-empty value is prefixed with Constants.IP1.
        if (bean.getAvatar_url() != null) {
            String url;
            if (!bean.getAvatar_url().equals("")) {
                if (bean.getAvatar_url().contains("http")) {
                    url = bean.getAvatar_url();
                } else {
                    url = Constants.IP1 + bean.getAvatar_url();
                }
            } else {
                url = "";
            }
            // Only this branch applies the circle transform. A failed load shows the default head
            // image.
            Glide.with(context).load(url).transform(new GlideCircleTransform(context))
                    .error(R.drawable.ic_default_head_image).into(holder.ivHeadImage);
        } else {
            // Loading null instead of skipping the load replaces whatever a reused row last showed
            // with the default head image, without the circle transform.
            Glide.with(context)
                    .load((String) null)
                    .error(R.drawable.ic_default_head_image)
                    .into(holder.ivHeadImage);
        }
        // A null or empty gif starts no load. ic_big_brand appears only when a started load fails.
        if (bean.getGif() != null) {
            if (!bean.getGif().equals("")) {
                Glide.with(context).load(bean.getGif()).error(R.drawable.ic_big_brand).into(holder.ivContent);
            }
        }
        // New listeners are made on every bind, so each one holds the bean now at this position
        // rather than one from a row this holder showed earlier.
        holder.ivHeadImage.setOnClickListener(new PraiseCollectionAvatarClickListener(this, bean));
        holder.ivContent.setOnClickListener(new PraiseCollectionContentClickListener(this, bean));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * The fields are package-private so the matching ViewBinding class in this package can assign
     * them.
     */
    static class VHolder extends RecyclerView.ViewHolder {
        ImageView ivHeadImage;
        TextView tvNickName;
        TextView tvTime;
        ImageView ivContent;
        TextView tvMyEvaluate;
        TextView tvContent;
        TextView tvType;

        VHolder(View view) {
            super(view);
            // ButterKnife.bind fills the fields through
            // PraiseAndCollectionListAdapter$VHolder_ViewBinding. The Unbinder it returns is not
            // kept here.
            ButterKnife.bind(this, view);
        }
    }
}
