/*
 * Shows the notification messages for the user stored under uid as a paged list with
 * pull-to-refresh and load-more, and opens a detail screen for a tapped row. initData sets up the
 * adapter, makes the first request and then wires the refresh listeners. Both listeners only
 * change tag and page before calling httpData, so those two fields are the shared state that the
 * asynchronous callback reads to decide whether to replace the list or append to it. The callback
 * also drives the refresh layout's header, footer and the empty-state panel.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.NotificationMessageAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.NotificationMessageBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationMessageActivity extends BaseActivity {

    ListView listView;
    SmartRefreshLayout refreshLayout;
    ImageView ivImage;
    TextView tvNull;
    RelativeLayout rlNull;
    /**
     * Rows behind the ListView; it is handed to the adapter at construction, and every change to
     * it here is followed by notifyDataSetChanged so the list redraws.
     */
    private List<NotificationMessageBean> mList = new ArrayList<>();
    private NotificationMessageAdapter adapter;
    /**
     * 1 means the pending reply belongs to a first load or pull-down refresh, 2 that it belongs to
     * a load-more; the callback reads it only when the reply arrives, so it reflects the latest
     * gesture.
     */
    private int tag = 1;
    /**
     * One-based page number sent to the server: reset to 1 on refresh, raised by one on each
     * load-more and lowered again if that load-more fails.
     */
    private int page = 1;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        adapter = new NotificationMessageAdapter(mList,mInstance,1);
        listView.setAdapter(adapter);
        // The first fetch runs with the initial tag 1 and page 1, so its reply is handled like a
        // refresh.
        httpData();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row opens only when ButtonUtils.isFastDoubleClick() returns true, and the
                // size check keeps get(position) off an empty list.
                if (ButtonUtils.isFastDoubleClick()) {
                    if (mList !=null && mList.size()>0) {
                        // The tapped bean is passed whole as a Serializable extra under the key
                        // bean for MessageDetailsActivity.
                        startActivity(new Intent(mInstance, MessageDetailsActivity.class).putExtra("bean",(Serializable) mList.get(position)));
                    }
                }
            }
        });

        initListener();
    }

    private void initListener() {
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(mInstance));
        refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance,getResources().getString(R.string.loading)));
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容

        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                tag = 1;
                page = 1;
                httpData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with page at 2, a load-more sets tag 2 and asks for page 3, and a reply
                // with rows is appended rather than replacing the list.
                tag = 2;
                page++;
                httpData();
            }
        });
    }

    /**
     * Builds the request for the current page: baseMap holds page, user id, user token and a
     * timestamp, and its MapUtils.getMapStr form is sent both as sign_c, made by MD5Utils.encode
     * over that string plus Constants.SIGN_SECRET_KEY, and as send_u_e, made by AESUtils.encrypt,
     * with the stored token alongside.
     */
    private void httpData() {
        // The callback closes this dialog once it handles a body or a failure.
        ProgressDialogUtils.createLoadingDialog(mInstance);

        Map<String, String> baseMap = new HashMap<>();
        baseMap.put("page", "" + page);
        baseMap.put("user_id", SharedPreferencesUtils.getString(mInstance,"uid",""));
        baseMap.put("userToken", SharedPreferencesUtils.getString(mInstance,"user_token",""));
        baseMap.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> map = new HashMap<>();
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(baseMap) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(baseMap)));
        map.put("token", SharedPreferencesUtils.getString(mInstance,"token",""));

        DataService service = HttpService.getRetrofit().create(DataService.class);
        Call<BaseJson<List<NotificationMessageBean>>> call = service.NotificationMessageList(map);
        call.enqueue(new Callback<BaseJson<List<NotificationMessageBean>>>() {
            @Override
            public void onResponse(Call<BaseJson<List<NotificationMessageBean>>> call, Response<BaseJson<List<NotificationMessageBean>>> response) {
                // The binding's unbind nulls these views, so a reply that lands after the screen
                // is gone returns before touching them.
                if (refreshLayout == null) {
                    return;
                }if (rlNull == null) {
                    return;
                }
                // For a refresh the footer goes back to the loading text and the no-more-data
                // state is reset, undoing what an earlier exhausted load-more set.
                if (tag ==1){
                    refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance,getResources().getString(R.string.loading)));
                    refreshLayout.finishRefresh();//加载成功（更新加载状态为结束状态）
                    refreshLayout.resetNoMoreData();//恢复没有更多数据的原始状态
                }
                if (response.body() == null || response.body().equals("")) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                    return;
                }
                ProgressDialogUtils.cancelLoadingDialog();
                if (response.body().getCode() ==  Constants.SUCCESS) {
                    // A successful refresh clears the old rows so addAll rebuilds the list instead
                    // of appending to them.
                    if (tag == 1) {
                        mList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // A page with rows ends the load-more, hides the empty panel and appends the
                    // rows.
                    if (response.body().getData().size() > 0) {
                        refreshLayout.finishLoadMore();
                        rlNull.setVisibility(View.GONE);
                         mList.addAll(response.body().getData());
                         adapter.notifyDataSetChanged();
                    } else {
                        // An empty page on load-more marks the end: the footer is set to no more
                        // data and replaced by one showing the no_more_data text.
                        if (tag == 2){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance,getResources().getString(R.string.no_more_data)));
                        }else if (tag ==1){
                            refreshLayout.setEnableLoadMore(false);
                            rlNull.setVisibility(View.VISIBLE);
                            ivImage.setImageResource(R.drawable.tongzhi_kong);
                            tvNull.setText("还没有消息~");
                        }
                    }
                } else if (response.body().getCode() == Constants.RELOGIN) {
                    // A RELOGIN code passes the server message to DialogUtils.showSettingDialog
                    // instead of a toast.
                    DialogUtils.showSettingDialog(mInstance, 3, response.body().getMsg());
                } else {
                    ToastUtils.show(mInstance, response.body().getMsg());
                }
            }
            @Override
            public void onFailure(Call<BaseJson<List<NotificationMessageBean>>> call, Throwable t) {
                if (refreshLayout == null) {
                    return;
                }
                // A failed load-more gives back the page it took: if page went from 2 to 3 it
                // returns to 2, so the next load-more asks for 3 again.
                if (tag == 2) {
                    page--;
                }
                // Both finish calls run because the failure may belong to either gesture.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }
    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.news));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notificationm_message;
    }
}
