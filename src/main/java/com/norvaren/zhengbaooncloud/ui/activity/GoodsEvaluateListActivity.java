/*
 * Shows a paged list of evaluations for one goods item, whose id comes from the "goodsId" intent
 * extra. initData puts an adapter over mList and requests page 1. Pulling down reloads page 1 and
 * pulling up asks for the next page. Each request signs and encrypts its parameters. On success
 * the callback appends the returned entries to mList and refreshes the adapter; on failure it
 * steps page back.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.GoodsEvaluateListAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.GoodsEvaluateListBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.Logger;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class GoodsEvaluateListActivity extends BaseActivity implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnMoveDownListener {
    private GoodsEvaluateListAdapter mAdapter;
    /**
     * Shared with the adapter and changed in place, so the adapter shows new entries only after
     * notifyDataSetChanged.
     */
    private List<GoodsEvaluateListBean> mList = new ArrayList<>();
    /**
     * Next page to request, starting at 1.
     */
    private int page = 1;
    PullToRefreshListView refreshListView;

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        this.mAdapter = new GoodsEvaluateListAdapter(this.mInstance, this.mList);
        this.refreshListView.setAdapter(this.mAdapter);
        httpEvaluateList();
        initListener();
    }

    private void initListener() {
        this.refreshListView.setOnMoveDownListener(this);
        // BOTH turns on pull-down and pull-up gestures, which call the two listener methods below.
        this.refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        this.refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                // Reset before the request so that httpEvaluateList captures page 1.
                GoodsEvaluateListActivity.this.page = 1;
                // The list is cleared when the page 1 response arrives because responses are
                // appended with addAll. Without this, a refresh would duplicate entries.
                GoodsEvaluateListActivity.this.httpEvaluateList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                // page is advanced before the request and is stepped back if the request fails.
                GoodsEvaluateListActivity.this.page++;
                GoodsEvaluateListActivity.this.httpEvaluateList();
            }
        });
    }

    private void httpEvaluateList() {
        Map map = new HashMap<>();
        map.put("good_id", getIntent().getStringExtra("goodsId"));
        // Captured so both callbacks know which page this response belongs to, even if page has
        // changed since through another pull.
        final int requestPage = this.page;
        map.put("page", "" + requestPage);
        map.put("user_id", SharedPreferencesUtils.getString(this.mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(this.mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Logger.getLogger().d("----" + map.get("good_id"));
        Map map2 = new HashMap<>();
        // The signature and the encrypted payload both come from the same MapUtils.getMapStr
        // string; the signature is the MD5 of that string with the secret key appended.
        map2.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        map2.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        map2.put("token", SharedPreferencesUtils.getString(this.mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class).GoodsEvaluateList(map2).enqueue(new retrofit2.Callback<BaseJson<List<GoodsEvaluateListBean>>>() {
            @Override
            public void onResponse(Call<BaseJson<List<GoodsEvaluateListBean>>> call, Response<BaseJson<List<GoodsEvaluateListBean>>> response) {
                // Runs first on every response so the pull indicator stops even when the body is
                // null or reports an error code.
                GoodsEvaluateListActivity.this.refreshListView.onRefreshComplete();
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        if (requestPage == 1) {
                            GoodsEvaluateListActivity.this.mList.clear();
                        }
                        // Entries are appended in the order returned, so each later page continues
                        // the list.
                        GoodsEvaluateListActivity.this.mList.addAll(response.body().getData());
                        GoodsEvaluateListActivity.this.mAdapter.notifyDataSetChanged();
                        return;
                    }
                    // A non-success code shows the server message and leaves both the list and
                    // page unchanged.
                    ToastUtils.show(GoodsEvaluateListActivity.this.mInstance, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseJson<List<GoodsEvaluateListBean>>> call, Throwable t) {
                GoodsEvaluateListActivity.this.refreshListView.onRefreshComplete();
                // Steps back only when the failed page was past 1 and no later pull has moved page
                // on. For example, if page 3 fails while page is still 3, page becomes 2 and the
                // next pull-up retries page 3.
                if (requestPage > 1 && GoodsEvaluateListActivity.this.page == requestPage) {
                    GoodsEvaluateListActivity.this.page = requestPage - 1;
                }
                ToastUtils.show(GoodsEvaluateListActivity.this.mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.all_evaluate));
    }

    /**
     * Move events are received but trigger no action.
     */
    @Override
    public void onMove(int i) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns refreshListView through GoodsEvaluateListActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_evaluate_list;
    }
}
