/*
 * Assigns RealNameActivity's name and ID-card EditText fields from the activity's view tree. No
 * listeners are attached, so unbind only nulls the two fields and rejects a second call.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

/**
 * Binds RealNameActivity's name and ID-card inputs; submitting goes through the header's
 * right text (rightTextClick).
 */
public class RealNameActivity_ViewBinding implements Unbinder {
    private RealNameActivity target;

    @UiThread
    public RealNameActivity_ViewBinding(RealNameActivity target) {
        // Uses the decor view, so the activity's content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealNameActivity_ViewBinding(RealNameActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException if et_name is missing or not an EditText, and likewise for
        // et_id_card_num.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etIdCardNum = Utils.findRequiredViewAsType(source, R.id.et_id_card_num, "field 'etIdCardNum'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RealNameActivity target = this.target;
        // target is cleared on the first unbind, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etIdCardNum = null;
    }
}
