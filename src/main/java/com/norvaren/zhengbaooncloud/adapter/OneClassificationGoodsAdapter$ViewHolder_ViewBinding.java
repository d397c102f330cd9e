/*
 * Binds the image, name and CustomGroup fields of an OneClassificationGoodsAdapter.ViewHolder to
 * the views with matching ids in the row layout, and nulls them on unbind. Unbinding twice throws.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.view.CustomGroup;

public class OneClassificationGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OneClassificationGoodsAdapter.ViewHolder target;

  public OneClassificationGoodsAdapter$ViewHolder_ViewBinding(
      OneClassificationGoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // If R.id.custom is not a CustomGroup, or is missing, this throws and the holder is never
    // built.
    target.custom = Utils.findRequiredViewAsType(source, R.id.custom, "field 'custom'", CustomGroup.class);
  }

  @Override
  public void unbind() {
    OneClassificationGoodsAdapter.ViewHolder target = this.target;
    // target becomes null after the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tvName = null;
    target.custom = null;
  }
}
