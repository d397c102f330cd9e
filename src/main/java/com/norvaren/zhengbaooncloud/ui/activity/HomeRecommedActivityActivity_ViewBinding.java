/*
 * Connects HomeRecommedActivityActivity to its layout with Butter Knife. The constructor finds
 * each required view under a source root and assigns it to the activity's field. The clickable
 * views get DebouncingOnClickListener instances that all call target.onViewClicked. unbind
 * reverses this: it clears the fields and listeners and refuses to run twice.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.view.MyGridView;

public class HomeRecommedActivityActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also serves as the guard against a second unbind.
   */
  private HomeRecommedActivityActivity target;

  /**
   * Only views with click listeners are kept here, so unbind can detach those listeners.
   */
  private View rlBrandView;
  private View ivGoTopView;
  private View rlPopularityView;
  private View rlPriceView;
  private View rlDiscountView;

  public HomeRecommedActivityActivity_ViewBinding(HomeRecommedActivityActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HomeRecommedActivityActivity_ViewBinding(final HomeRecommedActivityActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.ckPopularity = Utils.findRequiredViewAsType(source, R.id.ck_popularity, "field 'ckPopularity'", CheckBox.class);
    target.ivPopularity = Utils.findRequiredViewAsType(source, R.id.iv_popularity, "field 'ivPopularity'", ImageView.class);
    target.ckPrice = Utils.findRequiredViewAsType(source, R.id.ck_price, "field 'ckPrice'", CheckBox.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    target.ckBrand = Utils.findRequiredViewAsType(source, R.id.ck_brand, "field 'ckBrand'", CheckBox.class);
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
    target.ckDiscount = Utils.findRequiredViewAsType(source, R.id.ck_discount, "field 'ckDiscount'", CheckBox.class);
    target.llSelectionBar = Utils.findRequiredViewAsType(source, R.id.ll_selection_bar, "field 'llSelectionBar'", LinearLayout.class);
    View view;
    // rl_brand is both a field and a click target. It is found once with findRequiredView and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.rl_brand, "field 'rlBrand' and method 'onViewClicked'");
    target.rlBrand = Utils.castView(view, R.id.rl_brand, "field 'rlBrand'", RelativeLayout.class);
    rlBrandView = view;
    // Debouncing suppresses rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // gvGoods and refreshScroll are bound as fields only; the activity attaches their listeners
    // itself in initListener.
    target.gvGoods = Utils.findRequiredViewAsType(source, R.id.gv_goods, "field 'gvGoods'", MyGridView.class);
    target.refreshScroll = Utils.findRequiredViewAsType(source, R.id.refresh_scroll, "field 'refreshScroll'", PullToRefreshScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_go_top, "field 'ivGoTop' and method 'onViewClicked'");
    target.ivGoTop = Utils.castView(view, R.id.iv_go_top, "field 'ivGoTop'", ImageButton.class);
    ivGoTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    // The three sort rows have no field in the activity. They are looked up only to attach clicks,
    // and their ids pick the case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_popularity, "method 'onViewClicked'");
    rlPopularityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_price, "method 'onViewClicked'");
    rlPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_discount, "method 'onViewClicked'");
    rlDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeRecommedActivityActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.ckPopularity = null;
    target.ivPopularity = null;
    target.ckPrice = null;
    target.ivPrice = null;
    target.ckBrand = null;
    target.ivBrand = null;
    target.ckDiscount = null;
    target.llSelectionBar = null;
    target.rlBrand = null;
    target.gvGoods = null;
    target.refreshScroll = null;
    target.ivGoTop = null;
    target.rlNull = null;

    // Each stored view loses its listener, which held a reference to the activity through target.
    rlBrandView.setOnClickListener(null);
    rlBrandView = null;
    ivGoTopView.setOnClickListener(null);
    ivGoTopView = null;
    rlPopularityView.setOnClickListener(null);
    rlPopularityView = null;
    rlPriceView.setOnClickListener(null);
    rlPriceView = null;
    rlDiscountView.setOnClickListener(null);
    rlDiscountView = null;
  }
}
