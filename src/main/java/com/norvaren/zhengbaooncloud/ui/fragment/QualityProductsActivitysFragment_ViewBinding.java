/*
 * Connects QualityProductsActivitysFragment's list and placeholder views to its inflated layout by
 * id, and nulls them on unbind. The fragment's onResponse stops early once rlNull is null, so the
 * clearing done here keeps late replies from touching views that no longer exist.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class QualityProductsActivitysFragment_ViewBinding implements Unbinder {
    private QualityProductsActivitysFragment target;

    @UiThread
    public QualityProductsActivitysFragment_ViewBinding(QualityProductsActivitysFragment target, View source) {
        this.target = target;

        // The id looked up here must match the layout returned by the fragment's getLayout, or
        // binding fails.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
        target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QualityProductsActivitysFragment target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.ivImage = null;
        target.tvNull = null;
        // rlNull is the field the fragment's onResponse tests to tell whether its views still
        // exist.
        target.rlNull = null;
    }
}
