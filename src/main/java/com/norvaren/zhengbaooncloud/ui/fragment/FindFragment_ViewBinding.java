/*
 * Fills FindFragment's statusTv, tab and viewPager from the views under source and attaches a
 * debounced tap listener to add_iv. unbind nulls the three fields, detaches that listener, and may
 * run only once.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

/**
 * Binds FindFragment's status-bar spacer and feed tabs; the publish button calls
 * onViewClicked.
 */
public class FindFragment_ViewBinding implements Unbinder {
    private FindFragment target;

    /**
     * add_iv is bound only for its click and has no fragment field, so this reference is the only
     * way unbind can reach it.
     */
    private View viewAddIv;

    @UiThread
    public FindFragment_ViewBinding(final FindFragment target, View source) {
        this.target = target;

        View view;
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // The description mentions only the method because no field receives this view. A missing
        // add_iv still throws IllegalStateException.
        view = Utils.findRequiredView(source, R.id.add_iv, "method 'onViewClicked'");
        viewAddIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view along, so onViewClicked receives add_iv itself and can
                // branch on its id.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusTv = null;
        target.tab = null;
        target.viewPager = null;

        // Removing the listener breaks the link to the fragment that the anonymous listener holds
        // through the captured target.
        viewAddIv.setOnClickListener(null);
        viewAddIv = null;
    }
}
