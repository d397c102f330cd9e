/*
 * Lets the user enter a name and ID card number for real-name verification. initData fills both
 * fields from the saved userName and id_card and labels the title bar's right-hand text by whether
 * a name is saved. Tapping that text runs judgeRealName and, if it passes, httpRealName sends the
 * entered values in a signed, encrypted request and shows the outcome as a toast.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.IDCardUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RealNameActivity extends BaseActivity {

    EditText etName;
    EditText etIdCardNum;

    private String name;
    private String idCard;

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle(getResources().getString(R.string.real_name_authentication));
        getTvOther().setVisibility(View.VISIBLE);
        name = SharedPreferencesUtils.getString(mInstance, "userName", "");
        idCard = SharedPreferencesUtils.getString(mInstance, "id_card", "");
        // Only the saved name decides this branch; a saved id_card with an empty name is not
        // shown.
        if (!name.equals("")) {
            etName.setText(name);
            etIdCardNum.setText(idCard);
            //name不为空，表示已经实名
            getTvOther().setText(getResources().getString(R.string.realName));
        } else {
            getTvOther().setText(getResources().getString(R.string.preservation));
        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void rightTextClick(View view) {
        // Both inputs are trimmed before checking, and httpRealName reads and trims the fields
        // again when it builds the request.
        if (judgeRealName(etName.getText().toString().trim(), etIdCardNum.getText().toString().trim())) {
            httpRealName();
        }
    }

    /**
     * The plain map holds the trimmed name and ID number, the saved uid and user_token and the
     * current time; sign_c is the MD5 of its string form plus Constants.SIGN_SECRET_KEY, send_u_e
     * is that string AES-encrypted, and token is the saved token.
     */
    private void httpRealName() {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map map = new HashMap<>();
        map.put("username", etName.getText().toString().trim());
        map.put("id_card", etIdCardNum.getText().toString().trim());
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map map1 = new HashMap<>();
        map1.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        map1.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        map1.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class)
                .RealName(map1)
                .enqueue(new Callback<BaseJson>() {
                    @Override
                    public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                        // The dialog closes first, so it also closes for a null body, which shows
                        // no toast.
                        ProgressDialogUtils.cancelLoadingDialog();
                        if (response.body() != null && !response.body().equals("")) {
                            // Success shows a fixed toast; any other code shows the server's
                            // message.
                            if (response.body().getCode() == Constants.SUCCESS) {
                                ToastUtils.show(mInstance, "成功");
                            } else {
                                ToastUtils.show(mInstance, response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson> call, Throwable t) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }

    /**
     * Checks in order and stops at the first problem, showing its toast: blank name, blank ID
     * number, then IDCardUtils.IDCardValidate. A ParseException from the validator counts as a
     * failed check, so true comes back only when all three pass. For example, a name with a blank
     * ID number shows input_idcard_num and returns false.
     */
    private boolean judgeRealName(String name, String idCardNum) {
        if (StringUtils.isBlank(name)) {
            ToastUtils.show(mInstance, getResources().getString(R.string.input_name));
            return false;
        } else if (StringUtils.isBlank(idCardNum)) {
            ToastUtils.show(mInstance, getResources().getString(R.string.input_idcard_num));
            return false;
        } else {
            try {
                if (!IDCardUtils.IDCardValidate(idCardNum)) {
                    ToastUtils.show(mInstance, getResources().getString(R.string.input_right_idcard_num));
                    return false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                ToastUtils.show(mInstance, getResources().getString(R.string.input_right_idcard_num));
                return false;
            }
        }
        return true;
    }
}
