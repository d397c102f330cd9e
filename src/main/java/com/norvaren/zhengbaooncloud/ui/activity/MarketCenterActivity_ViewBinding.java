/*
 * Connects MarketCenterActivity's annotated fields to views in its layout, wires the withdrawal
 * button to onViewClicked, and undoes both on unbind. findRequiredViewAsType fails at once if an
 * id is missing or the view has another type. The button view is kept in a field so unbind can
 * remove its listener. The target is nulled first, so a second unbind throws.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.view.MyListView;

public class MarketCenterActivity_ViewBinding implements Unbinder {
  private MarketCenterActivity target;

  private View tvCashWithdrawal;

  @UiThread
  public MarketCenterActivity_ViewBinding(MarketCenterActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketCenterActivity_ViewBinding(final MarketCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.lvRecord = Utils.findRequiredViewAsType(source, R.id.lv_record, "field 'lvRecord'", MyListView.class);
    target.refreshScroll = Utils.findRequiredViewAsType(source, R.id.refresh_scroll, "field 'refreshScroll'", PullToRefreshScrollView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cash_withdrawal, "method 'onViewClicked'");
    tvCashWithdrawal = view;
    // DebouncingOnClickListener ignores further clicks until the one in progress has been handled,
    // then forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketCenterActivity target = this.target;
    // Guards against a second unbind: the target reference is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncome = null;
    target.lvRecord = null;
    target.refreshScroll = null;
    target.ivImage = null;
    target.tvNull = null;
    target.rlNull = null;

    // The anonymous listener captures target, so removing it drops the button's reference to the
    // activity.
    tvCashWithdrawal.setOnClickListener(null);
    tvCashWithdrawal = null;
  }
}
