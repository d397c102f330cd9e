/*
 * Opens PersonDataActivity for the author of the bound item when its nickname area is tapped,
 * passing the author's user id as the "s_id" extra, read from the bean at tap time.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Intent;
import android.view.View;

import com.norvaren.zhengbaooncloud.bean.NearbyDynamicBean;
import com.norvaren.zhengbaooncloud.ui.activity.PersonDataActivity;

class FindUserClickListener implements View.OnClickListener {

    final FindListAdapter adapter;
    final NearbyDynamicBean bean;

    FindUserClickListener(FindListAdapter adapter, NearbyDynamicBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // 跳转到个人信息界面去
        adapter.context.startActivity(new Intent(adapter.context, PersonDataActivity.class)
                .putExtra("s_id", bean.getUser_id()));

    }
}
