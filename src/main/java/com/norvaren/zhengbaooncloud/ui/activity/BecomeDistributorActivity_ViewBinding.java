/*
 * Finds eight views of BecomeDistributorActivity by id and assigns them to its fields, then sets
 * all of them back to null on unbind. The one-argument constructor searches the window's decor
 * view, so the content view must already be set. Utils.findRequiredViewAsType fails on a missing
 * id or a view of another type, and the field string passed with each lookup names the field in
 * that failure. Clearing the fields is what lets the activity's request callbacks detect, through
 * refreshLayout, that the views are gone.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BecomeDistributorActivity_ViewBinding implements Unbinder {
    private BecomeDistributorActivity target;

    public BecomeDistributorActivity_ViewBinding(BecomeDistributorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BecomeDistributorActivity_ViewBinding(BecomeDistributorActivity target, View source) {
        this.target = target;

        target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
        target.tvBecomeDistributor = Utils.findRequiredViewAsType(source, R.id.tv_become_distributor, "field 'tvBecomeDistributor'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvMess = Utils.findRequiredViewAsType(source, R.id.tv_mess, "field 'tvMess'", TextView.class);
    }

    @Override
    public void unbind() {
        BecomeDistributorActivity target = this.target;
        // unbind can run only once, because the first call clears target and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeadImage = null;
        target.tvNickName = null;
        target.tvSpeed = null;
        target.tvBecomeDistributor = null;
        target.recyclerView = null;
        target.progressbar = null;
        // Once refreshLayout is null, the activity's onResponse returns early and onFailure skips
        // finishOnError.
        target.refreshLayout = null;
        target.tvMess = null;
    }
}
