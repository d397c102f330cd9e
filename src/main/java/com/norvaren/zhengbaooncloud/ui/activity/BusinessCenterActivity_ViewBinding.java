/*
 * Connects BusinessCenterActivity's annotated view fields and click handler to its layout. The
 * constructor looks up each view by id in a source view, which defaults to the window's decor
 * view, and assigns it to the activity's fields. It also attaches debouncing click listeners to
 * three click areas, each forwarding to onViewClicked. unbind reverses this: it nulls the
 * activity's view fields and removes the listeners. The activity's network callbacks rely on that
 * to detect a closed screen.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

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

public class BusinessCenterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which marks the binding as cleared.
   */
  private BusinessCenterActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View viewCash;
  private View viewMyTeam;
  private View viewEstimatedEarnings;

  public BusinessCenterActivity_ViewBinding(BusinessCenterActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessCenterActivity_ViewBinding(final BusinessCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvBond = Utils.findRequiredViewAsType(source, R.id.tv_bond, "field 'tvBond'", TextView.class);
    target.tvEstimatedEarnings = Utils.findRequiredViewAsType(source, R.id.tv_estimated_earnings, "field 'tvEstimatedEarnings'", TextView.class);
    target.tvTeamNum = Utils.findRequiredViewAsType(source, R.id.tv_team_num, "field 'tvTeamNum'", TextView.class);
    target.lvRecord = Utils.findRequiredViewAsType(source, R.id.lv_record, "field 'lvRecord'", MyListView.class);
    target.refreshScroll = Utils.findRequiredViewAsType(source, R.id.refresh_scroll, "field 'refreshScroll'", PullToRefreshScrollView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_cash, "method 'onViewClicked'");
    viewCash = view;
    // Each of the three listeners routes to the same onViewClicked, which switches on the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_team, "method 'onViewClicked'");
    viewMyTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_estimated_earnings, "method 'onViewClicked'");
    viewEstimatedEarnings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessCenterActivity target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncome = null;
    target.tvBond = null;
    target.tvEstimatedEarnings = null;
    target.tvTeamNum = null;
    target.lvRecord = null;
    // Once refreshScroll is null, the activity's onResponse and onFailure return early instead of
    // touching released views.
    target.refreshScroll = null;
    target.ivImage = null;
    target.tvNull = null;
    target.rlNull = null;

    // Removing the listeners drops their references to the activity held through the views.
    viewCash.setOnClickListener(null);
    viewCash = null;
    viewMyTeam.setOnClickListener(null);
    viewMyTeam = null;
    viewEstimatedEarnings.setOnClickListener(null);
    viewEstimatedEarnings = null;
  }
}
