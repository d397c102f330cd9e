/*
 * Wires a BuyVipActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. Nine of those views also get a click listener, and every one
 * of them forwards to the activity's single onViewClicked(View) method. The plain clickable views
 * are also kept here, so that unbind() can detach their listeners later. unbind() reverses all of
 * this once and throws if it is called again.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.view.MyListView;

import de.hdodenhof.circleimageview.CircleImageView;

public class BuyVipActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, and that null is what marks the binding as
   * already cleared.
   */
  private BuyVipActivity target;

  /**
   * These raw views carry click listeners and are kept only so that unbind() can remove each
   * listener. The activity's fields hold the same view objects cast to their declared types.
   */
  private View clickTvInvitation;

  private View clickIvTag;

  private View clickTvSilver;

  private View clickTvGold;

  private View clickTvDiamonds;

  private View clickLineAlipay;

  private View clickLineWeChat;

  private View clickLlSelectRedPackage;

  private View clickTvPay;

  /**
   * Uses the window's decor view as the lookup root, so an id anywhere in the activity's content
   * is found.
   */
  public BuyVipActivity_ViewBinding(BuyVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an id is missing from the tree, or the view is not of the stated
   * class, binding throws with the quoted field name in the message. A layout change that drops or
   * retypes one of these views therefore fails here, not later as a null field.
   */
  public BuyVipActivity_ViewBinding(final BuyVipActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view before it is cast, so the same object can be both cast
    // into the field and given the listener.
    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", CircleImageView.class);
    target.tvInvitationNum = Utils.findRequiredViewAsType(source, R.id.tv_invitation_num, "field 'tvInvitationNum'", TextView.class);
    // Clickable views are found first and cast afterwards, instead of using
    // findRequiredViewAsType, because the listener and the click field need the plain View.
    view = Utils.findRequiredView(source, R.id.tv_invitation, "field 'tvInvitation' and method 'onViewClicked'");
    target.tvInvitation = Utils.castView(view, R.id.tv_invitation, "field 'tvInvitation'", TextView.class);
    clickTvInvitation = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs. All clickable views
    // here forward to the same onViewClicked, which can tell them apart only by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tag, "field 'ivTag' and method 'onViewClicked'");
    target.ivTag = Utils.castView(view, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    clickIvTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.tvFreeText = Utils.findRequiredViewAsType(source, R.id.tv_free_text, "field 'tvFreeText'", TextView.class);
    // The silver, gold and diamonds labels are clickable, while their LinearLayout containers
    // further down are only bound and get no listener.
    view = Utils.findRequiredView(source, R.id.tv_silver, "field 'tvSilver' and method 'onViewClicked'");
    target.tvSilver = Utils.castView(view, R.id.tv_silver, "field 'tvSilver'", TextView.class);
    clickTvSilver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSilver = Utils.findRequiredViewAsType(source, R.id.ll_silver, "field 'llSilver'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_gold, "field 'tvGold' and method 'onViewClicked'");
    target.tvGold = Utils.castView(view, R.id.tv_gold, "field 'tvGold'", TextView.class);
    clickTvGold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGold = Utils.findRequiredViewAsType(source, R.id.ll_gold, "field 'llGold'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_diamonds, "field 'tvDiamonds' and method 'onViewClicked'");
    target.tvDiamonds = Utils.castView(view, R.id.tv_diamonds, "field 'tvDiamonds'", TextView.class);
    clickTvDiamonds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDiamonds = Utils.findRequiredViewAsType(source, R.id.ll_diamonds, "field 'llDiamonds'", LinearLayout.class);
    target.tvBuyText = Utils.findRequiredViewAsType(source, R.id.tv_buy_text, "field 'tvBuyText'", TextView.class);
    // Bound as a RecyclerView and as the app's MyListView. The layout's views must be of these
    // classes or the cast throws.
    target.gvBuyVip = Utils.findRequiredViewAsType(source, R.id.gv_buyVip, "field 'gvBuyVip'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.lvReceiveVip = Utils.findRequiredViewAsType(source, R.id.lv_receive_vip, "field 'lvReceiveVip'", MyListView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    // The checkboxes get no listener. Clicks are taken on the surrounding lineAlipay and
    // lineWeChat rows, so a tap on a row reaches onViewClicked.
    target.ckAlipay = Utils.findRequiredViewAsType(source, R.id.ck_alipay, "field 'ckAlipay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.line_alipay, "field 'lineAlipay' and method 'onViewClicked'");
    target.lineAlipay = Utils.castView(view, R.id.line_alipay, "field 'lineAlipay'", LinearLayout.class);
    clickLineAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckWeChat = Utils.findRequiredViewAsType(source, R.id.ck_weChat, "field 'ckWeChat'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.line_weChat, "field 'lineWeChat' and method 'onViewClicked'");
    target.lineWeChat = Utils.castView(view, R.id.line_weChat, "field 'lineWeChat'", LinearLayout.class);
    clickLineWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    clickTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVipTag = Utils.findRequiredViewAsType(source, R.id.iv_vip_tag, "field 'ivVipTag'", ImageView.class);
    target.selectRedPackageTv = Utils.findRequiredViewAsType(source, R.id.select_redPackage_tv, "field 'selectRedPackageTv'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // As with the payment rows, the container row takes the click, while selectRedPackageTv and
    // tvMoney above are only bound for display.
    view = Utils.findRequiredView(source, R.id.ll_select_redPackage, "field 'llSelectRedPackage' and method 'onViewClicked'");
    target.llSelectRedPackage = Utils.castView(view, R.id.ll_select_redPackage, "field 'llSelectRedPackage'", LinearLayout.class);
    clickLlSelectRedPackage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before any cleanup runs, so any later call hits the check
    // above.
    this.target = null;

    // After this the activity must not use these fields. They are null, and the views become
    // unreachable through the activity.
    target.ivBg = null;
    target.ivHeadImage = null;
    target.tvInvitationNum = null;
    target.tvInvitation = null;
    target.ivTag = null;
    target.rlBg = null;
    target.tvFreeText = null;
    target.tvSilver = null;
    target.llSilver = null;
    target.tvGold = null;
    target.llGold = null;
    target.tvDiamonds = null;
    target.llDiamonds = null;
    target.tvBuyText = null;
    target.gvBuyVip = null;
    target.tvTime = null;
    target.lvReceiveVip = null;
    target.tvPayType = null;
    target.ckAlipay = null;
    target.lineAlipay = null;
    target.ckWeChat = null;
    target.lineWeChat = null;
    target.tvPay = null;
    target.ivVipTag = null;
    target.selectRedPackageTv = null;
    target.tvMoney = null;
    target.llSelectRedPackage = null;

    // Removing each listener drops the anonymous listener's reference to target, so a view that
    // stays alive elsewhere cannot keep the activity reachable.
    clickTvInvitation.setOnClickListener(null);
    clickTvInvitation = null;
    clickIvTag.setOnClickListener(null);
    clickIvTag = null;
    clickTvSilver.setOnClickListener(null);
    clickTvSilver = null;
    clickTvGold.setOnClickListener(null);
    clickTvGold = null;
    clickTvDiamonds.setOnClickListener(null);
    clickTvDiamonds = null;
    clickLineAlipay.setOnClickListener(null);
    clickLineAlipay = null;
    clickLineWeChat.setOnClickListener(null);
    clickLineWeChat = null;
    clickTvPay.setOnClickListener(null);
    clickTvPay = null;
    clickLlSelectRedPackage.setOnClickListener(null);
    clickLlSelectRedPackage = null;
  }
}
