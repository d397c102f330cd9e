/*
 * Looks up ZeroBuyActivity's view fields in its layout and routes taps on the banner image to
 * onViewClicked(), then undoes all of it in unbind. The one-argument constructor searches the
 * window's decor view. unbind clears the fields and the banner's listener and may run only once.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZeroBuyActivity_ViewBinding implements Unbinder {
    private ZeroBuyActivity target;

    /**
     * Keeps the banner view so unbind can remove the click listener installed on it.
     */
    private View view2131296636;

    @UiThread
    public ZeroBuyActivity_ViewBinding(ZeroBuyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZeroBuyActivity_ViewBinding(final ZeroBuyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent and names the field and method in the
        // message; the same view is both ivZero and the click source.
        view = Utils.findRequiredView(source, R.id.iv_zero, "field 'ivZero' and method 'onViewClicked'");
        target.ivZero = Utils.castView(view, R.id.iv_zero, "field 'ivZero'", ImageView.class);
        view2131296636 = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZeroBuyActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivZero = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // The listener is removed so the view no longer holds a reference back to the activity.
        view2131296636.setOnClickListener(null);
        view2131296636 = null;
    }
}
