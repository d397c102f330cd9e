/*
 * Feeds a ListView with comment rows built from FindDetailsEvaluateListBean items. Each row shows
 * the author, a shortened time, the like count and state, the text and a preview of replies.
 * getView reuses rows through a ViewHolder kept as the view's tag and fills it from the bean at
 * that position. It also attaches click handlers. Some open the reply screen or a user's profile;
 * others pass like and comment taps to the two listener interfaces set by the caller.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.FindDetailsEvaluateListBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.interfaces.FindEvaluateListener;
import com.norvaren.zhengbaooncloud.interfaces.FindPraiseListener;
import com.norvaren.zhengbaooncloud.ui.activity.FindEvaluateAndReplyActivity;
import com.norvaren.zhengbaooncloud.ui.activity.PersonDataActivity;
import com.norvaren.zhengbaooncloud.view.GlideCircleTransform;

import java.util.List;

public class FindDetailsEvaluateListAdapter extends BaseAdapter {
    Context context;
    /**
     * The caller's list is stored without copying, so changes to it appear on the next getView
     * call.
     */
    private List<FindDetailsEvaluateListBean> list;
    /**
     * This must be set before the like area can be tapped, because the click handler calls it
     * without a null check.
     */
    FindPraiseListener findPraiseListener;
    /**
     * This must be set before the comment icon can be tapped, for the same reason.
     */
    FindEvaluateListener findEvaluateListener;

    public void setFindPraiseListener(FindPraiseListener findPraiseListener) {
        this.findPraiseListener = findPraiseListener;
    }

    public void setFindEvaluateListener(FindEvaluateListener findEvaluateListener) {
        this.findEvaluateListener = findEvaluateListener;
    }

    public FindDetailsEvaluateListAdapter(Context context, List<FindDetailsEvaluateListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated and bound only when no recycled view is offered. After that, the
        // holder stored as its tag saves repeated view lookups.
        if (view == null) {
            view = View.inflate(context, R.layout.lv_item_find_evaluate, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The click handlers below capture this bean and the position. Because every handler is
        // replaced on each getView call, a recycled row never acts on the bean it showed before.
        FindDetailsEvaluateListBean findDetailsEvaluateListBean = list.get(i);
        // A null nickname sets empty text, which clears any name left over from a recycled row.
        if (findDetailsEvaluateListBean.getNickname() != null) {
            viewHolder.tvNickName.setText(findDetailsEvaluateListBean.getNickname());
        } else {
            viewHolder.tvNickName.setText("");
        }
        // This keeps everything after the first '-', so "x-y z" becomes "y z". With no '-',
        // indexOf returns -1 and substring(0) keeps the whole string. add_time must not be null.
        String time = findDetailsEvaluateListBean.getAdd_time().substring(findDetailsEvaluateListBean.getAdd_time().indexOf("-") + 1,
                findDetailsEvaluateListBean.getAdd_time().length());
        viewHolder.tvTime.setText(time);
        // Concatenating with "" turns the number into a String, so the CharSequence overload of
        // setText runs rather than the resource-id one.
        viewHolder.tvFabulousNum.setText(findDetailsEvaluateListBean.getLike_num() + "");
        viewHolder.tvContent.setText(findDetailsEvaluateListBean.getInfo());
        // Only statuses 0 and 1 choose an icon.
        if (findDetailsEvaluateListBean.getLikestatus() == 0) {
            viewHolder.ivFabulous.setImageResource(R.drawable.ic_follow_praise_normal);
        } else if (findDetailsEvaluateListBean.getLikestatus() == 1) {
            viewHolder.ivFabulous.setImageResource(R.drawable.ic_follow_praise_check);
        }
        // A down_num of 1 shows the single reply preview without a count. A value above 1 also
        // shows "查看N条回复", for example "查看3条回复" for 3. Zero or less hides the whole block.
        // getDown() must be non-null whenever down_num is at least 1.
        if (findDetailsEvaluateListBean.getDown_num() == 1) {
            viewHolder.rlReply.setVisibility(View.VISIBLE);
            viewHolder.tvReplyNum.setVisibility(View.GONE);
            viewHolder.tvReplyNickName.setText(findDetailsEvaluateListBean.getDown().getNickname() + ": ");
            viewHolder.tvReplyContent.setText(findDetailsEvaluateListBean.getDown().getInfo());
        } else if (findDetailsEvaluateListBean.getDown_num() > 1) {
            viewHolder.rlReply.setVisibility(View.VISIBLE);
            viewHolder.tvReplyNum.setVisibility(View.VISIBLE);
            viewHolder.tvReplyNickName.setText(findDetailsEvaluateListBean.getDown().getNickname() + ": ");
            viewHolder.tvReplyContent.setText(findDetailsEvaluateListBean.getDown().getInfo());
            viewHolder.tvReplyNum.setText("查看" + findDetailsEvaluateListBean.getDown_num() + "条回复");
        } else {
            viewHolder.rlReply.setVisibility(View.GONE);
            viewHolder.tvReplyNum.setVisibility(View.GONE);
        }
        // Tapping the reply block opens FindEvaluateAndReplyActivity with this comment's id under
        // the "id" extra.
        viewHolder.rlReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, FindEvaluateAndReplyActivity.class)
                        .putExtra("id", findDetailsEvaluateListBean.getId()));
            }
        });
        viewHolder.llFabulous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean's tag records the requested action: 1 when the comment is not yet liked
                // and 2 when it is. Then the view and position go to the listener. likestatus and
                // the icon are left as they are here.
                if (findDetailsEvaluateListBean.getLikestatus() == 0) {
                    findDetailsEvaluateListBean.setTag(1);
                    findPraiseListener.praise(view, i);
                } else if (findDetailsEvaluateListBean.getLikestatus() == 1) {
                    findDetailsEvaluateListBean.setTag(2);
                    findPraiseListener.praise(view, i);
                }
            }
        });
        viewHolder.ivEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped view and the row position are passed on so the listener can tell
                // which comment to answer.
                findEvaluateListener.evaluate(view, i);
            }
        });
        // An avatar path without "http" is treated as relative and gets Constants.IP1 in front. It
        // is drawn as a circle, with the default head image on load error. A null avatar loads the
        // default image directly, which also replaces a recycled row's picture.
        String path = null;
        if (findDetailsEvaluateListBean.getAvatar_url() != null) {
            path = findDetailsEvaluateListBean.getAvatar_url();
            if (!path.contains("http")) {
                path = Constants.IP1 + path;
            }
            Glide
                    .with(context)
                    .load(path)
                    .transform(new GlideCircleTransform(context))//这个class继承自BitmapTransformation
                    .error(R.drawable.ic_default_head_image)
                    .into(viewHolder.ivHeadImage);//接受图片控件;
        } else {
            Glide
                    .with(context)
                    .load(R.drawable.ic_default_head_image)
                    .into(viewHolder.ivHeadImage);
        }
        // Tapping the reply author opens the profile of puid, while tapping the head image opens
        // uid's profile. Both use the "s_id" extra.
        viewHolder.tvReplyNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, PersonDataActivity.class)
                        .putExtra("s_id", findDetailsEvaluateListBean.getPuid()));
            }
        });
        viewHolder.ivHeadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, PersonDataActivity.class)
                        .putExtra("s_id", findDetailsEvaluateListBean.getUid()));
            }
        });
        return view;
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor, which goes through
     * the matching ViewHolder_ViewBinding class.
     */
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
        @BindView(R.id.tv_reply_nickName)
        TextView tvReplyNickName;
        @BindView(R.id.tv_reply_content)
        TextView tvReplyContent;
        @BindView(R.id.tv_reply_num)
        TextView tvReplyNum;
        @BindView(R.id.rl_reply)
        RelativeLayout rlReply;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
