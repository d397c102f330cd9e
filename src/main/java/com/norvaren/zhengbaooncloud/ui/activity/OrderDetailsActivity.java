/*
 * Shows one order's details and lets the user act on it according to the order's state. On each
 * resume, httpCheck either calls GetToken.getToken or calls httpOrderDetails directly. success(),
 * the HttpListener callback given to GetToken in initView, also calls httpOrderDetails. That
 * method sends a signed, encrypted request, stores the result in orderDetailsBean, and fills the
 * address, price, logistics and goods views and the three action buttons from the order's pay,
 * send, confirm and comment flags. onViewClicked reads the same flags from orderDetailsBean to
 * pick an action. cancelOrder and confirmReceiveGoods reload the details after success, while
 * deleteOrder finishes the screen.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.base.GetToken;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.OrderDetailsBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.interfaces.HttpListener;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
import com.norvaren.zhengbaooncloud.utils.DensityUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * function:订单详情
 */
public class OrderDetailsActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.ll_goods_list)
    LinearLayout llGoodsList;
    @BindView(R.id.goods_money_tv)
    TextView goodsMoneyTv;
    @BindView(R.id.pay_money_tv)
    TextView payMoneyTv;
    @BindView(R.id.freight_tv)
    TextView freightTv;
    @BindView(R.id.tax_tv)
    TextView tvTax;
    @BindView(R.id.red_tv)
    TextView redTv;
    @BindView(R.id.vip_tv)
    TextView vipTv;
    @BindView(R.id.order_sn_tv)
    TextView orderSnTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.pay_type_tv)
    TextView payTypeTv;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.btn_one)
    TextView btnOne;
    @BindView(R.id.btn_two)
    TextView btnTwo;
    @BindView(R.id.btn_three)
    TextView btnThree;
    @BindView(R.id.coupon_tv)
    TextView couponTv;
    @BindView(R.id.logistics_information_tv)
    TextView logisticsInformationTv;
    @BindView(R.id.logistics_time_tv)
    TextView logisticsTimeTv;
    @BindView(R.id.ll_logistics)
    LinearLayout llLogistics;

    /**
     * The last order received by httpOrderDetails, null until the first successful response. The
     * click handlers read its flags, so they act on whichever state was last rendered.
     */
    OrderDetailsBean orderDetailsBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.order_details));
        // This activity is handed to a new GetToken as its HttpListener, which is how success()
        // and onFail() below get called.
        new GetToken().setHttpListener(this);
    }

    /**
     * Reached through the listener set in initView; it loads the order the same way httpCheck does
     * when the stored token time is still current.
     */
    @Override
    public void success() {
        super.success();
        httpOrderDetails();
    }

    @Override
    public void onFail() {
        super.onFail();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including on return from the payment, after-sale or logistics
        // screens, so the token check and the details request happen again each time.
        httpCheck();
    }

    private void httpCheck() {
        // An empty stored tokenTime means no token time has been saved yet, so a new token is
        // requested before anything else.
        if (SharedPreferencesUtils.getString(mInstance, "tokenTime", "").equals("")) {
            GetToken.getToken();
        } else {
            // The converted current time and the stored tokenTime are both parsed as longs;
            // Long.valueOf throws NumberFormatException if either string is not a plain integer.
            long token_time = Long.valueOf(StringUtils.data(StringUtils.getSystemTime1()));
            long token_time_before = Long.valueOf(SharedPreferencesUtils.getString(mInstance, "tokenTime", ""));
            // Only a current value strictly greater than the stored one triggers
            // GetToken.getToken; an equal value still goes straight to httpOrderDetails.
            if (token_time > token_time_before) {
                GetToken.getToken();
            } else {
                httpOrderDetails();
            }
        }
    }

    private void httpOrderDetails() {

        // Every branch of onResponse and onFailure dismisses this loading dialog, so no path
        // leaves it on screen.
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> param = new HashMap<>();
        // A missing "id" extra defaults to 0, which is sent as the string "0".
        param.put("id", "" + getIntent().getIntExtra("id", 0));
        param.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        param.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        // param holds the plain request fields. The single string from MapUtils.getMapStr is both
        // signed and encrypted below, so any field added here ends up in both.
        param.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> map = new HashMap<>();
        // sign_c is the MD5 of the serialized param with Constants.SIGN_SECRET_KEY appended, and
        // send_u_e is the same serialized string AES-encrypted; only token is sent outside the
        // encrypted payload. deleteOrder, confirmReceiveGoods and cancelOrder build their maps in
        // exactly this way.
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(param) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(param)));
        map.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));

        HttpService.getRetrofit()
                .create(DataService.class)
                .OrderDetail(map)
                .enqueue(new Callback<BaseJson<OrderDetailsBean>>() {

                    @Override
                    public void onResponse(Call<BaseJson<OrderDetailsBean>> call, Response<BaseJson<OrderDetailsBean>> response) {
                        // Retrofit leaves body() null for non-2xx responses and empty bodies; that
                        // case is reported to the user with the no-network message.
                        if (response.body() == null|| response.body().equals("")) {
                            ProgressDialogUtils.cancelLoadingDialog();
                            ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                            return;
                        }
                        ProgressDialogUtils.cancelLoadingDialog();
                        // Three outcomes: SUCCESS renders the order, RELOGIN opens
                        // DialogUtils.showSettingDialog with type 3 and the server message, and
                        // any other code only toasts the message.
                        if (response.body().getCode() == Constants.SUCCESS) {
                            orderDetailsBean = response.body().getData();
                            // A successful response without data returns here, leaving every view
                            // as it was.
                            if (orderDetailsBean == null) {
                                return;
                            }

                            // nameTv stands in for all ButterKnife-bound views: if it is null, the
                            // bindings are absent and no setText below is attempted.
                            if (nameTv == null) {
                                return;
                            }

                            nameTv.setText(orderDetailsBean.getInfo().getName());
                            phoneTv.setText(orderDetailsBean.getInfo().getPhone());
                            addressTv.setText(orderDetailsBean.getInfo().getAddress());
                            // Amounts are displayed exactly as the server sends them, with no
                            // arithmetic here. Freight and tax get a "+ ¥" prefix, the red-packet
                            // and member discounts get "- ¥", and payMoneyTv shows the server's
                            // actual price.
                            goodsMoneyTv.setText("¥" + orderDetailsBean.getInfo().getGoods_price());
                            payMoneyTv.setText("¥" + orderDetailsBean.getInfo().getActual_price());
                            freightTv.setText("+ ¥" + orderDetailsBean.getInfo().getFreight());
                            tvTax.setText("+ ¥" + orderDetailsBean.getInfo().getTax_price());
                            redTv.setText("- ¥" + orderDetailsBean.getInfo().getCouponsred_sub_price());
                            vipTv.setText("- ¥" + orderDetailsBean.getInfo().getUser_yh_money());
                            orderSnTv.setText(orderDetailsBean.getInfo().getOrder_num());
                            timeTv.setText(orderDetailsBean.getInfo().getCreatetime());
                            payTypeTv.setText(orderDetailsBean.getInfo().getPay_type_text());
                            //订单状态
                            tvOrderState.setText(orderDetailsBean.getInfo().getCur_status());
                            //商品信息
                            setGoodsList(orderDetailsBean.getInfo().getGoods());
                            //物流信息
                            if (orderDetailsBean.getInfo().getIs_pay() == 1 && orderDetailsBean.getInfo().getIs_send() == 1) {
                                // The logistics row appears only for orders that are both paid and
                                // sent. It becomes clickable only when the express list has
                                // entries, and only the first entry's status and time are shown.
                                // With an empty list, the status text is hidden and a no-logistics
                                // notice takes its place.
                                llLogistics.setVisibility(View.VISIBLE);
                                if (orderDetailsBean.getExpress_no_list().size() > 0) {
                                    llLogistics.setClickable(true);
                                    logisticsInformationTv.setText(orderDetailsBean.getExpress_no_list().get(0).getStatus());
                                    logisticsTimeTv.setText(orderDetailsBean.getExpress_no_list().get(0).getTime());
                                } else {
                                    logisticsInformationTv.setVisibility(View.GONE);
                                    logisticsTimeTv.setText("暂无物流信息");
                                }
                            }
                            //状态处理
                            if (orderDetailsBean.getInfo().getIs_pay() == 0 && orderDetailsBean.getInfo().getApply_del() == 0) {
                                // The state blocks are separate ifs, but their flag conditions
                                // never overlap, so at most one applies. For example, is_pay=1,
                                // is_send=1, is_confirm=0 matches only the confirm-receipt block,
                                // leaving just btnTwo visible. Flag values outside these
                                // combinations match no block, and the buttons keep their layout
                                // or previous state. This first block covers unpaid orders with
                                // apply_del 0: btnOne cancels and btnTwo pays.
                                btnTwo.setText("去付款");
                                btnOne.setText("取消订单");
                                btnOne.setVisibility(View.VISIBLE);
                                btnTwo.setVisibility(View.VISIBLE);
                                btnThree.setVisibility(View.GONE);
                            }
                            // Unpaid with apply_del non-zero: btnOne alone is shown, relabelled as
                            // delete.
                            if (orderDetailsBean.getInfo().getIs_pay() == 0 && orderDetailsBean.getInfo().getApply_del() != 0) {
                                btnOne.setText("删除订单");
                                btnOne.setVisibility(View.VISIBLE);
                                btnTwo.setVisibility(View.GONE);
                                btnThree.setVisibility(View.GONE);
                            }
                            // Paid but not sent: btnTwo becomes a waiting label with no click
                            // action in onViewClicked, and btnThree, the after-sale entry, is
                            // shown.
                            if (orderDetailsBean.getInfo().getIs_pay() == 1 && orderDetailsBean.getInfo().getIs_send() == 0) {
                                btnTwo.setText("等待发货");
                                btnOne.setVisibility(View.GONE);
                                btnThree.setVisibility(View.VISIBLE);
                                btnTwo.setVisibility(View.VISIBLE);
                            }
                            if (orderDetailsBean.getInfo().getIs_pay() == 1 && orderDetailsBean.getInfo().getIs_send() == 1 && orderDetailsBean.getInfo().getIs_confirm() == 0) {
                                btnTwo.setText("确认收货");
                                btnOne.setVisibility(View.GONE);
                                btnThree.setVisibility(View.GONE);
                                btnTwo.setVisibility(View.VISIBLE);
                            }
                            // Confirmed but not yet commented: btnTwo leads to the review list.
                            if (orderDetailsBean.getInfo().getIs_pay() == 1 && orderDetailsBean.getInfo().getIs_send() == 1 && orderDetailsBean.getInfo().getIs_confirm() == 1 && orderDetailsBean.getInfo().getIs_comment() == 0) {
                                btnTwo.setText("去评价");
                                btnOne.setVisibility(View.GONE);
                                btnThree.setVisibility(View.GONE);
                                btnTwo.setVisibility(View.VISIBLE);
                            }
                            // Fully completed: btnTwo is only a status label, since onViewClicked
                            // has no branch for this flag combination.
                            if (orderDetailsBean.getInfo().getIs_pay() == 1 && orderDetailsBean.getInfo().getIs_send() == 1 && orderDetailsBean.getInfo().getIs_confirm() == 1 && orderDetailsBean.getInfo().getIs_comment() == 1) {
                                btnTwo.setText("已完成");
                                btnOne.setVisibility(View.GONE);
                                btnThree.setVisibility(View.GONE);
                                btnTwo.setVisibility(View.VISIBLE);
                            }
                        }else if (response.body().getCode()==Constants.RELOGIN){
                            DialogUtils.showSettingDialog(mInstance,3,response.body().getMsg());
                        } else {
                            ToastUtils.show(mInstance, response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson<OrderDetailsBean>> call, Throwable t) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        // ThrowableHandler turns the failure into a user-facing message before the
                        // toast.
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });


    }

    //展示商品信息
    private void setGoodsList(List<OrderDetailsBean.InfoBean.GoodsBean> list) {
        // Old rows are cleared first, so the reload after a cancel or confirm replaces the goods
        // list instead of appending a second copy.
        llGoodsList.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // Each goods entry gets its own inflated row, added to llGoodsList in list order.
            View inflate = View.inflate(mInstance, R.layout.lv_item_order_goods_list, null);
            ImageView img = inflate.findViewById(R.id.goods_image);
            TextView title = inflate.findViewById(R.id.goods_name);
            TextView price = inflate.findViewById(R.id.goods_price);
            TextView attr = inflate.findViewById(R.id.goods_attr);
            TextView num = inflate.findViewById(R.id.goods_num);
            price.setTextColor(getResources().getColor(R.color.black1));
            num.setTextColor(getResources().getColor(R.color.black1));
            // The goods image path is joined to Constants.IP to form the URL that Glide loads.
            Glide.with(mInstance).load(Constants.IP + list.get(i).getGoods_image()).into(img);
            title.setText(list.get(i).getGoods_name());
            price.setText("¥" + list.get(i).getGoods_price());
            // The spec line is written only for a non-empty attr; otherwise the row keeps the text
            // from the layout.
            if (!list.get(i).getAttr().equals("")) {
                attr.setText("规格：" + list.get(i).getAttr());
            }
            num.setText("x" + list.get(i).getGoods_num());
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. These params go on the container
            // llGoodsList itself, which is re-set on every iteration, not on the inflated row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            llGoodsList.setLayoutParams(layoutParams);
            llGoodsList.setOrientation(LinearLayout.VERTICAL);
            layoutParams.setMargins(DensityUtils.dp2px(mInstance, 13), 0, DensityUtils.dp2px(mInstance, 13), 0);
            // A final copy of the loop index lets the anonymous listener look up this row's goods
            // in list when clicked.
            final int goodsPosition = i;
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderDetailsBean != null) {
                        // An order whose is_porert equals "3" opens ZeroBuyGoodsDetailsActivity,
                        // and every other order opens GoodsDetailsActivity. Both receive the goods
                        // id and the image path as returned, without the Constants.IP prefix.
                        if (orderDetailsBean.getInfo().getIs_porert().equals("3")) {
                            startActivity(new Intent(mInstance, ZeroBuyGoodsDetailsActivity.class)
                                    .putExtra("goodsId", list.get(goodsPosition).getGoods_id())
                                    .putExtra("image", list.get(goodsPosition).getGoods_image()));
                        }else {
                            startActivity(new Intent(mInstance, GoodsDetailsActivity.class)
                                    .putExtra("goodsId", list.get(goodsPosition).getGoods_id())
                                    .putExtra("image", list.get(goodsPosition).getGoods_image()));
                        }
                    }
                }
            });
            llGoodsList.addView(inflate);
        }
    }

    @OnClick({R.id.btn_one, R.id.btn_two, R.id.ll_logistics, R.id.btn_three})
    public void onViewClicked(View view) {
        // The switch runs only when ButtonUtils.isFastDoubleClick() returns true; otherwise the
        // click is dropped.
        if (ButtonUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                // Each case repeats the flag checks used when rendering, so a button performs the
                // action matching the label it was given for the current order state. The cancel
                // and delete confirmations pass the numeric order id to cancelOrder or deleteOrder
                // only after the positive button is pressed.
                case R.id.btn_one:
                    //取消订单
                    if (orderDetailsBean.getInfo().getIs_pay() == 0 && orderDetailsBean.getInfo().getApply_del() == 0) {
                        new AlertDialog.Builder(mInstance).
                                setMessage("确定要取消订单吗？").
                                setNegativeButton(getResources().getString(R.string.cancel), null).//如果不需要监听，null即可
                                setPositiveButton(getResources().getString(R.string.sure),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                cancelOrder(orderDetailsBean.getInfo().getId());
                                            }
                                        }).create().show();
                    }
                    //删除订单
                    if (orderDetailsBean.getInfo().getIs_pay() == 0 && orderDetailsBean.getInfo().getApply_del() != 0) {
                        new AlertDialog.Builder(mInstance).
                                setMessage("确定要删除订单吗？").
                                setNegativeButton(getResources().getString(R.string.cancel), null).//如果不需要监听，null即可
                                setPositiveButton(getResources().getString(R.string.sure),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                deleteOrder(orderDetailsBean.getInfo().getId());
                                            }
                                        }).create().show();
                    }
                    break;
                // btnTwo's action depends on state. Unpaid goes to ConfirmPayActivity with the
                // order number and actual price, sent but unconfirmed confirms receipt, and
                // confirmed but uncommented opens the review list; the waiting and completed
                // labels match no branch.
                case R.id.btn_two:
                    //去支付
                    if (orderDetailsBean.getInfo().getIs_pay() == 0) {
                        startActivity(new Intent(mInstance, ConfirmPayActivity.class)
                                .putExtra("order_id", orderDetailsBean.getInfo().getOrder_num())
                                .putExtra("pay_money", orderDetailsBean.getInfo().getActual_price()));
                    }
                    //确认收货
                    if (orderDetailsBean.getInfo().getIs_pay() == 1 && orderDetailsBean.getInfo().getIs_send() == 1 && orderDetailsBean.getInfo().getIs_confirm() == 0) {
                        // The numeric id is turned into a String for confirmReceiveGoods, which
                        // sends it under the key "id".
                        confirmReceiveGoods("" + orderDetailsBean.getInfo().getId());
                    }
                    //去评价  跳转商品列表进行评价
                    if (orderDetailsBean.getInfo().getIs_pay() == 1 && orderDetailsBean.getInfo().getIs_send() == 1 && orderDetailsBean.getInfo().getIs_confirm() == 1 && orderDetailsBean.getInfo().getIs_comment() == 0) {
                        // GoodsListActivity receives the order id, the order number, the review
                        // title and tag 1.
                        startActivity(new Intent(mInstance, GoodsListActivity.class)
                                .putExtra("order_id", orderDetailsBean.getInfo().getId())
                                .putExtra("order_sn", orderDetailsBean.getInfo().getOrder_num())
                                .putExtra("title", getResources().getString(R.string.evaluate_drying_list))
                                .putExtra("tag", 1));
                    }
                    break;
                case R.id.btn_three:
                    //去申请售后
                    if (orderDetailsBean.getInfo().getIs_pay() == 1 && orderDetailsBean.getInfo().getIs_send() == 0) {
                        // After-sale is offered only for paid, unsent orders. It passes fixed
                        // status and symol markers, the actual price, and the total goods count
                        // converted to a string.
                        startActivity(new Intent(mInstance, AfterSaleActivity.class)
                                .putExtra("order_id", orderDetailsBean.getInfo().getId())
                                .putExtra("order_sn", orderDetailsBean.getInfo().getOrder_num())
                                .putExtra("title", getResources().getString(R.string.apply_after_sale))
                                .putExtra("tag", 1)
                                .putExtra("status", "deliver_goods")
                                .putExtra("symol", "order_details")
                                .putExtra("price", orderDetailsBean.getInfo().getActual_price())
                                .putExtra("num", "" + orderDetailsBean.getInfo().getGoods_sum_num()));
                    }
                    break;
                // Logistics open only when the express list has entries; the whole list is passed
                // as a Serializable extra together with the order's express number and express
                // fields.
                case R.id.ll_logistics:
                    //查看物流
                    if (orderDetailsBean != null && orderDetailsBean.getExpress_no_list().size() > 0) {
                        startActivity(new Intent(mInstance, LogisticsInformationActivity.class)
                                .putExtra("bean", (Serializable) orderDetailsBean.getExpress_no_list())
                                .putExtra("exp_num", orderDetailsBean.getInfo().getExpress_no())
                                .putExtra("exp", orderDetailsBean.getInfo().getExpress()));
                    }
                    break;
            }
        }
    }

    //删除订单
    private void deleteOrder(int id) {
        // This request sends the id under "order_id", while cancelOrder and confirmReceiveGoods
        // use "id". No loading dialog is shown for it.
        Map<String, String> param = new HashMap<>();
        param.put("order_id", "" + id);
        param.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        param.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        param.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> map = new HashMap<>();
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(param) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(param)));
        map.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));

        HttpService.getRetrofit()
                .create(DataService.class)
                .OrderDelete(map)
                .enqueue(new Callback<BaseJson>() {

                    @Override
                    public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                        // A null body returns without any message to the user.
                        if (response.body() == null || response.body().equals("")) {
                            return;
                        }
                        if (response.body().getCode() == Constants.SUCCESS) {
                            // On success, subscribers receive the "order_delete" event and this
                            // screen finishes instead of reloading.
                            EventBus.getDefault().post("order_delete");
                            finish();
                        } else {
                            ToastUtils.show(mInstance, response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson> call, Throwable t) {

                    }
                });
    }

    //确认收货
    private void confirmReceiveGoods(String orderId) {
        Map<String, String> param = new HashMap<>();
        param.put("id", "" + orderId);
        param.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        param.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        param.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> map = new HashMap<>();
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(param) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(param)));
        map.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));

        // The dialog is created after the request maps are built, and both callbacks cancel it
        // first.
        ProgressDialogUtils.createLoadingDialog(mInstance);
        HttpService.getRetrofit()
                .create(DataService.class)
                .OrderComplete(map)
                .enqueue(new Callback<BaseJson>() {

                    @Override
                    public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        if (response.body() == null || response.body().equals("")) {
                            return;
                        }
                        if (response.body().getCode() == Constants.SUCCESS) {
                            // On success, the "ReceiveGoods" event is posted and the details are
                            // reloaded, so the buttons are re-rendered from the server's new
                            // flags.
                            EventBus.getDefault().post("ReceiveGoods");
                            httpOrderDetails();
                        } else {
                            ToastUtils.show(mInstance, response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson> call, Throwable t) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }

    //取消订单
    private void cancelOrder(int id) {
        // The loading dialog appears before the maps are built, and both callbacks cancel it.
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> param = new HashMap<>();
        param.put("id", "" + id);
        param.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        param.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        param.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> map = new HashMap<>();
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(param) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(param)));
        map.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));

        HttpService.getRetrofit()
                .create(DataService.class)
                .CancelOrder(map)
                .enqueue(new Callback<BaseJson>() {

                    @Override
                    public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        if (response.body() == null || response.body().equals("")) {
                            return;
                        }
                        if (response.body().getCode() == Constants.SUCCESS) {
                            // On success, the "cancelOrder" event is posted, the details are
                            // reloaded so the buttons follow the new flags, and the server message
                            // is shown. Any other code shows only the message.
                            EventBus.getDefault().post("cancelOrder");
                            httpOrderDetails();
                            ToastUtils.show(mInstance, response.body().getMsg());
                        } else {
                            ToastUtils.show(mInstance, response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson> call, Throwable t) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }
}
