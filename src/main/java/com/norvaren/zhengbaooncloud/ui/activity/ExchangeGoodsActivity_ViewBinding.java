/*
 * Butter Knife binding for the exchange-goods screen. The constructor looks up each required view
 * by id in the given root and stores it in the activity's fields. It gives five of those views a
 * debouncing click listener that forwards to the activity's single onViewClicked, which has to
 * tell them apart by the clicked view. Views with listeners are also kept in this object so unbind
 * can detach their listeners after clearing the activity's fields. Bind once the layout is set,
 * and unbind only once.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.view.MyGridView;

public class ExchangeGoodsActivity_ViewBinding implements Unbinder {
    private ExchangeGoodsActivity target;
    /**
     * These five fields hold the views that were given click listeners, and they exist only so
     * unbind can clear those listeners.
     */
    private View view2131298093;
    private View view2131297828;
    private View view2131297939;
    private View view2131298002;
    private View view2131298206;

    public ExchangeGoodsActivity_ViewBinding(ExchangeGoodsActivity exchangeGoodsActivity) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // or every required lookup throws.
        this(exchangeGoodsActivity, exchangeGoodsActivity.getWindow().getDecorView());
    }

    public ExchangeGoodsActivity_ViewBinding(final ExchangeGoodsActivity exchangeGoodsActivity, View view) {
        this.target = exchangeGoodsActivity;
        exchangeGoodsActivity.ivGoodsImage = Utils.findRequiredViewAsType(view, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
        exchangeGoodsActivity.tvGoodsName = Utils.findRequiredViewAsType(view, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        exchangeGoodsActivity.tvGoodsNum = Utils.findRequiredViewAsType(view, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
        // The view is fetched once and used twice: it is cast into the field and given the
        // listener. The description string is what Butter Knife puts in its exception if the id is
        // missing or the cast fails.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_exchange_goods_reason, "field 'tvExchangeGoodsReason' and method 'onViewClicked'");
        exchangeGoodsActivity.tvExchangeGoodsReason = Utils.castView(findRequiredView, R.id.tv_exchange_goods_reason, "field 'tvExchangeGoodsReason'", TextView.class);
        this.view2131298093 = findRequiredView;
        // Butter Knife's DebouncingOnClickListener runs doClick only if no debounced click has
        // been handled since the main thread last ran its shared re-enable step. A fast double tap
        // therefore reaches onViewClicked once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                exchangeGoodsActivity.onViewClicked(view);
            }
        });
        exchangeGoodsActivity.etGoodsNum = Utils.findRequiredViewAsType(view, R.id.et_goods_num, "field 'etGoodsNum'", TextView.class);
        exchangeGoodsActivity.tvMostNum = Utils.findRequiredViewAsType(view, R.id.tv_most_num, "field 'tvMostNum'", TextView.class);
        exchangeGoodsActivity.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        exchangeGoodsActivity.tvMobile = Utils.findRequiredViewAsType(view, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        exchangeGoodsActivity.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.rl_select_address, "field 'rlSelectAddress' and method 'onViewClicked'");
        exchangeGoodsActivity.rlSelectAddress = Utils.castView(findRequiredView2, R.id.rl_select_address, "field 'rlSelectAddress'", RelativeLayout.class);
        this.view2131297828 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                exchangeGoodsActivity.onViewClicked(view);
            }
        });
        // etExchangeGoodsDesc and gvImages are plain fields with no listener, so unbind only nulls
        // them.
        exchangeGoodsActivity.etExchangeGoodsDesc = Utils.findRequiredViewAsType(view, R.id.et_exchange_goods_desc, "field 'etExchangeGoodsDesc'", EditText.class);
        exchangeGoodsActivity.gvImages = Utils.findRequiredViewAsType(view, R.id.gv_images, "field 'gvImages'", MyGridView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
        exchangeGoodsActivity.sureTv = Utils.castView(findRequiredView3, R.id.sure_tv, "field 'sureTv'", TextView.class);
        this.view2131297939 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                exchangeGoodsActivity.onViewClicked(view);
            }
        });
        // tv_add and tv_reduce have no field in the activity, only the click method. The reference
        // kept here is the only one unbind can use to detach their listeners.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_add, "method 'onViewClicked'");
        this.view2131298002 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                exchangeGoodsActivity.onViewClicked(view);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.tv_reduce, "method 'onViewClicked'");
        this.view2131298206 = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                exchangeGoodsActivity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        ExchangeGoodsActivity exchangeGoodsActivity = this.target;
        if (exchangeGoodsActivity != null) {
            // Nulling target first makes any later unbind call reach the IllegalStateException
            // below.
            this.target = null;
            // Each field bound in the constructor has a matching null here, so a new binding needs
            // a line in both places.
            exchangeGoodsActivity.ivGoodsImage = null;
            exchangeGoodsActivity.tvGoodsName = null;
            exchangeGoodsActivity.tvGoodsNum = null;
            exchangeGoodsActivity.tvExchangeGoodsReason = null;
            exchangeGoodsActivity.etGoodsNum = null;
            exchangeGoodsActivity.tvMostNum = null;
            exchangeGoodsActivity.tvName = null;
            exchangeGoodsActivity.tvMobile = null;
            exchangeGoodsActivity.tvAddress = null;
            exchangeGoodsActivity.rlSelectAddress = null;
            exchangeGoodsActivity.etExchangeGoodsDesc = null;
            exchangeGoodsActivity.gvImages = null;
            exchangeGoodsActivity.sureTv = null;
            // Each anonymous listener holds the activity, so removing the listeners means these
            // views no longer reference it.
            this.view2131298093.setOnClickListener(null);
            this.view2131298093 = null;
            this.view2131297828.setOnClickListener(null);
            this.view2131297828 = null;
            this.view2131297939.setOnClickListener(null);
            this.view2131297939 = null;
            this.view2131298002.setOnClickListener(null);
            this.view2131298002 = null;
            this.view2131298206.setOnClickListener(null);
            this.view2131298206 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
