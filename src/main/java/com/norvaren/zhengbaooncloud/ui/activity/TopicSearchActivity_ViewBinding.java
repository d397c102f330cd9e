/*
 * Connects TopicSearchActivity's search field, cancel button, tabs and pager to its fields. A
 * debounced tap on cancel calls onViewClicked with no argument. Every lookup is required under the
 * given root, so a missing id or wrong widget class throws during construction. unbind nulls the
 * four fields and detaches the one listener, and it may run only once.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

/**
 * Binds TopicSearchActivity's search box and topic tabs; cancel calls onViewClicked.
 */
public class TopicSearchActivity_ViewBinding implements Unbinder {
    private TopicSearchActivity target;

    private View viewTvCancel;

    @UiThread
    public TopicSearchActivity_ViewBinding(TopicSearchActivity target) {
        // The decor view covers the whole window, so the content layout's ids are found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicSearchActivity_ViewBinding(final TopicSearchActivity target, View source) {
        this.target = target;

        View view;
        // etSearch gets no text or action listener from this binding.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Only tv_cancel routes here, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        // tab and viewPager are only stored; this binding does not link them.
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicSearchActivity target = this.target;
        // A null target means unbind already ran, so a repeat is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tvCancel = null;
        target.tab = null;
        target.viewPager = null;

        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
    }
}
