/*
 * Settings screen that shows the cache size and app version, and offers update checking, logout,
 * cache clearing and account cancellation. Logout and cache clearing are handed to DialogUtils
 * dialogs of types 2 and 1. The activity registers with EventBus in initView, so a posted "clear"
 * string resets the cache label. The update check requires storage permissions, then sends a
 * signed, encrypted request and passes the returned version data to UpdateAppUtils. Cancellation
 * adds the stored mobile number to a JSON list under "unregist", posts "logout", blanks "uid" and
 * clears the ad SDK user id before finishing.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.VersionBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.permission.PermissionsManager;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.DataCleanManager;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.Logger;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.UpdateAppUtils;
import com.mob.adsdk.AdSdk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
 * Description:设置
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_cache_data)
    TextView tvCacheData;
    @BindView(R.id.tv_current_version)
    TextView tvCurrentVersion;
    @BindView(R.id.tv_check_update)
    TextView tvCheckUpdate;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.ll_clear_cache)
    LinearLayout llClearCache;
    @BindView(R.id.tv_cancellation)
    TextView mTvCancellation;
    /**
     * Both storage permissions are checked together; the update check runs only when every one is
     * granted.
     */
    protected String[] needPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};//请求权限

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Computing the cache size can throw; on failure the label keeps its layout text.
        try {
            tvCacheData.setText(getResources().getString((R.string.removes_cache)) + DataCleanManager.getTotalCacheSize(mInstance));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvCurrentVersion.setText(UpdateAppUtils.getVersionName(mInstance));

    }

    @Override
    @Subscribe
    public void initView() {
        super.initView();
        EventBus.getDefault().register(this);//订阅事件
        setTitle(getResources().getString(R.string.setting));
        setivOtherVisibility(View.GONE);
    }

    //清除缓存后刷新缓存显示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        if ("clear".equals(msg)) {
            // Shows a fixed zero text rather than measuring the cache again.
            tvCacheData.setText("0.0MB");
        }
    }


    @OnClick({R.id.tv_check_update, R.id.tv_logout, R.id.ll_clear_cache,R.id.tv_cancellation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check_update://检查更新
                // With any permission missing, DialogUtils dialog type 4 is shown with the storage
                // message instead of the request.
                if (PermissionsManager.getInstance().hasAllPermissions(mInstance, needPermissions)) {
                    //已经打开权限
                    httpVersion();
                } else {
                    DialogUtils.showSettingDialog(mInstance, 4, getResources().getString(R.string.read_sd));
                }
                break;
            case R.id.tv_cancellation://注销账号
                new AlertDialog.Builder(this).setMessage("确定要注销账号吗？").setNegativeButton(getResources().getString(R.string.cancel), null)
                        .setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                List lt;
                                // An existing "unregist" value is parsed as a JSON list and the
                                // mobile number appended, for example ["a"] with mobile "b"
                                // becomes ["a","b"]; with no stored value a new one-element list
                                // is written. Repeated numbers are not filtered.
                                if (!SharedPreferencesUtils.getString(SettingActivity.this, "unregist", "").equals("")){
                                    lt = new Gson().fromJson(SharedPreferencesUtils.getString(SettingActivity.this, "unregist", ""),List.class);
                                    lt.add(SharedPreferencesUtils.getString(SettingActivity.this, "mobile", ""));
                                    SharedPreferencesUtils.saveString(SettingActivity.this,"unregist",new Gson().toJson(lt));
                                }else {
                                    lt = new ArrayList();
                                    lt.add(SharedPreferencesUtils.getString(SettingActivity.this, "mobile", ""));
                                    SharedPreferencesUtils.saveString(SettingActivity.this,"unregist",new Gson().toJson(lt));

                                    Log.e("===>", SharedPreferencesUtils.getString(SettingActivity.this, "unregist", ""));
                                }

                                // The "logout" string reaches every String subscriber on the
                                // default bus; this activity's own onEvent ignores it.
                                EventBus.getDefault().post("logout");
                                SharedPreferencesUtils.saveString(SettingActivity.this, "uid", "");
                                AdSdk.getInstance().setUserId(null);
                                finish();
                            }

                        }).create().show();
                break;
            case R.id.tv_logout://退出登录
                DialogUtils.showSettingDialog(mInstance, 2, getResources().getString(R.string.quit_current_account));
                break;
            case R.id.ll_clear_cache://清除缓存
                DialogUtils.showSettingDialog(mInstance, 1, getResources().getString(R.string.sure_clear_cache));
                break;
        }
    }

    //版本更新接口
    private void httpVersion() {
        // Unlike the other requests here, the payload holds only the platform type and the current
        // time, with no user fields.
        Map<String, String> data = new HashMap<>();
        data.put("type", "android");
        data.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Logger.getLogger().d("-----" + data.toString());
        Map<String, String> map = new HashMap<>();
        // Same signing scheme: MD5 of the serialized data plus Constants.SIGN_SECRET_KEY, the
        // AES-encrypted data, and the stored token.
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(data) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(data)));
        map.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));

        HttpService.getRetrofit().create(DataService.class).versionUpdate(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        // The body is read as a raw string once and parsed with Gson into
                        // VersionBean; a read failure is only printed.
                        String string = response.body().string();
                        if (string != null) {
                            VersionBean versionBean = new Gson().fromJson(string, VersionBean.class);
                            // Codes other than SUCCESS, like network failures, leave the screen
                            // unchanged.
                            if (versionBean.getCode() == Constants.SUCCESS) {
                                // Passes the server version, the local update text, the download
                                // path, the fixed value 1 and the server's update switch to
                                // UpdateAppUtils, which decides what to show.
                                UpdateAppUtils.upDateApp(mInstance, versionBean.getData().getVersion(), getResources().getString(R.string.update_content), versionBean.getData().getPath(), 1, versionBean.getData().getUpdate_switch());
                            }
                        }
                    }catch (IOException e){
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }
}
