/*
 * Lists cash records through the shared MyAdapter base, which receives the data, context and row
 * layout; getHolder gives it a fresh CashListHolder for each row it needs to bind.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;

import com.norvaren.zhengbaooncloud.adapter.viewholder.CashListHolder;
import com.norvaren.zhengbaooncloud.base.MyAdapter;
import com.norvaren.zhengbaooncloud.base.MyViewHolder;
import com.norvaren.zhengbaooncloud.bean.CashListBean;

import java.util.List;

public class CashListAdapter extends MyAdapter<CashListBean> {


    public CashListAdapter(List<CashListBean> dataList, Context mContext, int layout) {
        super(dataList, mContext, layout);
    }

    @Override
    public MyViewHolder<CashListBean> getHolder() {
        return new CashListHolder();
    }
}
