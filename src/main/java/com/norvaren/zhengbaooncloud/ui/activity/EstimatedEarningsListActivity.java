/*
 * Lists estimated-earnings records a page at a time, with pull-to-refresh and load-more, using the
 * same signed and AES-encrypted request as the distributor list. page and tag are shared between
 * the listeners and the reply: tag 1 marks a first load or refresh, and tag 2 a load-more. Unlike
 * the distributor list, some load-more outcomes step page back so the same page is asked for
 * again: no body, a non-success code or a failure. A relogin code opens a dialog with the server
 * message.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.BusinessCenterListAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.BusinessCenterBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.MyListView;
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
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EstimatedEarningsListActivity extends BaseActivity {

    @BindView(R.id.lv_record)
    MyListView lvRecord;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The adapter is given mList itself, so rows appended to mList show after
     * notifyDataSetChanged.
     */
    private BusinessCenterListAdapter businessCenterListAdapter;
    private List<BusinessCenterBean> mList = new ArrayList<>();
    /**
     * tag is 1 for the first load or a refresh and 2 for a load-more; page is the 1-based page
     * sent with each request.
     */
    private int tag = 1;
    private int page = 1;
    private int flag = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_estimated_earnings_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        businessCenterListAdapter = new BusinessCenterListAdapter(mList, mInstance);
        lvRecord.setAdapter(businessCenterListAdapter);

        // The request is sent before initListener runs. Retrofit delivers the reply later through
        // its callback on the main thread, by which time the header, footer and listeners are set.
        httpData();
        initListener();
    }

    private void initListener() {
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(mInstance));
        refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.loading)));
        // Content may scroll after a load finishes, and the footer follows the content once no
        // more data is marked.
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                tag = 1;
                page = 1;
                // The list is emptied before the request, so a failed refresh leaves no rows
                // rather than old ones.
                mList.clear();
                businessCenterListAdapter.notifyDataSetChanged();
                httpData();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                tag = 2;
                // page advances before the call and is rolled back if the request fails, but not
                // on an empty result.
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
        mParameterMap.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        // signed and encrypted request parameters
        Map<String, String> map = new HashMap<>();
        // As in the distributor list, sign_c and send_u_e are built from the same parameter
        // string, and only the session token travels outside the encrypted form.
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(mParameterMap) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(mParameterMap)));
        map.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));

        HttpService.getRetrofit()
                .create(DataService.class)
                .getEstimatedEarnings(map)
                .enqueue(new Callback<BaseJson<List<BusinessCenterBean>>>() {
                    @Override
                    public void onResponse(Call<BaseJson<List<BusinessCenterBean>>> call, Response<BaseJson<List<BusinessCenterBean>>> mResponse) {
                        // refreshLayout is null after unbind, so a reply for a closed screen is
                        // dropped.
                        if (refreshLayout == null) {
                            return;
                        }
                        // A refresh reply restores the loading footer and clears the no-more-data
                        // state left by an exhausted list.
                        if (tag == 1) {
                            refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.loading)));
                            refreshLayout.finishRefresh();
                            refreshLayout.resetNoMoreData();
                        }

                        // A missing body shows the no-network text. On a load-more it also steps
                        // page back and closes the footer, so the next attempt repeats the same
                        // page.
                        if (mResponse.body() == null || mResponse.body().equals("")) {
                            ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                            if (tag == 2) {
                                page--;
                                refreshLayout.finishLoadMore();
                            }
                            return;
                        }

                        if (mResponse.body().getCode() == Constants.SUCCESS) {
                            // Rows are appended, so after a refresh with 10 rows and a load-more
                            // with 5, mList holds 15.
                            if (mResponse.body().getData().size() > 0) {
                                refreshLayout.finishLoadMore();
                                rlNull.setVisibility(View.GONE);
                                mList.addAll(mResponse.body().getData());
                                businessCenterListAdapter.notifyDataSetChanged();
                            } else {
                                // An empty load-more marks the end of data and switches the footer
                                // text. An empty first page or refresh shows the empty-state view.
                                if (tag == 2) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                    refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.no_more_data)));
                                } else {
                                    if (tag == 1) {
                                        rlNull.setVisibility(View.VISIBLE);
                                        ivImage.setImageResource(R.drawable.dingdan_kong);
                                        tvNull.setText("还没有数据~");
                                    }
                                }
                            }


                        } else if (mResponse.body().getCode() == Constants.RELOGIN) {
                            // A relogin code calls DialogUtils.showSettingDialog with 3 and the
                            // server message. Other non-success codes show nothing on a refresh.
                            DialogUtils.showSettingDialog(mInstance, 3, mResponse.body().getMsg());
                        }
                        // Any non-success code on a load-more steps page back, the relogin code
                        // included. A failed request for page 3 leaves page at 2, so the next
                        // load-more asks for 3 again.
                        if (mResponse.body().getCode() != Constants.SUCCESS && tag == 2) {
                            page--;
                            refreshLayout.finishLoadMore();
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseJson<List<BusinessCenterBean>>> call, Throwable t) {
                        if (refreshLayout == null) {
                            return;
                        }
                        // A failure shows a toast and closes the refresh or load-more indicator.
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                        // Unlike the distributor list, any tag other than 1 rolls the page back
                        // here.
                        if (tag == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            page--;
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    public void initView() {
        super.initView();
        // The title is a fixed string rather than a string resource.
        setTitle("预估收益记录");
    }
}
