/*
 * Supplies list rows for TopicSearchBean.DownBean items through the MyAdapter base, which receives
 * the data list, a context and maxNum from the constructor, while getHolder hands back a fresh
 * TopicSearchHolder for each call.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;

import com.norvaren.zhengbaooncloud.adapter.viewholder.TopicSearchHolder;
import com.norvaren.zhengbaooncloud.base.MyAdapter;
import com.norvaren.zhengbaooncloud.base.MyViewHolder;
import com.norvaren.zhengbaooncloud.bean.TopicSearchBean;

import java.util.List;

public class TopicSearchAdapter extends MyAdapter<TopicSearchBean.DownBean> {
    public TopicSearchAdapter(List<TopicSearchBean.DownBean> datas, Context context, int maxNum) {
        super(datas, context, maxNum);
    }

    /**
     * Each call builds a new holder, so no holder instance is shared between rows.
     */
    @Override
    public MyViewHolder<TopicSearchBean.DownBean> getHolder() {
        return new TopicSearchHolder();
    }
}
