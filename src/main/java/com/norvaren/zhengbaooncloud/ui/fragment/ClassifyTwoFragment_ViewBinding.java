/*
 * Looks up the required recycler_view under source, stores it as ClassifyTwoFragment.recyclerView,
 * and clears that field again on unbind.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

/**
 * Binds ClassifyTwoFragment's sub-category grid.
 */
public class ClassifyTwoFragment_ViewBinding implements Unbinder {
    private ClassifyTwoFragment target;

    @UiThread
    public ClassifyTwoFragment_ViewBinding(ClassifyTwoFragment target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field if the layout has no recycler_view or if
        // that view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassifyTwoFragment target = this.target;
        // Reached only on a second unbind, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
