/*
 * Finds the code field and the confirm text view under the given root, stores both in the
 * activity, and wires a debouncing listener on the text view to the activity's argument-free
 * onViewClicked. unbind reverses all of this and throws if run twice.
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
 * Binds InputCodeActivity's code input; the bind button calls onViewClicked.
 */
public class InputCodeActivity_ViewBinding implements Unbinder {
    private InputCodeActivity target;

    private View viewLoginTv;

    @UiThread
    public InputCodeActivity_ViewBinding(InputCodeActivity target) {
        // The decor view is the root, so this works only once the activity's content is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputCodeActivity_ViewBinding(final InputCodeActivity target, View source) {
        this.target = target;

        View view;
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
        target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
        viewLoginTv = view;
        // The clicked view is not passed, since the activity's handler takes no arguments; the
        // debouncer drops a repeat tap that comes before it re-enables.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InputCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCode = null;
        target.loginTv = null;

        // Detaching the listener releases its captured reference to the activity.
        viewLoginTv.setOnClickListener(null);
        viewLoginTv = null;
    }
}
