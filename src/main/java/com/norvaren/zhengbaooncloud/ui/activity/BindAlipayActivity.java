/*
 * Takes a real name and an account number, checks that both are non-empty, and sends them with the
 * saved user id and user token to the bindAlipay service. onViewClicked validates through judge
 * and only then calls httpBindAlipay, which reads the two fields again. The outcome is reported
 * through EventBus, a re-login dialog or a toast.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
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

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 绑定/修改提现支付宝。带 "bean"（已绑定的支付宝账户）打开时，表单先填上原来的姓名和账号。
 */
public class BindAlipayActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_alipay_num)
    EditText etAlipayNum;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // When present, the extra must be a CashWithdrawalBean, or the cast below throws.
        if (getIntent().getSerializableExtra("bean") != null) {
            CashWithdrawalBean bean = (CashWithdrawalBean) getIntent().getSerializableExtra("bean");
            etName.setText(bean.getTruename());
            etAlipayNum.setText(bean.getPay_num());
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.bind_alipay));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_alipay;
    }

    @OnClick({R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // Both values are trimmed before the check, so a field holding only spaces counts
                // as empty.
                if (judge(etName.getText().toString().trim(), etAlipayNum.getText().toString().trim())) {
                    httpBindAlipay();
                }
                break;
        }
    }

    /**
     * On code 200 it posts "bind_success", which CashWithdrawalActivity reloads on, and closes the
     * screen.
     */
    private void httpBindAlipay() {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> map = new HashMap<>();
        // The fields are read and trimmed again here, so the values sent are the same ones judge
        // accepted.
        map.put("truename", etName.getText().toString().trim());
        map.put("pay_num", etAlipayNum.getText().toString().trim());
        // user_id and userToken come from the preferences "uid" and "user_token", with "" passed
        // as the default.
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        DataService service = HttpService.getRetrofit().create(DataService.class);
        // request parameters are sent signed (MD5) and encrypted (AES)
        Map<String, String> map1 = new HashMap<>();
        // The signature and the ciphertext are made from the same string of map, so they describe
        // one payload. The session token from "token" is sent outside it.
        map1.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        map1.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        map1.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        service.bindAlipay(map1).enqueue(new Callback<BaseJson>() {
            @Override
            public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                ProgressDialogUtils.cancelLoadingDialog();
                // When there is no body, nothing is shown and the screen stays open.
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        EventBus.getDefault().post("bind_success");
                        finish();
                    } else if (response.body().getCode() == Constants.RELOGIN) {
                        // On a re-login reply the form stays open while the dialog shows the
                        // server message.
                        DialogUtils.showSettingDialog(mInstance, 3, response.body().getMsg());
                    } else {
                        ToastUtils.show(mInstance, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                // The screen stays open with the values entered, so the user can send again.
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    /**
     * Stops at the first empty field, so only one toast is shown.
     */
    private boolean judge(String name, String alipayNum) {
        // The name is checked first. With both fields empty, only the input_name toast appears.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(mInstance, getResources().getString(R.string.input_name));
            return false;
        }
        if (TextUtils.isEmpty(alipayNum)) {
            ToastUtils.show(mInstance, getResources().getString(R.string.please_input_alipay_num));
            return false;
        }
        return true;
    }
}
