/*
 * Binds a phone number to a social-login profile passed in through the intent, after checking an
 * SMS code. On start it reads the profile extras, makes a numeric code with StringUtils.getNumCode
 * and sends it with the phone number to the SMS endpoint. The login button becomes clickable once
 * more than three characters are typed. On click, the typed text is compared with the code kept
 * here, and only a match sends the bind request. A successful bind stores the user id, user token
 * and reg value in SharedPreferences, closes BindMobileActivity and LoginActivity, posts "login"
 * on EventBus and finishes this screen.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.AppManager;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.LoginBean1;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.PhoneUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.utils.UpdateAppUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//输入验证码的界面
public class InputCodeActivity extends BaseActivity {


    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.login_tv)
    TextView loginTv;
    /**
     * openid, unionid, head_url, nickName and mobile are copied from the intent in initData and
     * sent unchanged by httpBindMobile; mobile is also the target of the SMS request.
     */
    private String openid;
    private String headImage_url;
    private String nick_name;
    private String unionid;
    /**
     * Holds "1" or "0", derived in initData from the intent's "sex" extra and sent as the "sex"
     * field of the bind request.
     */
    private String sex;
    private String mobile;
    /**
     * Starts empty and is replaced in initData before the SMS request, so a click handled before
     * initData compares against "".
     */
    private String numCode="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_code;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        openid = getIntent().getStringExtra("openid");
        unionid = getIntent().getStringExtra("unionid");
        headImage_url = getIntent().getStringExtra("head_url");
        nick_name = getIntent().getStringExtra("nickName");
        mobile = getIntent().getStringExtra("mobile");
        // Only the exact extra "男" gives "1"; any other value, including a missing extra, gives
        // "0".
        if ("男".equals(getIntent().getStringExtra("sex"))){
            sex="1";
        }else {
            sex="0";
        }
        // The one generated value is both sent to the SMS endpoint and later matched against the
        // input in onViewClicked.
        numCode = String.valueOf(StringUtils.getNumCode());
        obtainCode(numCode);
        initListener();
    }

    private void initListener() {
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: after typing "123" the button stays gray and unclickable; the fourth
                // character switches it to shape_black2 and enables it, and deleting back to three
                // characters disables it again.
                if (s.toString().length() > 3) {
                    loginTv.setBackgroundResource(R.drawable.shape_black2);
                    loginTv.setClickable(true);
                } else {
                    loginTv.setBackgroundResource(R.drawable.shape_gray_login);
                    loginTv.setClickable(false);
                }
            }
        });
    }

    /**
     * Every request in this class is built the same way: sign_c is the MD5 of the serialized
     * parameter map with Constants.SIGN_SECRET_KEY appended, send_u_e is the AES-encrypted
     * serialized map, and token is the stored "token" preference, or "" if none is stored.
     */
    private void obtainCode(String code) {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> map = new HashMap<>();
        map.put("phone", mobile);
        map.put("code", code);
        // The timestamp is part of the signed map, so it goes into both the signature and the
        // encrypted payload.
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> map1 = new HashMap<>();
        map1.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        map1.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        map1.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        DataService service = HttpService.getRetrofit().create(DataService.class);
        Call<BaseJson> call = service.DySmsPhoneCode(map1);
        call.enqueue(new Callback<BaseJson>() {
            @Override
            public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                // The callback can arrive after the screen has been finished, so the dialog is
                // cancelled only while the activity is still alive.
                if (!mInstance.isFinishing()) {
                    ProgressDialogUtils.cancelLoadingDialog();
                }
                // A null body is shown as a network error. Otherwise the server's message is shown
                // whether or not the code equals Constants.SUCCESS.
                if (null == response.body() || response.body().equals("")) {
                    ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                } else {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        ToastUtils.show(mInstance, response.body().getMsg());
                    } else {
                        ToastUtils.show(mInstance, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson> call, Throwable t) {
                // Transport failures are turned into a readable message by ThrowableHandler and
                // shown as a toast.
                ProgressDialogUtils.cancelLoadingDialog();
                ThrowableHandler httpThrowable = ThrowableHandler.handleThrowable(t);
                ToastUtils.show(mInstance, httpThrowable.message);
            }
        });
    }


    @Override
    public void initView() {
        super.initView();
        // Replaces the base activity's back icon with a close icon.
        getLeftBack().setImageResource(R.drawable.ic_close);
    }


    @OnClick(R.id.login_tv)
    public void onViewClicked() {
        // The whole handler runs only when ButtonUtils.isFastDoubleClick returns true.
        if (ButtonUtils.isFastDoubleClick()) {
            if (TextUtils.isEmpty(etCode.getText().toString().trim())){
                ToastUtils.show(mInstance, getResources().getString(R.string.please_input_code));
                return;
            }
            // The check uses the trimmed text, while httpBindMobile sends the untrimmed text as
            // "code".
            if (numCode.equals(etCode.getText().toString().trim())){
                httpBindMobile();
            }else {
                ToastUtils.show(mInstance, getResources().getString(R.string.error_code));
            }
        }
    }

    /**
     * Sends the profile, app version name, stored "fid", timestamp and device id, signed and
     * encrypted like obtainCode. The response is taken as a raw ResponseBody so the same text can
     * be parsed twice: as BaseJson for code and message, then as LoginBean1 for the user data.
     */
    private void httpBindMobile() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", mobile);
        map.put("openid", openid);
        map.put("unionid", unionid);
        map.put("headimg", headImage_url);
        map.put("sex", sex);
        map.put("code", etCode.getText().toString());
        map.put("nickname", nick_name);
        map.put("version", UpdateAppUtils.getVersionName(mInstance));
        map.put("fid", SharedPreferencesUtils.getString(mInstance, "fid", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        // device_code comes from PhoneUtils.getDeviceId on a fresh PhoneUtils built with this
        // activity.
        map.put("device_code", new PhoneUtils(mInstance).getDeviceId());
        Map<String, String> map1 = new HashMap<>();
        map1.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        map1.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        map1.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        DataService service = HttpService.getRetrofit().create(DataService.class);
        Call<ResponseBody> call = service.bindMobile(map1);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A null body ends the callback without any message to the user.
                if (null == response.body() || response.body().equals("")) {

                } else {
                    try {
                        // ResponseBody.string() consumes the stream, so the text is kept in a
                        // local and both Gson parses read from it.
                        String string = response.body().string();
                        BaseJson baseJson = new Gson().fromJson(string, BaseJson.class);
                        if (baseJson.getCode() == Constants.SUCCESS) {
                            LoginBean1 bean1 = new Gson().fromJson(string, LoginBean1.class);
                            // A second check compares LoginBean1's code with the literal 200,
                            // separate from the Constants.SUCCESS check above; the session values
                            // are saved only when both pass.
                            if (bean1.getCode()==200){
                                // uid and user_token must be saved before saveLables runs, because
                                // that method reads them back from SharedPreferences.
                                SharedPreferencesUtils.saveString(mInstance, "uid", bean1.getData().getUser_id() + "");
                                SharedPreferencesUtils.saveString(mInstance, "user_token", bean1.getData().getUserToken());
                                SharedPreferencesUtils.saveString(mInstance, "reg", bean1.getData().getReg());
                                // An empty labels string sends the locally stored tags to the
                                // server through saveLables. A non-empty one overwrites the local
                                // "pidstr" with the server's value.
                                if (bean1.getData().getLabels().equals("")) {
                                    saveLables();
                                } else {
                                    SharedPreferencesUtils.saveString(mInstance, "pidstr", bean1.getData().getLabels());
                                }
                            }
                            // This block runs whenever the outer code equals Constants.SUCCESS,
                            // even if the inner 200 check failed. It closes the earlier login
                            // screens, broadcasts "login" to EventBus subscribers, shows the
                            // message and then finishes this screen.
                            AppManager.getAppManager().finishActivity(BindMobileActivity.class);
                            AppManager.getAppManager().finishActivity(LoginActivity.class);
                            EventBus.getDefault().post("login");
                            ToastUtils.show(mInstance, baseJson.getMsg());
                            finish();
                        } else {
                            ToastUtils.show(mInstance, baseJson.getMsg());
                        }
                    } catch (IOException e) {
                        // If reading the body fails, a network-error toast is shown and the screen
                        // stays open.
                        e.printStackTrace();
                        ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                    }


                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Failures are turned into a message by ThrowableHandler and shown as a toast.
                ProgressDialogUtils.cancelLoadingDialog();
                ThrowableHandler httpThrowable = ThrowableHandler.handleThrowable(t);
                ToastUtils.show(mInstance, httpThrowable.message);
            }
        });
    }

    /**
     * Sends the tag ids, sex and birthday stored in preferences, together with the uid and
     * user_token just saved, to PreservationthemeLable. Both the response and any failure are
     * ignored, so the bind flow goes on either way.
     */
    private void saveLables() {

        Map<String, String> map = new HashMap<>();
        map.put("idstr", SharedPreferencesUtils.getString(mInstance, "pidstr", ""));
        // This sex value is read from preferences, not taken from this activity's sex field.
        map.put("sex", SharedPreferencesUtils.getString(mInstance, "sex", ""));
        map.put("birthday", SharedPreferencesUtils.getString(mInstance, "birthday", ""));
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> map1 = new HashMap<>();
        map1.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        map1.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        map1.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        DataService service = HttpService.getRetrofit().create(DataService.class);
        Call<BaseJson> call = service.PreservationthemeLable(map1);
        call.enqueue(new Callback<BaseJson>() {
            @Override
            public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                if (null == response.body() || response.body().equals("")) {

                } else {
                    if (response.body().getCode() == Constants.SUCCESS) {

                    } else {

                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson> call, Throwable t) {

            }
        });
    }
}
