/*
 * Builds and runs the checkout screen for a cart order or an immediate purchase, from loading the
 * priced order through to starting an in-app payment. initData picks one of three loading requests
 * from the "name" and "is_porert" extras, and each one passes the returned SubmitOrderBean to
 * setOrderData. The user can then change the address, coupon and red package in child screens;
 * onActivityResult folds those choices back into shared fields, and setTotalPrice recomputes the
 * shown total. Submitting calls one of three settlement requests, whose raw JSON goes to alipay or
 * wxPay. The Alipay result comes back through the Handler, and an EventBus string closes this
 * screen once payment ends.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.AddressListBean;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.MyCouponsBean;
import com.norvaren.zhengbaooncloud.bean.RedPackageListBean;
import com.norvaren.zhengbaooncloud.bean.SettlementOrderBean;
import com.norvaren.zhengbaooncloud.bean.SettlementOrderBean1;
import com.norvaren.zhengbaooncloud.bean.SubmitOrderBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.pay.AlipayUtil;
import com.norvaren.zhengbaooncloud.pay.PayResult;
import com.norvaren.zhengbaooncloud.pay.WXPay;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 提交订单
 */
public class SubmitOrderActivity extends BaseActivity {
    /**
     * Widgets that the loading, selection and payment steps below read and write. setOrderData
     * returns early when nameTv is null, so it draws nothing until the views are bound.
     */
    TextView tvRedText;
    TextView tvSaveText;
    TextView tvSavePrice;
    TextView tvTotalPrice;
    TextView tvRedMoney;
    TextView tvSubmitOrder;
    TextView selectRedTv;
    TextView selectCouponTv;
    TextView addressTv;
    TextView phoneTv;
    TextView nameTv;
    TextView goodsMoneyTv;
    TextView freightTv;
    TextView goodsTaxTv;
    TextView payMoneyTv;
    LinearLayout llGoodsList;
    TextView tvCouponMoney;
    CheckBox ckWeChat;
    CheckBox ckAlipay;
    RelativeLayout rlAddress;
    LinearLayout lineWeChat;
    LinearLayout lineAlipay;
    LinearLayout llPayType;
    RelativeLayout llSelectRed;
    View vDivider;
    /**
     * Request codes for the three child screens. onActivityResult tells results apart by these
     * values: 1 is address, 2 is red package, 3 is coupon.
     */
    private static int ADDRESS_REQUEST_CODE = 1;
    private static int COUPON_REQUEST_CODE = 3;
    private static int RED_REQUEST_CODE = 2;
    /**
     * An empty string means that no coupon or address is chosen. Submitting is refused while
     * address_id is empty, and coupon_id is sent as-is, empty or not, in couponsuser_id.
     */
    private String coupon_id = "", address_id = "";
    /**
     * "1" selects the Alipay flow and "2" selects the WXPay flow. The default "1" matches
     * ckAlipay, which initView checks. On the zero-price path (is_porert 3) the pay-type row is
     * never made visible, so the value stays "1".
     */
    private String pay_type = "1";
    private SubmitOrderBean submitOrderBean;
    /**
     * The chosen red package id, where 0 means none. It is sent as couponsreduser_id, for example
     * "0" when the user picks "不使用红包".
     */
    private int radPackage_id;
    /**
     * Amounts that setTotalPrice subtracts from the server total. Each is parsed with
     * Double.parseDouble from a money string and reset to 0 when the selection is cleared.
     */
    private double couponMoney, redMoney;
    /**
     * Set from the "name" extra. Only "shopCart" and "buyNow" trigger a load in initData and a
     * settlement on submit.
     */
    private String type = "";
    /**
     * Purchase mode from the "is_porert" extra, defaulting to 0. Value 1 uses the zero-buy
     * settlement and cancels the order when Alipay is abandoned. Value 3 uses the zero-buy loader
     * and disables red packages. 0 and 1 show the pay-type and red-package rows.
     */
    private int is_porert;
    private IWXAPI api;
    /**
     * Receives the Alipay outcome that alipay() hands to AlipayUtil.payV2 along with this handler.
     * Only messages with what == 0 are acted on.
     */
    private Handler handler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // The result map arrives in msg.obj. PayResult pulls the status code out of it before
            // msg.what is checked.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 返回码
             *    9000	订单支付成功
             *    6001	用户中途取消
             */
            String resultStatus = payResult.getResultStatus();
            super.handleMessage(msg);
            if (msg.what == 0) {
                // On success the order list opens on tag 2. The "pay_finish" post reaches onEvent,
                // which finishes this screen.
                if (TextUtils.equals(resultStatus, "9000")) {
                    //支付成功后，更新订单列表
                    ToastUtils.show(mInstance, "支付成功");
                    startActivity(new Intent(mInstance, MyOrderListActivity.class).putExtra("tag", 2));
                    EventBus.getDefault().post("pay_finish");
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtils.show(mInstance, "支付取消");
                    startActivity(new Intent(mInstance, MyOrderListActivity.class).putExtra("tag", 1));
                    EventBus.getDefault().post("pay_cancel");
                    if (is_porert == 1) {
                        httpCancelOrder();
                    }
                } else {
                    ToastUtils.show(mInstance, "支付失败");
                    finish();
                }
            }
        }
    };
    /**
     * Order number taken from the Alipay settlement data in alipay(). httpCancelOrder reads it, so
     * it must be set before a cancel is sent.
     */
    private String order_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration lets onEvent receive payment-end strings from any sender. onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread because it calls finish().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Only these three strings close the screen. Others, such as the "orderSubmit" that the
        // settlement calls post, are ignored here. event.equals would throw if a null String were
        // ever delivered.
        if (event.equals("pay_finish")||event.equals("pay_cancel")||event.equals("pay_error")) {
            finish();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getStringExtra returns null when the extra is absent. The equals calls below are made on
        // this value, so callers must always pass "name".
        type = getIntent().getStringExtra("name");
        is_porert = getIntent().getIntExtra("is_porert", 0);
        // Mode 3 leaves both rows at their layout visibility, so the user cannot change the pay
        // type or red package there.
        if (is_porert == 0 || is_porert == 1) {
            llPayType.setVisibility(View.VISIBLE);
            llSelectRed.setVisibility(View.VISIBLE);
        }
        // Picks the loader. "shopCart" uses the cart ids. "buyNow" uses httpOrderData2
        // (zeroBuyNow) for mode 3 and httpOrderData1 (buyNow) for every other mode.
        if (type.equals("shopCart")) {
            httpOrderData();
        } else if (type.equals("buyNow")) {
            if (is_porert == 3) {
                httpOrderData2();
            } else {
                httpOrderData1();
            }
        }
    }

    /**
     * Loads the order for a mode-3 purchase. It sends only goods_id plus the login fields, so
     * quantity and spec are not sent. On a non-success code it finishes the screen and then shows
     * the server message.
     */
    private void httpOrderData2() {
        Map<String, String> stringMapMap = new HashMap<>();
        stringMapMap.put("goods_id", getIntent().getStringExtra("goods_id"));
        stringMapMap.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        stringMapMap.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        // Every request here follows one pattern. The plain fields go in stringMapMap, with time
        // taken from the current system time. The flattened map string is then both MD5-signed
        // with the secret key appended (sign_c) and AES-encrypted (send_u_e). Only token travels
        // outside the encrypted payload.
        stringMapMap.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> map = new HashMap<>();
        // The signature and the payload are both built from MapUtils.getMapStr of the same map.
        // Any new field must be put into stringMapMap before these two lines, or it will be
        // neither signed nor sent.
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(stringMapMap) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(stringMapMap)));
        map.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class)
                .zeroBuyNow(map)
                .enqueue(new Callback<BaseJson<SubmitOrderBean>>() {
                    @Override
                    public void onResponse(Call<BaseJson<SubmitOrderBean>> call, Response<BaseJson<SubmitOrderBean>> response) {
                        // A null body, such as from a non-2xx response, is reported as a network
                        // problem and the screen stays open with nothing filled in.
                        if (response.body() == null || response.body().equals("")) {
                            ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                        } else {
                            if (response.body().getCode() == Constants.SUCCESS) {
                                submitOrderBean = response.body().getData();
                                if (null != submitOrderBean) {
                                    setOrderData(submitOrderBean);
                                }
                            } else {
                                // An error code from the server closes checkout. A later submit
                                // would have no order to settle, since submitOrderBean is only set
                                // on success.
                                finish();
                                ToastUtils.show(mInstance, response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson<SubmitOrderBean>> call, Throwable t) {
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }

    /**
     * Loads an immediate-purchase order. The key here is "good_id", not "goods_id", and num and
     * attr come from the goods_num and goodsSpecId extras. The same key set is repeated in
     * httpSettlement1, so the two must be kept in step.
     */
    private void httpOrderData1() {
        Map<String, String> stringMapMap = new HashMap<>();
        stringMapMap.put("good_id", getIntent().getStringExtra("goods_id"));
        stringMapMap.put("num", getIntent().getStringExtra("goods_num"));
        stringMapMap.put("attr", getIntent().getStringExtra("goodsSpecId"));
        // The mode is sent as a string, for example 0 becomes "0".
        stringMapMap.put("is_porert", "" + is_porert);
        stringMapMap.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        stringMapMap.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        stringMapMap.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> map = new HashMap<>();
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(stringMapMap) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(stringMapMap)));
        map.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class)
                .buyNow(map)
                .enqueue(new Callback<BaseJson<SubmitOrderBean>>() {
                    @Override
                    public void onResponse(Call<BaseJson<SubmitOrderBean>> call, Response<BaseJson<SubmitOrderBean>> response) {
                        if (response.body() == null || response.body().equals("")) {
                            ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                        } else {
                            if (response.body().getCode() == Constants.SUCCESS) {
                                submitOrderBean = response.body().getData();
                                if (null != submitOrderBean) {
                                    setOrderData(submitOrderBean);
                                }
                            } else {
                                finish();
                                ToastUtils.show(mInstance, response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson<SubmitOrderBean>> call, Throwable t) {
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }

    /**
     * Fills the screen from a loaded order. It sets the address, the price breakdown, the default
     * red package, the goods rows and the coupon prompt. address_id is set here from the server's
     * default address, which is what allows a submit without opening the address screen.
     */
    private void setOrderData(SubmitOrderBean submitOrderBean) {
        if (null == nameTv) {
            return;
        }
        // With no default address, name and phone are hidden and address_id stays empty. Submit
        // then shows the "添加收货地址" toast until one is picked.
        if (submitOrderBean.getAddress_one() == null) {
            nameTv.setVisibility(View.GONE);
            phoneTv.setVisibility(View.GONE);
            addressTv.setText("添加收货地址");
        } else {
            address_id = submitOrderBean.getAddress_one().getId() + "";
            nameTv.setText(submitOrderBean.getAddress_one().getName());
            phoneTv.setText(submitOrderBean.getAddress_one().getMobile());
            addressTv.setText(submitOrderBean.getAddress_one().getProvince()
                    + submitOrderBean.getAddress_one().getCity()
                    + submitOrderBean.getAddress_one().getDistrict()
                    + submitOrderBean.getAddress_one().getDetail());
        }
        // These lines show the server's own figures. payMoneyTv keeps the unreduced total, while
        // tvTotalPrice is overwritten by setTotalPrice whenever a red package or coupon is
        // applied.
        goodsMoneyTv.setText("¥" + submitOrderBean.getSum_price());
        freightTv.setText("¥" + submitOrderBean.getSum_yunfei());
        goodsTaxTv.setText("¥" + submitOrderBean.getSum_tax());
        payMoneyTv.setText("¥" + submitOrderBean.getTotal());
        tvTotalPrice.setText("总价：¥" + submitOrderBean.getTotal());
        tvSavePrice.setText("-¥" + submitOrderBean.getSum_lirun());
        tvSaveText.setText(submitOrderBean.getCur_level_text());


        // For all modes except 3, the first red package in the list is applied automatically. For
        // example, a package whose money is "5" gives redMoney 5.0, and the total is reduced at
        // once.
        if (is_porert != 3) {
            //红包
            if (submitOrderBean.getCouponsred_list() != null && submitOrderBean.getCouponsred_list().size() > 0) {
                radPackage_id = submitOrderBean.getCouponsred_list().get(0).getId();
                redMoney = Double.parseDouble(submitOrderBean.getCouponsred_list().get(0).getMoney());
                selectRedTv.setText(submitOrderBean.getCouponsred_list().get(0).getObj());
                tvRedMoney.setText("优惠 " + submitOrderBean.getCouponsred_list().get(0).getMoney());
                // This call must come after submitOrderBean has been assigned, because
                // setTotalPrice reads the total from the field and not from the parameter.
                setTotalPrice();
            } else {
                selectRedTv.setText(getResources().getString(R.string.no_red_package));
                // Disabling the row stops it from taking clicks when there is nothing to choose.
                llSelectRed.setEnabled(false);
            }
        } else {
            selectRedTv.setText("0元购-暂不能使用红包");
            llSelectRed.setEnabled(false);
        }
        //商品列表
        if (submitOrderBean.getGoods_list().size() > 0) {
            setGoodsList(submitOrderBean.getGoods_list());
        }
        //优惠券
        if (submitOrderBean.getCoupons_list().size() > 0) {
            selectCouponTv.setText("选择优惠券");
        } else {
            selectCouponTv.setText("暂无优惠券");
        }
    }

    /**
     * Loads a cart order from the comma-style id string in the "cart_ids" extra. Unlike the buyNow
     * loaders, a non-success code only toasts and leaves the screen open.
     */
    private void httpOrderData() {
        Map<String, String> stringMapMap = new HashMap<>();
        stringMapMap.put("idstr", getIntent().getStringExtra("cart_ids"));
        stringMapMap.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        stringMapMap.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        stringMapMap.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> map = new HashMap<>();
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(stringMapMap) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(stringMapMap)));
        map.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class)
                .shopCartSubmitOrder(map)
                .enqueue(new Callback<BaseJson<SubmitOrderBean>>() {
                    @Override
                    public void onResponse(Call<BaseJson<SubmitOrderBean>> call, Response<BaseJson<SubmitOrderBean>> response) {
                        if (response.body() == null || response.body().equals("")) {
                            ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                        } else {
                            if (response.body().getCode() == Constants.SUCCESS) {
                                submitOrderBean = response.body().getData();
                                if (null != submitOrderBean) {
                                    setOrderData(submitOrderBean);
                                }
                            } else {
                                ToastUtils.show(mInstance, response.body().getMsg());
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseJson<SubmitOrderBean>> call, Throwable t) {
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }

    /**
     * Draws one row per goods item into llGoodsList. Each row shows the image, name, price, spec
     * and count.
     */
    private void setGoodsList(List<SubmitOrderBean.GoodsListBean> goodsList) {
        // Clearing first keeps rows from doubling if setOrderData runs more than once.
        llGoodsList.removeAllViews();
        for (int i = 0; i < goodsList.size(); i++) {
            View inflate = View.inflate(mInstance, R.layout.lv_item_order_goods_list, null);
            ImageView goods_image = inflate.findViewById(R.id.goods_image);
            TextView goods_name = inflate.findViewById(R.id.goods_name);
            TextView goods_price = inflate.findViewById(R.id.goods_price);
            TextView goods_attr = inflate.findViewById(R.id.goods_attr);
            TextView goods_num = inflate.findViewById(R.id.goods_num);
            goods_price.setTextColor(getResources().getColor(R.color.black1));
            goods_num.setTextColor(getResources().getColor(R.color.black1));
            // Image paths are relative, so Constants.IP is prefixed to form the URL Glide loads.
            Glide.with(mInstance).load(Constants.IP + goodsList.get(i).getGoods_image()).into(goods_image);
            goods_name.setText(goodsList.get(i).getName());

            goods_price.setText("¥" + goodsList.get(i).getPrice());
            // An empty spec leaves the attr view with its layout text. getCar_attr_value() must
            // not be null here.
            if (!goodsList.get(i).getCar_attr_value().equals("")) {
                goods_attr.setText("规格：" + goodsList.get(i).getCar_attr_value());
            }
            goods_num.setText("x" + goodsList.get(i).getCar_num());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            inflate.setLayoutParams(params);
            llGoodsList.setOrientation(LinearLayout.VERTICAL);
            // The margins are set on the same params object already attached to the row, so they
            // still apply when addView lays it out: 10 px above and below each row.
            params.setMargins(0, 10, 0, 10);

            llGoodsList.addView(inflate);
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.settlement_center));
        // Alipay is preselected to match the default pay_type of "1".
        ckAlipay.setChecked(true);
        api = WXAPIFactory.createWXAPI(this,
                Constants.APP_ID);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_order;
    }

    /**
     * Handles clicks on the address, pay-type, red-package, coupon and submit views. The selection
     * clicks open child screens whose results arrive in onActivityResult under the request codes
     * above.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                startActivityForResult(new Intent(mInstance, AddressManagementActivity.class).putExtra("tag", "selectAddress"), ADDRESS_REQUEST_CODE);
                break;
            case R.id.line_alipay:
                pay_type = "1";
                ckAlipay.setChecked(true);
                ckWeChat.setChecked(false);
                break;
            case R.id.line_weChat:
                pay_type = "2";
                ckAlipay.setChecked(false);
                ckWeChat.setChecked(true);
                break;
            // In mode 1 the red-package picker is not opened, even though the row is visible.
            case R.id.ll_select_red:
                if (this.is_porert != 1) {
                    startActivityForResult(new Intent(mInstance, MyRedPackageActivity.class).putExtra("tag", "selectRedPackage"), RED_REQUEST_CODE);
                }
                break;
            // The current coupon list is passed to the picker as a Serializable extra named
            // "conponList".
            case R.id.ll_select_coupon:
                if (null != submitOrderBean) {
                    if (submitOrderBean.getCoupons_list().size() > 0) {
                        startActivityForResult(new Intent(mInstance, MyCouponActivity.class).putExtra("tag", "selectCoupon").putExtra("conponList", (Serializable) submitOrderBean.getCoupons_list()), COUPON_REQUEST_CODE);
                    }
                }
                break;
            // Submit does nothing until an order has loaded, and it needs a non-empty address_id.
            // The settlement then matches the loader: the cart goes to httpSettlement, buyNow mode
            // 1 goes to httpSettlement2 (zeroBuyNowPay), and every other buyNow mode goes to
            // httpSettlement1.
            case R.id.tv_submit_order:
                if (null != submitOrderBean) {
                    if (TextUtils.isEmpty(address_id)) {
                        ToastUtils.show(mInstance, "添加收货地址");
                    } else {
                        if (type.equals("shopCart")) {
                            httpSettlement(pay_type);
                        } else if (type.equals("buyNow")) {
                            if (is_porert == 1) {
                                httpSettlement2(pay_type);
                            } else {
                                httpSettlement1(pay_type);
                            }
                        }
                    }
                }
                break;

        }
    }

    /**
     * 零元购结算
     */
    private void httpSettlement2(String paytype) {
        // The request adds the address, coupon, red package, pay type and mode to the zero-buy
        // goods_id, then posts the signed call to zeroBuyNowPay. The raw JSON body is read once
        // and dispatched by pay type.
        Map<String, String> stringMapMap = new HashMap<>();
        stringMapMap.put("goods_id", getIntent().getStringExtra("goods_id"));
        stringMapMap.put("address_id", address_id);
        stringMapMap.put("couponsuser_id", coupon_id);
        stringMapMap.put("couponsreduser_id", radPackage_id + "");
        stringMapMap.put("pay_type", paytype);
        stringMapMap.put("is_porert", is_porert + "");
        stringMapMap.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        stringMapMap.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        stringMapMap.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> map = new HashMap<>();
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(stringMapMap) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(stringMapMap)));
        map.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class)
                .zeroBuyNowPay(map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.body() == null || response.body().equals("")) {
                            ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                        } else {
                            try {
                                String json = response.body().string();
                                if (json != null && !json.equals("")) {
                                    // "orderSubmit" is posted as soon as any non-empty body
                                    // arrives, before the business code is checked. It goes out
                                    // even if payment then fails to start.
                                    EventBus.getDefault().post("orderSubmit");
                                    if (paytype.equals("1")) {
                                        // In mode 3 with pay type "1", the body is read as a plain
                                        // SettlementOrderBean. Only its message is shown, no
                                        // payment is started, and on success the order list opens
                                        // on tag 2.
                                        if (is_porert == 3) {
                                            Type type = new TypeToken<SettlementOrderBean>() {
                                            }.getType();
                                            SettlementOrderBean settlementOrderBean = new Gson().fromJson(json, type);
                                            //提示
                                            if (settlementOrderBean.getCode() == Constants.SUCCESS) {
                                                ToastUtils.show(mInstance, settlementOrderBean.getMsg());
                                                startActivity(new Intent(mInstance, MyOrderListActivity.class).putExtra("tag", 2));
                                            } else if (settlementOrderBean.getCode() == Constants.RELOGIN) {
                                                // RELOGIN shows the dialog of type 3 with the server
                                                // message instead of a toast.
                                                DialogUtils.showSettingDialog(mInstance, 3, settlementOrderBean.getMsg());
                                            } else {
                                                ToastUtils.show(mInstance, settlementOrderBean.getMsg());
                                            }
                                        } else {
                                            alipay(json);
                                        }
                                    } else if (paytype.equals("2")) {
                                        wxPay(json);
                                    }
                                }
                            } catch (IOException e) {
                                // If reading the body fails, the trace is printed and nothing is
                                // shown to the user.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }

    /**
     * 立即购买结算
     */
    private void httpSettlement1(String paytype) {
        // Settles an immediate purchase. It repeats the good_id, num and attr fields from
        // httpOrderData1 and adds the user's choices. The response handling matches
        // httpSettlement2, including the mode-3 branch that skips payment.
        Map<String, String> stringMapMap = new HashMap<>();
        stringMapMap.put("good_id", getIntent().getStringExtra("goods_id"));
        stringMapMap.put("num", getIntent().getStringExtra("goods_num"));
        stringMapMap.put("attr", getIntent().getStringExtra("goodsSpecId"));
        stringMapMap.put("address_id", address_id);
        stringMapMap.put("couponsuser_id", coupon_id);
        stringMapMap.put("couponsreduser_id", radPackage_id + "");
        stringMapMap.put("pay_type", paytype);
        stringMapMap.put("is_porert", is_porert + "");
        stringMapMap.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        stringMapMap.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        stringMapMap.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> map = new HashMap<>();
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(stringMapMap) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(stringMapMap)));
        map.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));

        HttpService.getRetrofit().create(DataService.class)
                .buyNowSettlement(map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.body() == null || response.body().equals("")) {
                            ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                        } else {
                            try {
                                String json = response.body().string();
                                if (json != null && !json.equals("")) {
                                    EventBus.getDefault().post("orderSubmit");
                                    if (paytype.equals("1")) {
                                        if (is_porert == 3) {
                                            Type type = new TypeToken<SettlementOrderBean>() {
                                            }.getType();
                                            SettlementOrderBean settlementOrderBean = new Gson().fromJson(json, type);
                                            //提示
                                            if (settlementOrderBean.getCode() == Constants.SUCCESS) {
                                                ToastUtils.show(mInstance, settlementOrderBean.getMsg());
                                                startActivity(new Intent(mInstance, MyOrderListActivity.class).putExtra("tag", 2));
                                            } else if (settlementOrderBean.getCode() == Constants.RELOGIN) {
                                                DialogUtils.showSettingDialog(mInstance, 3, settlementOrderBean.getMsg());
                                            } else {
                                                ToastUtils.show(mInstance, settlementOrderBean.getMsg());
                                            }
                                        } else {
                                            alipay(json);
                                        }
                                    } else if (paytype.equals("2")) {
                                        wxPay(json);
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }

    /**
     * 购物车结算
     */
    private void httpSettlement(String payType) {
        // Settles a cart order. The loading dialog opened here is cancelled on every response and
        // failure path before anything else happens. There is no mode-3 branch, so the result
        // always goes to alipay or wxPay.
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> stringMapMap = new HashMap<>();
        stringMapMap.put("idstr", getIntent().getStringExtra("cart_ids"));
        stringMapMap.put("address_id", address_id);
        stringMapMap.put("couponsuser_id", coupon_id);
        stringMapMap.put("couponsreduser_id", radPackage_id + "");
        stringMapMap.put("pay_type", payType);
        stringMapMap.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        stringMapMap.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        stringMapMap.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> map = new HashMap<>();
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(stringMapMap) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(stringMapMap)));
        map.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));

        HttpService.getRetrofit().create(DataService.class)
                .shopCartSettlement(map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.body() == null || response.body().equals("")) {
                            ProgressDialogUtils.cancelLoadingDialog();
                            ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                        } else {
                            ProgressDialogUtils.cancelLoadingDialog();
                            try {
                                String json = response.body().string();
                                if (json != null && !json.equals("")) {
                                    EventBus.getDefault().post("orderSubmit");
                                    if (payType.equals("1")) {
                                        alipay(json);
                                    } else if (payType.equals("2")) {
                                        wxPay(json);
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }


    /**
     * 支付宝
     *
     * @param json
     */
    private void alipay(String json) {
        // Reads the settlement JSON with its data typed for the Alipay flow. On success with data,
        // it stores order_num and starts AlipayUtil.payV2 with the pay string, and the outcome
        // returns through handler. Success with null data means nothing is left to pay, so it
        // jumps straight to the order list on tag 2 and finishes.
        Type type = new TypeToken<SettlementOrderBean<String>>() {
        }.getType();
        SettlementOrderBean settlementOrderBean = new Gson().fromJson(json, type);
        //提示
        if (settlementOrderBean.getCode() == Constants.SUCCESS) {
            if (settlementOrderBean.getData() != null) {
                order_num = settlementOrderBean.getData().getOrder_num();
                // The + "" turns a null pay string into the text "null" rather than passing null.
                AlipayUtil.payV2(mInstance, settlementOrderBean.getData().getPay_data().getStr() + "", handler);
            } else {
                ToastUtils.show(mInstance, "支付成功");
                startActivity(new Intent(mInstance, MyOrderListActivity.class).putExtra("tag", 2));
                finish();
            }
        } else if (settlementOrderBean.getCode() == Constants.RELOGIN) {
            DialogUtils.showSettingDialog(mInstance, 3, settlementOrderBean.getMsg());
        } else {
            ToastUtils.show(mInstance, settlementOrderBean.getMsg());
        }
    }

    /**
     * 微信
     *
     * @param json
     */
    private void wxPay(String json) {
        // Reads the settlement JSON into SettlementOrderBean1, whose pay_data holds the fields the
        // WXPay call needs. Null data on success is treated as already paid, the same as in
        // alipay().
        SettlementOrderBean1 settlementOrderBean = new Gson().fromJson(json, SettlementOrderBean1.class);
        if (settlementOrderBean.getCode() == Constants.SUCCESS) {
            if (settlementOrderBean.getData() == null) {
                ToastUtils.show(mInstance, "支付成功");
                startActivity(new Intent(mInstance, MyOrderListActivity.class).putExtra("tag", 2));
                finish();
            } else {
                // Before the app switch, this path records pay tag 2, the order number and, for
                // mode 1, the perter flag on MyApplication. The result does not return through
                // this activity's handler, so these values are what the later step has to go on.
                MyApplication.setPayTag(2);
                MyApplication.setOrderNum(settlementOrderBean.getData().getOrder_num());
                if (is_porert==1){
                    MyApplication.setPerter(1);
                }
                // Each field has + "" appended, so a missing value is passed as the text "null",
                // not as null.
                WXPay.pay(mInstance,
                        settlementOrderBean.getData().getPay_data().getStr().getAppid() + "",
                        settlementOrderBean.getData().getPay_data().getStr().getPartnerid() + "",
                        settlementOrderBean.getData().getPay_data().getStr().getPrepayid() + "",
                        settlementOrderBean.getData().getPay_data().getStr().getNoncestr() + "",
                        settlementOrderBean.getData().getPay_data().getStr().getTimestamp() + "",
                        settlementOrderBean.getData().getPay_data().getStr().getPackageX() + "",
                        settlementOrderBean.getData().getPay_data().getStr().getSign() + "");
            }
        } else if (settlementOrderBean.getCode() == Constants.RELOGIN) {
            DialogUtils.showSettingDialog(mInstance, 3, settlementOrderBean.getMsg());
        } else {
            ToastUtils.show(mInstance, settlementOrderBean.getMsg());
        }
    }

    /**
     * Asks the server to cancel a zero-buy order after Alipay reports a user cancel (mode 1). It
     * sends the stored order_num, which is null if alipay() never reached payV2.
     */
    private void httpCancelOrder() {
        Map<String, String> stringMapMap = new HashMap<>();
        stringMapMap.put("order_num", order_num);
        stringMapMap.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        stringMapMap.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        stringMapMap.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> map = new HashMap<>();
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(stringMapMap) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(stringMapMap)));
        map.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class)
                .zeroBuyNowPayCancel(map)
                .enqueue(new Callback<BaseJson>() {
                    @Override
                    public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                        if (response.body() == null || response.body().equals("")) {
                            ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                        } else {
                            // The returned code is read but not acted on. A failed cancel gives
                            // the user no message here.
                            response.body().getCode();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson> call, Throwable t) {
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored, so backing out of a picker keeps the previous
        // choice.
        if (null != data) {
            //地址
            if (requestCode == ADDRESS_REQUEST_CODE) {
                // The picked address comes back as a Serializable under the key "address_id". The
                // name and phone views are made visible again here, since setOrderData hides them
                // when there is no default address.
                AddressListBean selectAddressBean = (AddressListBean) data.getExtras().getSerializable("address_id");
                address_id = selectAddressBean.getId();
                nameTv.setVisibility(View.VISIBLE);
                phoneTv.setVisibility(View.VISIBLE);
                nameTv.setText(selectAddressBean.getName());
                phoneTv.setText(selectAddressBean.getMobile());
                addressTv.setText(selectAddressBean.getProvince()
                        + selectAddressBean.getCity()
                        + selectAddressBean.getDistrict()
                        + selectAddressBean.getDetail());
            }
            //优惠券
            if (requestCode == COUPON_REQUEST_CODE) {
                // RESULT_CODE applies the returned coupon and RESULT_CODE1 clears it. Any other
                // code leaves the coupon unchanged but still recomputes the total. This path has
                // no null check on submitOrderBean because the picker only opens after an order
                // has loaded.
                if (resultCode == Constants.RESULT_CODE) {
                    MyCouponsBean coupon = (MyCouponsBean) data.getExtras().getSerializable("coupon");
                    coupon_id = coupon.getCouponsuser_id() + "";
                    couponMoney = Double.parseDouble(coupon.getMoney());
                    tvCouponMoney.setText("优惠 " + coupon.getMoney());
                } else if (resultCode == Constants.RESULT_CODE1) {
                    coupon_id = "";
                    couponMoney = 0;
                    tvCouponMoney.setText("");
                }
                setTotalPrice();
            }
            //红包
            if (requestCode == RED_REQUEST_CODE) {
                // A red-package result can arrive before an order has loaded, and setTotalPrice
                // needs one, so it is dropped here.
                if (null == submitOrderBean) {
                    return;
                }
                if (resultCode == Constants.RESULT_CODE) {
                    RedPackageListBean coupon = (RedPackageListBean) data.getExtras().getSerializable("redPackage");
                    radPackage_id = coupon.getId();
                    selectRedTv.setText(coupon.getObj());
                    tvRedMoney.setText("优惠 " + coupon.getMoney());
                    redMoney = Double.parseDouble(coupon.getMoney());
                } else if (resultCode == Constants.RESULT_CODE1) {
                    // Clearing sets the id back to 0, which is then sent as "0" on settlement.
                    radPackage_id = 0;
                    selectRedTv.setText("不使用红包");
                    tvRedMoney.setText("");
                    redMoney = 0;
                }
                setTotalPrice();
            }

        }
    }

    //总价：合计减去优惠券和红包
    private void setTotalPrice() {
        // Subtracts the chosen discounts from the server total, floors the result at 0 and rounds
        // half-up to 2 places. For example, a total of "100" with coupon 10 and red 5.5 shows
        // "总价：¥84.50", and a total of "8" with coupon 10 gives -2, which shows "¥0.00".
        // submitOrderBean must be non-null, and getTotal() must parse as a number.
        double total = Double.parseDouble(submitOrderBean.getTotal()) - couponMoney - redMoney;
        tvTotalPrice.setText("总价：¥" + new DecimalFormat("#0.00").
                format(new BigDecimal(total > 0 ? total : 0).setScale(2, BigDecimal.ROUND_HALF_UP)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so finished instances stop receiving payment
        // events.
        EventBus.getDefault().unregister(this);
    }
}
