/*
 * Binds the login screen. The phone and code inputs and the agreement check box become activity
 * fields. Four click targets, the get-code and login text views plus two views with no field, all
 * forward the clicked view to onViewClicked(View) through debouncing listeners. The binding keeps
 * those four views so unbind can detach their listeners after nulling the fields.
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
 * Binds LoginActivity's phone and code inputs; WeChat, get-code, login and agreement
 * route to onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * The WeChat logo and the agreement link exist only here, since the activity declares no field
     * for them; unbind needs these references to clear their listeners.
     */
    private View viewIvWxLogo;
    private View viewTvObtainCode;
    private View viewTvLogin;
    private View viewTvRegistrationAgreement;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Requires the content view to be set already, since the lookups run against the decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'etPhoneNum'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_obtain_code, "field 'tvObtainCode' and method 'onViewClicked'");
        target.tvObtainCode = Utils.castView(view, R.id.tv_obtain_code, "field 'tvObtainCode'", TextView.class);
        viewTvObtainCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four handlers share onViewClicked, so the activity must tell get-code,
                // login, logo and agreement taps apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        viewTvLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ckAgree = Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'ckAgree'", CheckBox.class);
        // Found as a plain View with no cast, because only its listener is needed.
        view = Utils.findRequiredView(source, R.id.iv_wx_logo, "method 'onViewClicked'");
        viewIvWxLogo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_registration_agreement, "method 'onViewClicked'");
        viewTvRegistrationAgreement = view;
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
        LoginActivity target = this.target;
        // Throws on a second unbind, as this.target is cleared right after the check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhoneNum = null;
        target.etCode = null;
        target.tvObtainCode = null;
        target.tvLogin = null;
        target.ckAgree = null;

        // Listeners capture the activity, so clearing them lets it be released even while the
        // views remain.
        viewIvWxLogo.setOnClickListener(null);
        viewIvWxLogo = null;
        viewTvObtainCode.setOnClickListener(null);
        viewTvObtainCode = null;
        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;
        viewTvRegistrationAgreement.setOnClickListener(null);
        viewTvRegistrationAgreement = null;
    }
}
