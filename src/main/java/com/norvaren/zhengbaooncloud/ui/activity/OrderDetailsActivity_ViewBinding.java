/*
 * Binds twenty-two views of OrderDetailsActivity's layout to the activity's fields and sends
 * clicks on four of them to OrderDetailsActivity.onViewClicked. The four are btn_one, btn_two,
 * btn_three and ll_logistics. Plain fields are filled with findRequiredViewAsType, and clickable
 * ones with findRequiredView followed by castView. The clickable views are also kept here for
 * unbind, which nulls every field, detaches the four listeners and may run only once.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is rejected.
   */
  private OrderDetailsActivity target;

  /**
   * These four views are kept only so unbind can detach their click listeners.
   */
  private View view2131296331;

  private View view2131296339;

  private View view2131296338;

  private View view2131297599;

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // and the description string names the field in that error.
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.llGoodsList = Utils.findRequiredViewAsType(source, R.id.ll_goods_list, "field 'llGoodsList'", LinearLayout.class);
    target.goodsMoneyTv = Utils.findRequiredViewAsType(source, R.id.goods_money_tv, "field 'goodsMoneyTv'", TextView.class);
    target.couponTv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'couponTv'", TextView.class);
    target.redTv = Utils.findRequiredViewAsType(source, R.id.red_tv, "field 'redTv'", TextView.class);
    target.freightTv = Utils.findRequiredViewAsType(source, R.id.freight_tv, "field 'freightTv'", TextView.class);
    // The field tvTax is bound to R.id.tax_tv; its name does not follow the id.
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tax_tv, "field 'tvTax'", TextView.class);
    target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_money_tv, "field 'payMoneyTv'", TextView.class);
    target.orderSnTv = Utils.findRequiredViewAsType(source, R.id.order_sn_tv, "field 'orderSnTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.pay_type_tv, "field 'payTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_one, "field 'btnOne' and method 'onViewClicked'");
    // btn_one is cast to TextView, so in the layout it only needs to be a TextView or a subclass.
    target.btnOne = Utils.castView(view, R.id.btn_one, "field 'btnOne'", TextView.class);
    view2131296331 = view;
    // The listener drops a click that arrives while another is still being handled. doClick passes
    // the view on, so onViewClicked can tell the three buttons and the logistics row apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two, "field 'btnTwo' and method 'onViewClicked'");
    target.btnTwo = Utils.castView(view, R.id.btn_two, "field 'btnTwo'", TextView.class);
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three, "field 'btnThree' and method 'onViewClicked'");
    target.btnThree = Utils.castView(view, R.id.btn_three, "field 'btnThree'", TextView.class);
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.logisticsInformationTv = Utils.findRequiredViewAsType(source, R.id.logistics_information_tv, "field 'logisticsInformationTv'", TextView.class);
    target.logisticsTimeTv = Utils.findRequiredViewAsType(source, R.id.logistics_time_tv, "field 'logisticsTimeTv'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    // ll_logistics is both a field and a click target, unlike the plain llBtn above.
    view = Utils.findRequiredView(source, R.id.ll_logistics, "field 'llLogistics' and method 'onViewClicked'");
    target.llLogistics = Utils.castView(view, R.id.ll_logistics, "field 'llLogistics'", LinearLayout.class);
    view2131297599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vipTv = Utils.findRequiredViewAsType(source, R.id.vip_tv, "field 'vipTv'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second call throws here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared, including the four clickable ones, before their listeners are
    // removed below.
    target.tvOrderState = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.llGoodsList = null;
    target.goodsMoneyTv = null;
    target.couponTv = null;
    target.redTv = null;
    target.freightTv = null;
    target.tvTax = null;
    target.payMoneyTv = null;
    target.orderSnTv = null;
    target.timeTv = null;
    target.payTypeTv = null;
    target.btnOne = null;
    target.btnTwo = null;
    target.btnThree = null;
    target.logisticsInformationTv = null;
    target.logisticsTimeTv = null;
    target.llBtn = null;
    target.llLogistics = null;
    target.vipTv = null;

    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131297599.setOnClickListener(null);
    view2131297599 = null;
  }
}
