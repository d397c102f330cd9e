/*
 * Connects ApplyBussinessPayActivity's fields and clicks to its layout. The constructor looks up
 * each required view by id, casts it to the field type and assigns it to the activity. Four of
 * these views also get debouncing click listeners that forward to onViewClicked. unbind reverses
 * this by nulling the fields and removing the listeners; because target is cleared on the first
 * call, a second call throws.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.view.MyScrollview;

public class ApplyBussinessPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on the first unbind and used as the guard against a second one.
   */
  private ApplyBussinessPayActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View lineAlipayView;

  private View lineWeChatView;

  private View tvPayView;

  private View llSelectRedPackageView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public ApplyBussinessPayActivity_ViewBinding(ApplyBussinessPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyBussinessPayActivity_ViewBinding(final ApplyBussinessPayActivity target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws when the id is missing or has the wrong type,
    // and the quoted text names the field in the error.
    target.ckAlipay = Utils.findRequiredViewAsType(source, R.id.ck_alipay, "field 'ckAlipay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.line_alipay, "field 'lineAlipay' and method 'onViewClicked'");
    target.lineAlipay = Utils.castView(view, R.id.line_alipay, "field 'lineAlipay'", LinearLayout.class);
    lineAlipayView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // pay does not send two settlement requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckWeChat = Utils.findRequiredViewAsType(source, R.id.ck_weChat, "field 'ckWeChat'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.line_weChat, "field 'lineWeChat' and method 'onViewClicked'");
    target.lineWeChat = Utils.castView(view, R.id.line_weChat, "field 'lineWeChat'", LinearLayout.class);
    lineWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectRedPackageTv = Utils.findRequiredViewAsType(source, R.id.select_redPackage_tv, "field 'selectRedPackageTv'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_redPackage, "field 'llSelectRedPackage' and method 'onViewClicked'");
    target.llSelectRedPackage = Utils.castView(view, R.id.ll_select_redPackage, "field 'llSelectRedPackage'", LinearLayout.class);
    llSelectRedPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.businessPrivilegeTv = Utils.findRequiredViewAsType(source, R.id.business_privilege_tv, "field 'businessPrivilegeTv'", TextView.class);
    // These divider views are bound as plain View, because initData only toggles their visibility.
    target.vOne = Utils.findRequiredView(source, R.id.v_one, "field 'vOne'");
    target.ivPrivilege = Utils.findRequiredViewAsType(source, R.id.iv_privilege, "field 'ivPrivilege'", ImageView.class);
    target.cooperativeBrandTv = Utils.findRequiredViewAsType(source, R.id.cooperative_brand_tv, "field 'cooperativeBrandTv'", TextView.class);
    target.vTwo = Utils.findRequiredView(source, R.id.v_two, "field 'vTwo'");
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
    target.priceComparisonTv = Utils.findRequiredViewAsType(source, R.id.price_comparison_tv, "field 'priceComparisonTv'", TextView.class);
    target.vThree = Utils.findRequiredView(source, R.id.v_three, "field 'vThree'");
    target.ivPriceComparison = Utils.findRequiredViewAsType(source, R.id.iv_price_comparison, "field 'ivPriceComparison'", ImageView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollview.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyBussinessPayActivity target = this.target;
    // Clearing target before nulling the fields makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ckAlipay = null;
    target.lineAlipay = null;
    target.ckWeChat = null;
    target.lineWeChat = null;
    target.tvPay = null;
    target.selectRedPackageTv = null;
    target.tvMoney = null;
    target.llSelectRedPackage = null;
    target.businessPrivilegeTv = null;
    target.vOne = null;
    target.ivPrivilege = null;
    target.cooperativeBrandTv = null;
    target.vTwo = null;
    target.ivBrand = null;
    target.priceComparisonTv = null;
    target.vThree = null;
    target.ivPriceComparison = null;
    target.scrollview = null;
    target.tvPrice = null;
    target.tvRule = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    lineAlipayView.setOnClickListener(null);
    lineAlipayView = null;
    lineWeChatView.setOnClickListener(null);
    lineWeChatView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    llSelectRedPackageView.setOnClickListener(null);
    llSelectRedPackageView = null;
  }
}
