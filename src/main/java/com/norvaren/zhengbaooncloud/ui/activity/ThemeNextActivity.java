/*
 * Fetches the interest-topic list into a grid and lets the user pick at least four before going on
 * to ThemeNextOneActivity. initData first checks the stored token expiry. If the token is missing
 * or past due, it fetches a new one and continues in success(); otherwise it loads the labels at
 * once. getLables sends a signed, encrypted request and appends the returned topics to mList, the
 * list shared with the adapter. OnItemClick toggles items and keeps the selection count.
 * onViewClicked collects the checked IDs and forwards them together with the birthday and sex
 * received from the previous screen.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.ThemeNextAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.base.GetToken;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.ThemeClassifyBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.interfaces.OnItemClickSelectionListener;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.Logger;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.NetworkHelper;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThemeNextActivity extends BaseActivity implements OnItemClickSelectionListener {


    GridView gvClassify;
    TextView tvNext;
    private ThemeNextAdapter themeNextAdapter;
    /**
     * The same list object is handed to the adapter, so adding to it and calling
     * notifyDataSetChanged updates the grid.
     */
    private List<ThemeClassifyBean> mList = new ArrayList();
    /**
     * The number of items the user has checked. It gates onViewClicked and drives the button
     * label.
     */
    private int count = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        themeNextAdapter = new ThemeNextAdapter(mInstance, mList);
        gvClassify.setAdapter(themeNextAdapter);
        themeNextAdapter.setOnItemClickSelectionInterface(this);
        // Registers this activity as the listener, so a completed token request comes back through
        // success().
        new GetToken().setHttpListener(this);
         // An empty tokenTime means no token has been stored yet, so one is always fetched first.
         if (SharedPreferencesUtils.getString(mInstance, "tokenTime", "").equals("")) {
            GetToken.getToken();
        } else {
            Log.d("-----", Long.valueOf(StringUtils.data(StringUtils.getSystemTime1())) + "----" + Long.valueOf(SharedPreferencesUtils.getString(mInstance, "tokenTime", "")));
            // Compares the current time value with the stored expiry; a larger current value means
            // the token has expired and must be refreshed before loading labels.
            if (Long.valueOf(StringUtils.data(StringUtils.getSystemTime1())) > Long.valueOf(SharedPreferencesUtils.getString(mInstance, "tokenTime", ""))) {
               GetToken.getToken();
            } else {
                 getLables();
            }
        }
    }

    @Override
    public void success() {
        super.success();
        getLables();
    }


    /**
     * Builds the request parameters and signs them with an MD5 hash of their string form plus the
     * secret key. It sends the same string AES-encrypted, along with the stored token.
     */
    private void getLables() {
        Map<String, String> map = new HashMap<>();
        map.put("pidstr", "0");
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));


        Map<String, String> map1 = new HashMap<>();
        // The signature and the encrypted payload are both built from the same map string, so the
        // map must not change between these two lines.
        map1.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        map1.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        map1.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        Logger.getLogger().d(map1.toString());
        HttpService.getRetrofit().create(DataService.class).themeLable(map1).enqueue(new Callback<BaseJson<List<ThemeClassifyBean>>>() {
            @Override
            public void onResponse(Call<BaseJson<List<ThemeClassifyBean>>> call, Response<BaseJson<List<ThemeClassifyBean>>> response) {
                // A null body shows the no-network toast, while a non-success code is ignored
                // silently and leaves the grid as it was.
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        mList.addAll(response.body().getData());
                        themeNextAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                }

            }

            @Override
            public void onFailure(Call<BaseJson<List<ThemeClassifyBean>>> call, Throwable t) {
                ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
            }
        });
    }

    @Override
    public void initView() {
        super.initView();


    }


    /**
     * Collects the IDs of checked items. For example, items 3 and 7 give "3,7,", and the trailing
     * comma is removed, giving "3,7".
     */
    public void onViewClicked() {
        StringBuilder pid = new StringBuilder();
        for (ThemeClassifyBean themeClassifyBean : mList) {
            if (themeClassifyBean.isCheck()) {
                pid.append(themeClassifyBean.getId()+",");
            }
        }
        // If nothing is checked, the click does nothing and shows no toast.
        if (pid.length()>0){
            // Gated on count rather than on the checked flags, so the threshold is the one
            // OnItemClick keeps.
            if (count >= 4) {
                if (!NetworkHelper.isNetworkAvailable(mInstance)) {//网络
                    ToastUtils.show(mInstance, getString(R.string.isNetworkAvailable));
                    return;
                }
                // The birthday and sex extras are passed through unchanged from the intent that
                // opened this screen.
                startActivity(new Intent(mInstance, ThemeNextOneActivity.class)
                        .putExtra("pid",pid.substring(0,pid.length()-1))
                        .putExtra("birthday", getIntent().getStringExtra("birthday"))
                        .putExtra("sex", getIntent().getStringExtra("sex")));
                SharedPreferencesUtils.saveString(mInstance, "pids", pid.substring(0,pid.length()-1));
            } else {
                ToastUtils.show(mInstance, "选择感兴趣的话题");
            }

        }
    }

    @Override
    public void OnItemClick(int position, boolean ischeck) {
        if (!ischeck) {
            mList.get(position).setCheck(true);
            themeNextAdapter.notifyDataSetChanged();
            count = count + 1;
        } else {
            mList.get(position).setCheck(false);
            themeNextAdapter.notifyDataSetChanged();
            // Keeps count from going below zero; on this early return the label and button are not
            // refreshed.
            if (count < 1) {
                return;
            }
            count = count - 1;
        }
        // The label shows progress toward four, e.g. "(3/4)", and the button turns black only from
        // four upward.
        tvNext.setText("至少关注4个兴趣(" + count + "/4)");
        if (count >= 4) {
            tvNext.setBackgroundResource(R.drawable.shape_black1);
        } else {
            tvNext.setBackgroundResource(R.drawable.shape_gray);
        }

    }




    @Override
    public int getLayoutId() {
        return R.layout.activity_theme_next;
    }


}
