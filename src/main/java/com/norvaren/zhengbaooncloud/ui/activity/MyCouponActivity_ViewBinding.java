/*
 * Binds the coupon screen. The list, the empty-state image, text and container, and the refresh
 * layout become activity fields. The reload row and the no-use text are also click targets, and
 * their debouncing listeners both pass the clicked view to onViewClicked(View). The binding keeps
 * those two views so unbind can detach their listeners after nulling all seven fields; a second
 * unbind throws.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MyCouponActivity's list, empty state and refresh layout. The reload row and the
 * "no coupon" text both route to onViewClicked.
 */
public class MyCouponActivity_ViewBinding implements Unbinder {
    private MyCouponActivity target;

    /**
     * Kept only for unbind, which must clear the listeners set on these two views.
     */
    private View viewLlReload;
    private View viewTvNoUse;

    @UiThread
    public MyCouponActivity_ViewBinding(MyCouponActivity target) {
        // The lookups run against the decor view, so the content must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
        target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
        // Found once as a View and then cast, so the listener and the llReload field share one
        // instance.
        view = Utils.findRequiredView(source, R.id.ll_reload, "field 'llReload' and method 'onViewClicked'");
        target.llReload = Utils.castView(view, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
        viewLlReload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners call the same method, so the activity must branch on p0's id,
                // ll_reload or tv_no_use.
                target.onViewClicked(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_no_use, "field 'tvNoUse' and method 'onViewClicked'");
        target.tvNoUse = Utils.castView(view, R.id.tv_no_use, "field 'tvNoUse'", TextView.class);
        viewTvNoUse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCouponActivity target = this.target;
        // A null target marks an earlier unbind; clearing it next means any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.ivImage = null;
        target.tvNull = null;
        target.rlNull = null;
        target.llReload = null;
        target.refreshLayout = null;
        target.tvNoUse = null;

        // The listeners hold the activity through target; removing them keeps the views from
        // holding it.
        viewLlReload.setOnClickListener(null);
        viewLlReload = null;
        viewTvNoUse.setOnClickListener(null);
        viewTvNoUse = null;
    }
}
