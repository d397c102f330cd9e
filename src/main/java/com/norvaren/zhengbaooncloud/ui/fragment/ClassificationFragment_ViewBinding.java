/*
 * Connects ClassificationFragment's layout to its fields: a status TextView, a search icon, a
 * TabLayout and a ViewPager. A debounced tap on the search icon calls onViewClicked with no
 * argument. Each lookup is required under the root the caller passes, so a missing id or wrong
 * widget class throws. unbind clears the four fields and the one listener, and it may run only
 * once.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

/**
 * Binds ClassificationFragment's status-bar spacer, search icon and category/brand tabs.
 * The search icon opens the search screen through onViewClicked.
 */
public class ClassificationFragment_ViewBinding implements Unbinder {
    private ClassificationFragment target;

    private View viewSearchIv;

    /**
     * No constructor takes only the fragment; the caller must pass the root view to search.
     */
    @UiThread
    public ClassificationFragment_ViewBinding(final ClassificationFragment target, View source) {
        this.target = target;

        View view;
        // Bound as a TextView without any listener.
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.search_iv, "field 'searchIv' and method 'onViewClicked'");
        target.searchIv = Utils.castView(view, R.id.search_iv, "field 'searchIv'", ImageView.class);
        viewSearchIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        // This layout's pager id is view_pager, not the viewPager id used in the activity bindings
        // above.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassificationFragment target = this.target;
        // target is null only after a previous unbind, so a repeat throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusTv = null;
        target.searchIv = null;
        target.tab = null;
        target.viewPager = null;

        // Detaching the listener releases its captured reference to the fragment.
        viewSearchIv.setOnClickListener(null);
        viewSearchIv = null;
    }
}
