/*
 * Connects BrandFragment's reload row and two RecyclerViews to its fields. A debounced tap on the
 * reload row calls onViewClicked with no argument. Unlike the activity bindings, this one has only
 * the constructor that takes a root, so the caller must supply the inflated view. unbind nulls the
 * three fields and detaches the listener, once only.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

/**
 * Binds BrandFragment's letter bar and brand grid; the reload row repeats the request
 * through onViewClicked.
 */
public class BrandFragment_ViewBinding implements Unbinder {
    private BrandFragment target;

    private View viewLlReload;

    /**
     * The caller chooses the root; every id below must be found under it or construction throws.
     */
    @UiThread
    public BrandFragment_ViewBinding(final BrandFragment target, View source) {
        this.target = target;

        View view;
        // Looked up regardless of visibility, so the layout must contain ll_reload even when it is
        // not shown.
        view = Utils.findRequiredView(source, R.id.ll_reload, "field 'llReload' and method 'onViewClicked'");
        target.llReload = Utils.castView(view, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
        viewLlReload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no view argument because only this row routes to it.
                target.onViewClicked();
            }
        });
        target.recyclerTypes = Utils.findRequiredViewAsType(source, R.id.recycler_types, "field 'recyclerTypes'", RecyclerView.class);
        target.recyclerBrand = Utils.findRequiredViewAsType(source, R.id.recycler_brand, "field 'recyclerBrand'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandFragment target = this.target;
        // Throws on a second unbind because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llReload = null;
        target.recyclerTypes = null;
        target.recyclerBrand = null;

        viewLlReload.setOnClickListener(null);
        viewLlReload = null;
    }
}
