/*
 * Wires a FootHolder's tvName field to the tv_name view in the inflated footer row, failing at
 * once if that view is missing, and clears the field again on unbind.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class HomeRecommendAdapter$FootHolder_ViewBinding implements Unbinder {
  private HomeRecommendAdapter.FootHolder target;

  public HomeRecommendAdapter$FootHolder_ViewBinding(HomeRecommendAdapter.FootHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeRecommendAdapter.FootHolder target = this.target;
    // A second unbind call throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
