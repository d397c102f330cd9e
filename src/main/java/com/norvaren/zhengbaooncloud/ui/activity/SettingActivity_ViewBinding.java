/*
 * Connects SettingActivity's layout views to its fields and sends four clicks to one handler. The
 * constructor looks up each id under a root view and stores it in the activity's field. For the
 * clickable views it also keeps the view in a private field, so unbind can detach the listener
 * later. Every lookup is required, so the layout must already be set when the binding is built.
 * unbind reverses all of this and may run only once.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

/**
 * Binds SettingActivity's rows; update check, cancellation, logout and clear cache route
 * to onViewClicked.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind reads null here as proof of a repeated call.
     */
    private SettingActivity target;

    /**
     * Kept apart from the activity's fields so unbind can still reach each listener after it has
     * nulled those fields.
     */
    private View viewTvCheckUpdate;
    private View viewTvLogout;
    private View viewLlClearCache;
    private View viewTvCancellation;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // The decor view covers the whole window, so ids anywhere in the activity's content are
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        target.tvCacheData = Utils.findRequiredViewAsType(source, R.id.tv_cache_data, "field 'tvCacheData'", TextView.class);
        target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
        // findRequiredView throws IllegalStateException with this field-and-method text if the id
        // is absent; castView throws the same way if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_check_update, "field 'tvCheckUpdate' and method 'onViewClicked'");
        target.tvCheckUpdate = Utils.castView(view, R.id.tv_check_update, "field 'tvCheckUpdate'", TextView.class);
        viewTvCheckUpdate = view;
        // DebouncingOnClickListener drops a click that arrives before the reset posted after the
        // previous click has run. That gate is static and shared by every such listener, so two
        // rows tapped in the same frame fire only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four rows pass the clicked view, so onViewClicked has to tell them apart by
                // its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
        target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
        viewTvLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_clear_cache, "field 'llClearCache' and method 'onViewClicked'");
        target.llClearCache = Utils.castView(view, R.id.ll_clear_cache, "field 'llClearCache'", LinearLayout.class);
        viewLlClearCache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancellation, "field 'mTvCancellation' and method 'onViewClicked'");
        target.mTvCancellation = Utils.castView(view, R.id.tv_cancellation, "field 'mTvCancellation'", TextView.class);
        viewTvCancellation = view;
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
        SettingActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of working on fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCacheData = null;
        target.tvCurrentVersion = null;
        target.tvCheckUpdate = null;
        target.tvLogout = null;
        target.llClearCache = null;
        target.mTvCancellation = null;

        // The anonymous listeners capture the final target, so detaching them stops the views from
        // keeping the activity reachable.
        viewTvCheckUpdate.setOnClickListener(null);
        viewTvCheckUpdate = null;
        viewTvLogout.setOnClickListener(null);
        viewTvLogout = null;
        viewLlClearCache.setOnClickListener(null);
        viewLlClearCache = null;
        viewTvCancellation.setOnClickListener(null);
        viewTvCancellation = null;
    }
}
