/*
 * Binds the place-search screen. The cancel text gets a debouncing listener that calls the
 * activity's onViewClicked with no arguments, and the search box, place list and pull-to-refresh
 * scroll container are stored in activity fields. Unbinding nulls those fields and removes the
 * listener, and it may run only once.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * Binds LocationSearchActivity's search box and place list; cancel calls onViewClicked.
 */
public class LocationSearchActivity_ViewBinding implements Unbinder {
    private LocationSearchActivity target;

    private View viewTvCancel;

    @UiThread
    public LocationSearchActivity_ViewBinding(LocationSearchActivity target) {
        // Searches the window's decor view, which holds the content only after it is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocationSearchActivity_ViewBinding(final LocationSearchActivity target, View source) {
        this.target = target;

        View view;
        // The cancel view is bound first, so if it is missing the constructor throws before any
        // other field is set.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rlLocation'", RecyclerView.class);
        target.refreshScroll = Utils.findRequiredViewAsType(source, R.id.refresh_scroll, "field 'refreshScroll'", PullToRefreshScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationSearchActivity target = this.target;
        // A null target means unbind already ran; the throw keeps a second call from touching the
        // detached views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.etSearch = null;
        target.rlLocation = null;
        target.refreshScroll = null;

        // Removing the listener drops the view's hold on the activity through the captured target.
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
    }
}
