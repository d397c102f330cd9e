/*
 * Handles a tap on the like area of a find-list row. It reads the logged-in user id from shared
 * preferences. If the id is empty, it opens the login screen. If it equals the item's author, it
 * shows a toast. Otherwise it marks the bean with the requested action and hands the row position
 * to the adapter's praise listener.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.NearbyDynamicBean;
import com.norvaren.zhengbaooncloud.ui.activity.LoginActivity;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;

class FindPraiseClickListener implements View.OnClickListener {

    final FindListAdapter adapter;
    final NearbyDynamicBean bean;
    final FindListAdapter.VHolder vHolder;
    final int position;

    FindPraiseClickListener(FindListAdapter adapter, NearbyDynamicBean bean, FindListAdapter.VHolder vHolder, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.vHolder = vHolder;
        this.position = position;
    }

    //判断是否登录，没有登陆则到登陆界面去
    @Override
    public void onClick(View view) {
        // An empty "uid" means no user is logged in. The same key is read again on the next line
        // to compare it with the author.
        if (!SharedPreferencesUtils.getString(adapter.context, "uid", "").equals("")) {
            if (SharedPreferencesUtils.getString(adapter.context, "uid", "").equals(bean.getUser_id() + "")) {
                ToastUtils.show(adapter.context, "不能给自己点赞");
            } else {
                // Tag 1 is set when the item is not yet liked, and tag 2 when it is already liked.
                // A like status other than 0 or 1 sends no callback.
                if (bean.getLikestatus() == 0) {
                    vHolder.ivFabulous.startAnimation(AnimationUtils.loadAnimation(adapter.context, R.anim.scale_anim));
                    bean.setTag(1);
                    adapter.findPraiseListener.praise(view, position);
                } else if (bean.getLikestatus() == 1) {
                    bean.setTag(2);
                    adapter.findPraiseListener.praise(view, position);
                }
            }
        } else {
            adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));

        }
    }
}
