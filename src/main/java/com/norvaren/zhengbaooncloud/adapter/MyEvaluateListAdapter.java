/*
 * Shows comment notifications in a RecyclerView, turning each MyEvaluateBean into an
 * lv_item_praise_collection row. Each row holds the commenter's nickname, time and text, plus a
 * round avatar and a content image, both loaded through Glide. onBindViewHolder picks the label
 * from pid and builds the avatar URL from the bean. It also wires the avatar to open
 * PersonDataActivity and the content image to open FindListDetailsActivity. The list given to the
 * constructor is read in place for both binding and getItemCount.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.MyEvaluateBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.ui.activity.FindListDetailsActivity;
import com.norvaren.zhengbaooncloud.ui.activity.PersonDataActivity;
import com.norvaren.zhengbaooncloud.view.GlideCircleTransform;

import java.util.List;

public class MyEvaluateListAdapter extends RecyclerView.Adapter {

    Context context;
    private List<MyEvaluateBean> list;

    public MyEvaluateListAdapter(Context context, List<MyEvaluateBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent without attaching lets the item root's layout_* attributes apply.
        View inflate = LayoutInflater.from(context).inflate(R.layout.lv_item_praise_collection, parent, false);
        return new VHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only VHolder instances.
        VHolder vHolder = (VHolder) holder;
        final MyEvaluateBean myEvaluateBean = list.get(position);
        // A null nickname clears the text the recycled holder showed last.
        if (myEvaluateBean.getNickname() != null) {
            vHolder.tvNickName.setText(myEvaluateBean.getNickname());
        } else {
            vHolder.tvNickName.setText("");
        }

        // pid 0 shows the note-comment label and hides tvMyEvaluate. Any other pid shows the reply
        // label and the user's own comment, for example pinfo "nice" gives "我的评论：nice". Visibility
        // is set in both branches because holders are recycled.
        if (myEvaluateBean.getPid() == 0) {
            vHolder.tvType.setText("评论了你的笔记");
            vHolder.tvMyEvaluate.setVisibility(View.GONE);
        } else {
            vHolder.tvType.setText("回复了你的评论");
            vHolder.tvMyEvaluate.setVisibility(View.VISIBLE);
            vHolder.tvMyEvaluate.setText("我的评论：" + myEvaluateBean.getPinfo());
        }

        vHolder.tvTime.setText(myEvaluateBean.getAdd_time());
        vHolder.tvContent.setText(myEvaluateBean.getInfo());

        // A path containing "http" is used as it is. Other non-empty paths get Constants.IP1
        // prepended. When the avatar is null the default head image is shown.
        if (myEvaluateBean.getAvatar_url() != null) {
            String head = myEvaluateBean.getAvatar_url();
            String headUrl = "";
            if (!head.equals("")) {
                // Example: the relative path "/img/a.png" becomes Constants.IP1 + "/img/a.png",
                // while a value already holding "http" is loaded unchanged.
                if (head.contains("http")) {
                    headUrl = head;
                } else {
                    headUrl = Constants.IP1 + head;
                }
            }
            Glide.with(context)
                    .load(headUrl)
                    .transform(new GlideCircleTransform(context))
                    .error(R.drawable.ic_default_head_image)
                    .into(vHolder.ivHeadImage);
        } else {
            // Loading null still starts a request into the view, so the avatar left over from a
            // recycled row is replaced by ic_default_head_image.
            Glide.with(context)
                    .load((String) null)
                    .error(R.drawable.ic_default_head_image)
                    .into(vHolder.ivHeadImage);
        }
        // The placeholder shows while the gif loads, and the same drawable stays if the load
        // fails.
        Glide.with(context)
                .load(myEvaluateBean.getGif())
                .placeholder(R.drawable.ic_big_brand)
                .error(R.drawable.ic_big_brand)
                .centerCrop()
                .into(vHolder.ivContent);

        // Repeated clicks are filtered by the AspectTest aspect woven around onClick
        vHolder.ivHeadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The commenter's uid travels under the key "s_id". Listeners are replaced on
                // every bind, so a recycled holder never opens the previous row's user.
                context.startActivity(new Intent(context, PersonDataActivity.class).putExtra("s_id", myEvaluateBean.getUid()));
            }
        });

        vHolder.ivContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the note this comment belongs to, passing info_id under the key "id".
                context.startActivity(new Intent(context, FindListDetailsActivity.class).putExtra("id", myEvaluateBean.getInfo_id()));
            }
        });
    }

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
            // ButterKnife fills the seven view fields from the inflated row.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids equal positions, so an id changes whenever rows shift.
        return i;
    }

}
