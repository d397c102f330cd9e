/*
 * Looks up the withdrawal screen's views under a root view and stores them in
 * CashWithdrawalActivity's fields. The clickable ones each get a debounced listener, and every
 * listener calls the same onViewClicked with the clicked view, so that method must tell them apart
 * by id. unbind first sets every activity field to null, then removes the listeners through the
 * views it kept.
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
 * Binds CashWithdrawalActivity's balance, account and amount views; the five account and
 * withdraw buttons route to onViewClicked.
 */
public class CashWithdrawalActivity_ViewBinding implements Unbinder {
    private CashWithdrawalActivity target;

    /**
     * One field per clickable view, so unbind can still reach each listener after the activity's
     * fields have been set to null.
     */
    private View viewTvBindingAlipay;
    private View viewTvBindingBankCard;
    private View viewTvAlipay;
    private View viewTvBankCard;
    private View viewTvImmediateWithdrawals;

    @UiThread
    public CashWithdrawalActivity_ViewBinding(CashWithdrawalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CashWithdrawalActivity_ViewBinding(final CashWithdrawalActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is missing from the layout or its view has another
        // type, and names the field in the message. Every id here must therefore exist in the
        // layout.
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_binding_alipay, "field 'tvBindingAlipay' and method 'onViewClicked'");
        target.tvBindingAlipay = Utils.castView(view, R.id.tv_binding_alipay, "field 'tvBindingAlipay'", TextView.class);
        viewTvBindingAlipay = view;
        // ButterKnife's DebouncingOnClickListener shares its enabled flag across all instances. A
        // second click on this or any other of these buttons, arriving before the posted reset has
        // run, is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // view is reused for each button. The previous button's view is already saved in its own
        // field.
        view = Utils.findRequiredView(source, R.id.tv_binding_bankCard, "field 'tvBindingBankCard' and method 'onViewClicked'");
        target.tvBindingBankCard = Utils.castView(view, R.id.tv_binding_bankCard, "field 'tvBindingBankCard'", TextView.class);
        viewTvBindingBankCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_alipay, "field 'tvAlipay' and method 'onViewClicked'");
        target.tvAlipay = Utils.castView(view, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
        viewTvAlipay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bank_card, "field 'tvBankCard' and method 'onViewClicked'");
        target.tvBankCard = Utils.castView(view, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
        viewTvBankCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // etMoney and tvText are plain lookups with no listener.
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_immediate_withdrawals, "field 'tvImmediateWithdrawals' and method 'onViewClicked'");
        target.tvImmediateWithdrawals = Utils.castView(view, R.id.tv_immediate_withdrawals, "field 'tvImmediateWithdrawals'", TextView.class);
        viewTvImmediateWithdrawals = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CashWithdrawalActivity target = this.target;
        // target is set to null next, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBalance = null;
        target.tvBindingAlipay = null;
        target.tvBindingBankCard = null;
        target.tvAlipay = null;
        target.tvBankCard = null;
        target.etMoney = null;
        target.tvImmediateWithdrawals = null;
        target.tvText = null;

        // Removing the five listeners also drops their captured reference to target, so these
        // views no longer hold the activity.
        viewTvBindingAlipay.setOnClickListener(null);
        viewTvBindingAlipay = null;
        viewTvBindingBankCard.setOnClickListener(null);
        viewTvBindingBankCard = null;
        viewTvAlipay.setOnClickListener(null);
        viewTvAlipay = null;
        viewTvBankCard.setOnClickListener(null);
        viewTvBankCard = null;
        viewTvImmediateWithdrawals.setOnClickListener(null);
        viewTvImmediateWithdrawals = null;
    }
}
