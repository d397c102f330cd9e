/*
 * Connects a DistributionCenterActivity to its layout. Nine views are found under the root and
 * cast into the activity's fields, and the balance and team rows also get a debouncing click
 * listener that forwards to onViewClicked. Those two rows are kept in fields here so unbind can
 * remove their listeners after nulling the activity fields. A second unbind throws because target
 * is cleared first.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DistributionCenterActivity_ViewBinding implements Unbinder {
  private DistributionCenterActivity target;

  private View view2131297552;

  private View view2131297608;

  public DistributionCenterActivity_ViewBinding(DistributionCenterActivity target) {
    // The default root is the window's decor view, so the layout must already be attached when
    // this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  public DistributionCenterActivity_ViewBinding(final DistributionCenterActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    // The description string names the field and method and is used in the error raised when the
    // view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onViewClicked'");
    target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    view2131297552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTeamNum = Utils.findRequiredViewAsType(source, R.id.tv_team_num, "field 'tvTeamNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_team, "field 'llMyTeam' and method 'onViewClicked'");
    target.llMyTeam = Utils.castView(view, R.id.ll_my_team, "field 'llMyTeam'", LinearLayout.class);
    view2131297608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recyclerView id is bound to the field rlRecord.
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rlRecord'", RecyclerView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DistributionCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncome = null;
    target.llBalance = null;
    target.tvTeamNum = null;
    target.llMyTeam = null;
    target.rlRecord = null;
    target.ivImage = null;
    target.tvNull = null;
    target.rlNull = null;
    // The activity's network callbacks test whether refreshLayout is null, so clearing it here
    // makes them drop replies that arrive after unbind.
    target.refreshLayout = null;

    view2131297552.setOnClickListener(null);
    view2131297552 = null;
    view2131297608.setOnClickListener(null);
    view2131297608 = null;
  }
}
