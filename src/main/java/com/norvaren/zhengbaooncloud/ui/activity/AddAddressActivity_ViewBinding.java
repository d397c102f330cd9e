/*
 * Binds the address form's inputs and wires two views, the region text and the submit button, to
 * the activity's onViewClicked(View). The clicked view is passed in, so the activity tells the two
 * apart by its id. Both listeners are DebouncingOnClickListener instances, which ignore clicks
 * that come too soon after another. The clicked views are also kept in this binding so that unbind
 * can detach their listeners.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

/**
 * Binds AddAddressActivity's address form; the region and save buttons route to
 * onViewClicked.
 */
public class AddAddressActivity_ViewBinding implements Unbinder {
    private AddAddressActivity target;

    /**
     * These two fields are kept only so unbind can remove the listeners. They point to the same
     * views as the target's fields, which unbind clears first.
     */
    private View viewBtnSubmit;
    private View viewTvAddress;

    @UiThread
    public AddAddressActivity_ViewBinding(AddAddressActivity target) {
        // Uses the window's decor view as the root, so setContentView must have run before this
        // binding is made.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
        this.target = target;

        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etIDNum = Utils.findRequiredViewAsType(source, R.id.et_idNum, "field 'etIDNum'", EditText.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        // findRequiredView gives the raw view for the listener, and castView checks its type for
        // the field; a missing id or a wrong type throws.
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        viewTvAddress = view;
        // target is final so the listener can capture it, and each click goes straight to the
        // activity, not through this binding.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etDetailsAddress = Utils.findRequiredViewAsType(source, R.id.et_details_address, "field 'etDetailsAddress'", EditText.class);
        target.ckDefault = Utils.findRequiredViewAsType(source, R.id.ck_default, "field 'ckDefault'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        // btn_submit is bound as a TextView, so any TextView subclass in the layout, such as a
        // Button, passes the cast.
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        viewBtnSubmit = view;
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
        AddAddressActivity target = this.target;
        // After the first unbind, target is null and any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etIDNum = null;
        target.etMobile = null;
        target.tvAddress = null;
        target.etDetailsAddress = null;
        target.ckDefault = null;
        target.btnSubmit = null;

        // The saved views still refer to the views after the target's fields are nulled, so their
        // listeners can be removed here.
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
        viewTvAddress.setOnClickListener(null);
        viewTvAddress = null;
    }
}
