/*
 * Binds a list of NotificationMessageBean items to rows through the shared MyAdapter base, which
 * receives the data, context and row layout id.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;

import com.norvaren.zhengbaooncloud.adapter.viewholder.NotificationMessageHolder;
import com.norvaren.zhengbaooncloud.base.MyAdapter;
import com.norvaren.zhengbaooncloud.base.MyViewHolder;
import com.norvaren.zhengbaooncloud.bean.NotificationMessageBean;

import java.util.List;

public class NotificationMessageAdapter extends MyAdapter<NotificationMessageBean> {
    public NotificationMessageAdapter(List<NotificationMessageBean> data, Context context, int itemLayoutId) {
        super(data, context, itemLayoutId);
    }

    @Override
    public MyViewHolder<NotificationMessageBean> getHolder() {
        // Each call hands the base adapter a new holder for one row.
        return new NotificationMessageHolder();
    }
}
