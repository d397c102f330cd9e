/*
 * Fills SelectAfterSaleTypeActivity's goods image and name fields. It puts debounced click
 * listeners on three rows, rl_refund, rl_refund1 and rl_refund2, and each calls onViewClicked. The
 * rows have no activity fields, so this object keeps them in order to detach the listeners in
 * unbind.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

/**
 * Binds SelectAfterSaleTypeActivity's goods row; the three after-sale types route to
 * onViewClicked.
 */
public class SelectAfterSaleTypeActivity_ViewBinding implements Unbinder {
    private SelectAfterSaleTypeActivity target;

    /**
     * One stored view per row; the activity has no field for any of them, so unbind depends on
     * these.
     */
    private View viewRlRefund;
    private View viewRlRefund1;
    private View viewRlRefund2;

    @UiThread
    public SelectAfterSaleTypeActivity_ViewBinding(SelectAfterSaleTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectAfterSaleTypeActivity_ViewBinding(final SelectAfterSaleTypeActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if iv_goods_image is missing or is not an ImageView.
        target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        // A missing rl_refund fails with a message naming onViewClicked, since no field is bound
        // to it.
        view = Utils.findRequiredView(source, R.id.rl_refund, "method 'onViewClicked'");
        viewRlRefund = view;
        // All three rows call the same onViewClicked, so the after-sale type must be chosen from
        // p0's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_refund1, "method 'onViewClicked'");
        viewRlRefund1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_refund2, "method 'onViewClicked'");
        viewRlRefund2 = view;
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
        SelectAfterSaleTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeat unbind throw at the check above.
        this.target = null;

        target.ivGoodsImage = null;
        target.tvGoodsName = null;

        // Listeners are removed only after the target check passes and the goods fields are
        // nulled.
        viewRlRefund.setOnClickListener(null);
        viewRlRefund = null;
        viewRlRefund1.setOnClickListener(null);
        viewRlRefund1 = null;
        viewRlRefund2.setOnClickListener(null);
        viewRlRefund2 = null;
    }
}
