/*
 * Binds the product detail screen of a GoodsDetailsActivity into the activity's fields: a banner,
 * price and text views, a WebView, a custom scroll view, dividers and several layout groups.
 * Clicks on nine views go to its single onViewClicked(View) method. Lookups run under the source
 * view and throw as soon as a required id is missing or the view is not of the requested class, so
 * the layout must hold every listed id. Each clicked view is kept in a ViewRef field. unbind may
 * run only once: it nulls the activity's fields and then detaches the listeners through those
 * references.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.view.CustomScrollview;
import com.youth.banner.Banner;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which checks it to refuse a second call.
     */
    private GoodsDetailsActivity target;

    /**
     * Uses the window's decor view as the lookup root, so the content view must be set before
     * binding, or the first required lookup throws.
     */
    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A view without a handler is bound in one step by findRequiredViewAsType. A clickable view is
     * found as a View, cast into its field, remembered for unbind and given a debouncing listener.
     * The quoted strings only name the field and method in the exception raised when a lookup
     * fails.
     */
    public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
        this.target = target;

        // Banner and, further down, CustomScrollview are checked by class cast, so the layout's
        // views must be those types or subclasses of them.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.llCarefulSelection = Utils.findRequiredViewAsType(source, R.id.ll_careful_selection, "field 'llCarefulSelection'", LinearLayout.class);
        target.llEvaluateList = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_list, "field 'llEvaluateList'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_more_evaluate, "field 'tvMoreEvaluate' and method 'onViewClicked'");
        target.tvMoreEvaluate = Utils.castView(view, R.id.tv_more_evaluate, "field 'tvMoreEvaluate'", TextView.class);
        this.tvMoreEvaluateViewRef = view;
        // Repeat taps that land before the listener re-enables clicks are dropped, so a double tap
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The handler receives the clicked view, which is how the single onViewClicked
                // tells the nine sources apart; the listener also captures target until unbind
                // removes it.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_shopCart, "field 'tvAddShopCart' and method 'onViewClicked'");
        target.tvAddShopCart = Utils.castView(view, R.id.tv_add_shopCart, "field 'tvAddShopCart'", TextView.class);
        this.tvAddShopCartViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
        target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
        this.tvBuyNowViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
        // The field named ll holds the view with id ll_shop_cart, and the final lookup in this
        // constructor fetches that same id again; changing the id here means changing both
        // lookups.
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll_shop_cart, "field 'll'", LinearLayout.class);
        target.llBuy = Utils.findRequiredViewAsType(source, R.id.llbuy, "field 'llBuy'", LinearLayout.class);
        target.llGoodsParameter = Utils.findRequiredViewAsType(source, R.id.ll_goods_parameter, "field 'llGoodsParameter'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_receive_coupon, "field 'llReceiveCoupon' and method 'onViewClicked'");
        target.llReceiveCoupon = Utils.castView(view, R.id.ll_receive_coupon, "field 'llReceiveCoupon'", LinearLayout.class);
        this.llReceiveCouponViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.webDetails = Utils.findRequiredViewAsType(source, R.id.web_details, "field 'webDetails'", WebView.class);
        view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
        target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
        this.tvCollectionViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // vDivider, vDividerOne and vDividerTwo are fetched with findRequiredView and no class, so
        // any View type satisfies them and no cast can fail.
        target.vDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'vDivider'");
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
        target.llRole = Utils.findRequiredViewAsType(source, R.id.ll_role, "field 'llRole'", LinearLayout.class);
        target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
        target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvText2'", TextView.class);
        target.tvTax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'tvTax'", TextView.class);
        target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
        target.tvPopularity = Utils.findRequiredViewAsType(source, R.id.tv_popularity, "field 'tvPopularity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_vip_upgrade, "field 'tvVipUpGrade' and method 'onViewClicked'");
        target.tvVipUpGrade = Utils.castView(view, R.id.tv_vip_upgrade, "field 'tvVipUpGrade'", TextView.class);
        this.tvVipUpGradeViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvServiceText = Utils.findRequiredViewAsType(source, R.id.tv_service_text, "field 'tvServiceText'", TextView.class);
        target.ivOther = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'ivOther'", ImageView.class);
        target.llQuality = Utils.findRequiredViewAsType(source, R.id.ll_quality, "field 'llQuality'", LinearLayout.class);
        target.tvRecommendBuy = Utils.findRequiredViewAsType(source, R.id.tv_recommend_buy, "field 'tvRecommendBuy'", TextView.class);
        target.vDividerOne = Utils.findRequiredView(source, R.id.view_divider_one, "field 'vDividerOne'");
        target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
        target.vDividerTwo = Utils.findRequiredView(source, R.id.view_divider_two, "field 'vDividerTwo'");
        target.customScrollview = Utils.findRequiredViewAsType(source, R.id.customScrollview, "field 'customScrollview'", CustomScrollview.class);
        target.tvGualitygoods = Utils.findRequiredViewAsType(source, R.id.tv_gualitygoods, "field 'tvGualitygoods'", TextView.class);
        target.tvCouponDes = Utils.findRequiredViewAsType(source, R.id.tv_coupondes, "field 'tvCouponDes'", TextView.class);
        target.ll_vip_price = Utils.findRequiredViewAsType(source, R.id.ll_vip_price, "field 'll_vip_price'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_go_top, "field 'ivGoTop' and method 'onViewClicked'");
        // Cast to ImageButton rather than ImageView, so a plain ImageView with this id fails the
        // cast at bind time.
        target.ivGoTop = Utils.castView(view, R.id.iv_go_top, "field 'ivGoTop'", ImageButton.class);
        this.ivGoTopViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vipPrice, "field 'tvVipPrice'", TextView.class);
        target.tvSavePrice = Utils.findRequiredViewAsType(source, R.id.tv_savePrice, "field 'tvSavePrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
        target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
        this.llServiceViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The field ll is bound to this view above; the kept reference lets unbind remove the
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_shop_cart, "method 'onViewClicked'");
        // Unlike the other eight clickable lookups, this one assigns no field: unbind nulls ll in
        // its field list and detaches this listener through this reference.
        this.llShopCartViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeated unbind throws instead of running on an already
        // released activity.
        this.target = null;

        // Every bound field is nulled here, including the three dividers and ll; the listener on
        // ll_shop_cart is removed separately below through llShopCartViewRef.
        target.mBanner = null;
        target.tvGoodsPrice = null;
        target.tvMarketPrice = null;
        target.tvGoodsName = null;
        target.llCarefulSelection = null;
        target.llEvaluateList = null;
        target.tvMoreEvaluate = null;
        target.tvAddShopCart = null;
        target.tvBuyNow = null;
        target.tvProfit = null;
        target.ll = null;
        target.llBuy = null;
        target.llGoodsParameter = null;
        target.llReceiveCoupon = null;
        target.webDetails = null;
        target.tvCollection = null;
        target.vDivider = null;
        target.tvRole = null;
        target.llRole = null;
        target.tvText1 = null;
        target.tvText2 = null;
        target.tvTax = null;
        target.tvMail = null;
        target.tvService = null;
        target.tvPopularity = null;
        target.tvVipUpGrade = null;
        target.tvServiceText = null;
        target.ivOther = null;
        target.llQuality = null;
        target.tvRecommendBuy = null;
        target.vDividerOne = null;
        target.tvEvaluate = null;
        target.vDividerTwo = null;
        target.customScrollview = null;
        target.tvGualitygoods = null;
        target.tvCouponDes = null;
        target.ll_vip_price = null;
        target.ivGoTop = null;
        target.tvVipPrice = null;
        target.tvSavePrice = null;
        target.llService = null;

        // Listeners are removed through the kept views because the activity fields were nulled
        // just above; each removal drops the anonymous listener's hold on the activity.
        this.tvMoreEvaluateViewRef.setOnClickListener(null);
        this.tvMoreEvaluateViewRef = null;
        this.tvAddShopCartViewRef.setOnClickListener(null);
        this.tvAddShopCartViewRef = null;
        this.tvBuyNowViewRef.setOnClickListener(null);
        this.tvBuyNowViewRef = null;
        this.llReceiveCouponViewRef.setOnClickListener(null);
        this.llReceiveCouponViewRef = null;
        this.tvCollectionViewRef.setOnClickListener(null);
        this.tvCollectionViewRef = null;
        this.tvVipUpGradeViewRef.setOnClickListener(null);
        this.tvVipUpGradeViewRef = null;
        this.ivGoTopViewRef.setOnClickListener(null);
        this.ivGoTopViewRef = null;
        this.llServiceViewRef.setOnClickListener(null);
        this.llServiceViewRef = null;
        this.llShopCartViewRef.setOnClickListener(null);
        this.llShopCartViewRef = null;
    }

    /**
     * One reference per view given a listener in the constructor, nine in all, each non-null
     * between construction and unbind.
     */
    private View tvMoreEvaluateViewRef;
    private View tvAddShopCartViewRef;
    private View tvBuyNowViewRef;
    private View llReceiveCouponViewRef;
    private View tvCollectionViewRef;
    private View tvVipUpGradeViewRef;
    private View ivGoTopViewRef;
    private View llServiceViewRef;
    private View llShopCartViewRef;
}
