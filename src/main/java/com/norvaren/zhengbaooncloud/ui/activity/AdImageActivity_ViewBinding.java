/*
 * Butter Knife binding: the constructor finds three views by id under a root view and stores them
 * in the activity's fields, and unbind sets them back to null. The one-argument constructor uses
 * the window's decor view as that root.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.view.CountDownProgressBar;

/**
 * Binds AdImageActivity's ad image and countdown ring.
 */
public class AdImageActivity_ViewBinding implements Unbinder {
    private AdImageActivity target;

    @UiThread
    public AdImageActivity_ViewBinding(AdImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdImageActivity_ViewBinding(AdImageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout must hold all three views.
        target.countDownProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'countDownProgressBar'", CountDownProgressBar.class);
        target.llProgressBar = Utils.findRequiredViewAsType(source, R.id.ll_progressBar, "field 'llProgressBar'", LinearLayout.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdImageActivity target = this.target;
        // The first unbind clears target, so a second call throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countDownProgressBar = null;
        target.llProgressBar = null;
        target.ivImage = null;
    }
}
