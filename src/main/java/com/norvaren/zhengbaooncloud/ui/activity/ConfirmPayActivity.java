/*
 * Lets the user pick one of two payment channels for an existing order and starts the matching
 * payment flow. initView reads the order number and amount from the intent, checks the alipay box,
 * and registers for string events. tv_pay calls httpOrderPay, which signs the order number and
 * pay_type and posts them to OrderPay. The raw JSON reply is parsed per pay_type: "1" goes into
 * SettlementOrderBean and on to AlipayUtil.payV2 with handler, and "2" goes into
 * SettlementOrderBean1, whose fields are passed to WXPay.pay. The screen closes when handler
 * reports the status "9000" or when a "pay_finish" event arrives.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.SettlementOrderBean;
import com.norvaren.zhengbaooncloud.bean.SettlementOrderBean1;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.pay.AlipayUtil;
import com.norvaren.zhengbaooncloud.pay.PayResult;
import com.norvaren.zhengbaooncloud.pay.WXPay;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.Logger;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 提供页-选择支付方式
 */
public class ConfirmPayActivity extends BaseActivity {
    @BindView(R.id.ck_alipay)
    CheckBox ckAlipay;
    @BindView(R.id.ck_weChat)
    CheckBox ckWeChat;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.line_alipay)
    LinearLayout lineAlipay;
    @BindView(R.id.line_weChat)
    LinearLayout lineWeChat;
    /**
     * Filled from the "order_id" intent extra and sent as order_num.
     */
    private String order_num = "";
    /**
     * Filled from the "pay_money" intent extra; it is used only for the amount label.
     */
    private String pay_money = "";
    /**
     * "1" or "2", kept in step with the checked box by onViewClicked; it selects both the request
     * value and the reply parser.
     */
    private String pay_type = "1";     //支付方式
    /**
     * Receives the result of the AlipayUtil.payV2 path. msg.obj is cast to a Map<String, String>
     * before the switch, so every message sent here must carry such a map. Only what 0 is acted
     * on.
     */
    private Handler handler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResultStatus();
            // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (TextUtils.equals(resultInfo, "9000")) {
                        EventBus.getDefault().post("pay_finish");
                        ToastUtils.show(mInstance, getResources().getString(R.string.pay_finish));
                        finish();
                    } else if (TextUtils.equals(resultInfo, "6001")) {
                        ToastUtils.show(mInstance, getResources().getString(R.string.pay_cancel));
                    } else {
                        ToastUtils.show(mInstance, getResources().getString(R.string.pay_error));
                    }
                    break;
            }
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    @Subscribe
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.payment_type));
        ckAlipay.setChecked(true);
        order_num = getIntent().getStringExtra("order_id");
        pay_money = getIntent().getStringExtra("pay_money");
        tvPayMoney.setText("应付金额：¥" + pay_money);
        // Registered here rather than in initData; onDestroy unregisters.
        EventBus.getDefault().register(this);// 注册事件
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // Closes the screen when any sender, including handler above, posts "pay_finish".
        if (msg.equals("pay_finish")) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_pay;
    }


    @OnClick({R.id.line_alipay, R.id.line_weChat, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_alipay:
                // Each row click sets both checkboxes, so exactly one of them stays checked and
                // matches pay_type.
                pay_type = "1";
                ckAlipay.setChecked(true);
                ckWeChat.setChecked(false);
                break;
            case R.id.line_weChat:
                pay_type = "2";
                ckAlipay.setChecked(false);
                ckWeChat.setChecked(true);
                break;
            case R.id.tv_pay:
                httpOrderPay(pay_type);
                break;
        }
    }

    private void httpOrderPay(String pay_type) {
        // Every callback branch cancels this dialog, including the null-body branch and onFailure.
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map params = new HashMap<>();
        params.put("order_num", order_num);
        params.put("pay_type", pay_type);
        params.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        // the user token is kept out of the log
        Logger.getLogger().d("----" + order_num + " " + pay_type);
        Map map = new HashMap<>();
        // sign_c is the MD5 of the serialized params followed by the secret key, and send_u_e is
        // the same serialization AES-encrypted. The token goes unencrypted in the outer map.
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        map.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService
                .getRetrofit()
                .create(DataService.class)
                .OrderPay(map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.body() == null || response.body().equals("")) {
                            ProgressDialogUtils.cancelLoadingDialog();
                            ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                            return;
                        }
                        ProgressDialogUtils.cancelLoadingDialog();
                        String json = null;
                        try {
                            // string() consumes the body, so the JSON is read once here and then
                            // parsed by the branch for the current pay_type.
                            json = response.body().string();
                            if (json != null && !json.equals("")) {
                                //发消息
                                EventBus.getDefault().post("orderSubmit");
                                if (pay_type.equals("1")) {
                                    // The TypeToken keeps the generic String parameter when Gson
                                    // parses the reply, which a plain class literal would lose.
                                    Type type = new TypeToken<SettlementOrderBean<String>>() {
                                    }.getType();
                                    SettlementOrderBean bean = new Gson().fromJson(json, type);
                                    if (bean.getCode() == Constants.SUCCESS) {
                                        // The payment string from pay_data is handed to the
                                        // payment helper, which reports back to handler.
                                        AlipayUtil.payV2(mInstance, bean.getData().getPay_data().getStr() + "", handler);
                                    } else if (bean.getCode() == Constants.RELOGIN) {
                                        DialogUtils.showSettingDialog(mInstance, 3, bean.getMsg());
                                    } else {
                                        ToastUtils.show(mInstance, bean.getMsg());
                                    }
                                } else if (pay_type.equals("2")) {
                                    SettlementOrderBean1 bean = new Gson().fromJson(json, SettlementOrderBean1.class);
                                    if (bean.getCode() == Constants.SUCCESS) {
                                        // The seven values are passed by position in the order
                                        // appid, partnerid, prepayid, noncestr, timestamp,
                                        // package, sign, so this order must match WXPay.pay's
                                        // parameter list. Appending "" turns each value into a
                                        // String.
                                        WXPay.pay(mInstance
                                                , bean.getData().getPay_data().getStr().getAppid() + ""
                                                , bean.getData().getPay_data().getStr().getPartnerid() + ""
                                                , bean.getData().getPay_data().getStr().getPrepayid() + ""
                                                , bean.getData().getPay_data().getStr().getNoncestr() + ""
                                                , bean.getData().getPay_data().getStr().getTimestamp() + ""
                                                , bean.getData().getPay_data().getStr().getPackageX() + ""
                                                , bean.getData().getPay_data().getStr().getSign() + "");
                                    } else if (bean.getCode() == Constants.RELOGIN) {
                                        DialogUtils.showSettingDialog(mInstance, 3, bean.getMsg());
                                    } else {
                                        ToastUtils.show(mInstance, bean.getMsg());
                                    }
                                }
                            }
                        } catch (IOException e) {
                            // A read failure logs and shows a message. The loading dialog is
                            // already closed.
                            e.printStackTrace();
                            ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(e).message);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
