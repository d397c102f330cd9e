/*
 * Binds the nickname screen. The nickname input becomes an activity field, and the clear icon,
 * which has no field, gets a debouncing listener that calls the argument-free onViewClicked.
 * unbind nulls the field, removes that listener and throws on a second call.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

/**
 * Binds ModifyNicknameActivity's nickname input; the clear icon calls onViewClicked.
 */
public class ModifyNicknameActivity_ViewBinding implements Unbinder {
    private ModifyNicknameActivity target;

    /**
     * The only reference to the clear icon; unbind uses it to detach the listener.
     */
    private View viewIvClear;

    @UiThread
    public ModifyNicknameActivity_ViewBinding(ModifyNicknameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyNicknameActivity_ViewBinding(final ModifyNicknameActivity target, View source) {
        this.target = target;

        View view;
        target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
        // Throws if the icon id is missing from the root, after etNickName has already been set.
        view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onViewClicked'");
        viewIvClear = view;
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
        ModifyNicknameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNickName = null;

        viewIvClear.setOnClickListener(null);
        viewIvClear = null;
    }
}
