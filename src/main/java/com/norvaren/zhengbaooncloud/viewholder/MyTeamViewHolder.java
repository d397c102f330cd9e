/*
 * Binds a BusinessTeamBean to a team row with a transformed avatar, a nickname, a role text and a
 * team-size label. The constructor puts the role into the view with id tv_time and the team count
 * into the one with id tv_follow. refreshView fills these views and restyles the count view on
 * each bind.
 */
package com.norvaren.zhengbaooncloud.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.BusinessTeamBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.view.GlideCircleTransform;

public class MyTeamViewHolder extends SimpleViewHolder<BusinessTeamBean> {
    TextView tvNickName;
    TextView tvRole;
    TextView tvTeamNum;
    ImageView ivHead;

    public MyTeamViewHolder(View itemView, SimpleRecyclerAdapter<BusinessTeamBean> adapter) {
        super(itemView, adapter);
        tvNickName = itemView.findViewById(R.id.tv_nick_name);
        tvRole = itemView.findViewById(R.id.tv_time);
        tvTeamNum = itemView.findViewById(R.id.tv_follow);
        ivHead = itemView.findViewById(R.id.iv_head_image);
    }

    @Override
    protected void refreshView(BusinessTeamBean item, int position) {
        if (!item.getAvatar_url().equals("")) {
            // Avatar paths without "http" get Constants.IP1 prefixed. GlideCircleTransform is
            // applied in both branches, so the avatar gets the same transform whether its URL is
            // full, relative or empty.
            final String headImage = item.getAvatar_url().contains("http") ? item.getAvatar_url() : Constants.IP1 + item.getAvatar_url();
            Glide.with(MyApplication.getInstance()).load(headImage).transform(new GlideCircleTransform(MyApplication.getInstance())).error(R.drawable.ic_default_head_image)
                    .into(ivHead);
        } else {
            Glide.with(MyApplication.getInstance()).load(item.getAvatar_url()).transform(new GlideCircleTransform(MyApplication.getInstance())).error(R.drawable.ic_default_head_image)
                    .into(ivHead);
        }
        tvNickName.setText(item.getNickname());
        tvRole.setText(item.getPoster());
        // The count is wrapped in fixed text: a getNum() of 8 gives "团队8人".
        tvTeamNum.setText("团队" + item.getNum() + "人");
        // Text color and background are set on every bind, which replaces whatever style this view
        // had before.
        tvTeamNum.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black1));
        tvTeamNum.setBackgroundResource(R.drawable.shape_white);
    }
}
