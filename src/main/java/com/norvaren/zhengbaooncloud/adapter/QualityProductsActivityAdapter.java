/*
 * Creates QualityProductsActivityViewHolder rows for HomeRecommendListBean items and leaves the
 * rest of the list handling to SimpleRecyclerAdapter.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.HomeRecommendListBean;
import com.norvaren.zhengbaooncloud.viewholder.QualityProductsActivityViewHolder;

public class QualityProductsActivityAdapter extends SimpleRecyclerAdapter<HomeRecommendListBean> {
    @Override
    public SimpleViewHolder<HomeRecommendListBean> onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is ignored, so every position gets the lv_item_today_deal layout. Inflating
        // with parent and false takes the parent's layout params without attaching the view, and
        // the holder receives this adapter.
        return new QualityProductsActivityViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_item_today_deal, parent, false), this);
    }
}
