/*
 * Connects ThemeNextActivity's grid and next button to its fields. A debounced tap on tv_next
 * calls onViewClicked with no arguments. Both lookups are required under the given root. unbind
 * nulls the two fields, detaches the single listener and throws if repeated.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

/**
 * Binds ThemeNextActivity's interest grid; the next button calls the no-argument
 * onViewClicked.
 */
public class ThemeNextActivity_ViewBinding implements Unbinder {
    private ThemeNextActivity target;

    private View viewTvNext;

    @UiThread
    public ThemeNextActivity_ViewBinding(ThemeNextActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThemeNextActivity_ViewBinding(final ThemeNextActivity target, View source) {
        this.target = target;

        View view;
        // The grid gets no listener here; this binding wires no item clicks.
        target.gvClassify = Utils.findRequiredViewAsType(source, R.id.gv_classify, "field 'gvClassify'", GridView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        viewTvNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is discarded because tv_next is the only view routed to this
                // handler.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ThemeNextActivity target = this.target;
        // Nulling target first lets a repeated unbind be detected and rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gvClassify = null;
        target.tvNext = null;

        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
    }
}
