/*
 * Connects SubmitOrderActivity's order-confirmation layout to its fields. These are text views for
 * the address, contact and amounts, the goods list container, two pay-type checkboxes, and six
 * clickable rows. Every view is looked up as required under the given root, so a missing id or
 * mismatched widget class aborts construction with an IllegalStateException that names the field.
 * Each click view is also held in a private field. unbind nulls the activity's twenty-five view
 * fields, then uses those private fields to detach the listeners. A binding may be unbound only
 * once.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

/**
 * Binds SubmitOrderActivity's address, goods, amount and pay-type views. Address, pay
 * type, red packet, coupon and submit all route to onViewClicked, which tells them apart by
 * id; ll_select_coupon has no field.
 */
public class SubmitOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor. unbind nulls it first so that a repeated call is detected.
     */
    private SubmitOrderActivity target;

    /**
     * One field per clicked view, including the coupon row that has no field on the activity.
     */
    private View viewTvSubmitOrder;
    private View viewRlAddress;
    private View viewLineWeChat;
    private View viewLineAlipay;
    private View viewLlSelectRed;
    private View viewLlSelectCoupon;

    @UiThread
    public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
        // The decor view spans the whole window, so every id in the activity's content is
        // reachable from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
        this.target = target;

        View view;
        target.tvRedText = Utils.findRequiredViewAsType(source, R.id.tv_red_text, "field 'tvRedText'", TextView.class);
        target.tvSaveText = Utils.findRequiredViewAsType(source, R.id.tv_save_text, "field 'tvSaveText'", TextView.class);
        target.tvSavePrice = Utils.findRequiredViewAsType(source, R.id.tv_save_price, "field 'tvSavePrice'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvRedMoney = Utils.findRequiredViewAsType(source, R.id.tv_red_money, "field 'tvRedMoney'", TextView.class);
        // If tv_submit_order is absent, this description becomes part of the exception message,
        // naming both the field and the handler that needed it.
        view = Utils.findRequiredView(source, R.id.tv_submit_order, "field 'tvSubmitOrder' and method 'onViewClicked'");
        target.tvSubmitOrder = Utils.castView(view, R.id.tv_submit_order, "field 'tvSubmitOrder'", TextView.class);
        viewTvSubmitOrder = view;
        // Debounced: a second tap delivered before the reset posted after the first click has run
        // is dropped. So two taps in the same frame call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.selectRedTv = Utils.findRequiredViewAsType(source, R.id.select_red_tv, "field 'selectRedTv'", TextView.class);
        target.selectCouponTv = Utils.findRequiredViewAsType(source, R.id.select_coupon_tv, "field 'selectCouponTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.goodsMoneyTv = Utils.findRequiredViewAsType(source, R.id.goods_money_tv, "field 'goodsMoneyTv'", TextView.class);
        target.freightTv = Utils.findRequiredViewAsType(source, R.id.freight_tv, "field 'freightTv'", TextView.class);
        target.goodsTaxTv = Utils.findRequiredViewAsType(source, R.id.goods_tax_tv, "field 'goodsTaxTv'", TextView.class);
        target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_money_tv, "field 'payMoneyTv'", TextView.class);
        target.llGoodsList = Utils.findRequiredViewAsType(source, R.id.ll_goods_list, "field 'llGoodsList'", LinearLayout.class);
        target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
        // ckWeChat and ckAlipay are bound only as fields. No click is wired to them here; the
        // lineWeChat and lineAlipay rows below get the listeners instead.
        target.ckWeChat = Utils.findRequiredViewAsType(source, R.id.ck_weChat, "field 'ckWeChat'", CheckBox.class);
        target.ckAlipay = Utils.findRequiredViewAsType(source, R.id.ck_alipay, "field 'ckAlipay'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
        target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        viewRlAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // onViewClicked receives the row view, not a checkbox, and must switch on the row's id to
        // know which pay type was picked.
        view = Utils.findRequiredView(source, R.id.line_weChat, "field 'lineWeChat' and method 'onViewClicked'");
        target.lineWeChat = Utils.castView(view, R.id.line_weChat, "field 'lineWeChat'", LinearLayout.class);
        viewLineWeChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_alipay, "field 'lineAlipay' and method 'onViewClicked'");
        target.lineAlipay = Utils.castView(view, R.id.line_alipay, "field 'lineAlipay'", LinearLayout.class);
        viewLineAlipay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_select_red, "field 'llSelectRed' and method 'onViewClicked'");
        // ll_select_red must be a RelativeLayout in the layout, or castView throws. The coupon row
        // carries no such type requirement because it is never cast.
        target.llSelectRed = Utils.castView(view, R.id.ll_select_red, "field 'llSelectRed'", RelativeLayout.class);
        viewLlSelectRed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View, so any widget type declared for v_divider is accepted.
        target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
        // The coupon row has no field of its own, only the click.
        view = Utils.findRequiredView(source, R.id.ll_select_coupon, "method 'onViewClicked'");
        // This private field is the only reference to the coupon row, so it is the only way unbind
        // can reach its listener.
        viewLlSelectCoupon = view;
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
        SubmitOrderActivity target = this.target;
        // A repeated unbind finds target null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point any use of these fields in the activity sees null.
        target.tvRedText = null;
        target.tvSaveText = null;
        target.tvSavePrice = null;
        target.tvTotalPrice = null;
        target.tvRedMoney = null;
        target.tvSubmitOrder = null;
        target.selectRedTv = null;
        target.selectCouponTv = null;
        target.addressTv = null;
        target.phoneTv = null;
        target.nameTv = null;
        target.goodsMoneyTv = null;
        target.freightTv = null;
        target.goodsTaxTv = null;
        target.payMoneyTv = null;
        target.llGoodsList = null;
        target.tvCouponMoney = null;
        target.ckWeChat = null;
        target.ckAlipay = null;
        target.rlAddress = null;
        target.lineWeChat = null;
        target.lineAlipay = null;
        target.llPayType = null;
        target.llSelectRed = null;
        target.vDivider = null;

        // The listeners capture the final target, so detaching them keeps the view tree from
        // holding the activity after unbind.
        viewTvSubmitOrder.setOnClickListener(null);
        viewTvSubmitOrder = null;
        viewRlAddress.setOnClickListener(null);
        viewRlAddress = null;
        viewLineWeChat.setOnClickListener(null);
        viewLineWeChat = null;
        viewLineAlipay.setOnClickListener(null);
        viewLineAlipay = null;
        viewLlSelectRed.setOnClickListener(null);
        viewLlSelectRed = null;
        viewLlSelectCoupon.setOnClickListener(null);
        viewLlSelectCoupon = null;
    }
}
