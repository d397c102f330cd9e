/*
 * Butter Knife binding for one image-grid item. The constructor finds the image and delete
 * ImageViews by id inside the item view, throws if either is missing or not an ImageView, and
 * stores them in the view holder; unbind clears them.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class ExchangeGoodsActivity$EvaluateImagesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ExchangeGoodsActivity.EvaluateImagesAdapter.ViewHolder target;

    public ExchangeGoodsActivity$EvaluateImagesAdapter$ViewHolder_ViewBinding(ExchangeGoodsActivity.EvaluateImagesAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.ivImage = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
        viewHolder.ivDelete = Utils.findRequiredViewAsType(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        ExchangeGoodsActivity.EvaluateImagesAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.ivImage = null;
            viewHolder.ivDelete = null;
            return;
        }
        // Reached when unbind runs a second time, because the first call set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
