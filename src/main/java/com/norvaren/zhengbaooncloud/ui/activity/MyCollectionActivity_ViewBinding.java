/*
 * Looks up the collection screen's list, refresh layout, and empty-state container, image and text
 * under the given root and stores them in activity fields; no click handlers are bound. unbind
 * nulls the five fields and throws if it runs a second time.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MyCollectionActivity's goods list, refresh layout and empty state.
 */
public class MyCollectionActivity_ViewBinding implements Unbinder {
    private MyCollectionActivity target;

    @UiThread
    public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
        // The decor view holds the content only after it is set, so construct this afterwards.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
        this.target = target;

        // A missing or wrongly typed view throws here, leaving the fields before it set and those
        // after it unassigned by this binding.
        target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCollectionActivity target = this.target;
        // With no listeners to clear, unbind only checks for a prior call and drops the view
        // references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlNull = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.ivImage = null;
        target.tvNull = null;
    }
}
