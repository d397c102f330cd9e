/*
 * Shows a distributor's saved balance and team size above a paged list of records loaded from the
 * server, with pull-to-refresh and load-more. initData fills the two header values from shared
 * preferences, hooks the adapter to mList, installs the refresh listeners and asks for the first
 * page. The listeners and the asynchronous reply share page and flag. flag 1 marks a first load or
 * refresh, which clears the list and restarts at page 1; flag 2 marks a load-more, which appends.
 * The reply reads flag to choose which indicator to close and what an empty page means.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.DistributionCenterAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.BusinessCenterBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.refresh.CustomRefreshFooter;
import com.norvaren.zhengbaooncloud.view.refresh.CustomRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DistributionCenterActivity extends BaseActivity {

    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.tv_team_num)
    TextView tvTeamNum;
    @BindView(R.id.ll_my_team)
    LinearLayout llMyTeam;
    @BindView(R.id.recyclerView)
    RecyclerView rlRecord;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * mList is the one list the adapter shows. Replies only append to it and refresh only clears
     * it, so the adapter never needs a new list.
     */
    private DistributionCenterAdapter mAdapter;
    private List<BusinessCenterBean> mList = new ArrayList<>();
    /**
     * Both come from shared preferences, not from this screen's request, and are read once when
     * the screen starts.
     */
    private String balance;
    private String teamNum;
    /**
     * page is the 1-based page sent with each request. flag is 1 for the first load or a refresh
     * and 2 for a load-more, and stays set until the next gesture changes it.
     */
    private int page = 1;
    private int flag = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_distribution_center;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // A missing balance falls back to the empty default and is shown as 0.00; any other saved
        // text, such as 12.50, is shown unchanged.
        balance = SharedPreferencesUtils.getString(mInstance, "price", "");
        teamNum = SharedPreferencesUtils.getString(mInstance, "team", "");
        if (!balance.equals("")) {
            tvIncome.setText(balance);
        } else {
            tvIncome.setText("0.00");
        }
        // The exact string "0" and an empty value take the else branch. Any other value is shown followed by 人.
        if (!teamNum.equals("0") && !teamNum.equals("")) {
            tvTeamNum.setText(teamNum + "人");
        } else {
            tvTeamNum.setText("0人");
        }
        mAdapter = new DistributionCenterAdapter();
        // The adapter shows mList, which the replies fill.
        mAdapter.setListData(mList);
        rlRecord.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        rlRecord.setAdapter(mAdapter);

        // The first request runs with the field defaults page 1 and flag 1, so its reply is
        // handled like a refresh.
        initListener();
        httpData();
    }

    private void initListener() {
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(mInstance));
        // The footer starts with loading text. A load-more that returns nothing swaps it for one
        // with no-more-data text, and the next refresh reply swaps it back.
        refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.loading)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                flag = 1;
                // Old rows are cleared and the adapter told before the request, so a failed
                // refresh leaves an empty list rather than stale rows.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                httpData();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                flag = 2;
                // page advances before the call and is not stepped back on an empty page, so the
                // next load-more asks for the following page. A failed call steps it back.
                page++;
                httpData();
            }
        });
    }

    private void httpData() {
        Map<String, String> mParameterMap = new HashMap<>();
        mParameterMap.put("page", "" + page);
        mParameterMap.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        mParameterMap.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        // The current time goes into the signed parameter string along with the page and user
        // values.
        mParameterMap.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        // signed and encrypted request parameters
        Map<String, String> map = new HashMap<>();
        // The parameters reach the server only inside send_u_e, the AES form of the same string
        // that sign_c hashes with the secret key appended. Both are built from the one map, so
        // they describe the same values.
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(mParameterMap) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(mParameterMap)));
        // The session token is sent in plain beside the encrypted parameters.
        map.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));

        HttpService.getRetrofit()
                .create(DataService.class)
                .distributorCenterList(map)
                .enqueue(new Callback<BaseJson<List<BusinessCenterBean>>>() {
                    @Override
                    public void onResponse(Call<BaseJson<List<BusinessCenterBean>>> call, Response<BaseJson<List<BusinessCenterBean>>> mResponse) {
                        // unbind sets refreshLayout to null when the views are released, so a
                        // reply that arrives later is dropped here before any view is touched.
                        if (refreshLayout == null) {
                            return;
                        }
                        // For a refresh, the footer is restored to loading text and its
                        // no-more-data state is cleared, so load-more works again after the list
                        // had been exhausted.
                        if (flag == 1) {
                            refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.loading)));
                            refreshLayout.finishRefresh();
                            refreshLayout.resetNoMoreData();
                        }

                        // With no body, the footer is closed without a message and page keeps its
                        // advanced value.
                        if (mResponse.body() == null || mResponse.body().equals("")) {
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        if (mResponse.body().getCode() == Constants.SUCCESS) {
                            // A non-empty page hides the empty view and is appended. For example,
                            // a refresh returning 10 rows followed by a load-more returning 10
                            // leaves 20 rows in mList.
                            if (mResponse.body().getData().size() > 0) {
                                rlNull.setVisibility(View.GONE);
                                refreshLayout.finishLoadMore();
                                mList.addAll(mResponse.body().getData());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // An empty load-more page marks the list as exhausted. An empty
                                // first page or refresh shows the empty-state picture and text
                                // instead.
                                if (flag == 2) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                    refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.no_more_data)));
                                } else {
                                    if (flag == 1) {
                                        rlNull.setVisibility(View.VISIBLE);
                                        ivImage.setImageResource(R.drawable.dingdan_kong);
                                        tvNull.setText("还没有数据~");
                                    }
                                }
                            }
                        } else {
                            // A non-success code shows the server message, closes the footer and
                            // leaves the list as it is.
                            refreshLayout.finishLoadMore();
                            ToastUtils.show(mInstance, mResponse.body().getMsg());
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseJson<List<BusinessCenterBean>>> call, Throwable t) {
                        if (refreshLayout == null) {
                            return;
                        }
                        // A failure shows a toast and closes the active refresh or load-more
                        // indicator. A failed load-more steps the page back.
                        if (flag == 1) {
                            refreshLayout.finishRefresh();
                        } else if (flag == 2) {
                            page--;
                            refreshLayout.finishLoadMore();
                        }
                        // ThrowableHandler turns the exception into the text that is shown.
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.distributor_center));
    }

    @OnClick({R.id.ll_balance, R.id.ll_my_team})
    public void onViewClicked(View view) {
        // The screens open only when ButtonUtils.isFastDoubleClick() returns true; any other
        // result ignores the click.
        if (ButtonUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.ll_balance:
                    startActivity(new Intent(mInstance, CashWithdrawalActivity.class));
                    break;
                case R.id.ll_my_team:
                    startActivity(new Intent(mInstance, MyTeamActivity.class).putExtra("tag", "distributor"));
                    break;
            }
        }
    }
}
