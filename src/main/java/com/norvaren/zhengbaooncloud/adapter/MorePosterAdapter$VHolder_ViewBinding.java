/*
 * Binds the image and name views of a more-posters item to MorePosterAdapter.VHolder when the
 * holder is created, and clears both on unbind.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class MorePosterAdapter$VHolder_ViewBinding implements Unbinder {
    private MorePosterAdapter.VHolder target;

    public MorePosterAdapter$VHolder_ViewBinding(MorePosterAdapter.VHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        // rl_item_more_poster must contain tv_name as a TextView, or this lookup throws, even
        // though MorePosterAdapter sets only the image.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        MorePosterAdapter.VHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.tvName = null;
    }
}
