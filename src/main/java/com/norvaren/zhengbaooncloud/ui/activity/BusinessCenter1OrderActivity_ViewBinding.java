/*
 * Wires the four views of BusinessCenter1OrderActivity: the constructor finds each required id in
 * the given view tree and casts it into the activity's fields, and unbind nulls those fields
 * again. No click listeners are attached, so leftClick is not reached through this class.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class BusinessCenter1OrderActivity_ViewBinding implements Unbinder {
    private BusinessCenter1OrderActivity target;

    public BusinessCenter1OrderActivity_ViewBinding(BusinessCenter1OrderActivity target) {
        // Searches the whole window, so the content view must already be set; each lookup throws
        // if its id is missing or has another type.
        this(target, target.getWindow().getDecorView());
    }

    public BusinessCenter1OrderActivity_ViewBinding(BusinessCenter1OrderActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        BusinessCenter1OrderActivity target = this.target;
        // target doubles as the bound flag: clearing it before the fields makes a second unbind
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tab = null;
        target.viewPager = null;
    }
}
