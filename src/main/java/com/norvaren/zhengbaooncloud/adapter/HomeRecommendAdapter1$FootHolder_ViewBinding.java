/*
 * Looks up the footer's name text view in the inflated row and stores it on the holder. On unbind
 * it clears that field. unbind may be called only once per binding.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class HomeRecommendAdapter1$FootHolder_ViewBinding implements Unbinder {
  private HomeRecommendAdapter1.FootHolder target;

  public HomeRecommendAdapter1$FootHolder_ViewBinding(HomeRecommendAdapter1.FootHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendAdapter1.FootHolder target = this.target;
    // A second unbind finds target already null and throws here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
