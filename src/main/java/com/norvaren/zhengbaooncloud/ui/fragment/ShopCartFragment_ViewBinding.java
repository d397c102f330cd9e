/*
 * Fills ShopCartFragment's view fields from an inflated layout, attaches a debounced click
 * listener to six of them, and undoes both in unbind. Every listener calls the fragment's single
 * onViewClicked(View), so adding a clickable view means a lookup here, a listener field and a
 * matching clear in unbind. The constructor runs on the UI thread once the layout exists, and a
 * lookup that finds no view throws an error naming the field.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.view.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds ShopCartFragment's cart list, totals, bottom bar and recommendation grid; edit,
 * select all, checkout, delete, login and back route to onViewClicked.
 */
public class ShopCartFragment_ViewBinding implements Unbinder {
    private ShopCartFragment target;

    /**
     * One reference per clickable view, kept only so unbind can detach listeners: the edit,
     * select-all, checkout, delete, login and back views.
     */
    private View viewBtnBalance;
    private View viewAllCheckBox;
    private View viewTvEdit;
    private View viewBtnDelete;
    private View viewTvLogin;
    private View viewBack;

    @UiThread
    public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
        this.target = target;

        View view;
        // Each clickable view follows the same four steps: find it, cast it into the fragment's
        // field, remember it here, and attach a listener.
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        viewTvEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so onViewClicked must branch on its id; all six
                // listeners in this class call this same method.
                target.onViewClicked(p0);
            }
        });
        target.lvShopCart = Utils.findRequiredViewAsType(source, R.id.lv_shopCart, "field 'lvShopCart'", ListView.class);
        target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
        // The listener is set for clicks, not for checked changes, so by the time the handler runs
        // the box has already toggled its checked state.
        view = Utils.findRequiredView(source, R.id.all_checkBox, "field 'allCheckBox' and method 'onViewClicked'");
        target.allCheckBox = Utils.castView(view, R.id.all_checkBox, "field 'allCheckBox'", CheckBox.class);
        viewAllCheckBox = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_balance, "field 'btnBalance' and method 'onViewClicked'");
        target.btnBalance = Utils.castView(view, R.id.btn_balance, "field 'btnBalance'", Button.class);
        viewBtnBalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The data container and the empty container are bound from separate ids; nothing in this
        // class changes their visibility.
        target.llShopCartData = Utils.findRequiredViewAsType(source, R.id.ll_shopCartData, "field 'llShopCartData'", LinearLayout.class);
        target.llShopCartNull = Utils.findRequiredViewAsType(source, R.id.ll_shopCartNull, "field 'llShopCartNull'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.gvRecommendGoods = Utils.findRequiredViewAsType(source, R.id.gv_recommendGoods, "field 'gvRecommendGoods'", MyGridView.class);
        target.scrollCart = Utils.findRequiredViewAsType(source, R.id.scroll_cart, "field 'scrollCart'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
        viewBtnDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutTotal = Utils.findRequiredViewAsType(source, R.id.layout_total, "field 'layoutTotal'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        viewTvLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layout id is back while the field is ivBack; the quoted text names the field, so a
        // missing view is reported as ivBack.
        view = Utils.findRequiredView(source, R.id.back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.back, "field 'ivBack'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ivShare and statusTv get no listener, so no extra reference is kept for them and unbind
        // only nulls their fields.
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.share, "field 'ivShare'", ImageView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCartFragment target = this.target;
        // A second unbind throws here instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so even if a later step fails, another call still
        // sees the binding as cleared.
        this.target = null;

        target.tvEdit = null;
        target.lvShopCart = null;
        target.llLogin = null;
        target.allCheckBox = null;
        target.tvTotalPrice = null;
        target.btnBalance = null;
        target.llShopCartData = null;
        target.llShopCartNull = null;
        target.refreshLayout = null;
        target.gvRecommendGoods = null;
        target.scrollCart = null;
        target.btnDelete = null;
        target.layoutTotal = null;
        target.llBottom = null;
        target.tvLogin = null;
        target.ivBack = null;
        target.ivShare = null;
        target.statusTv = null;

        // Each view that received a listener in the constructor has it removed here, which drops
        // the anonymous classes' references to the fragment.
        viewBtnBalance.setOnClickListener(null);
        viewBtnBalance = null;
        viewAllCheckBox.setOnClickListener(null);
        viewAllCheckBox = null;
        viewTvEdit.setOnClickListener(null);
        viewTvEdit = null;
        viewBtnDelete.setOnClickListener(null);
        viewBtnDelete = null;
        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
