/*
 * Binds a MyTeamMemberDetailBean.InfoBean to a row showing an avatar, a nickname, an optional
 * level badge, an order-status marker and a time. The constructor resolves the five views once,
 * and refreshView repopulates all of them on each bind.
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
import com.norvaren.zhengbaooncloud.bean.MyTeamMemberDetailBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;

public class MyTeamMemberOrderViewHolder extends SimpleViewHolder<MyTeamMemberDetailBean.InfoBean> {
    TextView tvNickName;
    TextView tvTime;
    TextView tvLevel;
    TextView tvOrderStatus;
    ImageView ivHead;

    public MyTeamMemberOrderViewHolder(View itemView, SimpleRecyclerAdapter<MyTeamMemberDetailBean.InfoBean> adapter) {
        super(itemView, adapter);
        tvNickName = itemView.findViewById(R.id.tv_nick_name);
        tvTime = itemView.findViewById(R.id.tv_time);
        tvLevel = itemView.findViewById(R.id.tv_level);
        tvOrderStatus = itemView.findViewById(R.id.tv_order_status);
        ivHead = itemView.findViewById(R.id.iv_head_image);
    }

    @Override
    protected void refreshView(MyTeamMemberDetailBean.InfoBean item, int position) {

        // Non-empty paths containing "http" load directly, and other non-empty paths get
        // Constants.IP1 in front. An empty path goes to Glide unchanged, with the default head as
        // the error image.
        if (!item.getHeadImg().equals("")) {
            final String headImage = item.getHeadImg().contains("http") ? item.getHeadImg() : Constants.IP1 + item.getHeadImg();
            Glide.with(MyApplication.getInstance()).load(headImage)
                    .error(R.drawable.ic_default_head_image).into(ivHead);
        } else {
            Glide.with(MyApplication.getInstance()).load(item.getHeadImg())
                    .error(R.drawable.ic_default_head_image).into(ivHead);
        }
        tvNickName.setText(item.getNickname());
        // An empty level makes the badge INVISIBLE, so its space in the row is kept.
        if (item.getUserLevel().equals("")) {
            tvLevel.setVisibility(View.INVISIBLE);
        } else {
            tvLevel.setVisibility(View.VISIBLE);
            tvLevel.setText(item.getUserLevel());
        }
        // Only an order status of exactly 0 shows the status view. Any other value uses GONE,
        // which also removes the view's space from the layout.
        if (item.getOrderStatus() == 0) {
            tvOrderStatus.setVisibility(View.VISIBLE);
        } else {
            tvOrderStatus.setVisibility(View.GONE);
        }
        tvTime.setText(item.getTime());

    }
}
