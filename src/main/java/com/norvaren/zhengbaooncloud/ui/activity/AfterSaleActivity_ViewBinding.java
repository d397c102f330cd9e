/*
 * Binds the after-sale form of AfterSaleActivity: the goods row, the quantity and refund amount
 * texts, two divider views, the reason and description inputs, a photo grid and a list. Three
 * views, the goods status, the refund reason and the confirm text, call onViewClicked(View)
 * through debounced listeners and pass the clicked view so the activity can branch on its id. The
 * constructor looks up every view under one root and throws on any missing or mistyped id. unbind
 * nulls all seventeen fields and then detaches the three listeners through the views saved in this
 * binding.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.view.MyGridView;
import com.norvaren.zhengbaooncloud.view.MyListView;

/**
 * Binds AfterSaleActivity's goods row, refund form and photo grid; status, reason and
 * submit route to onViewClicked.
 */
public class AfterSaleActivity_ViewBinding implements Unbinder {
    private AfterSaleActivity target;

    /**
     * These three views are kept only so unbind can remove their listeners once the target's
     * fields are null.
     */
    private View viewTvGoodsStatus;
    private View viewTvRefundReason;
    private View viewSureTv;

    @UiThread
    public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
        // The window's decor view is the root, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AfterSaleActivity_ViewBinding(final AfterSaleActivity target, View source) {
        this.target = target;

        View view;
        target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
        target.etGoodsNum = Utils.findRequiredViewAsType(source, R.id.et_goods_num, "field 'etGoodsNum'", TextView.class);
        target.tvMostNum = Utils.findRequiredViewAsType(source, R.id.tv_most_num, "field 'tvMostNum'", TextView.class);
        // findRequiredView without a type check: each divider is held as a plain View.
        target.vDividerOne = Utils.findRequiredView(source, R.id.view_divider_one, "field 'vDividerOne'");
        target.etRefundMoney = Utils.findRequiredViewAsType(source, R.id.et_refund_money, "field 'etRefundMoney'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.vDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'vDivider'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The raw view goes to the listener, and castView checks that it is a TextView for the
        // field.
        view = Utils.findRequiredView(source, R.id.tv_goods_status, "field 'tvGoodsStatus' and method 'onViewClicked'");
        target.tvGoodsStatus = Utils.castView(view, R.id.tv_goods_status, "field 'tvGoodsStatus'", TextView.class);
        viewTvGoodsStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llGoodsStatus = Utils.findRequiredViewAsType(source, R.id.ll_goods_status, "field 'llGoodsStatus'", LinearLayout.class);
        // Same pattern as the goods status: the same onViewClicked handles this click, and the
        // clicked view tells which one it was.
        view = Utils.findRequiredView(source, R.id.tv_refund_reason, "field 'tvRefundReason' and method 'onViewClicked'");
        target.tvRefundReason = Utils.castView(view, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
        viewTvRefundReason = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etRefundDesc = Utils.findRequiredViewAsType(source, R.id.et_refund_desc, "field 'etRefundDesc'", EditText.class);
        // The grid and the list use the project's own MyGridView and MyListView types, so the
        // layout must declare those classes for the casts to pass.
        target.gvImages = Utils.findRequiredViewAsType(source, R.id.gv_images, "field 'gvImages'", MyGridView.class);
        // sure_tv is the third view routed to onViewClicked; its debounced listener ignores quick
        // repeat taps.
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
        target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
        viewSureTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AfterSaleActivity target = this.target;
        // The first unbind clears target, so calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGoodsImage = null;
        target.tvGoodsName = null;
        target.tvGoodsNum = null;
        target.etGoodsNum = null;
        target.tvMostNum = null;
        target.vDividerOne = null;
        target.etRefundMoney = null;
        target.tvTotalPrice = null;
        target.vDivider = null;
        target.tvTitle = null;
        target.tvGoodsStatus = null;
        target.llGoodsStatus = null;
        target.tvRefundReason = null;
        target.etRefundDesc = null;
        target.gvImages = null;
        target.sureTv = null;
        target.lv = null;

        // Each listener is removed before its saved view is dropped, so no click reaches the
        // activity after unbind.
        viewTvGoodsStatus.setOnClickListener(null);
        viewTvGoodsStatus = null;
        viewTvRefundReason.setOnClickListener(null);
        viewTvRefundReason = null;
        viewSureTv.setOnClickListener(null);
        viewSureTv = null;
    }
}
