/*
 * Binds the red-package activity's views from its layout into the activity's fields and wires two
 * clickable views to the activity's single click handler. The one-argument constructor uses the
 * window's decor view as the search root, and the two-argument one does the lookups. Each lookup
 * throws if the id is absent or the view has another type. unbind reverses all of it once and must
 * not be called twice.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyRedPackageActivity_ViewBinding implements Unbinder {
  private MyRedPackageActivity target;

  /**
   * Kept so unbind can still detach the click listeners after it has already nulled the activity's
   * own fields for these views.
   */
  private View llReloadView;
  private View tvNoUseView;

  public MyRedPackageActivity_ViewBinding(MyRedPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRedPackageActivity_ViewBinding(final MyRedPackageActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_reload, "field 'llReload' and method 'onViewClicked'");
    target.llReload = Utils.castView(view, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
    llReloadView = view;
    // Both clickable views share onViewClicked, so that handler must tell them apart by the view
    // it receives. The debouncing listener drops repeat clicks that arrive before the main thread
    // re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_no_use, "field 'tvNoUse' and method 'onViewClicked'");
    target.tvNoUse = Utils.castView(view, R.id.tv_no_use, "field 'tvNoUse'", TextView.class);
    tvNoUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyRedPackageActivity target = this.target;
    // A second unbind finds target already null and throws, so this binder is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivImage = null;
    target.tvNull = null;
    target.rlNull = null;
    target.image = null;
    target.llReload = null;
    target.refreshLayout = null;
    target.scrollview = null;
    target.tvNoUse = null;

    llReloadView.setOnClickListener(null);
    llReloadView = null;
    tvNoUseView.setOnClickListener(null);
    tvNoUseView = null;
  }
}
