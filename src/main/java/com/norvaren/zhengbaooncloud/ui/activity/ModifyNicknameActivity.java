/*
 * Lets the user edit their nickname and save it to the server. The field is prefilled from the
 * "nickName" Intent extra; the clear icon empties it, and the title bar's right text saves. Saving
 * refuses a blank name, then sends a signed and encrypted request while a loading dialog shows. On
 * success it stores the trimmed name under the "nickName" preference and closes; on a server error
 * or network failure it shows a toast and stays open.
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
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 修改昵称
 */
public class ModifyNicknameActivity extends BaseActivity {
    @BindView(R.id.et_nick_name)
    EditText etNickName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.nick_name));
        getTvOther().setVisibility(View.VISIBLE);
        getTvOther().setText(getResources().getString(R.string.preservation));
        etNickName.setText(getIntent().getStringExtra("nickName"));
        // Puts the cursor after the prefilled text; a missing extra leaves the field empty and the
        // cursor at 0.
        etNickName.setSelection(etNickName.getText().length());
    }

    @OnClick({R.id.iv_clear})
    public void onViewClicked() {
        etNickName.setText("");
    }

    @Override
    public void rightTextClick(View view) {
        // Trimming first means a name made only of spaces is refused with the input_name prompt
        // before any request.
        if (StringUtils.isBlank(etNickName.getText().toString().trim())) {
            ToastUtils.show(mInstance, getResources().getString(R.string.input_name));
            return;
        }
        httpModifyNickName();
    }

    private void httpModifyNickName() {
        // Both callbacks close this dialog, whatever the outcome.
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> param = new HashMap<>();
        param.put("nickname", etNickName.getText().toString().trim());
        param.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        param.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        // The timestamp is signed with the other fields, so each request's signature differs.
        param.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> map = new HashMap<>();
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(param) + Constants.SIGN_SECRET_KEY));  //sign_c=签名 规则MD5（参数串+项目定义密钥）
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(param)));//send_u_e=加密参数 AES加密（字典中的参数）
        map.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class).ModifyNickName(map).enqueue(new Callback<BaseJson>() {
            @Override
            public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                ProgressDialogUtils.cancelLoadingDialog();
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        // Updates the locally cached nickname so that screens reading "nickName"
                        // get the new value.
                        SharedPreferencesUtils.saveString(mInstance, "nickName", etNickName.getText().toString().trim());
                        // The new name is not returned as an activity result; callers see it only
                        // through the preference.
                        finish();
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
}
