/*
 * Shows the user's collected goods as a paged vertical list with pull-to-refresh and load-more.
 * Before each request httpCheck compares the stored token expiry with the current time. When the
 * expiry is missing or has passed, GetToken.getToken() runs and the HttpListener callback
 * success() later issues the list request; otherwise httpMyCollection runs at once. The fields
 * page and flag are set by the refresh, load-more and event handlers. The Retrofit callback reads
 * them to decide whether to finish a refresh or a load-more, and whether to roll the page back.
 * Results are appended to mList, which the adapter shares.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.MyCollectionGoodsAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.base.GetToken;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.MyCollectionBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.interfaces.HttpListener;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MyCollectionActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_null)
    TextView tvNull;
    /**
     * The same list instance is handed to the adapter through setListData, so every change here
     * needs notifyDataSetChanged before the rows update.
     */
    private List<MyCollectionBean> mList = new ArrayList<>();
    private MyCollectionGoodsAdapter collectionGoodsListAdapter;
    private int tag = 1;
    /**
     * The page number sent to the server, starting at 1. Load-more increments it before the
     * request, and the callback decrements it when that request fails, so the next attempt asks
     * for the same page again.
     */
    private int page = 1;
    /**
     * Set to 1 when the request reloads from page 1 (pull-to-refresh, the update event) and to 2
     * for load-more; the callback branches on it.
     */
    private int flag = 1;
    @Subscribe
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Needed for onEvent to receive posts; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mInstance, 1, 1, 0, 0, 0xf4f4f4));
        collectionGoodsListAdapter = new MyCollectionGoodsAdapter();
        collectionGoodsListAdapter.setListData(mList);
        recyclerView.setAdapter(collectionGoodsListAdapter);
        recyclerView.setItemViewCacheSize(Constants.ITEM_CACH_SIZE);
        // Registers this activity as GetToken's HttpListener; its success() override is what loads
        // the list after a token fetch.
        new GetToken().setHttpListener(this);
        httpCheck();
        initListener();
    }
    /**
     * Both times are turned into long values and compared numerically: an empty stored tokenTime,
     * or a current time greater than it, counts as expired. In that case only the token is
     * requested here, and success() loads the list afterwards.
     */
    private void httpCheck(){
        if (SharedPreferencesUtils.getString(mInstance, "tokenTime", "").equals("")){
            GetToken.getToken();
        }else {
            long systemTime1 = Long.valueOf(StringUtils.data(StringUtils.getSystemTime1()));
            long tokenTime = Long.valueOf(SharedPreferencesUtils.getString(mInstance, "tokenTime", ""));
            if (systemTime1 > tokenTime){
                GetToken.getToken();
            }else {
                httpMyCollection();
            }
        }
    }

    /**
     * Runs as the HttpListener callback and requests whichever page and mode page and flag
     * currently hold.
     */
    @Override
    public void success() {
        super.success();
        httpMyCollection();
    }

    private void initListener(){
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(mInstance));
        refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance,getResources().getString(R.string.loading)));
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        collectionGoodsListAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<MyCollectionBean>() {
            @Override
            public void onItemClick(MyCollectionBean t, int position) {
                // The detail page is only started when ButtonUtils.isFastDoubleClick() returns
                // true; it receives the goods id and image of the clicked row.
                if (ButtonUtils.isFastDoubleClick()){
                    startActivity(new Intent(mInstance, GoodsDetailsActivity.class).putExtra("goodsId",mList.get(position).getGoods_id()).putExtra("image",mList.get(position).getGoods_image()));
                }

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                flag = 1;
                // The list is cleared and the adapter notified before the request, so the fresh
                // page 1 is not appended after the old rows.
                page = 1;
                mList.clear();
                collectionGoodsListAdapter.notifyDataSetChanged();
                httpCheck();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                flag = 2;
                // page is advanced before the request; the callback undoes this on any error
                // result.
                page++;
                httpCheck();
            }
        });
    }

    private void httpMyCollection(){
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> maps = new HashMap<>();
        maps.put("user_id", SharedPreferencesUtils.getString(mInstance,"uid",""));
        maps.put("page", page+"");
        //获取userToken
        maps.put("userToken", SharedPreferencesUtils.getString(mInstance,"user_token",""));
        //获取当前时间并格式化
        maps.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> map = new HashMap<>();
        // sign_c is the MD5 of the joined parameter string followed by Constants.SIGN_SECRET_KEY,
        // and send_u_e is the same string AES-encrypted. Any new parameter must therefore go into
        // maps before these two lines so that both carry it.
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(maps) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(maps)));
        map.put("token",SharedPreferencesUtils.getString(mInstance,"token",""));
        Retrofit retrofit = HttpService.getRetrofit();
        DataService dataService = retrofit.create(DataService.class);
        Call<BaseJson<List<MyCollectionBean>>> call = dataService.MyCollection(map);
        call.enqueue(new Callback<BaseJson<List<MyCollectionBean>>>() {
            @Override
            public void onResponse(Call<BaseJson<List<MyCollectionBean>>> call, Response<BaseJson<List<MyCollectionBean>>> response) {
                // For a reload the footer text goes back to loading and the no-more-data state is
                // cleared, so load-more works again after an earlier end of list. This runs before
                // the body check, so the refresh spinner stops whatever comes back.
                if (flag == 1){
                    refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance,getResources().getString(R.string.loading)));
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                }
                if (response.body() != null && !(response.body().equals(""))) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    if (response.body().getCode() == Constants.SUCCESS) {
                        // A non-empty page is appended. For example, page 1 with 10 items gives 10
                        // rows, and a load-more of page 2 with 10 items gives 20.
                        if (response.body().getData().size() > 0){
                            refreshLayout.finishLoadMore();
                            rlNull.setVisibility(View.GONE);
                            mList.addAll(response.body().getData());
                            collectionGoodsListAdapter.notifyDataSetChanged();
                        }else {
                            // An empty page during load-more marks the end of the list and
                            // switches the footer text. An empty page 1 means nothing is
                            // collected, so the empty view is shown instead.
                            if (flag == 2) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.no_more_data)));
                            } else {
                                if (flag == 1){
                                    rlNull.setVisibility(View.VISIBLE);
                                    ivImage.setImageResource(R.drawable.shoucang_kong);
                                    tvNull.setText("还没有收藏~");
                                    collectionGoodsListAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } else {
                        // For a load-more, a non-success code puts page back to the page already
                        // shown. A RELOGIN code opens the settings dialog with the server message;
                        // any other code is shown as a toast.
                        refreshLayout.finishLoadMore();
                        if (flag == 2) {
                            page--;
                        }
                        if (response.body().getCode() == Constants.RELOGIN){
                            DialogUtils.showSettingDialog(mInstance,3,response.body().getMsg());
                        }else {
                            ToastUtils.show(mInstance, response.body().getMsg());
                        }
                    }
                } else {
                    // A null body gets the same load-more rollback and shows the no-network text.
                    ProgressDialogUtils.cancelLoadingDialog();
                    refreshLayout.finishLoadMore();
                    if (flag == 2) {
                        page--;
                    }
                    ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                }
            }
            @Override
            public void onFailure(Call<BaseJson<List<MyCollectionBean>>> call, Throwable throwable) {
                ProgressDialogUtils.cancelLoadingDialog();
                // The loading dialog is closed first, then the method returns early if the refresh
                // layout is gone.
                if (refreshLayout == null) {
                    return;
                }
                // A reload only needs its spinner stopped. A load-more also gives back the page it
                // took.
                if (flag == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                    page--;
                }
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(throwable).message);
            }
        });
    }


    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.my_collection));
    }

    /**
     * Reloads from page 1 when "updateCollection" is posted, on the main thread because it changes
     * mList and the views. flag is set back to 1, and the token check in httpCheck() is skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // The token check in httpCheck() is skipped here, and the list is cleared before page 1 is
        // requested.
        if ("updateCollection".equals(event)) {
            flag = 1;
            mList.clear();
            collectionGoodsListAdapter.notifyDataSetChanged();
            page = 1;
            httpMyCollection();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so this activity gets no more events once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection;
    }
}
