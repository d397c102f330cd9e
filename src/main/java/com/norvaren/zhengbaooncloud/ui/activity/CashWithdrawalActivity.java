/*
 * Shows the user's cached balance, loads the bound payout accounts from the server and submits a
 * withdrawal against one of them. initData shows the balance stored in shared preferences and
 * calls httpData, which replaces beanlist and labels the two binding views from it. onEvent calls
 * httpData again whenever a "bind_success" string event arrives. onViewClicked keeps the selected
 * payout kind in type, resolves cash_id from beanlist for that kind, and only then calls httpCash.
 * The EventBus registration made in initData is released in onDestroy.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.CashWithdrawalBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 提现
 */
public class CashWithdrawalActivity extends BaseActivity {
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_binding_alipay)
    TextView tvBindingAlipay;
    @BindView(R.id.tv_binding_bankCard)
    TextView tvBindingBankCard;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_immediate_withdrawals)
    TextView tvImmediateWithdrawals;
    @BindView(R.id.tv_text)
    TextView tvText;
    /**
     * Balance string read from the "price" preference; it is used only for the label in initData.
     */
    private String balance;
    /**
     * Payout accounts from the last successful httpData call, replaced as a whole each time.
     * Entries whose getType is "1" drive the tv_binding_alipay view and entries of type "2" drive
     * the tv_binding_bankCard view. The list is empty until the first response, so early clicks
     * open the binding screens without a "bean" extra.
     */
    private List<CashWithdrawalBean> beanlist = new ArrayList<>();
    /**
     * Selected payout kind: 1 after a tv_alipay click, 2 after a tv_bank_card click, 1 before
     * either. It is compared with the entry types "1" and "2".
     */
    private int type = 1;
    /**
     * Id of the account the withdrawal goes to. It is recomputed on each tv_immediate_withdrawals
     * click and read by httpCash as payinfo_id.
     */
    private String cash_id = "";

    @Override
    @Subscribe // 订阅事件
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Registered before the first fetch so that a "bind_success" event can trigger a reload;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        balance = SharedPreferencesUtils.getString(mInstance, "price", "");
        // A missing "price" key yields the empty default and shows the zero text. A stored "12.50"
        // shows as 余额12.50元.
        if (!balance.equals("")) {
            tvBalance.setText("余额" + balance + "元");
        } else {
            tvBalance.setText("余额 0.00 元");
        }
        httpData();
    }

    // 此方法会在 post 方法调用后被执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // Other strings are ignored, including the "updatePrice" event that httpCash posts, which
        // also reaches this subscriber.
        if ("bind_success".equals(msg)) {
            httpData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void httpData() {
        // User id, user token and a formatted current time form the signed request payload.
        Map params = new HashMap<>();
        params.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map map = new HashMap<>();
        // sign_c is the MD5 of the serialized params followed by the secret key, and send_u_e is
        // the same serialization AES-encrypted. Both come from the same map, so a field added to
        // params ends up in both the signature and the payload. The token travels unencrypted in
        // the outer map.
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        map.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService
                .getRetrofit()
                .create(DataService.class)
                .getCash(map)
                .enqueue(new Callback<BaseJson<List<CashWithdrawalBean>>>() {
                    @Override
                    public void onResponse(Call<BaseJson<List<CashWithdrawalBean>>> call, Response<BaseJson<List<CashWithdrawalBean>>> response) {
                        // The loading dialog is cancelled in every outcome, including onFailure.
                        ProgressDialogUtils.cancelLoadingDialog();
                        if (response.body() == null || response.body().equals("")) {
                            ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                            return;
                        }
                        if (response.body().getCode() == Constants.SUCCESS) {
                            beanlist = response.body().getData();
                            // With one entry, the view matching its type gets the account number
                            // in black1, and the other view is reset to its bind prompt. Example:
                            // a single entry of type "2" with pay_num X shows X on the bank card
                            // view and the bind_alipay text on the other view.
                            if (beanlist.size() > 0) {
                                if (beanlist.size() == 1) {
                                    if (beanlist.get(0).getType().equals("1")) {
                                        tvBindingAlipay.setText(beanlist.get(0).getPay_num());
                                        tvBindingAlipay.setTextColor(getResources().getColor(R.color.black1));
                                        tvBindingBankCard.setText(getResources().getString(R.string.bind_bank_num));
                                    }
                                    if (beanlist.get(0).getType().equals("2")) {
                                        tvBindingBankCard.setText(beanlist.get(0).getPay_num());
                                        tvBindingAlipay.setText(getResources().getString(R.string.bind_alipay));
                                        tvBindingBankCard.setTextColor(getResources().getColor(R.color.black1));
                                    }
                                } else {
                                    // With two or more entries, each entry overwrites its matching
                                    // view. If several entries share a type, the last one wins,
                                    // and a view with no matching entry keeps its current text.
                                    for (int i = 0; i < beanlist.size(); i++) {
                                        if (beanlist.get(i).getType().equals("1")) {
                                            tvBindingAlipay.setTextColor(getResources().getColor(R.color.black1));
                                            tvBindingAlipay.setText(beanlist.get(i).getPay_num());
                                        } else if (beanlist.get(i).getType().equals("2")) {
                                            tvBindingBankCard.setText(beanlist.get(i).getPay_num());
                                            tvBindingBankCard.setTextColor(getResources().getColor(R.color.black1));
                                        }
                                    }
                                }
                            } else {
                                // An empty list shows both bind prompts.
                                tvBindingAlipay.setText(getResources().getString(R.string.bind_alipay));
                                tvBindingBankCard.setText(getResources().getString(R.string.bind_bank_num));
                            }
                        } else if (response.body().getCode() == Constants.RELOGIN) {
                            // A RELOGIN code opens the setting dialog in mode 3 with the server
                            // message. Any other non-success code only shows a toast.
                            DialogUtils.showSettingDialog(mInstance, 3, response.body().getMsg());
                        } else {
                            ToastUtils.show(mInstance, response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson<List<CashWithdrawalBean>>> call, Throwable t) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }

    @Override
    public void initView() {
        super.initView();
        // The right-hand text view becomes the entry point to the withdrawal list, handled in
        // rightTextClick.
        setTitle(getResources().getString(R.string.cash_withdrawal));
        getTvOther().setVisibility(View.VISIBLE);
        getTvOther().setText(getResources().getString(R.string.cash_list));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_withdrawal;
    }


    @OnClick({R.id.tv_binding_alipay, R.id.tv_binding_bankCard, R.id.tv_alipay, R.id.tv_bank_card, R.id.tv_immediate_withdrawals})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_binding_alipay:
                // When a type "1" account exists, it is passed as the "bean" extra so the binding
                // screen receives the existing account. With no match, or with zero or more than
                // two entries, the screen opens without an extra.
                if (beanlist.size() == 1) {
                    if (beanlist.get(0).getType().equals("1")) {
                        startActivity(new Intent(mInstance, BindAlipayActivity.class).putExtra("bean", beanlist.get(0)));
                    } else {
                        startActivity(new Intent(mInstance, BindAlipayActivity.class));
                    }
                } else if (beanlist.size() == 2) {
                    // With two entries, an activity is started for each entry of type "1".
                    for (int i = 0; i < beanlist.size(); i++) {
                        if (beanlist.get(i).getType().equals("1")) {
                            startActivity(new Intent(mInstance, BindAlipayActivity.class).putExtra("bean", beanlist.get(i)));
                        }
                    }
                } else {
                    startActivity(new Intent(mInstance, BindAlipayActivity.class));
                }
                break;
            case R.id.tv_binding_bankCard:
                // Mirror of the alipay branch for type "2" accounts and BindBankCardActivity.
                if (beanlist.size() == 1) {
                    if (beanlist.get(0).getType().equals("2")) {
                        startActivity(new Intent(mInstance, BindBankCardActivity.class).putExtra("bean", beanlist.get(0)));
                    } else {
                        startActivity(new Intent(mInstance, BindBankCardActivity.class));
                    }
                } else if (beanlist.size() == 2) {
                    for (int i = 0; i < beanlist.size(); i++) {
                        if (beanlist.get(i).getType().equals("2")) {
                            startActivity(new Intent(mInstance, BindBankCardActivity.class).putExtra("bean", beanlist.get(i)));
                        }
                    }
                } else {
                    startActivity(new Intent(mInstance, BindBankCardActivity.class));
                }
                break;
            case R.id.tv_alipay:
                // Selecting a kind only changes type and the highlight. cash_id is resolved later,
                // at submit time.
                type = 1;
                tvAlipay.setBackgroundResource(R.drawable.shape_order_red);
                tvBankCard.setBackgroundResource(R.color.white);
                break;
            case R.id.tv_bank_card:
                type = 2;
                tvBankCard.setBackgroundResource(R.drawable.shape_order_red);
                tvAlipay.setBackgroundResource(R.color.white);
                break;
            case R.id.tv_immediate_withdrawals:
                // Only an empty amount is rejected here. The text is trimmed when it is sent in
                // httpCash.
                if (etMoney.getText().toString().equals("")) {
                    ToastUtils.show(mInstance, getResources().getString(R.string.input_cash_money));
                    return;
                }
                // cash_id is cleared, then set only when the list holds one or two entries and one
                // of them matches the selected type; for other sizes it stays empty.
                cash_id = "";
                if (beanlist.size() == 1) {
                    if (type == 1) {
                        if (beanlist.get(0).getType().equals("1")) {
                            cash_id = beanlist.get(0).getId() + "";
                        } else {
                            cash_id = "";
                        }
                    }
                    if (type == 2) {
                        if (beanlist.get(0).getType().equals("2")) {
                            cash_id = beanlist.get(0).getId() + "";
                        } else {
                            cash_id = "";
                        }
                    }
                }
                // With two entries, the loop keeps the id of the last entry whose type matches the
                // selection.
                if (beanlist.size() == 2) {
                    if (type == 1) {
                        for (int i = 0; i < beanlist.size(); i++) {
                            if (beanlist.get(i).getType().equals("1")) {
                                cash_id = beanlist.get(i).getId() + "";
                            }
                        }
                    } else if (type == 2) {
                        for (int i = 0; i < beanlist.size(); i++) {
                            if (beanlist.get(i).getType().equals("2")) {
                                cash_id = beanlist.get(i).getId() + "";
                            }
                        }
                    }
                }
                // Example: beanlist holds one entry of type "2" with id 7 while type is 1. cash_id
                // stays empty, so the bind_alipay toast appears and no request is sent.
                if (type == 1) {
                    if (cash_id.equals("")) {
                        ToastUtils.show(mInstance, getResources().getString(R.string.bind_alipay));
                        return;
                    }
                } else if (type == 2) {
                    if (cash_id.equals("")) {
                        ToastUtils.show(mInstance, getResources().getString(R.string.bind_bank_num));
                        return;
                    }
                }
                // Reached only with a non-empty amount and a resolved cash_id.
                httpCash();
                break;
        }
    }

    private void httpCash() {
        Map params = new HashMap<>();
        // The amount goes to the server as typed, apart from trimming. payinfo_id relies on
        // cash_id having been set by onViewClicked just before this call.
        params.put("money", etMoney.getText().toString().trim());
        params.put("payinfo_id", cash_id + "");
        params.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map map = new HashMap<>();
        // Uses the same signing and encryption scheme as httpData, now with money and payinfo_id
        // added to the signed fields.
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        map.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService
                .getRetrofit()
                .create(DataService.class)
                .cashWithdrawal(map)
                .enqueue(new Callback<BaseJson>() {
                    @Override
                    public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                        // Unlike httpData, this callback cancels the dialog separately in the
                        // empty-body branch before returning.
                        if (response.body() == null || response.body().equals("")) {
                            ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                            ProgressDialogUtils.cancelLoadingDialog();
                            return;
                        }
                        ProgressDialogUtils.cancelLoadingDialog();
                        if (response.body().getCode() == Constants.SUCCESS) {
                            // On success, "updatePrice" is posted for other subscribers, the
                            // screen closes, and the server message is shown as a toast.
                            EventBus.getDefault().post("updatePrice");
                            finish();
                            ToastUtils.show(mInstance, response.body().getMsg());
                        } else if (response.body().getCode() == Constants.RELOGIN) {
                            DialogUtils.showSettingDialog(mInstance, 3, response.body().getMsg());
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

    @Override
    public void rightTextClick(View view) {
        // Opens the withdrawal list screen from the title bar's right text.
        startActivity(new Intent(mInstance, CashListActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }
}
