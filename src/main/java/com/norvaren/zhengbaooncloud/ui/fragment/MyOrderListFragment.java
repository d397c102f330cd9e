/*
 * Shows a paged list of the user's orders for a status given at creation, with pull-to-refresh and
 * load-more. page and tag are shared state: each refresh, load-more or EventBus reload sets them
 * before sending a request. The Retrofit callback then reads tag to decide whether to reset the
 * footer, append rows, roll back the page or show the empty placeholder. The first load, refresh
 * and load-more go through httpCheck, which either starts a GetToken step or sends the signed list
 * request. success() is the HttpListener entry that sends the request. Tapping a row opens
 * OrderDetailsActivity with that order's id.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.MyOrderListAdapter;
import com.norvaren.zhengbaooncloud.base.BaseFragment;
import com.norvaren.zhengbaooncloud.base.GetToken;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.OrderListBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.interfaces.HttpListener;
import com.norvaren.zhengbaooncloud.ui.activity.OrderDetailsActivity;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的订单页
 */

public class MyOrderListFragment extends BaseFragment implements HttpListener {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Order status filter sent as the status parameter; it stays empty when no arguments were set.
     */
    private String mType = "";
    private MyOrderListAdapter myOrderListAdapter;
    /**
     * 1-based page number sent with each request; load-more increments it before sending, and
     * failures roll it back.
     */
    private int page = 1;
    /**
     * Load mode read by the response callback: 1 is a fresh load that starts from an emptied list,
     * 2 is a load-more that appends.
     */
    private int tag = 1;

    /**
     * Handed to the adapter and changed in place, with each change followed by
     * notifyDataSetChanged; row clicks index into it by position.
     */
    private List<OrderListBean> mList = new ArrayList<>();

    /**
     * The type is stored under the key "type" and read back as mType in onBaseCreate.
     */
    public static MyOrderListFragment newInstance(String type) {
        MyOrderListFragment fragment = new MyOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_my_order_list;
    }

    /**
     * These events reload from page 1. tag is set to 1 here, so the response is handled as a
     * fresh load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if ("ReceiveGoods".equals(event) || "cancelOrder".equals(event)
                || "pay_finish".equals(event) || "evaluate_finish".equals(event)
                || "order_delete".equals(event)) {
            tag = 1;
            mList.clear();
            myOrderListAdapter.notifyDataSetChanged();
            page = 1;
            // Unlike refresh, this calls httpOrderList directly and skips the token check in
            // httpCheck.
            httpOrderList();
        }
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // Registration is undone in onDestroyView.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString("type");
        }
        // setData creates the adapter and starts the first load; initListener then attaches the
        // refresh, load-more and row-click handlers.
        setData();
        initListener();
    }

    private void initListener() {
        // Registers this fragment, with its success() and onFail(), as the HttpListener of a new
        // GetToken instance.
        new GetToken().setHttpListener(this);
        //自定义下拉刷新头部布局
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(mActivity));
        refreshLayout.setRefreshFooter(new CustomRefreshFooter(mActivity, getResources().getString(R.string.loading)));

        // 加载跟随
        refreshLayout.setEnableScrollContentWhenLoaded(true);  //是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 1 with tag 1; the list is emptied before the request
                // so stale rows disappear at once.
                tag = 1;
                mList.clear();
                myOrderListAdapter.notifyDataSetChanged();
                page = 1;
                httpCheck();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page. If the request fails or the server answers
                // with a non-success code, the callback decrements page so the same page is asked
                // for again. For example, if page 3 fails, page falls back to 2 and the next
                // load-more asks for 3 again.
                tag = 2;
                page++;
                httpCheck();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail screen opens only when ButtonUtils.isFastDoubleClick() returns true,
                // passing the tapped order's id under "id".
                if (ButtonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(mActivity, OrderDetailsActivity.class).putExtra("id", mList.get(position).getId()));
                }
            }
        });
    }

    private void setData() {
        myOrderListAdapter = new MyOrderListAdapter(mActivity, mList);
        listView.setAdapter(myOrderListAdapter);
        // First load: page 1, with tag at its initial value of 1.
        httpCheck();
    }

    private void httpCheck() {
        // A token is fetched when no tokenTime is stored, or when the current time converted by
        // StringUtils.data is numerically larger than the stored tokenTime; otherwise the list is
        // requested directly. Both strings must parse as longs, or Long.valueOf throws
        // NumberFormatException.
        if (SharedPreferencesUtils.getString(mActivity, "tokenTime", "").equals("")) {
            GetToken.getToken();
        } else if (Long.valueOf(StringUtils.data(StringUtils.getSystemTime1())) > Long.valueOf(SharedPreferencesUtils.getString(mActivity, "tokenTime", ""))) {
            GetToken.getToken();
        } else {
            httpOrderList();
        }
    }

    private void httpOrderList() {
        Map<String, String> map = new HashMap<>();
        map.put("status", mType);
        map.put("page", "" + page);
        map.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        // The same serialized string of these parameters feeds both the MD5 signature (with
        // Constants.SIGN_SECRET_KEY appended) and the AES-encrypted payload; only these derived
        // values and the token are sent.
        Map<String, String> jieguanmap = new HashMap<>();
        jieguanmap.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        jieguanmap.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        jieguanmap.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        Call<BaseJson<List<OrderListBean>>> call = HttpService.getRetrofit().create(DataService.class).MyOrderList(jieguanmap);
        call.enqueue(new Callback<BaseJson<List<OrderListBean>>>() {
            @Override
            public void onResponse(Call<BaseJson<List<OrderListBean>>> call, Response<BaseJson<List<OrderListBean>>> response) {
                // The view binding's unbind sets refreshLayout to null, so a response that arrives
                // after the view is gone is dropped here.
                if (refreshLayout == null) {
                    return;
                }
                // A fresh load puts back the normal loading footer, which may have been swapped
                // for the no-more-data one. It also ends the refresh animation and re-enables
                // load-more, which an earlier empty first page turns off.
                if (tag == 1) {
                    refreshLayout.setRefreshFooter(new CustomRefreshFooter(mActivity, getResources().getString(R.string.loading)));
                    refreshLayout.finishRefresh(); //结束刷新
                    refreshLayout.resetNoMoreData();//使Footer标记为非“没有更多数据”的状态
                    refreshLayout.setEnableLoadMore(true);
                }
                // A null body is reported as a network problem, and a failed load-more gives back
                // its page.
                if (response.body() == null || response.body().equals("")) {
                    refreshLayout.finishLoadMore();
                    if (tag == 2) {
                        page--;
                    }
                    ToastUtils.show(mActivity, getResources().getString(R.string.no_network));
                    return;
                }
                // A non-success code on load-more rolls back the page and stops the footer; the
                // code is then handled below as a re-login or a message toast.
                if (response.body().getCode() != Constants.SUCCESS && tag == 2) {
                    page--;
                    refreshLayout.finishLoadMore();
                }
                if (response.body().getCode() == Constants.SUCCESS) {
                    // Rows from every page are appended, so a fresh load relies on mList having
                    // been cleared before the request.
                    if (response.body().getData().size() > 0) {
                        refreshLayout.finishLoadMore();
                        rlNull.setVisibility(View.GONE);
                        mList.addAll(response.body().getData());
                        myOrderListAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page on load-more marks the end: the footer shows no-more-data
                        // until the next fresh load resets it.
                        if (tag == 2) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            refreshLayout.setRefreshFooter(new CustomRefreshFooter(mActivity, getResources().getString(R.string.no_more_data)));
                        } else if (tag == 1) {
                            refreshLayout.setEnableLoadMore(false);
                            myOrderListAdapter.notifyDataSetChanged();
                            rlNull.setVisibility(View.VISIBLE);
                            ivImage.setImageResource(R.drawable.dingdan_kong);
                            tvNull.setText("还没有订单~");
                        }
                    }
                } else if (response.body().getCode() == Constants.RELOGIN) {
                    DialogUtils.showSettingDialog(mActivity, 3, response.body().getMsg());
                } else {
                    ToastUtils.show(mActivity, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseJson<List<OrderListBean>>> call, Throwable throwable) {
                // A transport failure rolls back a load-more page and stops both the refresh and
                // load-more animations, but only if the view is still bound.
                ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(throwable).message);
                if (tag == 2) {
                    page--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void success() {
        // HttpListener callback: sends the list request with the current page and tag.
        httpOrderList();
    }

    @Override
    public void onFail() {

    }
}
