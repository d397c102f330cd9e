/*
 * Looks up iv_back, tv_title, recyclerView and refreshLayout under a root view and stores them in
 * BigBrandBuyActivity's fields. iv_back's clicks are routed to onViewClicked with the clicked
 * view. unbind clears the fields and that listener.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the header, the list and its refresh layout, and wires iv_back to onViewClicked; unbind
 * reverses both.
 */
public class BigBrandBuyActivity_ViewBinding implements Unbinder {
    private BigBrandBuyActivity target;

    /**
     * Keeps iv_back's view so unbind can still remove its listener after target.ivBack has been
     * set to null.
     */
    private View view2131427505;

    public BigBrandBuyActivity_ViewBinding(BigBrandBuyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BigBrandBuyActivity_ViewBinding(final BigBrandBuyActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131427505 = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before its posted
        // reset has run, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BigBrandBuyActivity target = this.target;
        // target is set to null right after this check, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        view2131427505.setOnClickListener(null);
        view2131427505 = null;
    }
}
