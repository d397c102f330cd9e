/*
 * Fills SearchActivity's fields for the search box, hot-word grid, history list and ll_delete
 * container. It gives the cancel text and the delete icon debounced listeners that both call
 * onViewClicked. unbind nulls the six fields, detaches the two listeners through this object's own
 * view references and throws if called again.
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
 * Binds SearchActivity's search box, hot words and history; cancel and clear-history
 * route to onViewClicked.
 */
public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * Held separately from the activity fields, so the listeners can still be removed once unbind
     * has nulled tvCancel and ivDelete.
     */
    private View viewTvCancel;
    private View viewIvDelete;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup throws IllegalStateException if its id is missing or the view has the wrong
        // type.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        // Cancel and delete share onViewClicked, so the handler must branch on p0's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The grid and the history list are bound as fields only; no item or click listeners are
        // attached to them here.
        target.gvClassify = Utils.findRequiredViewAsType(source, R.id.gv_classify, "field 'gvClassify'", MyGridView.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        viewIvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_delete is a plain field with no listener; only iv_delete is clickable through this
        // binding.
        target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
        target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", MyListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tvCancel = null;
        target.gvClassify = null;
        target.ivDelete = null;
        target.llDelete = null;
        target.lvHistory = null;

        // A second unbind never reaches this point, because the target check throws first.
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewIvDelete.setOnClickListener(null);
        viewIvDelete = null;
    }
}
