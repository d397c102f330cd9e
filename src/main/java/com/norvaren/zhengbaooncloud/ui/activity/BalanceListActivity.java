/*
 * Shows the user's balance records as a paged pull-to-refresh list, loading one page per request
 * into mList for the adapter to display. initData builds the adapter, loads the first page and
 * registers the listeners. Pull-down clears mList and reloads from page 1, while pull-up advances
 * page and appends. Every request signs and encrypts the same parameter string. The callback uses
 * tag to treat an empty page either as an empty list, which shows the placeholder, or as the end
 * of the data, which undoes the page step and shows a toast.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.BalanceListAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BalanceBean;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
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
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 余额记录
 */
public class BalanceListActivity extends BaseActivity implements PullToRefreshBase.OnMoveDownListener {

    /**
     * These four view fields are assigned by BalanceListActivity_ViewBinding and set back to null
     * by its unbind, so refreshListView must be bound before initData uses it.
     */
    PullToRefreshListView refreshListView;
    ImageView ivImage;
    TextView tvNull;
    RelativeLayout rlNull;

    /**
     * 余额记录
     */
    private List<BalanceBean> mList = new ArrayList<>();

    /**
     * The adapter is given mList, and the code calls notifyDataSetChanged after each change to
     * mList so the list view redraws.
     */
    private BalanceListAdapter adapter;

    /**
     * 1下拉，2上拉
     */
    private int tag = 1;

    /**
     * 页码
     */
    private int page = 1;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        adapter = new BalanceListAdapter(mList, mInstance, 1);
        refreshListView.setAdapter(adapter);
        // The first load runs with the initial values tag 1 and page 1, so an empty response shows
        // the empty placeholder rather than the no-more-data toast.
        httpData();
        initListener();
    }

    private void initListener() {
        refreshListView.setOnMoveDownListener(this);

        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                tag = 1;
                // Clearing the list before the request keeps the fresh page-1 rows from being
                // appended after the rows already shown.
                mList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                httpData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                tag = 2;
                // page is advanced before the request, and the callbacks step it back when the
                // page comes back empty or the call fails. For example, if page 3 is empty, page
                // returns to 2 and the next pull-up asks for 3 again.
                page = page + 1;
                httpData();
            }
        });
    }

    /**
     * 余额记录
     */
    private void httpData() {
        // params is flattened by MapUtils.getMapStr twice: once with Constants.SIGN_SECRET_KEY
        // appended and MD5-hashed into sign_c, and once AES-encrypted into send_u_e. Only the
        // outer map is sent.
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", page + "");
        params.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> map = new HashMap<String, String>();
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        // token is added to the outer map, outside the signed and encrypted parameter string.
        map.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));

        HttpService.getRetrofit().create(DataService.class).balanceList(map).enqueue(new Callback<BaseJson<List<BalanceBean>>>() {
            @Override
            public void onResponse(Call<BaseJson<List<BalanceBean>>> call, Response<BaseJson<List<BalanceBean>>> response) {
                // The indicator is stopped first so that it also stops when the body is null and
                // the method returns early.
                refreshListView.onRefreshComplete();
                if (response.body() == null || response.body().equals("")) {
                    return;
                }
                if (response.body().getCode() == Constants.SUCCESS) {
                    // A non-empty page hides the placeholder and is appended in both directions;
                    // this works for pull-down because mList was already cleared there.
                    if (response.body().getData().size() > 0) {
                        rlNull.setVisibility(View.GONE);
                        mList.addAll(response.body().getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        if (tag == 2) {
                            page = page - 1;
                            ToastUtils.show(mInstance, getResources().getString(R.string.no_more_data));
                        } else if (tag == 1) {
                            // Only a pull-down or the first load shows the placeholder with the
                            // dingdan_kong image and empty-list text.
                            rlNull.setVisibility(View.VISIBLE);
                            ivImage.setImageResource(R.drawable.dingdan_kong);
                            tvNull.setText("还没有数据~");
                        }
                    }
                } else {
                    // Any other code shows the server's msg and leaves mList as it was.
                    ToastUtils.show(mInstance, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseJson<List<BalanceBean>>> call, Throwable t) {
                // The indicator stops and a message shows; mList keeps its values and a pull-up
                // page step is undone.
                refreshListView.onRefreshComplete();
                if (tag == 2) {
                    page = page - 1;
                }
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.balance_list));
        // Mode.BOTH enables both gestures, which feed the two callbacks of the OnRefreshListener2
        // set in initListener.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onMove(int currY) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_list;
    }
}
