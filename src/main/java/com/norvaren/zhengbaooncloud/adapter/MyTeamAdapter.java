/*
 * Recycler adapter for BusinessTeamBean items; each row is a MyTeamViewHolder built on the
 * lv_item_my_fans layout.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.BusinessTeamBean;
import com.norvaren.zhengbaooncloud.viewholder.MyTeamViewHolder;

public class MyTeamAdapter extends SimpleRecyclerAdapter<BusinessTeamBean> {


    @Override
    public SimpleViewHolder<BusinessTeamBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent's context and not attached; the adapter is passed to
        // the holder, giving it a reference back to its adapter.
        return new MyTeamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_item_my_fans, parent, false), MyTeamAdapter.this);
    }
}
