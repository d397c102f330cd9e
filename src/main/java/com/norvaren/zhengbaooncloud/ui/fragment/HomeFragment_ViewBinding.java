/*
 * Connects HomeFragment to its layout. The constructor resolves every required id under source
 * into one of the fragment's thirty-five view fields. For the ten tappable ids it also installs a
 * DebouncingOnClickListener that forwards the tapped view to onViewClicked(View), so one handler
 * branches by view id. Each tappable view is also kept in a private field here, which lets unbind
 * detach the listeners after it has nulled the fragment fields. Construction and unbind pair one
 * to one, and a second unbind throws.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.view.CustomScrollViewPager;
import com.norvaren.zhengbaooncloud.view.MyGridView;
import com.norvaren.zhengbaooncloud.view.MyScrollview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binds HomeFragment's header, search bar, category grids, entries, zero-buy grid, banner
 * and goods pager, and wires the ten ids of its @OnClick handler. llLoad is the reload row
 * ll_reload.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until the first unbind. The listeners do not read this field; they call
     * through the constructor's captured parameter.
     */
    private HomeFragment target;

    /**
     * One reference per tappable view, set in the constructor and cleared in unbind. tv_look_more
     * and the three rl_ entries have no fragment field, so these are their only handles.
     */
    private View viewIvBack;
    private View viewIvOther;
    private View viewLlSearch;
    private View viewLlReload;
    private View viewIvGoTop;
    private View viewTvLookMore;
    private View viewRlTodayDeal;
    private View viewRlQualityGoods;
    private View viewRlBigBuy;
    private View viewIvBanner;

    /**
     * The constructor works on views and must run on the main thread, after the fragment's layout
     * has been inflated under source.
     */
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting this description, when iv_back is
        // absent, and castView then checks that it is an ImageView. The same find, cast, keep and
        // listen steps repeat for each tappable view that has a field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // All DebouncingOnClickListener instances share one enabled flag. After a tap, further
        // taps on any bound view are dropped until the flag is re-enabled on the main thread, so
        // two quick taps on different entries start only one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Forwards p0, the view actually tapped, which is how onViewClicked tells the ten
                // ids apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_other, "field 'ivOther' and method 'onViewClicked'");
        target.ivOther = Utils.castView(view, R.id.iv_other, "field 'ivOther'", ImageView.class);
        viewIvOther = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that are read but not tapped use findRequiredViewAsType, which does the lookup and
        // the type check in one call.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.ivGlobal = Utils.findRequiredViewAsType(source, R.id.iv_global, "field 'ivGlobal'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The go-top button is both stored and listened to, and castView checks that it is an
        // ImageButton.
        view = Utils.findRequiredView(source, R.id.iv_go_top, "field 'ivGoTop' and method 'onViewClicked'");
        target.ivGoTop = Utils.castView(view, R.id.iv_go_top, "field 'ivGoTop'", ImageButton.class);
        viewIvGoTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
        // The search bar is a tap target as well as a field. The text inside it, tvSearch, was
        // bound above without a listener.
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        viewLlSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_reload feeds llLoad, and like the other tappable views it is also kept here as
        // viewLlReload for unbind.
        view = Utils.findRequiredView(source, R.id.ll_reload, "field 'llLoad' and method 'onViewClicked'");
        target.llLoad = Utils.castView(view, R.id.ll_reload, "field 'llLoad'", LinearLayout.class);
        viewLlReload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llVisible = Utils.findRequiredViewAsType(source, R.id.ll_visible, "field 'llVisible'", LinearLayout.class);
        target.rlZero = Utils.findRequiredViewAsType(source, R.id.rl_zero, "field 'rlZero'", RelativeLayout.class);
        target.tvTodayDeal = Utils.findRequiredViewAsType(source, R.id.tv_today_deal, "field 'tvTodayDeal'", TextView.class);
        target.tvQualityGoods = Utils.findRequiredViewAsType(source, R.id.tv_quality_goods, "field 'tvQualityGoods'", TextView.class);
        target.tvBigBuy = Utils.findRequiredViewAsType(source, R.id.tv_big_buy, "field 'tvBigBuy'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        // gv_one is checked only as a GridView, while gv_two below must be a MyGridView; a layout
        // swap between the two types would fail at gvTwo.
        target.gvOne = Utils.findRequiredViewAsType(source, R.id.gv_one, "field 'gvOne'", GridView.class);
        target.gvTwo = Utils.findRequiredViewAsType(source, R.id.gv_two, "field 'gvTwo'", MyGridView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.gvZeroBuy = Utils.findRequiredViewAsType(source, R.id.gv_zero_buy, "field 'gvZeroBuy'", GridView.class);
        target.tvBg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'tvBg'", TextView.class);
        // view_pager must be a CustomScrollViewPager in the layout, so a plain ViewPager fails
        // this type check with IllegalStateException.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomScrollViewPager.class);
        // The lookup checks only the class of each library view; configuring the refresh layout
        // and the banner is left to the fragment.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        // The scroll container must be a MyScrollview for the cast to pass.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollview.class);
        target.tvGoodsImage1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_image1, "field 'tvGoodsImage1'", ImageView.class);
        target.tvGoodsImage2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_image2, "field 'tvGoodsImage2'", ImageView.class);
        target.tvGoodsImage3 = Utils.findRequiredViewAsType(source, R.id.tv_goods_image3, "field 'tvGoodsImage3'", ImageView.class);
        target.tvBrandActivity = Utils.findRequiredViewAsType(source, R.id.tv_brand_activity, "field 'tvBrandActivity'", TextView.class);
        target.tvGoodsGuarantee = Utils.findRequiredViewAsType(source, R.id.tv_goods_guarantee, "field 'tvGoodsGuarantee'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
        // The banner image is the last view that gets both a field and a listener. The four
        // bindings after it attach listeners only.
        view = Utils.findRequiredView(source, R.id.iv_banner, "field 'ivBanner' and method 'onViewClicked'");
        target.ivBanner = Utils.castView(view, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
        viewIvBanner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Binding for the handler only: tv_look_more gets no fragment field, so viewTvLookMore is
        // the only reference to it.
        view = Utils.findRequiredView(source, R.id.tv_look_more, "method 'onViewClicked'");
        viewTvLookMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three rl_ entries follow the same handler-only pattern. Their labels tvTodayDeal,
        // tvQualityGoods and tvBigBuy were bound separately above with no listener.
        view = Utils.findRequiredView(source, R.id.rl_today_deal, "method 'onViewClicked'");
        viewRlTodayDeal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_quality_goods, "method 'onViewClicked'");
        viewRlQualityGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_big_buy, "method 'onViewClicked'");
        viewRlBigBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * A subclass overriding unbind must call this version so the fields and listeners are still
     * released.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // Reads target once into a local. A null here means unbind already ran, and the exception
        // surfaces the double call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding stops holding the fragment, while the local copy is used
        // for the resets below.
        this.target = null;

        // Nulls every view field the constructor set, so the fragment holds no view references
        // after this point. Any later read of these fields by the fragment yields null.
        target.ivBack = null;
        target.ivOther = null;
        target.image = null;
        target.ivGlobal = null;
        target.tvTitle = null;
        target.ivGoTop = null;
        target.tvSearch = null;
        target.llTab = null;
        target.llSearch = null;
        target.llLoad = null;
        target.llVisible = null;
        target.rlZero = null;
        target.tvTodayDeal = null;
        target.tvQualityGoods = null;
        target.tvBigBuy = null;
        target.statusTv = null;
        target.linear = null;
        target.tab = null;
        target.gvOne = null;
        target.gvTwo = null;
        target.toolbar = null;
        target.gvZeroBuy = null;
        target.tvBg = null;
        target.viewPager = null;
        target.refreshLayout = null;
        target.mBanner = null;
        target.scrollView = null;
        target.tvGoodsImage1 = null;
        target.tvGoodsImage2 = null;
        target.tvGoodsImage3 = null;
        target.tvBrandActivity = null;
        target.tvGoodsGuarantee = null;
        target.tvGoodsPrice = null;
        target.tvMarketPrice = null;
        target.ivBanner = null;

        // Listeners are removed through the kept references because the fragment fields for the
        // same views were nulled just above. Without this, a tap would still reach the fragment
        // through the captured target.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvOther.setOnClickListener(null);
        viewIvOther = null;
        viewLlSearch.setOnClickListener(null);
        viewLlSearch = null;
        viewLlReload.setOnClickListener(null);
        viewLlReload = null;
        viewIvGoTop.setOnClickListener(null);
        viewIvGoTop = null;
        viewTvLookMore.setOnClickListener(null);
        viewTvLookMore = null;
        viewRlTodayDeal.setOnClickListener(null);
        viewRlTodayDeal = null;
        viewRlQualityGoods.setOnClickListener(null);
        viewRlQualityGoods = null;
        viewRlBigBuy.setOnClickListener(null);
        viewRlBigBuy = null;
        viewIvBanner.setOnClickListener(null);
        viewIvBanner = null;
    }
}
