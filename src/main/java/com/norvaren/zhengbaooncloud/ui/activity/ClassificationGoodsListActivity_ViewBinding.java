/*
 * Looks up the goods-list screen's views in the given root and stores them in the activity's
 * fields. It attaches a debouncing click listener to five views, and each forwards the clicked
 * view to the activity's onViewClicked(View), so the activity tells them apart by that view. The
 * binding keeps the activity and each clicked view so that unbind can later null every field and
 * detach every listener. Construct it after the activity's content is set, and call unbind only
 * once, because a second call throws.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds ClassificationGoodsListActivity's search box, sort bar and goods grid; the sort
 * cells and the top button route to onViewClicked.
 */
public class ClassificationGoodsListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here marks the binding as already
     * released, which is the state unbind checks for.
     */
    private ClassificationGoodsListActivity target;

    /**
     * Kept so unbind can detach listeners. Popularity and price have no activity field, so these
     * references are the only handle on those two views.
     */
    private View viewIvGoTop;
    private View viewRlPopularity;
    private View viewRlPrice;
    private View viewRlDiscount;
    private View viewRlBrand;

    @UiThread
    public ClassificationGoodsListActivity_ViewBinding(ClassificationGoodsListActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set; otherwise the required lookups fail and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassificationGoodsListActivity_ViewBinding(final ClassificationGoodsListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from source or the view has another
        // type. Fields are assigned in order, so a throw leaves the earlier fields set and the
        // rest unassigned by this binding.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.rlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ckPopularity = Utils.findRequiredViewAsType(source, R.id.ck_popularity, "field 'ckPopularity'", CheckBox.class);
        target.ckPrice = Utils.findRequiredViewAsType(source, R.id.ck_price, "field 'ckPrice'", CheckBox.class);
        target.ckBrand = Utils.findRequiredViewAsType(source, R.id.ck_brand, "field 'ckBrand'", CheckBox.class);
        target.ckDiscount = Utils.findRequiredViewAsType(source, R.id.ck_discount, "field 'ckDiscount'", CheckBox.class);
        target.ivPopularity = Utils.findRequiredViewAsType(source, R.id.iv_popularity, "field 'ivPopularity'", ImageView.class);
        target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
        target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
        // Views that are both fields and click targets are found once as a plain View and then
        // cast, so the field and the listener share one instance.
        view = Utils.findRequiredView(source, R.id.rl_discount, "field 'rlDiscount' and method 'onViewClicked'");
        target.rlDiscount = Utils.castView(view, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
        viewRlDiscount = view;
        // The debouncing listener drops a second click that arrives before it re-enables itself on
        // a later main-thread message, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on. All five listeners call the same method, so the
                // activity must branch on the view's id, for example rl_price versus rl_brand.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_go_top, "field 'ivGoTop' and method 'onViewClicked'");
        target.ivGoTop = Utils.castView(view, R.id.iv_go_top, "field 'ivGoTop'", ImageButton.class);
        viewIvGoTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSelectionBar = Utils.findRequiredViewAsType(source, R.id.ll_selection_bar, "field 'llSelectionBar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_brand, "field 'rlBrand' and method 'onViewClicked'");
        target.rlBrand = Utils.castView(view, R.id.rl_brand, "field 'rlBrand'", RelativeLayout.class);
        viewRlBrand = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a listener is bound here: the activity has no field for this view, so the
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.rl_popularity, "method 'onViewClicked'");
        viewRlPopularity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_price, "method 'onViewClicked'");
        viewRlPrice = view;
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
        ClassificationGoodsListActivity target = this.target;
        // Guards against a double unbind; this.target is cleared right after, so any second call
        // reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views, so any later use of
        // them in the activity dereferences null.
        target.ivBack = null;
        target.rlGoods = null;
        target.refreshLayout = null;
        target.ckPopularity = null;
        target.ckPrice = null;
        target.ckBrand = null;
        target.ckDiscount = null;
        target.ivPopularity = null;
        target.ivPrice = null;
        target.ivBrand = null;
        target.etSearch = null;
        target.rlNull = null;
        target.rlDiscount = null;
        target.ivGoTop = null;
        target.llSelectionBar = null;
        target.rlBrand = null;

        // Each listener captures target, so removing it stops the views from keeping the activity
        // reachable; the stored view reference is then dropped as well.
        viewIvGoTop.setOnClickListener(null);
        viewIvGoTop = null;
        viewRlPopularity.setOnClickListener(null);
        viewRlPopularity = null;
        viewRlPrice.setOnClickListener(null);
        viewRlPrice = null;
        viewRlDiscount.setOnClickListener(null);
        viewRlDiscount = null;
        viewRlBrand.setOnClickListener(null);
        viewRlBrand = null;
    }
}
