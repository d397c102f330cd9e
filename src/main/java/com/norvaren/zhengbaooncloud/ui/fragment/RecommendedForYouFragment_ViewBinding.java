/*
 * Connects RecommendedForYouFragment's four view fields to views in the given layout by id and
 * sends clicks on the go-top button to onViewClicked. unbind reverses both steps, and calling it a
 * second time throws IllegalStateException.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.view.MyListView;

public class RecommendedForYouFragment_ViewBinding implements Unbinder {
  private RecommendedForYouFragment target;

  /**
   * Keeps the go-top view so unbind can remove its click listener.
   */
  private View view2131296589;

  public RecommendedForYouFragment_ViewBinding(final RecommendedForYouFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_go_top, "field 'ivGoTop' and method 'onViewClicked'");
    target.ivGoTop = Utils.castView(view, R.id.iv_go_top, "field 'ivGoTop'", ImageButton.class);
    view2131296589 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before the previous click is
    // handled, so a double tap starts only one scroll to the top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    target.refreshScroll = Utils.findRequiredViewAsType(source, R.id.refresh_scroll, "field 'refreshScroll'", PullToRefreshScrollView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RecommendedForYouFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoTop = null;
    target.listView = null;
    target.refreshScroll = null;
    target.rlNull = null;

    view2131296589.setOnClickListener(null);
    view2131296589 = null;
  }
}
