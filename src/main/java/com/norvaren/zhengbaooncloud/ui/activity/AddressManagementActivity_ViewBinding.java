/*
 * Binds the address list screen: a ListView, an empty-state layout with its text and image, and an
 * add view. The add view's debounced click calls onViewClicked() with no argument, so that method
 * needs no view parameter. unbind nulls the five fields and detaches the one listener through the
 * view saved here.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

/**
 * Binds AddressManagementActivity's address list and empty state; the add button calls
 * onViewClicked.
 */
public class AddressManagementActivity_ViewBinding implements Unbinder {
    private AddressManagementActivity target;

    /**
     * Holds the add view only so unbind can remove its listener after the target's field is
     * cleared.
     */
    private View viewTvAddAddress;

    @UiThread
    public AddressManagementActivity_ViewBinding(AddressManagementActivity target) {
        // The decor view is the lookup root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressManagementActivity_ViewBinding(final AddressManagementActivity target, View source) {
        this.target = target;

        View view;
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
        // The raw view is kept for the listener, and castView checks that it is a TextView before
        // it goes into the field.
        view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onViewClicked'");
        target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
        viewTvAddAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The empty-state views are looked up by id like the rest, and a missing one throws at
        // bind time.
        target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
        target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressManagementActivity target = this.target;
        // A second unbind throws, since the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.tvAddAddress = null;
        target.rlNull = null;
        target.tvNull = null;
        target.ivImage = null;

        // Detaching the listener keeps later clicks from reaching an activity whose fields are
        // already null.
        viewTvAddAddress.setOnClickListener(null);
        viewTvAddAddress = null;
    }
}
