/*
 * Binds five views of MyConcernedBrandsActivity (list, refresh layout and the empty-state image,
 * text and container) into the activity's fields, and clears them again in unbind. The
 * one-argument constructor uses the window's decor view as the source, so it can only run once the
 * activity's content is set. Each lookup fails with an exception if the id is absent or the view
 * has another type.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyConcernedBrandsActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; setting it to null is what marks the bindings as cleared, so a second
   * unbind call throws instead of clearing twice.
   */
  private MyConcernedBrandsActivity target;

  public MyConcernedBrandsActivity_ViewBinding(MyConcernedBrandsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyConcernedBrandsActivity_ViewBinding(MyConcernedBrandsActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyConcernedBrandsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds the views after unbinding.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivImage = null;
    target.tvNull = null;
    target.rlNull = null;
  }
}
