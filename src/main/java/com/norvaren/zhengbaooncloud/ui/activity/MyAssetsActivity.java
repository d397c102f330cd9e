/*
 * Shows the signed-in user's asset summary: one total, then two groups of today, yesterday, week
 * and month figures, each paired with an order count. initData runs one fetch and then installs a
 * pull-to-refresh listener that repeats the same fetch. Each fetch builds a signed, encrypted
 * request from stored preferences and sends it asynchronously. The reply is written into the views
 * that the companion binding class assigns. A reply can arrive after those view fields have been
 * cleared, so the callbacks test refreshLayout or tvIncome for null before touching views.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.MyAssetsBean;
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
import com.norvaren.zhengbaooncloud.view.refresh.CustomRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAssetsActivity extends BaseActivity {

    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_today_estimated_income)
    TextView tvTodayEstimatedIncome;
    @BindView(R.id.tv_yesterday_estimated_income)
    TextView tvYesterdayEstimatedIncome;
    @BindView(R.id.tv_week_estimated_income)
    TextView tvWeekEstimatedIncome;
    @BindView(R.id.tv_month_estimated_income)
    TextView tvMonthEstimatedIncome;
    /**
     * A CheckBox is used as an order-count badge: getData sets its text to the count and checks it
     * when the count is not "0".
     */
    @BindView(R.id.tv_today_order_num)
    CheckBox tvTodayOrderNum;
    @BindView(R.id.tv_yesterday_order_num)
    CheckBox tvYesterdayOrderNum;
    @BindView(R.id.tv_week_order_num)
    CheckBox tvWeekOrderNum;
    @BindView(R.id.tv_month_order_num)
    CheckBox tvMonthOrderNum;
    @BindView(R.id.cardView)
    CardView cardView;
    /**
     * This second row of fields, with the ones ending in 1, is filled from getBen(); the rows
     * above are filled from getYu().
     */
    @BindView(R.id.tv_today_income)
    TextView tvTodayIncome;
    @BindView(R.id.tv_yesterday_income)
    TextView tvYesterdayIncome;
    @BindView(R.id.tv_week_income)
    TextView tvWeekIncome;
    @BindView(R.id.tv_month_income)
    TextView tvMonthIncome;
    @BindView(R.id.tv_today_order_num1)
    CheckBox tvTodayOrderNum1;
    @BindView(R.id.tv_yesterday_order_num1)
    CheckBox tvYesterdayOrderNum1;
    @BindView(R.id.tv_week_order_num1)
    CheckBox tvWeekOrderNum1;
    @BindView(R.id.tv_month_order_num1)
    CheckBox tvMonthOrderNum1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @Override
    public void initView() {
        super.initView();
        setTitle("我的资产");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The first fetch starts before the refresh listener exists, so the page loads without
        // waiting for a pull gesture.
        getData();
        initListener();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        //下拉刷新的结果监听
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(mInstance));
        // Load-more is turned off, so pull-down refresh is the only gesture that triggers getData
        // again.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }
    private void getData() {
        // The loading dialog is shown on every fetch, including pull-to-refresh, and every exit
        // from both callbacks dismisses it.
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> stringMap = new HashMap<>();
        // The inner map holds the user id, the user token and a formatted current time, each read
        // with "" as the default when absent.
        stringMap.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        stringMap.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        stringMap.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> stringMap1 = new HashMap<>();
        // sign_c is an MD5 digest of the serialized inner map followed by the secret key, and
        // send_u_e is the AES encryption of that same serialized string. Both are computed from
        // the same unchanged map, so they describe the same payload.
        stringMap1.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(stringMap) + Constants.SIGN_SECRET_KEY));
        stringMap1.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(stringMap)));
        // This "token" travels outside the encrypted payload and is separate from the "user_token"
        // value placed inside it.
        stringMap1.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));

        DataService apiService = HttpService.getRetrofit().create(DataService.class);
        apiService.getMyAssets(stringMap1).enqueue(new Callback<BaseJson<MyAssetsBean>>() {
            @Override
            public void onResponse(Call<BaseJson<MyAssetsBean>> call, Response<BaseJson<MyAssetsBean>> response) {
                // A null field means the views were unbound, so the callback only dismisses the
                // dialog and stops.
                if (refreshLayout==null){
                    ProgressDialogUtils.cancelLoadingDialog();
                    return;
                }
                // Ends the header animation for pull-triggered fetches; on the first automatic
                // load, no refresh is in progress.
                refreshLayout.finishRefresh();
                if (response.body() != null && !response.body().equals("")) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    // The server code picks one of three paths: SUCCESS fills every view, RELOGIN
                    // opens dialog type 3 with the server message, and any other code shows that
                    // message as a toast.
                    if (response.body().getCode() == Constants.SUCCESS) {

                        MyAssetsBean data = response.body().getData();
                        // tvIncome stands in for all bound views, since unbinding clears them
                        // together.
                        if (tvIncome==null){
                            return;
                        }
                        // Concatenating with "" turns each value into display text.
                        tvIncome.setText(""+data.getCount());

                        tvTodayEstimatedIncome.setText(""+data.getYu().getToday());
                        tvTodayOrderNum.setText(""+data.getYu().getTodayOrder());
                        // The check state marks non-zero counts: "0" leaves the box unchecked,
                        // while "3" checks it. The comparison is on the string, so "00" would
                        // count as checked.
                        tvTodayOrderNum.setChecked(!data.getYu().getTodayOrder().equals("0"));
                        tvYesterdayEstimatedIncome.setText(""+data.getYu().getYestoday());
                        tvYesterdayOrderNum.setText(""+data.getYu().getYestodayOrder());
                        tvYesterdayOrderNum.setChecked(!data.getYu().getYestodayOrder().equals("0"));
                        tvWeekEstimatedIncome.setText(""+data.getYu().getWeek());
                        tvWeekOrderNum.setText(""+data.getYu().getWeekOrder());
                        tvWeekOrderNum.setChecked(!data.getYu().getWeekOrder().equals("0"));
                        tvMonthEstimatedIncome.setText(""+data.getYu().getMonth());
                        tvMonthOrderNum.setText(""+data.getYu().getMonthOrder());
                        tvMonthOrderNum.setChecked(!data.getYu().getMonthOrder().equals("0"));
                        // The second group follows the same text and check pattern, reading from
                        // getBen() instead of getYu().
                        tvTodayIncome.setText(""+data.getBen().getToday());

                        tvTodayOrderNum1.setText(""+data.getBen().getTodayOrder());
                        tvTodayOrderNum1.setChecked(!data.getBen().getTodayOrder().equals("0"));
                        tvYesterdayIncome.setText(""+data.getBen().getYestoday());
                        tvYesterdayOrderNum1.setText(""+data.getBen().getYestodayOrder());
                        tvYesterdayOrderNum1.setChecked(!data.getBen().getYestodayOrder().equals("0"));
                        tvWeekIncome.setText(""+data.getBen().getWeek());
                        tvWeekOrderNum1.setText(""+data.getBen().getWeekOrder());
                        tvWeekOrderNum1.setChecked(!data.getBen().getWeekOrder().equals("0"));
                        tvMonthIncome.setText(""+data.getBen().getMonth());
                        tvMonthOrderNum1.setText(""+data.getBen().getMonthOrder());
                        tvMonthOrderNum1.setChecked(!data.getBen().getMonthOrder().equals("0"));

                    } else if (response.body().getCode() == Constants.RELOGIN) {
                        DialogUtils.showSettingDialog(mInstance, 3, response.body().getMsg());
                    } else {
                        ToastUtils.show(mInstance, response.body().getMsg());
                    }
                } else {
                    // A missing body is reported with the no_network string instead of a server
                    // message.
                    if (refreshLayout==null){
                        return;
                    }
                    refreshLayout.finishRefresh();
                    ProgressDialogUtils.cancelLoadingDialog();
                    ToastUtils.show(mInstance,getResources().getString(R.string.no_network));
                }
            }

            @Override
            public void onFailure(Call<BaseJson<MyAssetsBean>> call, Throwable t) {
                // The dialog is cancelled before the null check, so it closes even when the views
                // are gone. The toast text comes from ThrowableHandler's mapping of the exception.
                ProgressDialogUtils.cancelLoadingDialog();
                if (refreshLayout==null){
                    return;
                }
                refreshLayout.finishRefresh();
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id that the binding class looks up, with matching view
        // types.
        return R.layout.activity_my_assets;
    }
}
