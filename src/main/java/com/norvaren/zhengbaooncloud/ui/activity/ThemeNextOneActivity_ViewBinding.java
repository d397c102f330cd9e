/*
 * Connects ThemeNextOneActivity's RecyclerView and next button to its fields. A debounced tap on
 * tv_next calls onViewClicked without the view. Lookups are required under the given root, so a
 * missing id or a non-RecyclerView rl_classify throws. unbind clears both fields and the listener,
 * and only once.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

/**
 * Binds ThemeNextOneActivity's sub-interest list; the next button calls onViewClicked.
 */
public class ThemeNextOneActivity_ViewBinding implements Unbinder {
    private ThemeNextOneActivity target;

    private View viewTvNext;

    @UiThread
    public ThemeNextOneActivity_ViewBinding(ThemeNextOneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThemeNextOneActivity_ViewBinding(final ThemeNextOneActivity target, View source) {
        this.target = target;

        View view;
        // castView throws unless rl_classify is a RecyclerView; no listener is set on it here.
        target.rlClassify = Utils.findRequiredViewAsType(source, R.id.rl_classify, "field 'rlClassify'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        viewTvNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Only one view routes here, so the handler takes no view argument.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ThemeNextOneActivity target = this.target;
        // A second unbind hits this check because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlClassify = null;
        target.tvNext = null;

        // Removing the listener drops its captured reference to the activity.
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
    }
}
