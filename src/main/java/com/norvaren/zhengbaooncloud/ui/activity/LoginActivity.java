/*
 * Login screen that signs a user in either with a phone number and SMS code or through WeChat
 * authorization via the Umeng share API. Every server call builds a parameter map, signs its
 * MapUtils string with MD5 plus Constants.SIGN_SECRET_KEY, AES-encrypts the same string, and sends
 * both with the stored "token" through Retrofit. On success the server's user id and user token go
 * into SharedPreferences, a "login" EventBus event is posted and the screen closes. The WeChat
 * path is shared: authListener fills the profile fields, then logFlag routes to httpWxCheck (from
 * the WeChat icon) or bindMobile (from the bind dialog). logTag, switched to 2 by a "logout"
 * event, decides whether MainActivity is started after a successful login.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norvaren.zhengbaooncloud.MainActivity;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.AppManager;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.LoginBean;
import com.norvaren.zhengbaooncloud.bean.LoginBean1;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.permission.PermissionsManager;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.PhoneUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.TimeCountUtil;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.utils.UpdateAppUtils;
import com.mob.adsdk.AdSdk;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
 * 登录页
 */
public class LoginActivity extends BaseActivity {


    @BindView(R.id.et_phoneNum)
    EditText etPhoneNum;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_obtain_code)
    TextView tvObtainCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ck_agree)
    CheckBox ckAgree;

    /**
     * Numeric code made by StringUtils.getNumCode when the obtain-code button passes validation
     * and sent to the server as "code" by obtainCode; stays empty until then.
     */
    private String numCode = "";
    /**
     * Countdown shown on tvObtainCode; built in initView and cancelled in onDestroy, so onDestroy
     * relies on initView having run first.
     */
    private TimeCountUtil timer = null;
    /**
     * openid, nick_name, headImage_url, sex and unionid are filled only by authListener.onComplete
     * from the WeChat profile map; they stay null until an authorization completes, then feed
     * bindMobile, httpWxCheck or the BindMobileActivity extras.
     */
    private String openid;
    private String nick_name;
    private String headImage_url;
    private String sex;
    private String unionid;
    /**
     * Chooses the request run after WeChat authorization: 2 is set by the WeChat icon
     * (httpWxCheck), 1 by the bind dialog (bindMobile); the default 0 runs neither.
     */
    int logFlag;
    /**
     * 1 means a successful login just finishes this screen; 2, set by a "logout" event, also
     * starts MainActivity before finishing.
     */
    private int logTag = 1;

    /**
     * Registers with EventBus before the uid check so onEvent can receive "logout"; a non-empty
     * stored "uid" counts as already logged in, so the screen jumps straight to MainActivity and
     * finishes.
     */
    @Override
    @Subscribe
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getString(mInstance, "uid", ""))) {
            startActivity(new Intent(mInstance, MainActivity.class));
            finish();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Only the code field is watched: once the phone field is non-empty, the login button
        // turns clickable when the code has at least two characters. For example, "5" keeps it
        // gray and unclickable, while "53" makes it black and clickable. If the phone field is
        // empty, the button state is left as it was, and later edits to the phone number do not
        // re-evaluate it.
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etPhoneNum.getText().toString())) {
                    if (s.toString().length() > 1) {
                        tvLogin.setBackgroundResource(R.drawable.shape_black2);
                        tvLogin.setClickable(true);
                    } else {
                        tvLogin.setBackgroundResource(R.drawable.shape_gray_login);
                        tvLogin.setClickable(false);
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        super.initView();
        // The top-left button shows a close icon instead of a back arrow.
        getLeftBack().setImageResource(R.drawable.ic_close);
        // The countdown uses Constants.TOTAL_TIME and Constants.INTERVAL_TIME and draws on
        // tvObtainCode.
        timer = new TimeCountUtil(mInstance, Constants.TOTAL_TIME, Constants.INTERVAL_TIME, tvObtainCode);
        // Login stays unclickable until the code watcher enables it.
        tvLogin.setClickable(false);
        ckAgree.setChecked(true);
        // Tells Umeng to authorize each time user info is requested, so getPlatformInfo goes
        // through WeChat authorization before authListener gets the profile.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
    }

    @OnClick({R.id.iv_wx_logo, R.id.tv_obtain_code, R.id.tv_login, R.id.tv_registration_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_wx_logo:
                // WeChat login goes ahead only when every permission in needPermissions
                // (READ_PHONE_STATE) is granted; otherwise a settings dialog in mode 4 explains
                // the phone-state permission.
                if (PermissionsManager.getInstance().hasAllPermissions(mInstance, needPermissions)) {
                    if (!ckAgree.isChecked()) {
                        ToastUtils.show(mInstance, getResources().getString(R.string.please_register_agreement));
                        return;
                    }
                    if (UMShareAPI.get(mInstance).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                        // logFlag must be set before getPlatformInfo, because
                        // authListener.onComplete reads it to route to httpWxCheck.
                        logFlag = 2;
                        UMShareAPI.get(mInstance).getPlatformInfo(mInstance, SHARE_MEDIA.WEIXIN, authListener);
                    } else {
                        ToastUtils.show(mInstance, "请安装微信客户端");
                    }
                } else {
                    DialogUtils.showSettingDialog(mInstance, 4, getResources().getString(R.string.phone_state_perssimion));
                }

                break;
            case R.id.tv_obtain_code:
                // Phone presence and format are checked before the countdown starts. The timer
                // starts before the request is sent, so the button counts down even if obtainCode
                // then fails.
                if (TextUtils.isEmpty(etPhoneNum.getText().toString().trim())) {
                    ToastUtils.show(mInstance, getResources().getString(R.string.please_input_phoneNum));
                    return;
                }
                if (!StringUtils.isPhoneNumberValid(etPhoneNum.getText().toString().trim())) {
                    ToastUtils.show(mInstance, getResources().getString(R.string.phoneNum_error));
                    return;
                }
                timer.start();
                numCode = String.valueOf(StringUtils.getNumCode());
                obtainCode();

                break;
            case R.id.tv_login:
                // Both inputs are trimmed here; judgePhoneNum re-validates them because the button
                // can be tapped whenever the watcher made it clickable.
                judgePhoneNum(etPhoneNum.getText().toString().trim(), etCode.getText().toString().trim());
                break;
            case R.id.tv_registration_agreement:
                goToActivity(RegisterAgreementActivity.class);
                break;
        }
    }

    /**
     * Binds the typed phone number and SMS code to the WeChat profile captured by authListener,
     * together with app version, stored "fid", timestamp and device id. A success logs the user in
     * and closes both this screen and BindMobileActivity.
     */
    private void bindMobile() {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> params = new HashMap<>();
        params.put("phone", etPhoneNum.getText().toString().trim());
        params.put("openid", openid);
        params.put("unionid", unionid);
        params.put("headimg", headImage_url);
        params.put("sex", sex);
        params.put("code", etCode.getText().toString());
        params.put("nickname", nick_name);
        params.put("version", UpdateAppUtils.getVersionName(mInstance));
        params.put("fid", SharedPreferencesUtils.getString(mInstance, "fid", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        params.put("device_code", new PhoneUtils(mInstance).getDeviceId());

        // sign_c and send_u_e come from the same getMapStr output, so the MD5 signature covers
        // exactly the content that is AES-encrypted; the plain params map itself is never sent.
        Map<String, String> secMap = new HashMap<>();
        secMap.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY));
        secMap.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        secMap.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));

        HttpService.getRetrofit().create(DataService.class).bindMobile(secMap)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The loading dialog is cancelled only while the activity is not
                        // finishing, so no dialog is touched on a screen that is closing.
                        if (response.body() != null && !response.body().equals("")) {
                            if (!mInstance.isFinishing()) {
                                ProgressDialogUtils.cancelLoadingDialog();
                            }
                            try {
                                // An OkHttp ResponseBody can be read only once, so the text is
                                // read a single time and parsed twice: first as BaseJson for code
                                // and msg, then as LoginBean1 for the user data.
                                String data = response.body().string();
                                Gson gson = new Gson();
                                BaseJson json = gson.fromJson(data, BaseJson.class);
                                if (json.getCode() == Constants.SUCCESS) {
                                    LoginBean1 loginBean = gson.fromJson(data, LoginBean1.class);
                                    if (loginBean.getCode() == Constants.SUCCESS) {
                                        // Appending "" turns the user id into the String that
                                        // saveString needs.
                                        SharedPreferencesUtils.saveString(mInstance, "uid", loginBean.getData().getUser_id() + "");
                                        SharedPreferencesUtils.saveString(mInstance, "user_token", loginBean.getData().getUserToken());
                                        SharedPreferencesUtils.saveString(mInstance, "reg", loginBean.getData().getReg());

                                        // When the server has no labels, the locally stored
                                        // "pidstr" is uploaded by saveLables. That method reads
                                        // "uid" and "user_token" from preferences, so the two
                                        // saves above must come first. Otherwise the server's
                                        // labels replace the local ones.
                                        if (loginBean.getData().getLabels().equals("")) {
                                            saveLables();
                                        } else {
                                            SharedPreferencesUtils.saveString(mInstance, "pidstr", loginBean.getData().getLabels());
                                        }
                                    }
                                    // Both BindMobileActivity and LoginActivity are closed through
                                    // AppManager, so whichever screen started the binding no
                                    // longer stays on the stack once the user is logged in.
                                    AppManager.getAppManager().finishActivity(BindMobileActivity.class);
                                    AppManager.getAppManager().finishActivity(LoginActivity.class);
                                    EventBus.getDefault().post("login");
                                    ToastUtils.show(mInstance, json.getMsg());
                                    finish();
                                } else {
                                    ToastUtils.show(mInstance, json.getMsg());
                                }
                            } catch (IOException e) {
                                // A failure while reading the body is reported as no network; the
                                // dialog was already cancelled above.
                                e.printStackTrace();
                                ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                            }
                        } else {
                            // With no body there is nothing to parse, so the dialog is cancelled
                            // unconditionally and a network message is shown.
                            ProgressDialogUtils.cancelLoadingDialog();
                            ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Transport errors are turned into a user message by ThrowableHandler.
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });

    }

    /**
     * Asks the server whether the WeChat openid and unionid already belong to an account. A
     * success logs in like httpLogin but without label handling. Code 404 means no account is
     * linked, and the WeChat profile is passed to BindMobileActivity so a phone can be bound
     * there.
     */
    private void httpWxCheck() {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> params = new HashMap<>();
        params.put("openid", openid);
        params.put("unionid", unionid);
        params.put("version", UpdateAppUtils.getVersionName(mInstance));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> secMap = new HashMap<>();
        secMap.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY));
        secMap.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        secMap.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));

        HttpService.getRetrofit().create(DataService.class).WxCheck(secMap)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.body() != null && !response.body().equals("")) {
                            if (!mInstance.isFinishing()) {
                                ProgressDialogUtils.cancelLoadingDialog();
                            }
                            try {
                                String data = response.body().string();
                                Gson gson = new Gson();
                                BaseJson json = gson.fromJson(data, BaseJson.class);
                                if (json.getCode() == Constants.SUCCESS) {
                                    LoginBean1 loginBean = gson.fromJson(data, LoginBean1.class);
                                    if (loginBean.getCode() == Constants.SUCCESS) {
                                        SharedPreferencesUtils.saveString(mInstance, "uid", loginBean.getData().getUser_id() + "");
                                        SharedPreferencesUtils.saveString(mInstance, "user_token", loginBean.getData().getUserToken());
                                        SharedPreferencesUtils.saveString(mInstance, "reg", loginBean.getData().getReg());
                                        EventBus.getDefault().post("login");
                                        ToastUtils.show(mInstance, json.getMsg());
                                        // Finishing returns to whatever screen opened the login;
                                        // after a "logout" event (logTag 2), MainActivity is
                                        // started first so the user does not land back on a closed
                                        // session.
                                        if (logTag == 1) {
                                            finish();
                                        } else if (logTag == 2) {
                                            startActivity(new Intent(mInstance, MainActivity.class));
                                            finish();
                                        }
                                    } else {
                                        ToastUtils.show(mInstance, loginBean.getMsg());
                                    }

                                } else if (json.getCode() == 404) {
                                    // The extra keys "head_url" and "nickName" differ from the
                                    // field names; the receiving activity has to read these exact
                                    // keys.
                                    startActivity(new Intent(mInstance, BindMobileActivity.class).putExtra("openid", openid).putExtra("unionid", unionid).putExtra("head_url", headImage_url).putExtra("sex", sex).putExtra("nickName", nick_name));
                                } else {
                                    ToastUtils.show(mInstance, json.getMsg());
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                                ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                            }
                        } else {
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

    //获取验证码验证需要的存储
    private void obtainCode() {
        // The locally generated numCode is sent with the phone number, so the server receives the
        // code it should deliver. Success and error responses are both shown as the server's msg.
        Map<String, String> params = new HashMap<>();
        params.put("phone", etPhoneNum.getText().toString().trim());
        params.put("code", numCode);
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY));
        bodyMap.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        bodyMap.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));

        HttpService.getRetrofit().create(DataService.class).DySmsPhoneCode(bodyMap)
                .enqueue(new Callback<BaseJson>() {

                    @Override
                    public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                        // Both branches show the server message; only a missing body falls back to
                        // the no-network text.
                        if (response.body() != null && !response.body().equals("")) {
                            if (response.body().getCode() == Constants.SUCCESS) {
                                ToastUtils.show(mInstance, response.body().getMsg());
                            } else {
                                ToastUtils.show(mInstance, response.body().getMsg());
                            }
                        } else {
                            ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson> call, Throwable t) {
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }

    //判断手机号
    private void judgePhoneNum(String phoneNum, String code) {
        // Checks run in order (phone present, phone format, code present, agreement checked), and
        // the first failing check shows its toast and stops.
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.show(mInstance, getResources().getString(R.string.please_input_phoneNum));
            return;
        }
        if (!StringUtils.isPhoneNumberValid(phoneNum)) {
            ToastUtils.show(mInstance, getResources().getString(R.string.phoneNum_error));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(mInstance, getResources().getString(R.string.please_input_code));
            return;
        }
        if (!ckAgree.isChecked()) {
            ToastUtils.show(mInstance, getResources().getString(R.string.please_register_agreement));
            return;
        }
        // "unregist" holds a JSON list of numbers whose accounts were cancelled. When it is empty
        // the login proceeds; when the typed number is in the list, no request is sent and a
        // cancelled-account toast is shown.
        if ("".equals(SharedPreferencesUtils.getString(this, "unregist", ""))) {
            httpLogin();
        } else if (new Gson().fromJson(SharedPreferencesUtils.getString(this, "unregist", ""), List.class).contains(phoneNum)) {
            ToastUtils.show(mInstance, "账号已经注销");
        } else {
            httpLogin();
        }
    }

    //登录
    private void httpLogin() {
        // Sends the trimmed phone and code with version, device id, stored "fid" and a timestamp.
        // Retrofit deserializes the reply straight into BaseJson<LoginBean>, so unlike the WeChat
        // calls there is no manual body reading.
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> params = new HashMap<>();
        params.put("phone", etPhoneNum.getText().toString().trim());
        params.put("code", etCode.getText().toString().trim());
        params.put("version", UpdateAppUtils.getVersionName(mInstance));
        params.put("device_code", new PhoneUtils(mInstance).getDeviceId());
        params.put("fid", SharedPreferencesUtils.getString(mInstance, "fid", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY));
        mapParams.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        mapParams.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));

        HttpService.getRetrofit().create(DataService.class).UserLogin(mapParams)
                .enqueue(new Callback<BaseJson<LoginBean>>() {
                    @Override
                    public void onResponse(Call<BaseJson<LoginBean>> call, Response<BaseJson<LoginBean>> response) {
                        if (response.body() != null && !response.body().equals("")) {
                            if (!mInstance.isFinishing()) {
                                ProgressDialogUtils.cancelLoadingDialog();
                            }
                            if (response.body().getCode() == Constants.SUCCESS) {
                                ToastUtils.show(mInstance, response.body().getMsg());
                                // The ad SDK is given the same user id that is saved as "uid".
                                AdSdk.getInstance().setUserId(response.body().getData().getUser_id());
                                SharedPreferencesUtils.saveString(mInstance, "uid", response.body().getData().getUser_id());
                                SharedPreferencesUtils.saveString(mInstance, "user_token", response.body().getData().getUserToken());
                                // Same label rule as in bindMobile: empty server labels trigger an
                                // upload of local "pidstr" after uid and user_token are saved, and
                                // non-empty ones overwrite it.
                                if (response.body().getData().getLabels().equals("")) {
                                    saveLables();
                                } else {
                                    SharedPreferencesUtils.saveString(mInstance, "pidstr", response.body().getData().getLabels());
                                }
                                EventBus.getDefault().post("login");
                                if (logTag == 1) {
                                    finish();
                                } else if (logTag == 2) {
                                    startActivity(new Intent(mInstance, MainActivity.class));
                                    finish();
                                }
                            } else if (response.body().getCode() == Constants.TOKEN_INVALID) {
                                DialogUtils.showSettingDialog(mInstance, 3, response.body().getMsg());
                            } else if (response.body().getCode() == 404) {
                                // Code 404 means the phone has no linked WeChat account, so the
                                // bind prompt is shown instead of a toast.
                                setDialog();
                            } else {
                                ToastUtils.show(mInstance, response.body().getMsg());
                            }
                        } else {
                            ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                            if (!mInstance.isFinishing()) {
                                ProgressDialogUtils.cancelLoadingDialog();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson<LoginBean>> call, Throwable t) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });

    }


    /**
     * Shows a centered bind prompt. "去绑定" sets logFlag to 1 and starts WeChat authorization, so
     * authListener then calls bindMobile, which sends the phone and code still in the input fields
     * together with the new WeChat profile.
     */
    private void setDialog() {
        View view = LayoutInflater.from(mInstance).inflate(R.layout.layout_dialog_logout, null);
        TextView title = view.findViewById(R.id.title);
        TextView content = view.findViewById(R.id.content);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView sure = view.findViewById(R.id.sure);
        TextView tvLine = view.findViewById(R.id.tv_line);
        title.setVisibility(View.VISIBLE);
        content.setText("您的手机尚未绑定微信！");
        sure.setText("去绑定");
        // The dialog is created before the listeners so they can capture it and dismiss it.
        Dialog dialog = new Dialog(mInstance, R.style.transparentFrameWindowStyle);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logFlag = 1;
                if (UMShareAPI.get(mInstance).isInstall(mInstance, SHARE_MEDIA.WEIXIN)) {
                    UMShareAPI.get(mInstance).getPlatformInfo(mInstance, SHARE_MEDIA.WEIXIN, authListener);
                    // The dialog closes only when WeChat is installed; otherwise it stays open
                    // with a toast so the user can retry or cancel.
                    dialog.dismiss();
                } else {
                    ToastUtils.show(mInstance, "请安装微信客户端");
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        // The content view is set after the window gravity and before the width, and the width is
        // applied by writing the changed attributes back to the window.
        window.setGravity(Gravity.CENTER);
        dialog.setContentView(view);
        //设置窗口宽度
        WindowManager.LayoutParams p = window.getAttributes();
        // The width is 70% of the screen width, truncated to an int; a 1080-pixel-wide screen
        // gives 756 pixels.
        p.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.7);
        window.setAttributes(p);
        // Tapping outside does not close the prompt; only the two buttons do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //将本地存储的标签提交到服务器
    private void saveLables() {
        Map<String, String> map = new HashMap<>();
        map.put("idstr", SharedPreferencesUtils.getString(mInstance, "pidstr", ""));
        map.put("sex", SharedPreferencesUtils.getString(mInstance, "sex", ""));
        map.put("birthday", SharedPreferencesUtils.getString(mInstance, "birthday", ""));
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        mapParams.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        mapParams.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));

        HttpService.getRetrofit().create(DataService.class).PreservationthemeLable(mapParams)
                .enqueue(new Callback<BaseJson>() {

                    @Override
                    public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                        if (response.body() != null && !response.body().equals("")) {
                            response.body().getCode();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson> call, Throwable t) {

                    }
                });
    }

    /**
     * Receives the WeChat profile after authorization. Only the keys openid, unionid, name,
     * iconurl and gender are copied, and other keys are ignored. If a key is missing, the value
     * from an earlier authorization (or null) stays in its field.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Set<Map.Entry<String, String>> entrySet = map.entrySet();
            for (Iterator<Map.Entry<String, String>> it = entrySet.iterator(); it.hasNext(); ) {
                Map.Entry<String, String> entry = it.next();
                if (entry.getKey().equals("openid")) {
                    openid = entry.getValue();
                }
                if (entry.getKey().equals("unionid")) {
                    unionid = entry.getValue();
                }
                if (entry.getKey().equals("name")) {
                    nick_name = entry.getValue();
                }
                if (entry.getKey().equals("iconurl")) {
                    headImage_url = entry.getValue();
                }
                if (entry.getKey().equals("gender")) {
                    sex = entry.getValue();
                }

            }
            // Routes by the entry point: 1 from the bind dialog goes to bindMobile, 2 from the
            // WeChat icon goes to httpWxCheck.
            if (logFlag == 1) {
                bindMobile();
            } else if (logFlag == 2) {
                httpWxCheck();
            }
        }

        // Errors and cancellation do nothing; no loading dialog exists yet at this stage, so there
        // is nothing to close.
        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    /**
     * Delivered on the main thread. Only "logout" changes state; any other string, including the
     * "login" this class posts itself while registered, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if ("logout".equals(event)) {
            logTag = 2;
        }
    }

    /**
     * Checked only before WeChat login; phone-code login does not test it.
     */
    protected String[] needPermissions = {
            Manifest.permission.READ_PHONE_STATE
    };

    @Override
    protected void onDestroy() {
        // Releases the Umeng instance, stops the countdown so it no longer updates tvObtainCode,
        // and unregisters from EventBus to match the register call in onCreate.
        super.onDestroy();
        UMShareAPI.get(this).release();
        timer.cancel();
        EventBus.getDefault().unregister(this);
    }
}
