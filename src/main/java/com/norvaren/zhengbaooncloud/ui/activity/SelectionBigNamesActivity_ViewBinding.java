/*
 * Fills sixteen SelectionBigNamesActivity fields. They cover the brand header, the goods row, the
 * hot-sale and careful-selection strips, the folding description, the pull-to-refresh scroll, the
 * tabs and pager, and the hover and visible containers. It then gives the back image and the two
 * follow texts debounced listeners that all call onViewClicked. unbind nulls every field, detaches
 * the three listeners through this object's stored views and throws if it has already run.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.norvaren.zhengbaooncloud.view.MyViewPager;
import com.norvaren.zhengbaooncloud.view.SpannableFoldTextView;

/**
 * Binds SelectionBigNamesActivity's brand header, strips and shop tabs; back and the two
 * follow buttons route to onViewClicked.
 */
public class SelectionBigNamesActivity_ViewBinding implements Unbinder {
    private SelectionBigNamesActivity target;

    /**
     * Stored because unbind nulls the activity's ivBack, tvFollow and tvAddFollow before it
     * removes their listeners.
     */
    private View viewIvBack;
    private View viewTvFollow;
    private View viewTvAddFollow;

    @UiThread
    public SelectionBigNamesActivity_ViewBinding(SelectionBigNamesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectionBigNamesActivity_ViewBinding(final SelectionBigNamesActivity target, View source) {
        this.target = target;

        View view;
        // tv_follow and tv_add_follow are separate follow targets that both reach onViewClicked,
        // so the handler must distinguish them by p0's id.
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
        target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        viewTvFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field named linear is filled from id lv_head; the description string uses the field
        // name, so a lookup failure reports 'linear'.
        target.linear = Utils.findRequiredViewAsType(source, R.id.lv_head, "field 'linear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.llHotSale = Utils.findRequiredViewAsType(source, R.id.ll_hot_sale, "field 'llHotSale'", LinearLayout.class);
        target.llCarefulSelection = Utils.findRequiredViewAsType(source, R.id.ll_careful_selection, "field 'llCarefulSelection'", LinearLayout.class);
        // tv_content must be a SpannableFoldTextView, not a plain TextView, or this lookup throws.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", SpannableFoldTextView.class);
        // The pull-to-refresh scroll container from the handmark library is bound as a field only.
        target.refreshScroll = Utils.findRequiredViewAsType(source, R.id.refresh_scroll, "field 'refreshScroll'", PullToRefreshScrollView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyViewPager.class);
        // llHover and llVisible are plain fields with no listener.
        target.llHover = Utils.findRequiredViewAsType(source, R.id.ll_hover, "field 'llHover'", LinearLayout.class);
        target.llVisible = Utils.findRequiredViewAsType(source, R.id.ll_visible, "field 'llVisible'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add_follow, "field 'tvAddFollow' and method 'onViewClicked'");
        target.tvAddFollow = Utils.castView(view, R.id.tv_add_follow, "field 'tvAddFollow'", TextView.class);
        viewTvAddFollow = view;
        // Debounced like the others: a tap here blocks further debounced clicks until the main
        // thread re-enables them.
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
        SelectionBigNamesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first turns a repeat unbind into an IllegalStateException at the check
        // above.
        this.target = null;

        target.tvFollow = null;
        target.linear = null;
        target.ivBack = null;
        target.ivGoodsImage = null;
        target.tvGoodsName = null;
        target.llHotSale = null;
        target.llCarefulSelection = null;
        target.tvContent = null;
        target.refreshScroll = null;
        target.tvName = null;
        target.rlHead = null;
        target.tab = null;
        target.viewPager = null;
        target.llHover = null;
        target.llVisible = null;
        target.tvAddFollow = null;

        // The removal order (back, follow, add-follow) differs from the binding order, but each
        // removal is independent of the others.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvFollow.setOnClickListener(null);
        viewTvFollow = null;
        viewTvAddFollow.setOnClickListener(null);
        viewTvAddFollow = null;
    }
}
