/*
 * Connects a BusinessCenter1Activity to its layout. The constructor looks up every required view
 * by id and stores it in the activity's fields. It gives fourteen of those views a click listener,
 * and every listener forwards to the activity's single onViewClicked(View) handler. The clickable
 * views are also kept in this object's own fields so that unbind can later detach their listeners.
 * unbind works once after binding: it clears both the activity's view fields and the listeners,
 * and a second call throws.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.view.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class BusinessCenter1Activity_ViewBinding implements Unbinder {
    /**
     * The bound activity, set in the constructor and nulled by unbind; a null value is what marks
     * the bindings as already cleared.
     */
    private BusinessCenter1Activity target;

    /**
     * Clickable views kept only so unbind can remove their listeners. The last four of them
     * (rlIncomeView through tvBusinessOrderView) have no matching field on the activity and are
     * held nowhere else by this class.
     */
    private View llInviteGoodFriendsView;
    private View tvMyAssetsView;
    private View tvCashView;
    private View tvMyTeamView;
    private View llAllNumView;
    private View llBusinessNumView;
    private View llVipNumView;
    private View llFansNumView;
    private View llTouristNumView;
    private View tvOrderDetailsView;
    private View rlIncomeView;
    private View tvVipOrderView;
    private View tvTeamOrderView;
    private View tvBusinessOrderView;

    /**
     * Binds against the window's decor view, so ids are searched in the whole activity window. The
     * content view must already be set, or the required-view lookups below fail.
     */
    public BusinessCenter1Activity_ViewBinding(BusinessCenter1Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView or findRequiredViewAsType call throws IllegalStateException, using the
     * quoted description, if the id is absent from source. castView and findRequiredViewAsType
     * also throw if the view is not of the given class. A layout change that drops or retypes any
     * of these ids therefore makes binding fail instead of leaving a null field.
     */
    public BusinessCenter1Activity_ViewBinding(final BusinessCenter1Activity target, View source) {
        this.target = target;

        target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", CircleImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.llPersonData = Utils.findRequiredViewAsType(source, R.id.ll_person_data, "field 'llPersonData'", LinearLayout.class);
        // Reused for each clickable view: the view is found once untyped, cast into the activity
        // field, remembered here for unbind, and then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_invite_good_friends, "field 'llInviteGoodFriends' and method 'onViewClicked'");
        target.llInviteGoodFriends = Utils.castView(view, R.id.ll_invite_good_friends, "field 'llInviteGoodFriends'", LinearLayout.class);
        llInviteGoodFriendsView = view;
        // Every listener calls the same onViewClicked(v) with the clicked view, so the activity
        // has to tell the fourteen sources apart, for example by v.getId().
        // DebouncingOnClickListener ignores further clicks, on any of these views, until its
        // posted re-enable runs on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_assets, "field 'tvMyAssets' and method 'onViewClicked'");
        target.tvMyAssets = Utils.castView(view, R.id.tv_my_assets, "field 'tvMyAssets'", TextView.class);
        tvMyAssetsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The income figures and their containers are bound without listeners, so taps on them
        // reach no handler from this class.
        target.tvTodayEstimatedIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_estimated_income, "field 'tvTodayEstimatedIncome'", TextView.class);
        target.llTodayEstimatedIncome = Utils.findRequiredViewAsType(source, R.id.ll_today_estimated_income, "field 'llTodayEstimatedIncome'", LinearLayout.class);
        target.tvMonthEstimatedIncome = Utils.findRequiredViewAsType(source, R.id.tv_month_estimated_income, "field 'tvMonthEstimatedIncome'", TextView.class);
        target.llMonthEstimatedIncome = Utils.findRequiredViewAsType(source, R.id.ll_month_estimated_income, "field 'llMonthEstimatedIncome'", LinearLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.tvMonthAccumulatedIncome = Utils.findRequiredViewAsType(source, R.id.tv_month_accumulated_income, "field 'tvMonthAccumulatedIncome'", TextView.class);
        target.llMonthAccumulatedIncome = Utils.findRequiredViewAsType(source, R.id.ll_month_accumulated_income, "field 'llMonthAccumulatedIncome'", LinearLayout.class);
        target.tvAccumulatedIncome = Utils.findRequiredViewAsType(source, R.id.tv_accumulated_income, "field 'tvAccumulatedIncome'", TextView.class);
        target.llAccumulatedIncome = Utils.findRequiredViewAsType(source, R.id.ll_accumulated_income, "field 'llAccumulatedIncome'", LinearLayout.class);
        target.tvCashableBalance = Utils.findRequiredViewAsType(source, R.id.tv_cashable_balance, "field 'tvCashableBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cash, "field 'tvCash' and method 'onViewClicked'");
        target.tvCash = Utils.castView(view, R.id.tv_cash, "field 'tvCash'", TextView.class);
        tvCashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_team, "field 'tvMyTeam' and method 'onViewClicked'");
        target.tvMyTeam = Utils.castView(view, R.id.tv_my_team, "field 'tvMyTeam'", TextView.class);
        tvMyTeamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Here the clickable element is the LinearLayout ll_all_num, not tv_all_num, so
        // onViewClicked receives that layout as v; the same pairing repeats for the business, vip,
        // fans and tourist counts.
        target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_all_num, "field 'llAllNum' and method 'onViewClicked'");
        target.llAllNum = Utils.castView(view, R.id.ll_all_num, "field 'llAllNum'", LinearLayout.class);
        llAllNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBusinessNum = Utils.findRequiredViewAsType(source, R.id.tv_business_num, "field 'tvBusinessNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_business_num, "field 'llBusinessNum' and method 'onViewClicked'");
        target.llBusinessNum = Utils.castView(view, R.id.ll_business_num, "field 'llBusinessNum'", LinearLayout.class);
        llBusinessNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvVipNum = Utils.findRequiredViewAsType(source, R.id.tv_vip_num, "field 'tvVipNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_vip_num, "field 'llVipNum' and method 'onViewClicked'");
        target.llVipNum = Utils.castView(view, R.id.ll_vip_num, "field 'llVipNum'", LinearLayout.class);
        llVipNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_fans_num, "field 'llFansNum' and method 'onViewClicked'");
        target.llFansNum = Utils.castView(view, R.id.ll_fans_num, "field 'llFansNum'", LinearLayout.class);
        llFansNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTouristNum = Utils.findRequiredViewAsType(source, R.id.tv_tourist_num, "field 'tvTouristNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_tourist_num, "field 'llTouristNum' and method 'onViewClicked'");
        target.llTouristNum = Utils.castView(view, R.id.ll_tourist_num, "field 'llTouristNum'", LinearLayout.class);
        llTouristNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_details, "field 'tvOrderDetails' and method 'onViewClicked'");
        target.tvOrderDetails = Utils.castView(view, R.id.tv_order_details, "field 'tvOrderDetails'", TextView.class);
        tvOrderDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The grid, the refresh layout and the remaining containers are bound for the activity to
        // use directly and get no listeners here.
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llMyAssets = Utils.findRequiredViewAsType(source, R.id.ll_my_assets, "field 'llMyAssets'", LinearLayout.class);
        target.llMyTeam = Utils.findRequiredViewAsType(source, R.id.ll_my_team, "field 'llMyTeam'", LinearLayout.class);
        target.llMyOrder = Utils.findRequiredViewAsType(source, R.id.ll_my_order, "field 'llMyOrder'", LinearLayout.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.ivInvite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
        // From here on, views are found only to attach listeners. The description names just the
        // method, nothing is written into the activity, and only this object's field holds each
        // view for unbind.
        view = Utils.findRequiredView(source, R.id.rl_income, "method 'onViewClicked'");
        rlIncomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vip_order, "method 'onViewClicked'");
        tvVipOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_team_order, "method 'onViewClicked'");
        tvTeamOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_business_order, "method 'onViewClicked'");
        tvBusinessOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading and clearing target first makes the method single-use: a second call sees null
        // and throws instead of clearing again.
        BusinessCenter1Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, code in the activity that reads these fields gets null, so any use of them
        // after unbind must check for it.
        target.ivHeadImage = null;
        target.tvNickname = null;
        target.llPersonData = null;
        target.llInviteGoodFriends = null;
        target.tvMyAssets = null;
        target.tvTodayEstimatedIncome = null;
        target.llTodayEstimatedIncome = null;
        target.tvMonthEstimatedIncome = null;
        target.llMonthEstimatedIncome = null;
        target.ll = null;
        target.tvMonthAccumulatedIncome = null;
        target.llMonthAccumulatedIncome = null;
        target.tvAccumulatedIncome = null;
        target.llAccumulatedIncome = null;
        target.tvCashableBalance = null;
        target.tvCash = null;
        target.tvMyTeam = null;
        target.tvAllNum = null;
        target.llAllNum = null;
        target.tvBusinessNum = null;
        target.llBusinessNum = null;
        target.tvVipNum = null;
        target.llVipNum = null;
        target.tvFansNum = null;
        target.llFansNum = null;
        target.tvTouristNum = null;
        target.llTouristNum = null;
        target.tvOrderDetails = null;
        target.tvDes = null;
        target.gridView = null;
        target.refreshLayout = null;
        target.llMyAssets = null;
        target.llMyTeam = null;
        target.llMyOrder = null;
        target.text = null;
        target.ivInvite = null;

        // Listeners are removed because each anonymous listener captures target, and leaving them
        // set would keep the activity reachable from its views. The target check above runs first,
        // so a second unbind throws IllegalStateException rather than a NullPointerException here.
        llInviteGoodFriendsView.setOnClickListener(null);
        llInviteGoodFriendsView = null;
        tvMyAssetsView.setOnClickListener(null);
        tvMyAssetsView = null;
        tvCashView.setOnClickListener(null);
        tvCashView = null;
        tvMyTeamView.setOnClickListener(null);
        tvMyTeamView = null;
        llAllNumView.setOnClickListener(null);
        llAllNumView = null;
        llBusinessNumView.setOnClickListener(null);
        llBusinessNumView = null;
        llVipNumView.setOnClickListener(null);
        llVipNumView = null;
        llFansNumView.setOnClickListener(null);
        llFansNumView = null;
        llTouristNumView.setOnClickListener(null);
        llTouristNumView = null;
        tvOrderDetailsView.setOnClickListener(null);
        tvOrderDetailsView = null;
        rlIncomeView.setOnClickListener(null);
        rlIncomeView = null;
        tvVipOrderView.setOnClickListener(null);
        tvVipOrderView = null;
        tvTeamOrderView.setOnClickListener(null);
        tvTeamOrderView = null;
        tvBusinessOrderView.setOnClickListener(null);
        tvBusinessOrderView = null;
    }
}
