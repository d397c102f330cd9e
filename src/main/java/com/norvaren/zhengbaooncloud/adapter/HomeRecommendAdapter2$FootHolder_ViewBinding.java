/*
 * Binds FootHolder.tvName to the R.id.tv_name TextView of the row view when constructed, and
 * clears it in unbind. unbind can succeed only once. A second call finds target already null and
 * throws IllegalStateException.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class HomeRecommendAdapter2$FootHolder_ViewBinding implements Unbinder {
    private HomeRecommendAdapter2.FootHolder target;

    public HomeRecommendAdapter2$FootHolder_ViewBinding(HomeRecommendAdapter2.FootHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming "field 'tvName'" when the view is
        // missing or is not a TextView.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeRecommendAdapter2.FootHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind call hits the null check.
        this.target = null;

        target.tvName = null;
    }
}
