/*
 * Looks up et_name, et_alipay_num and tv_sure under a root view and stores them in
 * BindAlipayActivity's fields. tv_sure's clicks are routed to onViewClicked with the clicked view.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

/**
 * Binds the two form fields and wires tv_sure to onViewClicked; unbind reverses both.
 */
public class BindAlipayActivity_ViewBinding implements Unbinder {
    private BindAlipayActivity target;

    /**
     * Keeps tv_sure's view so unbind can remove its listener after target.tvSure has been set to
     * null.
     */
    private View view2131427950;

    public BindAlipayActivity_ViewBinding(BindAlipayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindAlipayActivity_ViewBinding(final BindAlipayActivity target, View source) {
        this.target = target;

        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etAlipayNum = Utils.findRequiredViewAsType(source, R.id.et_alipay_num, "field 'etAlipayNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        view2131427950 = view;
        // Debounced, so a quick double tap reaches onViewClicked once and sends one bind request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindAlipayActivity target = this.target;
        // target is set to null next, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etAlipayNum = null;
        target.tvSure = null;

        // Removing the listener drops the anonymous class's reference to target.
        view2131427950.setOnClickListener(null);
        view2131427950 = null;
    }
}
