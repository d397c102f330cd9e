/*
 * Connects ShareActivity's back icon, title, tabs and pager to its fields, and passes clicks on
 * two of them to onViewClicked along with the clicked view. Views are looked up under the given
 * root. Each lookup is required, so a missing id or a wrong widget class throws during
 * construction. unbind nulls every field and detaches both listeners, and it may run only once.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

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
 * Binds ShareActivity's header and material tabs; back and the tutorial text route to
 * onViewClicked.
 */
public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity target;

    private View viewIvBack;
    private View viewTvOther;

    @UiThread
    public ShareActivity_ViewBinding(ShareActivity target) {
        // Searching from the decor view lets ids in the content layout resolve without a separate
        // root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        View view;
        // Lookups are independent, so their order only decides which missing id is reported first.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
        target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
        viewTvOther = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tab and viewPager are only stored; this binding does not connect them to each other.
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvOther = null;
        target.tab = null;
        target.viewPager = null;

        // Only the two clickable views got listeners, so only they are detached.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvOther.setOnClickListener(null);
        viewTvOther = null;
    }
}
