/*
 * Looks up every view field of ZeroBuyGoodsDetailsActivity in its layout and wires six of those
 * views to the activity's onViewClicked(View), passing the tapped view so one method can serve all
 * of them. Views that are only displayed are looked up and cast, while clickable ones are also
 * kept in private fields so their listeners can be removed later. unbind reverses both steps and
 * may run only once.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.view.CustomScrollview;
import com.youth.banner.Banner;

public class ZeroBuyGoodsDetailsActivity_ViewBinding implements Unbinder {
    private ZeroBuyGoodsDetailsActivity target;

    /**
     * Each of these six fields holds one clickable view, so unbind can detach its listener.
     */
    private View view2131297584;
    private View view2131298014;
    private View view2131298239;
    private View view2131297591;
    private View view2131298045;
    private View view2131298021;

    @UiThread
    public ZeroBuyGoodsDetailsActivity_ViewBinding(ZeroBuyGoodsDetailsActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZeroBuyGoodsDetailsActivity_ViewBinding(final ZeroBuyGoodsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup here is required: a layout missing any of these ids throws at bind time,
        // with the field name in the message, rather than leaving a null field.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvZeroTag = Utils.findRequiredViewAsType(source, R.id.tv_zero_tag, "field 'tvZeroTag'", TextView.class);
        target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
        target.tvAssistanceNum = Utils.findRequiredViewAsType(source, R.id.tv_assistance_num, "field 'tvAssistanceNum'", TextView.class);
        // The friend-assistance row is both a field and a click source; the tapped view is passed
        // to onViewClicked so the activity can tell which control fired.
        view = Utils.findRequiredView(source, R.id.ll_friend_assistance, "field 'llFriendAssistance' and method 'onViewClicked'");
        target.llFriendAssistance = Utils.castView(view, R.id.ll_friend_assistance, "field 'llFriendAssistance'", LinearLayout.class);
        view2131297584 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Second click source, routed to the same onViewClicked(View).
        view = Utils.findRequiredView(source, R.id.tv_all_zero_goods, "field 'tvAllZeroGoods' and method 'onViewClicked'");
        target.tvAllZeroGoods = Utils.castView(view, R.id.tv_all_zero_goods, "field 'tvAllZeroGoods'", TextView.class);
        view2131298014 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound for display only get no listener and no private field, so unbind just nulls
        // them on the activity.
        target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
        target.tvLackNum = Utils.findRequiredViewAsType(source, R.id.tv_lack_num, "field 'tvLackNum'", TextView.class);
        target.tvLackNum1 = Utils.findRequiredViewAsType(source, R.id.tv_lack_num1, "field 'tvLackNum1'", TextView.class);
        target.llLackNum = Utils.findRequiredViewAsType(source, R.id.ll_lack_num, "field 'llLackNum'", LinearLayout.class);
        target.tvMyPeople = Utils.findRequiredViewAsType(source, R.id.tv_my_people, "field 'tvMyPeople'", TextView.class);
        target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
        target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tvBuyCount'", TextView.class);
        target.barAssistance = Utils.findRequiredViewAsType(source, R.id.bar_assistance, "field 'barAssistance'", ProgressBar.class);
        // vDividerTwo is bound as a plain View, so no cast or type check is done.
        target.vDividerTwo = Utils.findRequiredView(source, R.id.v_divider_two, "field 'vDividerTwo'");
        target.llCarefulSelection = Utils.findRequiredViewAsType(source, R.id.ll_careful_selection, "field 'llCarefulSelection'", LinearLayout.class);
        // Third click source, again routed to onViewClicked with the tapped view.
        view = Utils.findRequiredView(source, R.id.tv_shout_friend_assistance, "field 'tvShoutFriendAssistance' and method 'onViewClicked'");
        target.tvShoutFriendAssistance = Utils.castView(view, R.id.tv_shout_friend_assistance, "field 'tvShoutFriendAssistance'", TextView.class);
        view2131298239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
        // The WebView and CustomScrollview are bound like the other display views; setting them up
        // is left to the activity.
        target.webDetails = Utils.findRequiredViewAsType(source, R.id.web_details, "field 'webDetails'", WebView.class);
        target.customScrollview = Utils.findRequiredViewAsType(source, R.id.customScrollview, "field 'customScrollview'", CustomScrollview.class);
        // Fourth click source: the home row is kept in view2131297591.
        view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onViewClicked'");
        target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
        view2131297591 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fifth click source: the buy-now text, kept in view2131298045.
        view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
        target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
        view2131298045 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Sixth and last click source: the assistance-buy text, kept in view2131298021.
        view = Utils.findRequiredView(source, R.id.tv_assistance_buy, "field 'tvAssistanceBuy' and method 'onViewClicked'");
        target.tvAssistanceBuy = Utils.castView(view, R.id.tv_assistance_buy, "field 'tvAssistanceBuy'", TextView.class);
        view2131298021 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The views bound from here on are display-only and need no listener cleanup.
        target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
        target.ivGoTop = Utils.findRequiredViewAsType(source, R.id.iv_go_top, "field 'ivGoTop'", ImageButton.class);
        // CountdownView comes from the cn.iwgang.countdownview library, and the cast checks that
        // the layout really holds one.
        target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", CountdownView.class);
        target.btnAssistance = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'btnAssistance'", TextView.class);
        target.btnZero = Utils.findRequiredViewAsType(source, R.id.btn_zero, "field 'btnZero'", TextView.class);
        target.tvCountdownText = Utils.findRequiredViewAsType(source, R.id.tv_countdown_text, "field 'tvCountdownText'", TextView.class);
        target.tvRulesTitle = Utils.findRequiredViewAsType(source, R.id.tv_rules_title, "field 'tvRulesTitle'", TextView.class);
        target.tvImageDetails = Utils.findRequiredViewAsType(source, R.id.tv_image_details, "field 'tvImageDetails'", TextView.class);
        // The field ll is bound to the view with id ll.
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.lvMyPeople = Utils.findRequiredViewAsType(source, R.id.lv_my_people, "field 'lvMyPeople'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZeroBuyGoodsDetailsActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so the activity holds no views after
        // unbinding.
        target.mBanner = null;
        target.tvGoodsPrice = null;
        target.tvZeroTag = null;
        target.tvMarketPrice = null;
        target.tvGoodsName = null;
        target.tvService = null;
        target.tvAssistanceNum = null;
        target.llFriendAssistance = null;
        target.tvAllZeroGoods = null;
        target.llService = null;
        target.tvLackNum = null;
        target.tvLackNum1 = null;
        target.llLackNum = null;
        target.tvMyPeople = null;
        target.tvShareNum = null;
        target.tvBuyCount = null;
        target.barAssistance = null;
        target.vDividerTwo = null;
        target.llCarefulSelection = null;
        target.tvShoutFriendAssistance = null;
        target.tvRule = null;
        target.webDetails = null;
        target.customScrollview = null;
        target.llHome = null;
        target.tvBuyNow = null;
        target.tvAssistanceBuy = null;
        target.llBuy = null;
        target.ivGoTop = null;
        target.countdown = null;
        target.btnAssistance = null;
        target.btnZero = null;
        target.tvCountdownText = null;
        target.tvRulesTitle = null;
        target.tvImageDetails = null;
        target.ll = null;
        target.lvMyPeople = null;

        // The listeners on the six kept views are removed before the references are dropped, so
        // those views no longer call back into the activity.
        view2131297584.setOnClickListener(null);
        view2131297584 = null;
        view2131298014.setOnClickListener(null);
        view2131298014 = null;
        view2131298239.setOnClickListener(null);
        view2131298239 = null;
        view2131297591.setOnClickListener(null);
        view2131297591 = null;
        view2131298045.setOnClickListener(null);
        view2131298045 = null;
        view2131298021.setOnClickListener(null);
        view2131298021 = null;
    }
}
