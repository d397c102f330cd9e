/*
 * Connects MineFragment to its layout. The constructor resolves every required id under source
 * into one of the fragment's thirty-one view fields and wires twelve tappable views to one
 * debounced onViewClicked(View), which receives the tapped view and can branch on its id. Each
 * tappable view is also kept in a private field so unbind can detach its listener after the
 * fragment's fields are cleared. unbind must follow construction and may run only once.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.view.MyGridView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MineFragment's profile, order badges, wallet entries, menu grid and ad container;
 * the twelve entries route to onViewClicked.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind. The listeners call through the
     * captured constructor parameter instead.
     */
    private MineFragment target;

    /**
     * Twelve kept views, one per wired id. Only viewLlPersonData belongs to a view with no
     * fragment field.
     */
    private View viewLlPersonData;
    private View viewLlWaitPayment;
    private View viewIvHeadImage;
    private View viewIvOther;
    private View viewLlDeliverGoods;
    private View viewLlReceivingGoods;
    private View viewLlCompleted;
    private View viewLlAfterSale;
    private View viewLlMyCoupon;
    private View viewLlMyPoints;
    private View viewLlMyRedPackage;
    private View viewTvVipUpgrade;

    /**
     * The constructor works on views and must run on the main thread, with the layout already
     * inflated under source.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // iv_head_image must be a CircleImageView. findRequiredView throws IllegalStateException
        // if the id is missing, and castView throws it if the type differs.
        view = Utils.findRequiredView(source, R.id.iv_head_image, "field 'ivHeadImage' and method 'onViewClicked'");
        target.ivHeadImage = Utils.castView(view, R.id.iv_head_image, "field 'ivHeadImage'", CircleImageView.class);
        viewIvHeadImage = view;
        // The shared debouncing flag drops further taps on any of these views until the main
        // thread re-enables it, so a quick double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Forwards the tapped view, so onViewClicked learns which of the twelve entries
                // was hit from its id.
                target.onViewClicked(p0);
            }
        });
        // The five order rows from ll_wait_payment to ll_after_sale repeat the same find, cast,
        // keep and listen steps, each in its own listener.
        view = Utils.findRequiredView(source, R.id.ll_wait_payment, "field 'llWaitPayment' and method 'onViewClicked'");
        target.llWaitPayment = Utils.castView(view, R.id.ll_wait_payment, "field 'llWaitPayment'", LinearLayout.class);
        viewLlWaitPayment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_deliver_goods, "field 'llDeliverGoods' and method 'onViewClicked'");
        target.llDeliverGoods = Utils.castView(view, R.id.ll_deliver_goods, "field 'llDeliverGoods'", LinearLayout.class);
        viewLlDeliverGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_receiving_goods, "field 'llReceivingGoods' and method 'onViewClicked'");
        target.llReceivingGoods = Utils.castView(view, R.id.ll_receiving_goods, "field 'llReceivingGoods'", LinearLayout.class);
        viewLlReceivingGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_completed, "field 'llCompleted' and method 'onViewClicked'");
        target.llCompleted = Utils.castView(view, R.id.ll_completed, "field 'llCompleted'", LinearLayout.class);
        viewLlCompleted = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_after_sale, "field 'llAfterSale' and method 'onViewClicked'");
        target.llAfterSale = Utils.castView(view, R.id.ll_after_sale, "field 'llAfterSale'", LinearLayout.class);
        viewLlAfterSale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The count labels are display only: they are bound by type and get no listener.
        target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tvPayNum'", TextView.class);
        target.tvDeliverGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_deliver_goods_num, "field 'tvDeliverGoodsNum'", TextView.class);
        target.tvReceivingGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_receiving_goods_num, "field 'tvReceivingGoodsNum'", TextView.class);
        target.tvEvaluateGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_goods_num, "field 'tvEvaluateGoodsNum'", TextView.class);
        // The three wallet rows are tappable. Their labels myCoupon, myPoints and myRedPackage are
        // bound further down without listeners.
        view = Utils.findRequiredView(source, R.id.ll_my_coupon, "field 'llMyCoupon' and method 'onViewClicked'");
        target.llMyCoupon = Utils.castView(view, R.id.ll_my_coupon, "field 'llMyCoupon'", LinearLayout.class);
        viewLlMyCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_points, "field 'llMyPoints' and method 'onViewClicked'");
        target.llMyPoints = Utils.castView(view, R.id.ll_my_points, "field 'llMyPoints'", LinearLayout.class);
        viewLlMyPoints = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_redPackage, "field 'llMyRedPackage' and method 'onViewClicked'");
        target.llMyRedPackage = Utils.castView(view, R.id.ll_my_redPackage, "field 'llMyRedPackage'", LinearLayout.class);
        viewLlMyRedPackage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // gv_menu must be a MyGridView, not a plain GridView, for the type check to pass.
        target.gvMenu = Utils.findRequiredViewAsType(source, R.id.gv_menu, "field 'gvMenu'", MyGridView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        // tvVipUpgrade is both a text field the fragment fills and a tap target.
        view = Utils.findRequiredView(source, R.id.tv_vip_upgrade, "field 'tvVipUpgrade' and method 'onViewClicked'");
        target.tvVipUpgrade = Utils.castView(view, R.id.tv_vip_upgrade, "field 'tvVipUpgrade'", TextView.class);
        viewTvVipUpgrade = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
        target.tvAfterSale = Utils.findRequiredViewAsType(source, R.id.tv_after_sale, "field 'tvAfterSale'", TextView.class);
        target.tvCompleted = Utils.findRequiredViewAsType(source, R.id.tv_completed, "field 'tvCompleted'", TextView.class);
        target.myCoupon = Utils.findRequiredViewAsType(source, R.id.my_coupon, "field 'myCoupon'", TextView.class);
        target.myPoints = Utils.findRequiredViewAsType(source, R.id.my_points, "field 'myPoints'", TextView.class);
        target.myRedPackage = Utils.findRequiredViewAsType(source, R.id.my_red_package, "field 'myRedPackage'", TextView.class);
        // iv_back is bound here as a field only, with no listener, unlike the HomeFragment binding
        // of the same id.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // iv_other is a tap target here, as it is in the HomeFragment binding.
        view = Utils.findRequiredView(source, R.id.iv_other, "field 'ivOther' and method 'onViewClicked'");
        target.ivOther = Utils.castView(view, R.id.iv_other, "field 'ivOther'", ImageView.class);
        viewIvOther = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_container and btn_reward get no listener from this binding, so taps on mBtnReward do
        // not reach onViewClicked through it.
        target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
        target.mBtnReward = Utils.findRequiredViewAsType(source, R.id.btn_reward, "field 'mBtnReward'", Button.class);
        // ll_person_data is wired last and only for its click, so viewLlPersonData is the sole
        // reference to it.
        view = Utils.findRequiredView(source, R.id.ll_person_data, "method 'onViewClicked'");
        viewLlPersonData = view;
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
        MineFragment target = this.target;
        // Only a repeated unbind reaches the throw, because the first call sets target to null
        // just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Resets all thirty-one fields the constructor set, so the fragment holds no view
        // references afterwards and later reads see null.
        target.ivHeadImage = null;
        target.llWaitPayment = null;
        target.llDeliverGoods = null;
        target.llReceivingGoods = null;
        target.llCompleted = null;
        target.llAfterSale = null;
        target.tvPayNum = null;
        target.tvDeliverGoodsNum = null;
        target.tvReceivingGoodsNum = null;
        target.tvEvaluateGoodsNum = null;
        target.llMyCoupon = null;
        target.llMyPoints = null;
        target.llMyRedPackage = null;
        target.gvMenu = null;
        target.tvTitle = null;
        target.tvMobile = null;
        target.tvNickname = null;
        target.tvVipUpgrade = null;
        target.tvVipName = null;
        target.tvTime = null;
        target.ivVip = null;
        target.statusTv = null;
        target.tvAfterSale = null;
        target.tvCompleted = null;
        target.myCoupon = null;
        target.myPoints = null;
        target.myRedPackage = null;
        target.ivBack = null;
        target.ivOther = null;
        target.mRlContainer = null;
        target.mBtnReward = null;

        // The detach order differs from the binding order and does not matter. Each kept view
        // loses its listener and its reference here, which breaks the link to the fragment that
        // the listener captured.
        viewLlPersonData.setOnClickListener(null);
        viewLlPersonData = null;
        viewLlWaitPayment.setOnClickListener(null);
        viewLlWaitPayment = null;
        viewIvHeadImage.setOnClickListener(null);
        viewIvHeadImage = null;
        viewIvOther.setOnClickListener(null);
        viewIvOther = null;
        viewLlDeliverGoods.setOnClickListener(null);
        viewLlDeliverGoods = null;
        viewLlReceivingGoods.setOnClickListener(null);
        viewLlReceivingGoods = null;
        viewLlCompleted.setOnClickListener(null);
        viewLlCompleted = null;
        viewLlAfterSale.setOnClickListener(null);
        viewLlAfterSale = null;
        viewLlMyCoupon.setOnClickListener(null);
        viewLlMyCoupon = null;
        viewLlMyPoints.setOnClickListener(null);
        viewLlMyPoints = null;
        viewLlMyRedPackage.setOnClickListener(null);
        viewLlMyRedPackage = null;
        viewTvVipUpgrade.setOnClickListener(null);
        viewTvVipUpgrade = null;
    }
}
