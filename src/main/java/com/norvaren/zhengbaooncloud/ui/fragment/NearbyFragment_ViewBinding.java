/*
 * Fills NearbyFragment's view fields from an inflated layout, wires the open-location text to the
 * fragment's onViewClicked, and undoes both in unbind. The constructor runs on the UI thread once
 * the layout exists. After unbind runs, the fragment's bound fields are null and a second unbind
 * throws.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * Binds NearbyFragment's feed and location prompt; the open-location text calls
 * onViewClicked.
 */
public class NearbyFragment_ViewBinding implements Unbinder {
    private NearbyFragment target;

    /**
     * Held only so unbind can remove the click listener after the fragment's own tvOpenLocation
     * field has been cleared.
     */
    private View viewTvOpenLocation;

    @UiThread
    public NearbyFragment_ViewBinding(final NearbyFragment target, View source) {
        this.target = target;

        View view;
        target.rlNearby = Utils.findRequiredViewAsType(source, R.id.rl_nearby, "field 'rlNearby'", RecyclerView.class);
        target.refreshScroll = Utils.findRequiredViewAsType(source, R.id.refreshScroll, "field 'refreshScroll'", PullToRefreshScrollView.class);
        // Looked up as a plain View first so the same reference can be cast into the field, kept
        // for unbind and given the listener; a missing id throws an error that quotes this
        // description.
        view = Utils.findRequiredView(source, R.id.tv_open_location, "field 'tvOpenLocation' and method 'onViewClicked'");
        target.tvOpenLocation = Utils.castView(view, R.id.tv_open_location, "field 'tvOpenLocation'", TextView.class);
        viewTvOpenLocation = view;
        // DebouncingOnClickListener drops taps that arrive while an earlier tap is still pending,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NearbyFragment target = this.target;
        // Bindings are single-use: once target has been cleared, calling unbind again fails here
        // instead of clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlNearby = null;
        target.refreshScroll = null;
        target.tvOpenLocation = null;
        target.llLocation = null;

        // Removing the listener drops the anonymous class's reference to the fragment, so the view
        // no longer keeps it reachable.
        viewTvOpenLocation.setOnClickListener(null);
        viewTvOpenLocation = null;
    }
}
