/*
 * Lists the user's red packages in a RecyclerView with pull-to-refresh and load-more. When opened
 * with the "tag" extra set to "selectRedPackage", it returns the chosen package, or an empty
 * choice, to the caller. httpData() shows a loading dialog and posts a page request with an MD5
 * sign and AES-encrypted params. Its callback appends rows, toggles the empty and reload views,
 * and drives the refresh header and footer. The listeners and the callback share the page and tag
 * fields: tag 1 is a first load or refresh, tag 2 a load-more.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.MyRedPackageListAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.RedPackageListBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.interfaces.LookMoreListener;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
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

import retrofit2.Call;
import retrofit2.Response;

public class MyRedPackageActivity extends BaseActivity implements LookMoreListener {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    TextView tvNoUse;
    RelativeLayout rlNull;
    ImageView ivImage;
    TextView tvNull;
    ScrollView scrollview;
    LinearLayout llReload;
    ImageView image;

    /**
     * Read by the response callbacks, so it describes the latest request started, not necessarily
     * the one being answered.
     */
    private int tag = 1;
    private int page = 1;

    private MyRedPackageListAdapter mAdapter;
    /**
     * Shared by reference with the adapter and changed in place. look(position) indexes into it
     * directly.
     */
    private List<RedPackageListBean> mList = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mAdapter = new MyRedPackageListAdapter(mList, mInstance);
        recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);

        // The first request runs with the defaults, tag 1 and page 1, before any listener is
        // attached.
        httpData();
        initListener();
    }

    private void initListener() {
        mAdapter.setLookMoreListener(this);

        refreshLayout.setRefreshHeader(new CustomRefreshHeader(mInstance));
        // The callback later replaces this footer with new instances to switch its text between
        // loading and no_more_data.
        refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.loading)));

        // These settings let rows from a load-more scroll into view, and keep the footer just
        // under the content once no more data is marked.
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                tag = 1;
                page = 1;
                // Rows are cleared before the request, so a failed refresh leaves the list empty
                // and does not bring back the old rows.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                httpData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                tag = 2;
                // Incremented before the request. A server error code or onFailure steps it back;
                // a missing body or an empty page does not.
                page++;
                httpData();
            }
        });
    }

    private void httpData() {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> postParams = new HashMap<>();
        postParams.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY));
        postParams.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        postParams.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));

        DataService dataService = HttpService.getRetrofit().create(DataService.class);
        Call call = dataService.getRedPackageList(postParams);
        call.enqueue(new retrofit2.Callback<BaseJson<List<RedPackageListBean>>>() {
            @Override
            public void onResponse(Call<BaseJson<List<RedPackageListBean>>> call, Response<BaseJson<List<RedPackageListBean>>> response) {
                if (refreshLayout == null) {
                    return;
                }
                // On a refresh reply, restores the loading footer and clears the no-more-data
                // state, so load-more works again after an earlier end of list.
                if (tag == 1) {
                    refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.loading)));
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                }
                // A missing body shows the reload view; tapping it calls httpData() again with
                // page and tag unchanged.
                if (response.body() == null || response.body().equals("")) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    refreshLayout.finishLoadMore();
                    llReload.setVisibility(View.VISIBLE);
                    ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                }else {
                    // The dialog is dismissed only while the activity is not finishing.
                    if (!mInstance.isFinishing()){
                        ProgressDialogUtils.cancelLoadingDialog();
                    }

                    // The views may already be null after unbinding. The dialog has been handled
                    // above, so returning here leaves no loading state behind.
                    if (llReload == null) {
                        return;
                    }
                    llReload.setVisibility(View.GONE);

                    if (response.body().getCode() == Constants.SUCCESS) {
                        if (response.body().getData().size() > 0) {
                            if (tvNoUse == null) {
                                return;
                            }
                            tvNoUse.setVisibility(View.VISIBLE);
                            refreshLayout.finishLoadMore();
                            rlNull.setVisibility(View.GONE);
                            mList.addAll(response.body().getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page on load-more marks the end of data and swaps in a
                            // no_more_data footer. On a first load or refresh it shows the empty
                            // placeholder on a white background.
                            if (tag == 2) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.no_more_data)));
                            } else if (tag == 1) {
                                mAdapter.notifyDataSetChanged();
                                rlNull.setVisibility(View.VISIBLE);
                                ivImage.setImageResource(R.drawable.dingdan_kong);
                                tvNull.setText("还没有红包~");
                                scrollview.setBackgroundColor(getResources().getColor(R.color.white));
                            }
                        }
                    } else if (response.body().getCode() == Constants.RELOGIN) {
                        refreshLayout.finishLoadMore();
                        DialogUtils.showSettingDialog(mInstance, 3, response.body().getMsg());
                    } else {
                        refreshLayout.finishLoadMore();
                        // A server error on load-more steps page back, so the next load-more asks
                        // for the same page. With pages 1 to 3 loaded, a failed request for page 4
                        // leaves page at 3.
                        if (tag == 2) {
                            page--;
                        }
                        ToastUtils.show(mInstance, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson<List<RedPackageListBean>>> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                if (tag == 2) {
                    page--;
                }
                // page and the dialog are handled even after unbinding, but the layout is finished
                // only while it still exists.
                if (refreshLayout != null) {
                    if (tag == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
                ThrowableHandler exceptionHandler = ThrowableHandler.handleThrowable(t);
                ToastUtils.show(mInstance, exceptionHandler.message);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("红包");
    }

    /**
     * Click handler for ll_reload and tv_no_use. ll_reload repeats the last request with the
     * current page and tag. tv_no_use returns RESULT_CODE1 with an empty "redPackage" extra, but
     * only in select mode.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_reload:
                httpData();
                break;
            case R.id.tv_no_use:
                // The null check comes before equals, so an activity opened without the extra just
                // ignores the tap.
                if (getIntent().getStringExtra("tag") != null && getIntent().getStringExtra("tag").equals("selectRedPackage")) {
                    setResult(Constants.RESULT_CODE1, new Intent().putExtra("redPackage", ""));
                    finish();
                }
                break;
        }
    }

    @Override
    public void look(int position) {
        // Only in select mode is the row at position returned with RESULT_CODE, and position must
        // lie within mList. Passing the bean to putExtra requires RedPackageListBean to be
        // Serializable or Parcelable.
        if (mList != null && mList.size() > 0) {
            if (getIntent().getStringExtra("tag") != null && getIntent().getStringExtra("tag").equals("selectRedPackage")) {
                setResult(Constants.RESULT_CODE, new Intent().putExtra("redPackage", mList.get(position)));
                finish();
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_red_package;
    }
}
