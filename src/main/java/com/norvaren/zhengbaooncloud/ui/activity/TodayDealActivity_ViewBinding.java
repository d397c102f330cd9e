/*
 * Wires the views of a TodayDealActivity layout into the activity's fields and sends clicks on
 * five of them to the activity's onViewClicked. The constructor looks up each required view by id
 * in the source view, casts it to the field's type and stores it on the target. For each clickable
 * view it also keeps its own reference, so that unbind can detach the listener after the target's
 * fields are gone. unbind clears everything once and throws if it is called again.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TodayDealActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private TodayDealActivity target;

    /**
     * Each of these five fields holds a clicked view so unbind can remove its listener even after
     * the matching field on target has been set to null.
     */
    private View view2131296564;
    private View view2131296594;
    private View view2131297654;
    private View view2131297643;
    private View view2131296623;

    public TodayDealActivity_ViewBinding(TodayDealActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public TodayDealActivity_ViewBinding(final TodayDealActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and puts this description in
        // the message; castView fails the same way on a wrong view type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296564 = view;
        // The debouncing listener filters out repeated taps, so a fast double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five click handlers call the same onViewClicked with the clicked view, so
                // the activity must tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step; this view gets no click
        // listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
        target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
        view2131296594 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvYesterday = Utils.findRequiredViewAsType(source, R.id.tv_yesterday, "field 'tvYesterday'", TextView.class);
        target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
        target.tvTomorrow = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow, "field 'tvTomorrow'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_yesterday, "field 'llYesterday' and method 'onViewClicked'");
        target.llYesterday = Utils.castView(view, R.id.ll_yesterday, "field 'llYesterday'", LinearLayout.class);
        view2131297654 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tomorrow, "field 'llTomorrow' and method 'onViewClicked'");
        target.llTomorrow = Utils.castView(view, R.id.ll_tomorrow, "field 'llTomorrow'", LinearLayout.class);
        view2131297643 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tejia, "field 'ivTejia' and method 'onViewClicked'");
        target.ivTejia = Utils.castView(view, R.id.iv_tejia, "field 'ivTejia'", ImageView.class);
        view2131296623 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TodayDealActivity target = this.target;
        // A second unbind fails here because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that the state reads as unbound before the fields are released.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.recyclerView = null;
        target.ivImage = null;
        target.tvYesterday = null;
        target.tvToday = null;
        target.tvTomorrow = null;
        target.refreshLayout = null;
        target.llYesterday = null;
        target.llTomorrow = null;
        target.ivTejia = null;
        target.llTime = null;

        // Listeners are removed through the held view references, because the matching target
        // fields were nulled above.
        view2131296564.setOnClickListener(null);
        view2131296564 = null;
        view2131296594.setOnClickListener(null);
        view2131296594 = null;
        view2131297654.setOnClickListener(null);
        view2131297654 = null;
        view2131297643.setOnClickListener(null);
        view2131297643 = null;
        view2131296623.setOnClickListener(null);
        view2131296623 = null;
    }
}
