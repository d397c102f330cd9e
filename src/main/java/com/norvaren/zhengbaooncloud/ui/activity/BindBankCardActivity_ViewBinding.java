/*
 * Looks up the name, card number and opening-bank inputs and the tv_sure and tv_select_bank
 * buttons under a root view, and stores them in BindBankCardActivity's fields. Both buttons call
 * the same onViewClicked with the clicked view, so that method tells them apart by id. unbind
 * clears every field and both listeners.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

/**
 * Binds BindBankCardActivity's card form; picking a bank and confirming route to
 * onViewClicked.
 */
public class BindBankCardActivity_ViewBinding implements Unbinder {
    private BindBankCardActivity target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * activity's fields have been set to null.
     */
    private View viewTvSelectBank;
    private View viewTvSure;

    @UiThread
    public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the field in the message.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etBankCardNum = Utils.findRequiredViewAsType(source, R.id.et_bank_card_num, "field 'etBankCardNum'", EditText.class);
        target.etOpeningBank = Utils.findRequiredViewAsType(source, R.id.et_opening_bank, "field 'etOpeningBank'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        viewTvSure = view;
        // Debounced, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // view is reused for the second button. tv_sure's view is already saved in viewTvSure.
        view = Utils.findRequiredView(source, R.id.tv_select_bank, "field 'tvSelectBank' and method 'onViewClicked'");
        target.tvSelectBank = Utils.castView(view, R.id.tv_select_bank, "field 'tvSelectBank'", TextView.class);
        viewTvSelectBank = view;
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
        BindBankCardActivity target = this.target;
        // target is set to null next, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etBankCardNum = null;
        target.etOpeningBank = null;
        target.tvSure = null;
        target.tvSelectBank = null;

        // Removing the listeners drops the anonymous classes' captured reference to target.
        viewTvSelectBank.setOnClickListener(null);
        viewTvSelectBank = null;
        viewTvSure.setOnClickListener(null);
        viewTvSure = null;
    }
}
