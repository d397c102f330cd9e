/*
 * Lists the current user's team members page by page, fetched from one of two server endpoints
 * picked by the "tag" intent extra. initData sets up the list and calls httpMyTeam for page 1,
 * then initListener hooks pull-to-refresh and load-more to the same request. Both gestures share
 * the page counter and the flag field: flag 1 means the request restarts the list, and flag 2
 * means it appends. The response callback reads flag to decide which refresh-layout animation to
 * finish and whether an empty result means an empty list or the end of the data.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.MyTeamAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.BusinessTeamBean;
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
import com.norvaren.zhengbaooncloud.view.RecyclerSpacingItemDecoration;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyTeamActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;

    private MyTeamAdapter myTeamAdapter;
    private String tag,url;
    /**
     * Each successful non-empty page is appended here, and the list is cleared on refresh; the
     * adapter is given this list and notified after each change.
     */
    private List<BusinessTeamBean> mList = new ArrayList<>();
    /**
     * page is the one-based page number sent to the server; flag is 1 for a first load or refresh
     * and 2 for load-more.
     */
    private int page = 1, flag = 1;

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.my_teams));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        myTeamAdapter = new MyTeamAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mInstance, 1, 1, 0, 0, 0xf4f4f4));
        myTeamAdapter.setListData(mList);
        recyclerView.setAdapter(myTeamAdapter);
        tag = getIntent().getStringExtra("tag");
        // Selects which team endpoint httpMyTeam posts to.
        if (tag.equals("distributor")) {
           url =  "api/user/user_fenxiaoteam";
        }else if (tag.equals("business")){
           url = "api/user/user_shangjiateam";
        }
        httpMyTeam();
        initListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_team;
    }

    private void initListener() {
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(mInstance));
        // 设置自定义加载更多样式
        refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.loading)));
        // 设置是否加载完成后回弹
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // 没有更多数据时底部跟随内容
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared and the adapter notified before the request, so stale rows
                // are gone while page 1 loads.
                flag = 1;
                mList.clear();
                myTeamAdapter.notifyDataSetChanged();
                page = 1;
                httpMyTeam();
            }
        });

        // 加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onFailure steps it back so the failed
                // page is requested again on the next pull.
                flag = 2;
                page++;
                httpMyTeam();
            }
        });
    }

    private void httpMyTeam() {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> params = new HashMap<>();
        // These four values are serialized once by MapUtils.getMapStr and leave the device only in
        // signed and encrypted form, not as plain fields.
        params.put("page", page + "");
        params.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> map = new HashMap<>();//签名与密文参数
        // sign_c is an MD5 digest of the serialized parameters with the secret key appended, and
        // send_u_e is the same serialized string AES-encrypted. Only token is sent as is.
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        map.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit()
                .create(DataService.class)
                .myTeam(url, map)
                .enqueue(new Callback<BaseJson<List<BusinessTeamBean>>>() {
                    @Override
                    public void onResponse(Call<BaseJson<List<BusinessTeamBean>>> call, Response<BaseJson<List<BusinessTeamBean>>> response) {
                        // Only a first load or refresh needs its header closed. The footer text is
                        // put back to loading and the no-more-data state reset, undoing what an
                        // earlier exhausted load-more set.
                        if (flag == 1) {
                            // A null field means the views are no longer bound, so the callback
                            // stops before touching them.
                            if (refreshLayout == null) {
                                return;
                            }
                            refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.loading)));
                            refreshLayout.finishRefresh();
                            refreshLayout.resetNoMoreData();
                        }

                        // Retrofit gives a null body for unsuccessful HTTP responses, and that
                        // case is reported as a network problem.
                        if (response.body() == null || response.body().equals("")) {
                            ProgressDialogUtils.cancelLoadingDialog();
                            ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                            return;
                        }
                        ProgressDialogUtils.cancelLoadingDialog();
                        if (response.body().getCode() == Constants.SUCCESS) {
                            // Rows are appended to what is already shown. For example, a refresh
                            // returning 10 rows makes them the whole list, and a later page 2 with
                            // 10 rows brings it to 20.
                            if (response.body().getData().size() > 0) {
                                rlNull.setVisibility(View.GONE);
                                refreshLayout.finishLoadMore();
                                mList.addAll(response.body().getData());
                                myTeamAdapter.notifyDataSetChanged();
                            } else if (flag == 2) {
                                refreshLayout.finishLoadMore();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.no_more_data)));
                            } else if (flag == 1) {
                                rlNull.setVisibility(View.VISIBLE);
                                ivImage.setImageResource(R.drawable.dingdan_kong);
                                tvNull.setText("还没有数据~");
                            }
                        } else if (response.body().getCode() == Constants.RELOGIN) {
                            DialogUtils.showSettingDialog(mInstance, 3, response.body().getMsg());
                        } else {
                            ToastUtils.show(mInstance, response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson<List<BusinessTeamBean>>> call, Throwable t) {
                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.finishRefresh();
                        // For example, pulling up from page 2 sets page to 3. If that request
                        // fails, page returns to 2, so the next pull asks for 3 again.
                        if (flag == 2) {
                            page--;
                            refreshLayout.finishLoadMore();
                        }
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }
}
