/*
 * Handles the item-detail response. On SUCCESS with data it stores the result in the activity's
 * bean and, unless logTag is 2 or the views are unbound, renders the whole screen. Rendering sets
 * prices, banner and progress, picks button texts and styles by is_receive, and starts the
 * countdown. It then fills the helper list with a toggle footer, loads the HTML detail and rules,
 * reveals hidden sections and clears the placeholders. A RELOGIN code opens dialog type 3, a null
 * body shows the no-network toast, and a transport failure shows the ThrowableHandler message.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import cn.iwgang.countdownview.DynamicConfig;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.ZeroBuyGoodsDetailsBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.HtmlUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ZeroBuyGoodsDetailsCallback implements Callback<BaseJson<ZeroBuyGoodsDetailsBean>> {
    final ZeroBuyGoodsDetailsActivity activity;

    ZeroBuyGoodsDetailsCallback(ZeroBuyGoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BaseJson<ZeroBuyGoodsDetailsBean>> call,
                           Response<BaseJson<ZeroBuyGoodsDetailsBean>> response) {
        if (response.body() != null &&
                !response.body().equals("")) {
            // The loading dialog is dismissed here only while the activity is not finishing; the
            // null-body and failure paths dismiss it unconditionally.
            if (!activity.mInstance.isFinishing()) {
                ProgressDialogUtils.cancelLoadingDialog();
            }
            // Codes other than SUCCESS and RELOGIN fall through with no message, leaving the
            // placeholders in place.
            if (response.body().getCode() == Constants.SUCCESS) {
                if (response.body().getData() != null) {
                    // bean is stored before the logTag check, so a refresh after login updates the
                    // data the click handlers read without redrawing anything.
                    activity.bean = response.body().getData();
                    if (activity.logTag == 2) {
                        return;
                    }
                    // A null name view means the layout views are not bound, so nothing is
                    // rendered.
                    if (activity.tvGoodsName == null) {
                        return;
                    }
                    activity.tvGoodsName.setText(activity.bean.getInfo().getName());
                    // The sale price is always shown as ¥0. The market price is set only when it
                    // is not "0.00", but it is struck through either way.
                    activity.tvGoodsPrice.setText("¥0");
                    activity.tvBuyCount.setText(activity.bean.getInfo().getBuy_count());
                    if (!activity.bean.getInfo().getPrice().equals("0.00")) {
                        activity.tvMarketPrice.setText("¥" + activity.bean.getInfo().getPrice());

                    }
                    activity.tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                    if (!activity.bean.getInfo().getService().equals("")) {
                        // Comma-separated services are shown with bars, e.g. "A,B" becomes "A |
                        // B".
                        activity.tvService.setText(activity.bean.getInfo().getService().replace(",", " | "));
                    }
                    if (activity.bean.getInfo().getGoods_images() != null && activity.bean.getInfo().getGoods_images().size() > 0) {
                        activity.setBanner(activity.bean.getInfo().getGoods_images());
                    }
                    // Progress is measured in cents: a price of "12.50" gives max 1250 and
                    // userzero_money "3.20" gives progress 320. A value parseDouble cannot read
                    // throws NumberFormatException out of onResponse.
                    activity.barAssistance.setMax((int) (Double.parseDouble(activity.bean.getInfo().getPrice()) * 100));//置后台传的价格
                    activity.barAssistance.setProgress((int) (Double.parseDouble(activity.bean.getUserzero_money()) * 100));//置已经助力的金额

                    String s = "已助力" + activity.bean.getUserzero_money() + "元，";
                    SpannableString ss = new SpannableString(s);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#f1211d"));
                    //高亮显示部分
                    ss.setSpan(colorSpan, s.indexOf("力") + 1, s.indexOf("元"),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    activity.tvLackNum.setText(ss);
                    activity.tvLackNum1.setText(activity.bean.getUserzero_price());
                    // is_receive picks the action state. 0 or 1 shows the buy-now button with the
                    // user's price, and 2 relabels both buttons to receive and switches the bar to
                    // helper counts. 3 to 6 relabel and gray the buttons, and other values keep
                    // the layout defaults.
                    if (activity.bean.getIs_receive() == 0 || activity.bean.getIs_receive() == 1) {
                        activity.tvBuyNow.setVisibility(View.VISIBLE);
                        activity.tvBuyNow.setText("¥ " + activity.bean.getUserzero_price() + "\n立即购买");

                        activity.countdown.setVisibility(View.VISIBLE);
                    } else if (activity.bean.getIs_receive() == 2) {
                        activity.countdown.setVisibility(View.VISIBLE);
                        activity.tvAssistanceBuy.setText(activity.getResources().getString(R.string.receive_immediately));
                        activity.tvShoutFriendAssistance.setText(activity.getResources().getString(R.string.receive_immediately));
                        activity.tvShareNum.setText(activity.getResources().getString(R.string.help_completed_receive));

                        // In state 2 the bar measures people instead of cents, e.g. zero_num 5
                        // with userzero_count 5 gives a full bar.
                        activity.barAssistance.setMax(activity.bean.getInfo().getZero_num());
                        activity.barAssistance.setProgress(activity.bean.getUserzero_count());
                    } else if (activity.bean.getIs_receive() == 3) {
                        activity.tvAssistanceBuy.setText(activity.getResources().getString(R.string.activity_fail));
                        activity.tvShoutFriendAssistance.setText(activity.getResources().getString(R.string.activity_fail));
                        activity.tvCountdownText.setText(activity.getResources().getString(R.string.activity_fail));

                        activity.tvShoutFriendAssistance.setBackgroundResource(R.drawable.shape_gray1);
                        activity.tvAssistanceBuy.setBackgroundColor(activity.getResources().getColor(R.color.gray5));
                    } else if (activity.bean.getIs_receive() == 4) {//议价购买
                        activity.tvAssistanceBuy.setText(activity.getResources().getString(R.string.bargaining_buy));
                        activity.tvShoutFriendAssistance.setText(activity.getResources().getString(R.string.bargaining_buy));
                        activity.tvCountdownText.setText(activity.getResources().getString(R.string.bargaining_buy));

                        activity.tvShoutFriendAssistance.setBackgroundResource(R.drawable.shape_gray1);
                        activity.tvAssistanceBuy.setBackgroundColor(activity.getResources().getColor(R.color.gray5));
                    } else if (activity.bean.getIs_receive() == 5) {
                        activity.countdown.setVisibility(View.VISIBLE);
                        activity.tvAssistanceBuy.setText(activity.getResources().getString(R.string.received));
                        activity.tvShoutFriendAssistance.setText(activity.getResources().getString(R.string.received));
                        activity.tvShareNum.setText(activity.getResources().getString(R.string.help_completed));

                        activity.tvShoutFriendAssistance.setBackgroundResource(R.drawable.shape_gray1);
                        activity.tvAssistanceBuy.setBackgroundColor(activity.getResources().getColor(R.color.gray5));
                    } else if (activity.bean.getIs_receive() == 6) {//已结束
                        activity.tvShareNum.setText(activity.getResources().getString(R.string.activity_over));
                        activity.tvAssistanceBuy.setText(activity.getResources().getString(R.string.over));
                        activity.tvShoutFriendAssistance.setText(activity.getResources().getString(R.string.over));

                        activity.tvShoutFriendAssistance.setBackgroundResource(R.drawable.shape_gray1);
                        activity.tvAssistanceBuy.setBackgroundColor(activity.getResources().getColor(R.color.gray5));
                        activity.tvCountdownText.setText(activity.getResources().getString(R.string.activity_over));
                    }
                    // Shows the required helper count, e.g. zero_num 5 gives 需5人助力.
                    activity.tvAssistanceNum.setText("需" + activity.bean.getInfo().getZero_num() + "人助力");
                    //实现countdown

                    String nowTime = StringUtils.getSystemTime1();//当前时间
                    String endTime = activity.bean.getEndtime_date();
                    // Both times are parsed with one yyyy-MM-dd HH:mm:ss pattern, so the end time
                    // and getSystemTime1 must match it. A parse failure is swallowed and the
                    // countdown never starts.
                    @SuppressLint("SimpleDateFormat")
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Date dateNOW = df.parse(nowTime);
                        long dateEnd = df.parse(endTime).getTime();
                        long now = dateEnd - dateNOW.getTime();// 时间差
                        // Remaining milliseconds are converted to hours: 10 hours left gives v 10
                        // and hides the day field, while 30 hours gives v 30 and shows days with a
                        // 天 suffix.
                        double v = (1.0 * now) / (1000 * 60 * 60);
                        if (v <= 24) {
                            //不显示天数
                            activity.countdown.customTimeShow(false, true, true, true, false);
                            activity.countdown.start(now);
                        } else {
                            //动态设置天数和小时分秒文本
                            activity.countdown.customTimeShow(true, true, true, true, false);
                            DynamicConfig dynamicConfig = new DynamicConfig.Builder()
                                    .setSuffixDay("天")
                                    .build();
                            activity.countdown.dynamicShow(dynamicConfig);
                            activity.countdown.start(now);
                        }
                    } catch (Exception e) {
                    }

                    // Helper entries are appended to the shared peopleList and the adapter is
                    // refreshed; the footer with its toggle is added only when there are more than
                    // two helpers.
                    if (activity.bean.getUserzero_log() != null && activity.bean.getUserzero_log().size() > 0) {
                        activity.tvMyPeople.setVisibility(View.VISIBLE);
                        activity.peopleList.addAll(activity.bean.getUserzero_log());
                        activity.myAssitancePeopleAdapter.notifyDataSetChanged();
                        if (activity.peopleList != null && activity.peopleList.size() > 2) {
                            activity.footView = activity.getLayoutInflater().inflate(R.layout.layout_down, null);
                            activity.tvOpen = activity.footView.findViewById(R.id.tv_open);
                            activity.lvMyPeople.addFooterView(activity.footView);
                            // The toggle receives this callback to reach the activity's list,
                            // adapter and footer label.
                            activity.tvOpen.setOnClickListener(new ToggleOnClickListener(this));
                        }
                    }
                    if (!activity.bean.getInfo().getDetail_content().equals("")) {
                        activity.webDetails.loadDataWithBaseURL("file://", HtmlUtils.getHtml2(activity.bean.getInfo().getDetail_content()),
                                "text/html", "utf-8", "about:blank");
                    }
                    // Rules are joined one per line and the final newline is dropped, e.g. [A, B]
                    // gives "A\nB\n" and then "A\nB".
                    if (activity.bean.getRult().size() > 0) {
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < activity.bean.getRult().size(); i++) {
                            sb.append(activity.bean.getRult().get(i) + "\n");
                        }
                        activity.tvRule.setText(sb.substring(0, sb.length() - 1));
                    }
                    // Sections hidden before loading become visible, and clearing the placeholders
                    // comes last, after every view has its data.
                    activity.llBuy.setVisibility(View.VISIBLE);
                    activity.llLackNum.setVisibility(View.VISIBLE);
                    activity.tvShoutFriendAssistance.setEnabled(true);
                    activity.barAssistance.setVisibility(View.VISIBLE);
                    activity.tvAllZeroGoods.setVisibility(View.VISIBLE);
                    activity.tvShoutFriendAssistance.setVisibility(View.VISIBLE);
                    activity.mBroccoli.clearAllPlaceholders();

                }
            } else if (response.body().getCode() == Constants.RELOGIN) {
                // Shows dialog type 3 with the server's message.
                DialogUtils.showSettingDialog(activity.mInstance, 3, response.body().getMsg());
            }
        } else {
            // A null body dismisses the dialog and shows the no-network toast.
            ProgressDialogUtils.cancelLoadingDialog();
            ToastUtils.show(activity.mInstance, activity.getResources().getString(R.string.no_network));
        }
    }

    @Override
    public void onFailure(Call<BaseJson<ZeroBuyGoodsDetailsBean>> call, Throwable t) {
        ProgressDialogUtils.cancelLoadingDialog();
        ToastUtils.show(activity.mInstance, ThrowableHandler.handleThrowable(t).message);
    }
}
