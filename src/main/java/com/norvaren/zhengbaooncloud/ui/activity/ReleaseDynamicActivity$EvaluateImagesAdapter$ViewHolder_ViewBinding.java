/*
 * Binds the image and delete icons of one cell in ReleaseDynamicActivity's EvaluateImagesAdapter,
 * given the cell's own root view. No listeners are set here, so unbind just nulls both fields.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

/**
 * Binds the photo grid cell of ReleaseDynamicActivity's EvaluateImagesAdapter.
 */
public class ReleaseDynamicActivity$EvaluateImagesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ReleaseDynamicActivity.EvaluateImagesAdapter.ViewHolder target;

    @UiThread
    public ReleaseDynamicActivity$EvaluateImagesAdapter$ViewHolder_ViewBinding(ReleaseDynamicActivity.EvaluateImagesAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws IllegalStateException if the item layout lacks iv_image or iv_delete, or if
        // either is not an ImageView.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReleaseDynamicActivity.EvaluateImagesAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind on this holder throw.
        this.target = null;

        target.ivImage = null;
        target.ivDelete = null;
    }
}
