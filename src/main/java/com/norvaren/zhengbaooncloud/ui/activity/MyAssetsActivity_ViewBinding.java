/*
 * Connects MyAssetsActivity's view fields to views in its layout, then disconnects them. The
 * constructor looks up each id under a root view (the window's decor view by default) and assigns
 * it to the matching field. unbind sets those same fields to null and drops its target, so a
 * second call fails. The activity's network callbacks test for those nulls before updating the
 * screen.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAssetsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null marks the bindings as cleared.
     */
    private MyAssetsActivity target;

    @UiThread
    public MyAssetsActivity_ViewBinding(MyAssetsActivity target) {
        // The decor view is used as the root so that any view in the window can be found, which
        // requires the layout to be in place before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAssetsActivity_ViewBinding(MyAssetsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent or the view is of another type, and
        // the quoted field name identifies the field in that error.
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
        target.tvTodayEstimatedIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_estimated_income, "field 'tvTodayEstimatedIncome'", TextView.class);
        target.tvYesterdayEstimatedIncome = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_estimated_income, "field 'tvYesterdayEstimatedIncome'", TextView.class);
        target.tvWeekEstimatedIncome = Utils.findRequiredViewAsType(source, R.id.tv_week_estimated_income, "field 'tvWeekEstimatedIncome'", TextView.class);
        target.tvMonthEstimatedIncome = Utils.findRequiredViewAsType(source, R.id.tv_month_estimated_income, "field 'tvMonthEstimatedIncome'", TextView.class);
        // These ids must be CheckBox views in the layout, matching the field types that the
        // activity checks and unchecks.
        target.tvTodayOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_today_order_num, "field 'tvTodayOrderNum'", CheckBox.class);
        target.tvYesterdayOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_order_num, "field 'tvYesterdayOrderNum'", CheckBox.class);
        target.tvWeekOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_week_order_num, "field 'tvWeekOrderNum'", CheckBox.class);
        target.tvMonthOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_month_order_num, "field 'tvMonthOrderNum'", CheckBox.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
        target.tvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tvTodayIncome'", TextView.class);
        target.tvYesterdayIncome = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_income, "field 'tvYesterdayIncome'", TextView.class);
        target.tvWeekIncome = Utils.findRequiredViewAsType(source, R.id.tv_week_income, "field 'tvWeekIncome'", TextView.class);
        target.tvMonthIncome = Utils.findRequiredViewAsType(source, R.id.tv_month_income, "field 'tvMonthIncome'", TextView.class);
        target.tvTodayOrderNum1 = Utils.findRequiredViewAsType(source, R.id.tv_today_order_num1, "field 'tvTodayOrderNum1'", CheckBox.class);
        target.tvYesterdayOrderNum1 = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_order_num1, "field 'tvYesterdayOrderNum1'", CheckBox.class);
        target.tvWeekOrderNum1 = Utils.findRequiredViewAsType(source, R.id.tv_week_order_num1, "field 'tvWeekOrderNum1'", CheckBox.class);
        target.tvMonthOrderNum1 = Utils.findRequiredViewAsType(source, R.id.tv_month_order_num1, "field 'tvMonthOrderNum1'", CheckBox.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAssetsActivity target = this.target;
        // A second unbind throws IllegalStateException instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so even a partially finished unbind
        // counts as done.
        this.target = null;

        // After these assignments, refreshLayout and tvIncome are null, which the activity's
        // callbacks read as the screen being gone.
        target.tvIncome = null;
        target.tvTodayEstimatedIncome = null;
        target.tvYesterdayEstimatedIncome = null;
        target.tvWeekEstimatedIncome = null;
        target.tvMonthEstimatedIncome = null;
        target.tvTodayOrderNum = null;
        target.tvYesterdayOrderNum = null;
        target.tvWeekOrderNum = null;
        target.tvMonthOrderNum = null;
        target.cardView = null;
        target.tvTodayIncome = null;
        target.tvYesterdayIncome = null;
        target.tvWeekIncome = null;
        target.tvMonthIncome = null;
        target.tvTodayOrderNum1 = null;
        target.tvYesterdayOrderNum1 = null;
        target.tvWeekOrderNum1 = null;
        target.tvMonthOrderNum1 = null;
        target.refreshLayout = null;
    }
}
