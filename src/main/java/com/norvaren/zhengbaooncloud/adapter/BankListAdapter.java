/*
 * List adapter for BankBean.BanklistBean rows, and the data, context and layout id pass straight
 * to MyAdapter. Each row is bound by a new BankListHolder.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;

import com.norvaren.zhengbaooncloud.adapter.viewholder.BankListHolder;
import com.norvaren.zhengbaooncloud.base.MyAdapter;
import com.norvaren.zhengbaooncloud.base.MyViewHolder;
import com.norvaren.zhengbaooncloud.bean.BankBean;

import java.util.List;

public class BankListAdapter extends MyAdapter<BankBean.BanklistBean> {
    public BankListAdapter(List<BankBean.BanklistBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }

    @Override
    public MyViewHolder<BankBean.BanklistBean> getHolder() {
        return new BankListHolder();
    }
}
