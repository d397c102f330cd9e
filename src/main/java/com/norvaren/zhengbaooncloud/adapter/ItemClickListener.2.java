package com.norvaren.zhengbaooncloud.adapter;

import android.content.Intent;
import android.view.View;

import com.norvaren.zhengbaooncloud.bean.NearbyDynamicBean;
import com.norvaren.zhengbaooncloud.ui.activity.FindListDetailsActivity;

/**
 * Opens the detail screen for the bean captured at bind time, passing its id as the "id" extra
 * through the adapter's context.
 */
class ItemClickListener implements View.OnClickListener {
    final NearbyDynamicBean bean;
    final NotListAdapter adapter;

    ItemClickListener(NotListAdapter adapter,NearbyDynamicBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        adapter.context.startActivity(new Intent(adapter.context, FindListDetailsActivity.class).putExtra("id", bean.getId()));
    }
}
