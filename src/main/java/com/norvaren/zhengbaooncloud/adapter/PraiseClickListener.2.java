package com.norvaren.zhengbaooncloud.adapter;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.NearbyDynamicBean;
import com.norvaren.zhengbaooncloud.ui.activity.LoginActivity;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;

class PraiseClickListener implements View.OnClickListener {
    final NearbyDynamicBean bean;
    final NotListAdapter.VHolder vHolder;
    final NotListAdapter adapter;
    final int position;

    PraiseClickListener(NotListAdapter adapter, NearbyDynamicBean bean, NotListAdapter.VHolder vHolder, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.vHolder = vHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A non-empty stored "uid" counts as logged in. Without one, the login screen opens and
        // the praise state is not touched.
        if (!SharedPreferencesUtils.getString(adapter.context, "uid", "").equals("")) {
            if (bean.getLikestatus() == 0) {
                vHolder.ivFabulous.startAnimation(AnimationUtils.loadAnimation(adapter.context, R.anim.scale_anim));
                // Tag 1 marks a like request and tag 2 an unlike. The animation plays only on
                // like, and any other likestatus does nothing.
                bean.setTag(1);
                adapter.findPraiseListener.praise(view, position);
            } else if (bean.getLikestatus() == 1) {
                bean.setTag(2);
                adapter.findPraiseListener.praise(view, position);
            }
        } else adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));

    }
}
