/*
 * Recycler adapter for MyTeamBean.UserInfoBean items; each row is a MyTeam1ViewHolder built on the
 * rl_item_my_team layout.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.MyTeamBean;
import com.norvaren.zhengbaooncloud.viewholder.MyTeam1ViewHolder;

public class MyTeam1Adapter extends SimpleRecyclerAdapter<MyTeamBean.UserInfoBean> {


    @Override
    public SimpleViewHolder<MyTeamBean.UserInfoBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent's context and not attached; the adapter is passed to
        // the holder, giving it a reference back to its adapter.
        return new MyTeam1ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rl_item_my_team, parent, false), MyTeam1Adapter.this);
    }
}
