/*
 * Binds HomeClassifyFragment's gvGoods, ivTop, llLoad and recyclerView from source. It gives
 * iv_go_top and ll_reload separate debounced listeners that both forward the tapped view to the
 * same onViewClicked(View), which can tell them apart by id. unbind nulls the four fields, then
 * detaches both listeners through the views kept here.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.view.MyGridView;

/**
 * Binds HomeClassifyFragment's goods grid; the top button and the reload row route to
 * onViewClicked. refreshLayout and viewPager come from the parent, not from here.
 */
public class HomeClassifyFragment_ViewBinding implements Unbinder {
    private HomeClassifyFragment target;

    /**
     * Held outside the fragment so unbind can remove the listeners even though it nulls ivTop and
     * llLoad first.
     */
    private View viewIvGoTop;
    private View viewLlReload;

    @UiThread
    public HomeClassifyFragment_ViewBinding(final HomeClassifyFragment target, View source) {
        this.target = target;

        View view;
        target.gvGoods = Utils.findRequiredViewAsType(source, R.id.gv_goods, "field 'gvGoods'", MyGridView.class);
        // Found as a plain View and then cast, so one reference serves both the ivTop field and
        // the listener. A layout with a different widget type at iv_go_top throws
        // IllegalStateException at castView.
        view = Utils.findRequiredView(source, R.id.iv_go_top, "field 'ivTop' and method 'onViewClicked'");
        target.ivTop = Utils.castView(view, R.id.iv_go_top, "field 'ivTop'", ImageButton.class);
        viewIvGoTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is iv_go_top here and ll_reload in the listener below; the handler's view id
                // is the only thing telling the two taps apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_reload, "field 'llLoad' and method 'onViewClicked'");
        target.llLoad = Utils.castView(view, R.id.ll_reload, "field 'llLoad'", LinearLayout.class);
        viewLlReload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field and the id differ in name: recyclerView is read from
        // fragment_home_recommend_recyclerView, which must be a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_home_recommend_recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeClassifyFragment target = this.target;
        // Throws on a repeated unbind, since target is set to null just below on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gvGoods = null;
        target.ivTop = null;
        target.llLoad = null;
        target.recyclerView = null;

        // Detaching through the kept references works even though the matching fragment fields
        // were already nulled above.
        viewIvGoTop.setOnClickListener(null);
        viewIvGoTop = null;
        viewLlReload.setOnClickListener(null);
        viewLlReload = null;
    }
}
