/*
 * Connects ClassificationOneFragment to its inflated layout. The constructor looks up each
 * required id under source, checks its type and stores it in a fragment field, and it attaches a
 * debounced tap listener to ll_reload. unbind reverses both steps. It must follow construction and
 * may run only once, because the first call clears target.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds ClassificationOneFragment's category list. llLoad is the reload row (ll_reload,
 * as in the home fragments); a tap repeats the request through onViewClicked.
 */
public class ClassificationOneFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. Null afterwards marks the bindings as
     * cleared.
     */
    private ClassificationOneFragment target;

    /**
     * Kept apart from target.llLoad so that unbind can still reach the row to drop its listener
     * after the fragment's fields are nulled.
     */
    private View viewLlReload;

    @UiThread
    public ClassificationOneFragment_ViewBinding(final ClassificationOneFragment target, View source) {
        this.target = target;

        View view;
        target.expandListview = Utils.findRequiredViewAsType(source, R.id.expand_listview, "field 'expandListview'", ExpandableListView.class);
        target.rbMen = Utils.findRequiredViewAsType(source, R.id.rb_men, "field 'rbMen'", RadioButton.class);
        target.rbWomen = Utils.findRequiredViewAsType(source, R.id.rb_women, "field 'rbWomen'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        // If ll_reload is absent, findRequiredView throws IllegalStateException quoting this
        // description. castView then throws the same exception if the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_reload, "field 'llLoad' and method 'onViewClicked'");
        target.llLoad = Utils.castView(view, R.id.ll_reload, "field 'llLoad'", LinearLayout.class);
        viewLlReload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Uses the captured constructor parameter, not this.target. Taps therefore keep
                // reaching the fragment until unbind removes the listener. The tapped view p0 is
                // dropped because this handler takes no argument.
                target.onViewClicked();
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassificationOneFragment target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expandListview = null;
        target.rbMen = null;
        target.rbWomen = null;
        target.radioGroup = null;
        target.llLoad = null;
        target.refreshLayout = null;

        // Without this, the listener would keep a reference to the fragment through the captured
        // target.
        viewLlReload.setOnClickListener(null);
        viewLlReload = null;
    }
}
