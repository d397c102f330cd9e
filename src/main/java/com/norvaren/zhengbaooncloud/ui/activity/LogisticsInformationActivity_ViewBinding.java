/*
 * Binds the logistics screen: the waybill number text and the track list become activity fields,
 * and the copy text view gets a debouncing listener that calls the activity's onClick with no
 * arguments. unbind nulls the three fields, detaches that listener and throws if the binding was
 * already cleared.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.view.MyListView;

/**
 * Binds LogisticsInformationActivity's waybill number and track list; copy calls onClick.
 */
public class LogisticsInformationActivity_ViewBinding implements Unbinder {
    private LogisticsInformationActivity target;

    private View viewTvCopy;

    @UiThread
    public LogisticsInformationActivity_ViewBinding(LogisticsInformationActivity target) {
        // The root is the decor view, so bind after setting the content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogisticsInformationActivity_ViewBinding(final LogisticsInformationActivity target, View source) {
        this.target = target;

        View view;
        target.tvExpressNum = Utils.findRequiredViewAsType(source, R.id.tv_express_num, "field 'tvExpressNum'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
        // The copy view is found once, then both cast into its field and given the listener, so
        // both refer to one instance.
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        viewTvCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // No view is passed, as the handler takes none; a second tap before the debouncer
                // re-enables is dropped.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisticsInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvExpressNum = null;
        target.listView = null;
        target.tvCopy = null;

        viewTvCopy.setOnClickListener(null);
        viewTvCopy = null;
    }
}
