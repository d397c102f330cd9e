/*
 * Supplies the rows of a list of replies. Each row shows a nickname, a trimmed time, a like count,
 * the reply text, a like icon and a circular avatar. Rows are recycled through a holder kept in
 * the row view's tag. Taps on the like area and the comment icon pass the view and row position to
 * listeners given through the two setters. A tap on the avatar opens PersonDataActivity for the
 * reply's uid.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.FindEvaluateReplyBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.interfaces.FindEvaluateListener;
import com.norvaren.zhengbaooncloud.interfaces.FindPraiseListener;
import com.norvaren.zhengbaooncloud.ui.activity.PersonDataActivity;
import com.norvaren.zhengbaooncloud.view.GlideCircleTransform;

import java.util.List;

public class FindEvaluateReplyListAdapter extends BaseAdapter {
    /**
     * Kept as passed and read directly by getCount, getItem and getView, so it must not be null.
     */
    private List<FindEvaluateReplyBean.ReplyBean> list;
    Context context;
    FindPraiseListener findPraiseListener;
    FindEvaluateListener findEvaluateListener;

    /**
     * Must be called before any like tap, since the click handler calls this listener without a
     * null check.
     */
    public void setFindPraiseListener(FindPraiseListener findPraiseListener) {
        this.findPraiseListener = findPraiseListener;
    }

    public void setFindEvaluateListener(FindEvaluateListener findEvaluateListener) {
        this.findEvaluateListener = findEvaluateListener;
    }

    public FindEvaluateReplyListAdapter(Context context, List<FindEvaluateReplyBean.ReplyBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a fresh row: inflate it, bind the holder once and keep it in
        // the tag; otherwise the tag already holds the bound holder.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.lv_item_find_evaluate, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final FindEvaluateReplyBean.ReplyBean bean = list.get(position);
        // A null nickname or avatar is cleared; a likestatus other than 0 or 1 leaves whatever the
        // recycled row last showed.
        if (bean.getNickname() != null) {
            holder.tvNickName.setText(bean.getNickname());
        } else {
            holder.tvNickName.setText("");
        }
        String time = bean.getAdd_time();
        // Keeps the text after the first "-": for "ab-cd-ef" this shows "cd-ef". With no "-",
        // indexOf gives -1 and the whole string is shown. A null add_time throws here.
        holder.tvTime.setText(time.substring(time.indexOf("-") + 1, bean.getAdd_time().length()));
        // Appending "" turns the number into text, so setText takes a CharSequence rather than
        // treating the int as a string resource id.
        holder.tvFabulousNum.setText(bean.getLike_num() + "");
        holder.tvContent.setText(bean.getInfo());

        if (bean.getLikestatus() == 0) {
            holder.ivFabulous.setImageResource(R.drawable.ic_follow_praise_normal);
        } else if (bean.getLikestatus() == 1) {
            holder.ivFabulous.setImageResource(R.drawable.ic_follow_praise_check);
        }
        /* 点赞*/
        holder.llFabulous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler reads likestatus at tap time. Status 0 sets tag 1 and status 1 sets
                // tag 2 before notifying the listener, so the tag tells it which change was asked
                // for. Any other status does nothing.
                if (bean.getLikestatus() == 0) {
                    bean.setTag(1);
                    findPraiseListener.praise(v, position);
                } else if (bean.getLikestatus() == 1) {
                    bean.setTag(2);
                    findPraiseListener.praise(v, position);
                }
            }
        });
        /* 评论*/
        holder.ivEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findEvaluateListener.evaluate(v, position);
            }
        });
        //头像点击事件,查看个人资料
        holder.ivHeadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply's uid travels under the extra key "s_id".
                context.startActivity(new Intent(context, PersonDataActivity.class)
                        .putExtra("s_id", bean.getUid()));
            }
        });
        // An avatar containing "http" is loaded as it is; any other value gets Constants.IP1 put
        // in front, so "x.png" becomes IP1 + "x.png". On a load error the default head image
        // shows. A null avatar loads that image without the circle transform.
        if (bean.getAvatar_url() != null) {
            //用户头像
            String imageUrl = bean.getAvatar_url().contains("http") ? bean.getAvatar_url() :
                    Constants.IP1 + bean.getAvatar_url();
            Glide.with(context)
                    .load(imageUrl)
                    .transform(new GlideCircleTransform(context))
                    .error(R.drawable.ic_default_head_image)
                    .into(holder.ivHeadImage);
        } else {
            Glide.with(context)
                    .load(R.drawable.ic_default_head_image)
                    .into(holder.ivHeadImage);
        }
        // The same gray background is set on every row, recycled or new.
        holder.constraint.setBackgroundColor(context.getResources().getColor(R.color.gray4));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_head_image)
        ImageView ivHeadImage;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_fabulous)
        ImageView ivFabulous;
        @BindView(R.id.tv_fabulous_num)
        TextView tvFabulousNum;
        @BindView(R.id.ll_fabulous)
        LinearLayout llFabulous;
        @BindView(R.id.iv_evaluate)
        ImageView ivEvaluate;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.constraint)
        ConstraintLayout constraint;

        ViewHolder(View view) {
            // ButterKnife fills the annotated fields through the matching binding class, which
            // fails if the layout lacks any of the ids.
            ButterKnife.bind(this, view);
        }
    }
}
