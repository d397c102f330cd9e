/*
 * Lets the user enter or edit the bank card used for withdrawals: holder name, card number,
 * opening bank, and a bank picked from a server-supplied list. initData first fills the fields
 * from a CashWithdrawalBean passed as the intent extra "bean", if there is one, and then loads the
 * bank list. The loaded list is handed to BankListActivity, and the bank it returns sets bank_id
 * and the picker label. On confirm, judge must pass before httpBindBankCard posts the form. A
 * successful post broadcasts "bind_success" on EventBus and closes the screen. bank_id is shared
 * by the prefill, the picker result, validation and the list lookup that relabels the picker.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BankBean;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.CashWithdrawalBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BindBankCardActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_bank_card_num)
    EditText etBankCardNum;
    @BindView(R.id.et_opening_bank)
    EditText etOpeningBank;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_select_bank)
    TextView tvSelectBank;
    /**
     * Empty string means no bank is chosen yet: judge then rejects the form and httpBank skips its
     * name lookup. Otherwise it holds the numeric bank id as text, set either by the prefill or by
     * the picker result.
     */
    private String bank_id = "";
    /**
     * Filled only by a successful httpBank response. If the picker is opened before that response
     * arrives, it receives an empty list.
     */
    private List<BankBean.BanklistBean> mList = new ArrayList<>();
    /**
     * Set only when the intent carries a "bean" extra and stays null otherwise.
     */
    CashWithdrawalBean bean;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // At first the picker label shows bank_add, the same text as the opening-bank field.
        // httpBank later replaces it with the name of the bank whose id matches bank_id.
        if (getIntent().getSerializableExtra("bean") != null) {
            bean = (CashWithdrawalBean) getIntent().getSerializableExtra("bean");
            etName.setText(bean.getTruename());
            etBankCardNum.setText(bean.getPay_num());
            etOpeningBank.setText(bean.getBank_add() + "");
            tvSelectBank.setText(bean.getBank_add() + "");
            tvSelectBank.setTextColor(getResources().getColor(R.color.black1));
            bank_id = String.valueOf(bean.getBank_id());
        }
        // Runs after the prefill, so bank_id is already set when the list arrives and the lookup
        // can find the matching bank.
        httpBank();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.bind_edit_bank_num));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_bank_card;
    }

    @OnClick({R.id.tv_select_bank, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // judge() checks the same trimmed text that httpBindBankCard() sends.
                if (judge(etName.getText().toString().trim(), bank_id, etOpeningBank.getText().toString().trim(), etBankCardNum.getText().toString().trim())) {
                    httpBindBankCard();
                }
                break;
            case R.id.tv_select_bank:
                // The whole list goes to the picker as a Serializable extra, and its choice comes
                // back through onActivityResult under Constants.REQUEST_CODE.
                startActivityForResult(new Intent(mInstance, BankListActivity.class).putExtra("bankList", (Serializable) mList), Constants.REQUEST_CODE);
                break;
        }
    }

    /**
     * Builds the plain map from the four trimmed form values plus the stored user id, user token
     * and current time. Only the signature, the ciphertext and the token go into the request map
     * map1.
     */
    private void httpBindBankCard() {
        Map<String, String> map = new HashMap<>();
        map.put("truename", etName.getText().toString().trim());
        map.put("bank_id", bank_id);
        map.put("bank_add", etOpeningBank.getText().toString().trim());
        map.put("pay_num", etBankCardNum.getText().toString().trim());
        // Stored values that are absent fall back to empty strings.
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        DataService service = HttpService.getRetrofit().create(DataService.class);
        // request parameters are sent signed (MD5) and encrypted (AES)
        Map<String, String> map1 = new HashMap<>();
        // Both the signature input and the encrypted payload are built from the same map, and the
        // secret key is appended only before hashing.
        String sign = MapUtils.getMapStr(map);
        String sign_c = MD5Utils.encode(sign + Constants.SIGN_SECRET_KEY);
        map1.put("sign_c", sign_c);
        String send_u_e = AESUtils.encrypt(MapUtils.getMapStr(map));
        map1.put("send_u_e", send_u_e);
        // The token travels outside the encrypted payload.
        map1.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        Call<BaseJson> call = service.bindBankCard(map1);
        call.enqueue(new Callback<BaseJson>() {
            @Override
            public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                // The loading dialog is dismissed on both the response path and the failure path.
                ProgressDialogUtils.cancelLoadingDialog();
                if (response.body() != null && !response.body().equals("")) {
                    // On the success code, other screens are told through the default EventBus and
                    // this one closes. Any other code shows the server's msg and keeps the form
                    // open for a retry. A null body shows nothing.
                    if (response.body().getCode() == Constants.SUCCESS) {
                        EventBus.getDefault().post("bind_success");
                        finish();
                    } else {
                        ToastUtils.show(mInstance, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                // ThrowableHandler turns the network or parse error into the message shown.
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    /**
     * Checks name, bank, opening bank and card number in that order and stops at the first empty
     * one, so only one prompt is shown at a time. TextUtils.isEmpty treats null and "" alike, and
     * no format check is made on the card number.
     */
    private boolean judge(String name, String bankId, String opeenBank, String cardNum) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(mInstance, getResources().getString(R.string.input_name));
            return false;
        }
        if (TextUtils.isEmpty(bankId)) {
            ToastUtils.show(mInstance, getResources().getString(R.string.please_select_bank));
            return false;
        }
        if (TextUtils.isEmpty(opeenBank)) {
            ToastUtils.show(mInstance, getResources().getString(R.string.please_input_opening_bank));
            return false;
        }
        if (TextUtils.isEmpty(cardNum)) {
            ToastUtils.show(mInstance, getResources().getString(R.string.please_input_bankCard_num));
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null Intent are checked, and the extras are expected to
        // hold a BankListBean under "bank". For example, a returned id of 7 becomes bank_id "7".
        if (requestCode == Constants.REQUEST_CODE && data != null) {
            Bundle bundle = data.getExtras();
            BankBean.BanklistBean bean = (BankBean.BanklistBean) bundle.getSerializable("bank");
            bank_id = bean.getId() + "";
            tvSelectBank.setText(bean.getName());
            tvSelectBank.setTextColor(getResources().getColor(R.color.black1));
        }
    }


    /**
     * Fetches the bank list. The signed payload holds only the user id, the user token and the
     * time.
     */
    private void httpBank() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        DataService service = HttpService.getRetrofit().create(DataService.class);
        Map<String, String> map1 = new HashMap<>();
        String sign = MapUtils.getMapStr(map);
        String sign_c = MD5Utils.encode(sign + Constants.SIGN_SECRET_KEY);
        map1.put("sign_c", sign_c);
        String send_u_e = AESUtils.encrypt(MapUtils.getMapStr(map));
        map1.put("send_u_e", send_u_e);
        map1.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        Call<BaseJson<BankBean>> call = service.getBankCard(map1);
        call.enqueue(new Callback<BaseJson<BankBean>>() {
            @Override
            public void onResponse(Call<BaseJson<BankBean>> call, Response<BaseJson<BankBean>> response) {
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        // New entries are appended to mList. For each entry whose id equals the
                        // parsed bank_id, the label shows that entry's name. For example, bank_id
                        // "3" and an entry with id 3 put that bank's name on the label. With no
                        // match, the label keeps the bank_add text.
                        if (response.body().getData().getBanklist().size() > 0) {
                            mList.addAll(response.body().getData().getBanklist());
                            for (int i = 0; i < mList.size(); i++) {
                                if (!bank_id.equals("")) {
                                    if (Integer.parseInt(bank_id) == mList.get(i).getId()) {
                                        tvSelectBank.setText(mList.get(i).getName());
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson<BankBean>> call, Throwable t) {
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }
}
