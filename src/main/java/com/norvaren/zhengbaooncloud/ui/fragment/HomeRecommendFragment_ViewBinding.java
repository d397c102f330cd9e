/*
 * Connects HomeRecommendFragment's fields to views in an inflated layout, and sends clicks on the
 * reload layout and the go-to-top button to the fragment's onViewClicked. Both click listeners are
 * DebouncingOnClickListener instances. The clicked views are kept in fields so unbind can detach
 * their listeners later. unbind nulls every bound field and listener, and a second call throws
 * IllegalStateException.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.internal.MyScrollView;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.view.MyGridView;

public class HomeRecommendFragment_ViewBinding implements Unbinder {
  private HomeRecommendFragment target;

  /**
   * Kept only so unbind can remove the click listener from the reload layout.
   */
  private View llReloadClickedView;

  /**
   * Same role for the go-to-top button.
   */
  private View ivGoTopClickedView;

  @UiThread
  public HomeRecommendFragment_ViewBinding(final HomeRecommendFragment target, View source) {
    this.target = target;

    View view;
    target.gvGoods = Utils.findRequiredViewAsType(source, R.id.gv_goods, "field 'gvGoods'", MyGridView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'scrollView'", MyScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_home_recommend_recyclerView, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the llLoad field and the click listener; the description string names
    // both, for the error raised if the view is absent.
    view = Utils.findRequiredView(source, R.id.ll_reload, "field 'llLoad' and method 'onViewClicked'");
    target.llLoad = Utils.castView(view, R.id.ll_reload, "field 'llLoad'", LinearLayout.class);
    llReloadClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_go_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_go_top, "field 'ivTop'", ImageButton.class);
    ivGoTopClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendFragment target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a repeat call fails
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvGoods = null;
    target.scrollView = null;
    target.recyclerView = null;
    target.llLoad = null;
    target.ivTop = null;

    llReloadClickedView.setOnClickListener(null);
    llReloadClickedView = null;
    ivGoTopClickedView.setOnClickListener(null);
    ivGoTopClickedView = null;
  }
}
