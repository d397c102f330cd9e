/*
 * Builds collection-list rows for MyCollectionBean items. SimpleRecyclerAdapter holds the data,
 * and this class inflates lv_item_my_collection_list against the parent without attaching it. It
 * then hands the view and the adapter itself to MyCollectionGoodsViewHolder.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.MyCollectionBean;
import com.norvaren.zhengbaooncloud.viewholder.MyCollectionGoodsViewHolder;

/**
 * 我的收藏中的商品的适配器
 */

public class MyCollectionGoodsAdapter extends SimpleRecyclerAdapter<MyCollectionBean> {

    @Override
    public SimpleViewHolder<MyCollectionBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyCollectionGoodsViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.lv_item_my_collection_list, parent, false), this);
    }

}
