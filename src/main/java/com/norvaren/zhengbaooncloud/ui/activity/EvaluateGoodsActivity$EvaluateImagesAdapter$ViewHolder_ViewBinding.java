/*
 * Looks up the two image views of one picture-grid cell inside the given view and stores them in
 * the holder's fields, failing if either id is missing; unbind clears them again.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class EvaluateGoodsActivity$EvaluateImagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluateGoodsActivity.EvaluateImagesAdapter.ViewHolder target;

  public EvaluateGoodsActivity$EvaluateImagesAdapter$ViewHolder_ViewBinding(EvaluateGoodsActivity.EvaluateImagesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    EvaluateGoodsActivity.EvaluateImagesAdapter.ViewHolder target = this.target;
    // Unbinding can happen only once: the target is nulled below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.ivDelete = null;
  }
}
