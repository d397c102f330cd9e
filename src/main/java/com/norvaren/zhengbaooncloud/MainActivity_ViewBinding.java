/*
 * Looks up the activity's container and tab views once when constructed and writes them into the
 * activity's fields, then nulls those same fields in unbind. The one-argument constructor searches
 * from the window's decor view, and the two-argument one searches from any root the caller gives.
 * Each lookup throws at once if the id is missing or the view has another type, so a layout change
 * fails on the first bind, not at a later use.
 */
package com.norvaren.zhengbaooncloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

/**
 * Binds MainActivity's fragment container and the five tab buttons of activity_main.
 * frameLayout is the container that showFragment adds the tab fragments to.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // The decor view holds the whole window, so the content layout must already be set before
        // this runs or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
        target.rbClassify = Utils.findRequiredViewAsType(source, R.id.rb_classify, "field 'rbClassify'", RadioButton.class);
        target.rbFind = Utils.findRequiredViewAsType(source, R.id.rb_find, "field 'rbFind'", RadioButton.class);
        target.rbShopCart = Utils.findRequiredViewAsType(source, R.id.rb_shop_cart, "field 'rbShopCart'", RadioButton.class);
        target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
        target.mainRadioGroup = Utils.findRequiredViewAsType(source, R.id.main_radio_group, "field 'mainRadioGroup'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // unbind may run only once per binding; a second call throws instead of silently clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind every bound field of the activity is null, so code running later must not
        // touch these views.
        target.frameLayout = null;
        target.rbHome = null;
        target.rbClassify = null;
        target.rbFind = null;
        target.rbShopCart = null;
        target.rbMine = null;
        target.mainRadioGroup = null;
    }
}
