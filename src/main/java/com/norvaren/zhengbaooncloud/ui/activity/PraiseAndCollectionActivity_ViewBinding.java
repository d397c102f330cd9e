/*
 * Looks up the five views PraiseAndCollectionActivity uses for its list, its pull-to-refresh
 * scroll container and its empty-state image, text and container, and assigns them to the
 * activity's fields. There are no click bindings, so unbind only nulls the fields after checking
 * that it has not already run.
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
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * Binds PraiseAndCollectionActivity's list, pull-to-refresh scroll view and empty state.
 */
public class PraiseAndCollectionActivity_ViewBinding implements Unbinder {
    private PraiseAndCollectionActivity target;

    @UiThread
    public PraiseAndCollectionActivity_ViewBinding(PraiseAndCollectionActivity target) {
        // Lookups start at the decor view, so the activity's content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PraiseAndCollectionActivity_ViewBinding(PraiseAndCollectionActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if its id is absent or the
        // view is the wrong type.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.tvNull = Utils.findRequiredViewAsType(source, R.id.tvNull, "field 'tvNull'", TextView.class);
        target.rlNull = Utils.findRequiredViewAsType(source, R.id.rlNull, "field 'rlNull'", RelativeLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refreshScroll = Utils.findRequiredViewAsType(source, R.id.refresh_scroll, "field 'refreshScroll'", PullToRefreshScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PraiseAndCollectionActivity target = this.target;
        // A second unbind throws here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.tvNull = null;
        target.rlNull = null;
        target.recycler = null;
        target.refreshScroll = null;
    }
}
