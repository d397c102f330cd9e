/*
 * Binds a MyTeamBean.UserInfoBean to a team row: an avatar loaded through Glide, an optional level
 * badge, a nickname, a team-count line with part of its text colored, and a time. The constructor
 * resolves the views once. refreshView sets every one of these views on each bind, so recycled
 * rows show no stale content.
 */
package com.norvaren.zhengbaooncloud.viewholder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.MyTeamBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;

public class MyTeam1ViewHolder extends SimpleViewHolder<MyTeamBean.UserInfoBean> {
    TextView tvNickName;
    TextView tvTime;
    TextView tvInvitationNum;
    ImageView ivHead;
    TextView tvLevel;

    public MyTeam1ViewHolder(View itemView, SimpleRecyclerAdapter<MyTeamBean.UserInfoBean> adapter) {
        super(itemView, adapter);
        tvNickName = itemView.findViewById(R.id.tv_nick_name);
        tvTime = itemView.findViewById(R.id.tv_time);
        tvInvitationNum = itemView.findViewById(R.id.tv_invitation_num);
        ivHead = itemView.findViewById(R.id.iv_head_image);
        tvLevel = itemView.findViewById(R.id.tv_level);
    }

    @Override
    protected void refreshView(MyTeamBean.UserInfoBean item, int position) {
        // A non-empty avatar path that contains "http" anywhere is used as it is. Otherwise
        // Constants.IP1 is prefixed, so "/img/a.png" becomes IP1 + "/img/a.png". An empty path is
        // passed to Glide unchanged, with the default head drawable as the error image.
        if (!item.getHeadImg().equals("")) {
            final String headImage = item.getHeadImg().contains("http") ? item.getHeadImg() : Constants.IP1 + item.getHeadImg();
            Glide.with(MyApplication.getInstance()).load(headImage).error(R.drawable.ic_default_head_image)
                    .into(ivHead);
        } else {
            Glide.with(MyApplication.getInstance()).load(item.getHeadImg()).error(R.drawable.ic_default_head_image)
                    .into(ivHead);
        }
        // An empty level hides the badge but keeps its space. Both branches set visibility because
        // the row may be recycled from another item.
        if (item.getUserLevel().equals("")) {
            tvLevel.setVisibility(View.INVISIBLE);
        } else {
            tvLevel.setVisibility(View.VISIBLE);
            tvLevel.setText(item.getUserLevel());
        }
        tvNickName.setText(item.getNickname());
        String invitationNum = item.getTeamNum();
        SpannableString spannableString = new SpannableString(invitationNum);

        // The red span runs from just after the first ':' up to, but not including, the first '人'.
        // For "Team:12人" the start is 5 and the end is 7, which colors "12".
        spannableString.setSpan(new ForegroundColorSpan(MyApplication.getInstance().getResources().getColor(R.color.red1)), invitationNum.indexOf(":") + 1, invitationNum.indexOf("人"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvInvitationNum.setText(spannableString);
        tvTime.setText(item.getTime());
    }
}
