/*
 * Binds ivImage, tvTitle, tvDes and tvText of HomeSelectionBrandsAdapter.ViewHolder to views found
 * by ID in the card layout when constructed, and clears them in unbind. Each lookup is required,
 * so a missing or mistyped view stops construction at that field. unbind works once. A second call
 * throws IllegalStateException because target is already null.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class HomeSelectionBrandsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeSelectionBrandsAdapter.ViewHolder target;

    public HomeSelectionBrandsAdapter$ViewHolder_ViewBinding(HomeSelectionBrandsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        // tvText is bound here like the other fields, even though onBindViewHolder never writes to
        // it.
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeSelectionBrandsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so repeated unbind calls are caught by the null
        // check above.
        this.target = null;

        target.ivImage = null;
        target.tvTitle = null;
        target.tvDes = null;
        target.tvText = null;
    }
}
