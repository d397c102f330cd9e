/*
 * Recycler adapter listing a team member's orders as MyTeamMemberDetailBean.InfoBean items, each
 * shown by a MyTeamMemberOrderViewHolder on the rl_item_member_order layout.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.MyTeamMemberDetailBean;
import com.norvaren.zhengbaooncloud.viewholder.MyTeamMemberOrderViewHolder;

public class MyTeamMemberOrderAdapter extends SimpleRecyclerAdapter<MyTeamMemberDetailBean.InfoBean> {


    @Override
    public SimpleViewHolder<MyTeamMemberDetailBean.InfoBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent's context and not attached, since RecyclerView adds
        // it itself; the adapter instance goes to the holder as its back reference.
        return new MyTeamMemberOrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rl_item_member_order, parent, false), MyTeamMemberOrderAdapter.this);
    }
}
