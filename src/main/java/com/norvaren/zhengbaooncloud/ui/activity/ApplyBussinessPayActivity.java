/*
 * Runs the merchant fee payment screen. It shows the fee, the rules and up to three promotion rows
 * passed in the launching intent. It loads the user's red packages and preselects the first one.
 * The user then picks Alipay or WeChat and submits a signed, AES-encrypted settlement request. The
 * reply is handed to the Alipay SDK, whose result comes back through the handler, or to the WeChat
 * API, whose outcome arrives as an EventBus string. Two values shape the request: radPackage_id,
 * which the list fetch, the picker result and the cancel paths all write, and pay_type, which the
 * two payment rows write.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.ApplyBusinessBean;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.RedPackageListBean;
import com.norvaren.zhengbaooncloud.bean.SettlementOrderBean;
import com.norvaren.zhengbaooncloud.bean.SettlementOrderBean1;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.pay.AlipayUtil;
import com.norvaren.zhengbaooncloud.pay.PayResult;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.MyScrollview;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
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
 * Its view fields are filled by ApplyBussinessPayActivity_ViewBinding, and its clicks arrive
 * through onViewClicked.
 */
public class ApplyBussinessPayActivity extends BaseActivity {
    /**
     * The view fields are package-private so the binding class can assign them; they are null
     * again after unbind.
     */
    CheckBox ckAlipay;
    LinearLayout lineAlipay;
    CheckBox ckWeChat;
    LinearLayout lineWeChat;
    TextView tvPay;
    TextView selectRedPackageTv;
    TextView tvMoney;
    LinearLayout llSelectRedPackage;
    TextView businessPrivilegeTv;
    View vOne;
    ImageView ivPrivilege;
    TextView cooperativeBrandTv;
    View vTwo;
    ImageView ivBrand;
    TextView priceComparisonTv;
    View vThree;
    ImageView ivPriceComparison;
    MyScrollview scrollview;
    TextView tvPrice;
    TextView tvRule;

    /**
     * "1" routes the settlement reply to the Alipay branch and "2" to the WeChat branch; the
     * default "1" matches the Alipay checkbox ticked in initView.
     */
    private String pay_type = "1";
    /**
     * Created in initView with Constants.APP_ID and used only to send the WeChat PayReq.
     */
    private IWXAPI api;
    /**
     * Matched in onActivityResult to recognise the red package picker's result.
     */
    private static int RED_REQUEST_CODE = 2;
    /**
     * Appended to by httpRedList and never cleared; setRed only acts when it holds at least one
     * entry.
     */
    private List<RedPackageListBean> mList = new ArrayList<>();
    /**
     * Red package id sent as couponsreduser_id; 0 means no red package and is also the int default
     * before the list arrives.
     */
    private int radPackage_id;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The fee and its rules as the starter passes them.
        tvPrice.setText("服务费：¥" + getIntent().getStringExtra("money"));
        tvRule.setText(getIntent().getStringExtra("rules"));
        // Only list sizes of exactly 1, 2 or 3 fill rows, each size filling that many rows and
        // making their views visible; a list of 4 or more leaves every row at its layout default.
        if (getIntent().getSerializableExtra("active") != null) {
            // This local list hides the field of the same name; the empty ArrayList is replaced at
            // once by the intent extra.
            List<ApplyBusinessBean.Active> mList = new ArrayList<>();
            mList = (List<ApplyBusinessBean.Active>) getIntent().getSerializableExtra("active");
            if (mList.size() > 0) {
                if (mList.size() == 1) {
                    businessPrivilegeTv.setText(mList.get(0).getTitle());
                    // Image paths are taken as relative and prefixed with Constants.IP1 before
                    // Glide loads them.
                    Glide.with(mInstance).load(Constants.IP1 + mList.get(0).getImage()).into(ivPrivilege);
                    vOne.setVisibility(View.VISIBLE);
                }
                if (mList.size() == 2) {
                    businessPrivilegeTv.setText(mList.get(0).getTitle());
                    Glide.with(mInstance).load(Constants.IP1 + mList.get(0).getImage()).into(ivPrivilege);
                    cooperativeBrandTv.setText(mList.get(1).getTitle());
                    Glide.with(mInstance).load(Constants.IP1 + mList.get(1).getImage()).into(ivBrand);
                    vOne.setVisibility(View.VISIBLE);
                    vTwo.setVisibility(View.VISIBLE);
                }
                if (mList.size() == 3) {
                    businessPrivilegeTv.setText(mList.get(0).getTitle());
                    Glide.with(mInstance).load(Constants.IP1 + mList.get(0).getImage()).into(ivPrivilege);
                    cooperativeBrandTv.setText(mList.get(1).getTitle());
                    Glide.with(mInstance).load(Constants.IP1 + mList.get(1).getImage()).into(ivBrand);
                    priceComparisonTv.setText(mList.get(2).getTitle());
                    Glide.with(mInstance).load(Constants.IP1 + mList.get(2).getImage()).into(ivPriceComparison);
                    vOne.setVisibility(View.VISIBLE);
                    vTwo.setVisibility(View.VISIBLE);
                    vThree.setVisibility(View.VISIBLE);
                }
            }
        }
        httpRedList();
    }

    /**
     * Fetches the first page of red packages; on success it preselects the first entry, and when
     * the list is empty it disables the picker row.
     */
    private void httpRedList() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        // Request time string, sent as a plain parameter that is also part of the signature and
        // the encrypted payload.
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));//时间

        Map<String, String> sendMap = new HashMap<>();
        // sign_c and send_u_e are both derived from the same MapUtils.getMapStr output, so every
        // parameter must be in map before these lines run.
        sendMap.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        sendMap.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        // The token travels outside the signed map, alongside the signature and ciphertext.
        sendMap.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        Call<BaseJson<List<RedPackageListBean>>> call = HttpService.getRetrofit().create(DataService.class).getRedPackageList(sendMap);
        call.enqueue(new Callback<BaseJson<List<RedPackageListBean>>>() {
            @Override
            public void onResponse(Call<BaseJson<List<RedPackageListBean>>> call, Response<BaseJson<List<RedPackageListBean>>> response) {
                // A missing body is reported as a network problem, and no further parsing is
                // attempted.
                if (response.body() == null || response.body().equals("")) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                    return;
                }
                // Dismissing the dialog is skipped when the activity is already finishing.
                if (!mInstance.isFinishing()) {
                    ProgressDialogUtils.cancelLoadingDialog();
                }
                if (response.body().getCode() == Constants.SUCCESS) {
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        mList.addAll(response.body().getData());
                        // The first red package becomes the active choice without any user action,
                        // so a payment made right away uses it.
                        radPackage_id = mList.get(0).getId();
                        selectRedPackageTv.setText(mList.get(0).getObj());
                        tvMoney.setText("优惠 " + mList.get(0).getMoney());
                    } else {
                        selectRedPackageTv.setText(getResources().getString(R.string.no_red_package));
                        // Disabling the row stops onViewClicked from opening the picker when there
                        // is nothing to choose.
                        llSelectRedPackage.setEnabled(false);
                    }
                } else if (response.body().getCode() == Constants.RELOGIN) {
                    // A RELOGIN code opens settings dialog type 3 with the server message instead
                    // of a toast.
                    DialogUtils.showSettingDialog(mInstance, 3, response.body().getMsg());
                } else {
                    ToastUtils.show(mInstance, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseJson<List<RedPackageListBean>>> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }


    /**
     * Delivered on the main thread; "pay_finish" closes the screen, "pay_cancel" resets the red
     * package choice, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if ("pay_finish".equals(event)) {
            finish();
        } else if ("pay_cancel".equals(event)) {
            setRed();
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("商家缴费");
        // Keeps the visible checkbox state in step with the default pay_type "1".
        ckAlipay.setChecked(true);
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        // Paired with the unregister in onDestroy; without it the pay events would never reach
        // onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_bussiness_pay;
    }

    /**
     * Receives the Alipay result, since this handler is passed to AlipayUtil.payV2; msg.obj is
     * cast to a Map before msg.what is checked.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            super.handleMessage(msg);
            // Messages with any other what value are ignored after parsing.
            if (msg.what == 0) {
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.show(mInstance, "支付成功");
                    finish();
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtils.show(mInstance, "支付取消");
                    setRed();
                } else {
                    ToastUtils.show(mInstance, "支付失败");
                }
            }
        }
    };

    /**
     * Bound by the ViewBinding class to four ids: the two payment rows, the red package row and
     * the pay button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
            case R.id.ll_select_redPackage:
                // The "selectRedPackage" tag is read by the picker; its result returns under
                // RED_REQUEST_CODE.
                startActivityForResult(new Intent(mInstance, MyRedPackageActivity.class).putExtra("tag", "selectRedPackage"), RED_REQUEST_CODE);
                break;
            case R.id.tv_pay:
                View contentView = scrollview.getChildAt(0);
                // Pays only when scrolled to the bottom. For example, with content 2000 px,
                // viewport 1200 px and scrollY 800, 2000-1200 equals 800, so the request is sent.
                // With scrollY 300 the view scrolls down instead, and the user must tap again.
                if (contentView.getHeight() - scrollview.getHeight() == scrollview.getScrollY()) {
                    httpSettlement(pay_type);
                } else {
                    scrollview.fullScroll(View.FOCUS_DOWN);
                }
                break;

        }
    }

    /**
     * 商家缴费结算
     */
    private void httpSettlement(String pay_type) {
        // Every reply path cancels this dialog.
        ProgressDialogUtils.createLoadingDialog(mInstance);
        // id comes from the launching intent; couponsreduser_id is radPackage_id as text, so "0"
        // when no red package is chosen.
        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        map.put("couponsreduser_id", radPackage_id + "");
        map.put("pay_type", pay_type);
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));//时间

        Map<String, String> sMap = new HashMap<>();
        // Signed and encrypted the same way as in httpRedList.
        sMap.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        sMap.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        sMap.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        Call<ResponseBody> call = HttpService.getRetrofit().create(DataService.class).applyBusinessPay(sMap);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() == null || response.body().equals("")) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                    return;
                }
                try {
                    // string() reads the body stream; an IOException from it is caught below and
                    // reported as a network error.
                    String json = response.body().string();
                    ProgressDialogUtils.cancelLoadingDialog();
                    if (json == null || json.equals("")) {
                        ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                        return;
                    }
                    // The Alipay reply is parsed with a TypeToken as SettlementOrderBean<String>,
                    // and its pay_data string is passed to the Alipay SDK together with handler.
                    if (pay_type.equals("1")) {
                        Type type = new TypeToken<SettlementOrderBean<String>>() {
                        }.getType();
                        SettlementOrderBean dataList = new Gson().fromJson(json, type);
                        if (dataList.getCode() == Constants.SUCCESS) {
                            if (dataList.getData() != null) {
                                AlipayUtil.payV2(mInstance, dataList.getData().getPay_data().getStr() + "", handler);
                            } else {
                                finish();
                                ToastUtils.show(mInstance, "支付成功！");
                            }
                        } else if (dataList.getCode() == Constants.RELOGIN) {
                            DialogUtils.showSettingDialog(mInstance, 3, dataList.getMsg());
                        } else {
                            ToastUtils.show(mInstance, dataList.getMsg());
                        }

                    } else if (pay_type.equals("2")) {
                        // The WeChat reply uses SettlementOrderBean1, whose pay_data str is an
                        // object carrying the fields PayReq needs.
                        SettlementOrderBean1 dataList1 = new Gson().fromJson(json, SettlementOrderBean1.class);
                        if (dataList1.getCode() == Constants.SUCCESS) {
                            if (dataList1.getData() != null) {
                                PayReq request = new PayReq(); // 封装支付信息对象

                                request.appId = dataList1.getData().getPay_data().getStr().getAppid() + "";  //商户微信appid
                                request.partnerId = dataList1.getData().getPay_data().getStr().getPartnerid() + "";   //商户id
                                request.prepayId = dataList1.getData().getPay_data().getStr().getPrepayid() + "";    //支付会话id
                                request.nonceStr = String.valueOf(dataList1.getData().getPay_data().getStr().getNoncestr());   //随机字符串
                                request.timeStamp = String.valueOf(dataList1.getData().getPay_data().getStr().getTimestamp());   // 时间戳
                                request.packageValue = dataList1.getData().getPay_data().getStr().getPackageX() + "";   // 扩展字段
                                request.sign = dataList1.getData().getPay_data().getStr().getSign() + "";   //签名
                                // sendReq hands the request to WeChat; the outcome returns later
                                // through onEvent rather than through this callback. The pay tag 5
                                // is stored in MyApplication.
                                api.sendReq(request);
                                MyApplication.setPayTag(5);
                            } else {
                                ToastUtils.show(mInstance, "支付成功！");
                                finish();
                            }
                        } else if (dataList1.getCode() == Constants.RELOGIN) {
                            DialogUtils.showSettingDialog(mInstance, 3, dataList1.getMsg());
                        } else {
                            ToastUtils.show(mInstance, dataList1.getMsg());
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ProgressDialogUtils.cancelLoadingDialog();
                    ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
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
     * Resets to no red package only when packages were loaded; otherwise the "no red package" text
     * from httpRedList stays.
     */
    private void setRed() {
        if (mList != null && mList.size() > 0) {
            radPackage_id = 0;
            selectRedPackageTv.setText("选择红包");
            tvMoney.setText("");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取红包
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent, for example when the picker is left without setting one, changes
        // nothing.
        if (data == null) {
            return;
        }
        if (requestCode == RED_REQUEST_CODE) {
            // RESULT_CODE carries the chosen RedPackageListBean under "redPackage". RESULT_CODE1
            // means the user chose no red package, which sets the id back to 0.
            if (resultCode == Constants.RESULT_CODE) {
                Bundle bundle = data.getExtras();
                RedPackageListBean bean = (RedPackageListBean) bundle.getSerializable("redPackage");
                radPackage_id = bean.getId();
                selectRedPackageTv.setText(bean.getObj());
                tvMoney.setText("优惠 " + bean.getMoney());
            } else if (resultCode == Constants.RESULT_CODE1) {
                radPackage_id = 0;
                selectRedPackageTv.setText("不使用红包");
                tvMoney.setText("");
            }
        }

    }

}
