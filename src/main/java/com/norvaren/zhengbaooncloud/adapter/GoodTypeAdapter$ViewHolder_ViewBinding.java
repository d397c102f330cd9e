/*
 * Connects a product attribute row's title text and tag flow layout to GoodTypeAdapter.ViewHolder,
 * and detaches them once on unbind.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GoodTypeAdapter.ViewHolder target;

    public GoodTypeAdapter$ViewHolder_ViewBinding(GoodTypeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    }

    @Override
    public void unbind() {
        GoodTypeAdapter.ViewHolder target = this.target;
        // Because target is cleared first, a second unbind throws instead of repeating the
        // clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.flowlayout = null;
    }
}
