/*
 * Shows the page named by the intent's "url" extra in a WebView with zoom and JavaScript enabled,
 * and tracks loading in a progress bar. "tel:" links open the dialer, and other links load in the
 * same WebView. A bridge named "android" lets the page's script ask to buy membership or apply as
 * a merchant. The bridge decides from the "uid" and "vip" values in SharedPreferences, which
 * onResume refreshes from the server whenever a uid is stored. Both requests sign and encrypt the
 * same serialized map of user id, user token and time.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.ApplyBusinessBean;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.PersonDataBean1;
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

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebViewActivity extends BaseActivity {


    /**
     * wv and progressBar1 are assigned by WebViewActivity_ViewBinding; initData dereferences wv
     * without a null check, so binding must happen before it.
     */
    WebView wv;
    ProgressBar progressBar1;
    private String url;
    private int tag;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        WebSettings set = wv.getSettings();
        wv.getSettings().setSupportZoom(true);
        set.setBuiltInZoomControls(true);// 显示缩放工具
        set.setUseWideViewPort(true); // 设置此属性，可任意比例缩放。
        set.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        set.setDefaultTextEncodingName("utf-8");// 设置默认的字符编码
        wv.getSettings().setJavaScriptEnabled(true);//设置是否使用js脚本
        wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv.requestFocus();
        tag = getIntent().getIntExtra("banner", 0);
        // The interface is registered before loadUrl so that the first loaded page can already
        // call window.android.
        wv.addJavascriptInterface(new JsInterface(mInstance), "android");
        url = getIntent().getStringExtra("url");
        wv.loadUrl(url);
        //監聽拨打电话
        wv.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // For "tel:123" the text after the first colon is "123", so the intent carries
                // "tel:123"; ACTION_DIAL only opens the dialer with the number filled in, and
                // returning true stops the WebView from trying to load the link.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + url.substring(url.indexOf(":") + 1, url.length())));
                    startActivity(intent);
                    return true;
                } else {
                    // Any other link is loaded explicitly into this same view and true is
                    // returned, so navigation stays inside the activity instead of going to an
                    // external browser.
                    view.loadUrl(url);
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });        //监听进度条
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Returns early once progressBar1 is null, for example after the binding has
                // cleared it while the page is still loading.
                if (null == progressBar1) return;
                // At 100 the bar is hidden; any lower value shows it again, so a new navigation
                // brings the bar back.
                if (newProgress == 100) {
                    progressBar1.setVisibility(View.GONE);
                } else {
                    progressBar1.setVisibility(View.VISIBLE);
                    progressBar1.setProgress(newProgress);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // An empty uid means no user is logged in; otherwise the profile is refetched on every
        // resume, so the cached "vip" value the bridge reads stays current after returning from
        // other screens.
        if (!SharedPreferencesUtils.getString(mInstance, "uid", "").equals(""))
            getPersonData();
    }

    @Override
    public void initView() {
        super.initView();
        // Falls back to a fixed default title when the intent has no "title" extra.
        if (getIntent().getStringExtra("title") != null) {
            setTitle(getIntent().getStringExtra("title"));
        } else {
            setTitle("正品保障");
        }
    }

    /**
     * 获取個人信息
     */
    private void getPersonData() {
        // m1 is the payload that is both signed and encrypted; it is serialized separately for
        // each, so MapUtils.getMapStr must yield the same string both times or sign_c and send_u_e
        // would not match.
        Map<String, String> m1 = new HashMap();
        m1.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        m1.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        // time is taken once, so the signature and the ciphertext carry the same timestamp.
        m1.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        // sign_c is the MD5 of the serialized payload with the secret key appended, and send_u_e
        // is the AES encryption of that same payload.
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(m1) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(m1)));
        map.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit()
                .create(DataService.class)
                .PersonData(map)
                .enqueue(new Callback<BaseJson<PersonDataBean1>>() {
                    @Override
                    public void onResponse(Call<BaseJson<PersonDataBean1>> call, Response<BaseJson<PersonDataBean1>> response) {
                        // A missing body is reported with the no-network message.
                        if (response.body() == null || response.body().equals("")) {
                            ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                        } else {
                            if (response.body().getCode() == Constants.SUCCESS) {
                                PersonDataBean1 PersonDataBean1 = response.body().getData();
                                // The profile is cached locally; position + "" turns the position
                                // into text such as "1" or "2", which the bridge compares as
                                // strings.
                                SharedPreferencesUtils.saveString(mInstance, "nickName", PersonDataBean1.getNickname());
                                SharedPreferencesUtils.saveString(mInstance, "mobile", PersonDataBean1.getPhone());
                                SharedPreferencesUtils.saveString(mInstance, "vip", PersonDataBean1.getPosition() + "");
                            } else if (response.body().getCode() == Constants.RELOGIN) {
                                // RELOGIN opens the settings dialog in mode 3 with the server's
                                // message; any other code is ignored here without feedback.
                                DialogUtils.showSettingDialog(mInstance, 3, response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson<PersonDataBean1>> call, Throwable t) {
                        // Failures show the handled throwable's message with "====" appended.
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message + "====");
                    }
                });
    }

    // 供H5调用的接口
    private class JsInterface {

        /**
         * context is the activity instance passed at registration and is used to build the started
         * intents.
         */
        private Context context;

        public JsInterface(Context context) {
            this.context = context;
        }

        /**
         * JavaScript calls these methods on a WebView background thread, not the main thread. A
         * missing uid leads to the login screen. A "vip" of "1" opens BuyVipActivity and "2" shows
         * a toast. Any other value does nothing.
         */
        @JavascriptInterface
        public void toActivity() {
            if (SharedPreferencesUtils.getString(mInstance, "uid", "").equals("")) {
                goToActivity(LoginActivity.class);
            } else {
                if (SharedPreferencesUtils.getString(mInstance, "vip", "").equals("1")) {
                    startActivity(new Intent(context, BuyVipActivity.class));
                } else if (SharedPreferencesUtils.getString(mInstance, "vip", "").equals("2")) {
                    ToastUtils.show(mInstance, "您是商家身份，不能加入会员");
                }
            }
        }

        @JavascriptInterface
        public void toActivity1(String type) {
            if (SharedPreferencesUtils.getString(mInstance, "uid", "").equals("")) {
                goToActivity(LoginActivity.class);
            } else {
                if (SharedPreferencesUtils.getString(mInstance, "vip", "").equals("1")) {
                    if (type.equals("1")) {
                        httpIsApply();
                    } else if (type.equals("2")) {
                        //申请成为商家
                        httpIsApply();
                    }

                } else if (SharedPreferencesUtils.getString(mInstance, "vip", "").equals("2")){
                    ToastUtils.show(mInstance, "您是商家身份，不能重复申请");
                }
            }

        }
    }

    /**
     * 判断有无 申请成为商家
     */
    private void httpIsApply() {
        // The loading dialog opened here is closed in both onResponse and onFailure, so each path
        // of the request ends it.
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> m1 = new HashMap();
        m1.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        m1.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        m1.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        // Unlike getPersonData, the sent form carries no plain user_id or userToken, only the
        // signature, the encrypted payload and the token.
        Map<String, String> map = new HashMap<>();
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(m1) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(m1)));
        map.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit()
                .create(DataService.class)
                .isApplyBusiness(map)
                .enqueue(new Callback<BaseJson<ApplyBusinessBean>>() {
                    @Override
                    public void onResponse(Call<BaseJson<ApplyBusinessBean>> call, Response<BaseJson<ApplyBusinessBean>> response) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        if (response.body() == null || response.body().equals("")) {
                            ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                        } else {

                            if (response.body().getCode() == Constants.SUCCESS) {
                                // An id of "0" means no application exists yet, so the apply
                                // screen opens with status "-1". A status of "2" opens the payment
                                // screen with the store class price, rules and active data. Any
                                // other status reopens the apply screen with the current status
                                // and tips.
                                if (response.body().getData().getId().equals("0")) {
                                    startActivity(new Intent(mInstance, ApplyBusinessActivity.class).putExtra("id", response.body().getData().getId())
                                            .putExtra("status", "-1").putExtra("tips", response.body().getData().getStore_mess()));
                                } else {
                                    if (response.body().getData().getStatus().equals("2")) { //审核通过   去充值
                                        startActivity(new Intent(mInstance, ApplyBussinessPayActivity.class).putExtra("id", response.body().getData().getId())
                                                .putExtra("money", response.body().getData().getStore_class().getPrice()).putExtra("rules", response.body()
                                                        .getData().getStore_class().getRules()).putExtra("active", (Serializable) response.body().getData().getActive()));

                                    } else {//去申请
                                        startActivity(new Intent(mInstance, ApplyBusinessActivity.class).putExtra("id", response.body().getData().getId())
                                                .putExtra("status", response.body().getData().getStatus()).putExtra("tips", response.body().getData().getStore_mess()));
                                    }
                                }

                            } else if (response.body().getCode() == Constants.RELOGIN) {
                                DialogUtils.showSettingDialog(mInstance, 3, response.body().getMsg());
                            } else {
                                // Codes other than SUCCESS and RELOGIN show the server's message.
                                ToastUtils.show(mInstance, response.body().getMsg());
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson<ApplyBusinessBean>> call, Throwable t) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        // This layout must contain the webView and progressBar1 ids, which
        // WebViewActivity_ViewBinding requires.
        return R.layout.activity_web_view;
    }
}
