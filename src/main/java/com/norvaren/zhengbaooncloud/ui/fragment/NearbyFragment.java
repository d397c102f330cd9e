/*
 * Shows nearby dynamic posts in a two-column staggered grid inside a pull-to-refresh scroll view,
 * paged by the longitude and latitude held in MyApplication. onBaseCreate builds the grid on
 * mList, registers this fragment as the adapter's click and praise listener, sends the first
 * request and then enables pulling in both directions. Pulling down clears mList and reloads page
 * 1, and pulling up asks for the next page. httpData signs and encrypts the query and appends the
 * results. onResume shows a location banner while the location permissions are missing, and its
 * button opens this app's settings page.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.FindListAdapter;
import com.norvaren.zhengbaooncloud.base.BaseFragment;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.NearbyDynamicBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.interfaces.FindPraiseListener;
import com.norvaren.zhengbaooncloud.interfaces.FindRecyclerListener;
import com.norvaren.zhengbaooncloud.permission.PermissionsManager;
import com.norvaren.zhengbaooncloud.ui.activity.FindListDetailsActivity;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SettingUtil;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.ExStaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The two Find listener interfaces let FindListAdapter call back into this fragment for item
 * clicks and praise.
 */
public class NearbyFragment extends BaseFragment implements FindRecyclerListener, FindPraiseListener, PullToRefreshBase.OnMoveDownListener {

    @BindView(R.id.rl_nearby)
    RecyclerView rlNearby;
    @BindView(R.id.refreshScroll)
    PullToRefreshScrollView refreshScroll;
    @BindView(R.id.tv_open_location)
    TextView tvOpenLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    /**
     * onClick reads this list by position, so it must stay in step with what the adapter shows.
     */
    private List<NearbyDynamicBean> mList = new ArrayList<>();
    private FindListAdapter findListAdapter;
    /**
     * A failed request steps page back, but never below 1. An empty successful page keeps the
     * raised value: after pages 1 and 2, an empty page 3 leaves page at 3, and the next pull asks
     * for 4.
     */
    private int page = 1;

    @Override
    public int getLayout() {
        return R.layout.fragment_nearby;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // Two columns, laid out vertically.
        ExStaggeredGridLayoutManager manager = new ExStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rlNearby.setLayoutManager(manager);
        findListAdapter = new FindListAdapter(mActivity, mList, 2);
        rlNearby.setAdapter(findListAdapter);
        //设置ItemCacheSize
        rlNearby.setItemViewCacheSize(Constants.ITEM_CACH_SIZE);
        rlNearby.setNestedScrollingEnabled(false);
        findListAdapter.setRecyclerViewListener(this);
        findListAdapter.setFindPraiseListener(this);
        httpData();
        initListener();
    }


    private void initListener() {
        refreshScroll.setOnMoveDownListener(this);
        // BOTH enables pull-down and pull-up; each gesture stays open until the reply or the
        // failure calls onRefreshComplete.
        refreshScroll.setMode(PullToRefreshBase.Mode.BOTH);
        refreshScroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The list is emptied before the request so items from the old pages don't stay
                // above page 1.
                page = 1;
                mList.clear();
                findListAdapter.notifyDataSetChanged();
                httpData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page++;
                httpData();
            }
        });
    }

    /*
     * 附近动态列表
     */
    private void httpData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        // Longitude and latitude are turned into strings as they are, so the request uses whatever
        // MyApplication holds at that moment.
        map.put("lon", MyApplication.getLng() + "");
        map.put("lat", MyApplication.getLat() + "");
        map.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> map1 = new HashMap<>();
        // sign_c is the MD5 of the serialized map with Constants.SIGN_SECRET_KEY appended, and
        // send_u_e is the AES encryption of the same string.
        map1.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        map1.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        map1.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        HttpService.getRetrofit().create(DataService.class).nearbyDynamicList(map1).enqueue(new Callback<BaseJson<List<NearbyDynamicBean>>>() {
            @Override
            public void onResponse(Call<BaseJson<List<NearbyDynamicBean>>> call, Response<BaseJson<List<NearbyDynamicBean>>> response) {
                // The gesture and the dialog are closed before the body is checked, so a reply
                // with no body still ends the spinner and changes nothing else.
                refreshScroll.onRefreshComplete();
                ProgressDialogUtils.cancelLoadingDialog();
                if (response.body() == null || response.body().equals("")) {
                    return;
                }
                if (response.body().getCode() == Constants.SUCCESS) {
                    // A non-empty page is appended; an empty one only shows no_more_data and keeps
                    // the items already loaded.
                    if (response.body().getData().size() > 0) {
                        mList.addAll(response.body().getData());
                        findListAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(mActivity, getResources().getString(R.string.no_more_data));
                    }
                } else {
                    // A non-success code shows the server message without changing page or mList.
                    ToastUtils.show(mActivity, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseJson<List<NearbyDynamicBean>>> call, Throwable t) {
                refreshScroll.onRefreshComplete();
                ProgressDialogUtils.cancelLoadingDialog();
                // A failed pull-up steps back, so the next pull asks for the same page again; at
                // page 1 there is nothing to undo.
                if (page > 1) {
                    page--;
                }
                ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    @Override
    public void praise(View itemView, int position) {
    }

    @Override
    public void onClick(View itemView, int position) {
        // The detail screen gets the post id from mList at the clicked position.
        startActivity(new Intent(mActivity, FindListDetailsActivity.class).putExtra("id", mList.get(position).getId()));
    }

    /**
     * Coarse and fine location; onResume requires both of them to hide the banner.
     */
    protected String[] needPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    public void onMove(int yScrolled) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the banner disappears once the user grants access on the
        // settings page that onViewClicked opens and then returns.
        if (PermissionsManager.getInstance().hasAllPermissions(mActivity, needPermissions)) {
            llLocation.setVisibility(View.GONE);
        } else {
            llLocation.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_open_location)
    public void onViewClicked() {
        SettingUtil.showInstalledAppDetails(mActivity, mActivity.getPackageName());// 跳转到App的权限管理页面
    }
}
