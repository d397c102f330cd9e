/*
 * Lists the signed-in user's evaluations inside a PullToRefreshScrollView that can be pulled both
 * ways. Pulling down empties the list and reloads page 1, and pulling up requests the next page.
 * The request is signed and encrypted from the same parameter string, and each non-empty result is
 * appended to mList. The tag and page fields carry the kind of request from the listeners to the
 * callback. onMove is registered but does nothing.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.MyEvaluateListAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.MyEvaluateBean;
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
 * 我的评论
 */
public class MyEvaluateActivity extends BaseActivity implements PullToRefreshBase.OnMoveDownListener {

    RecyclerView recycler;
    PullToRefreshScrollView refreshScroll;
    ImageView ivImage;
    TextView tvNull;
    RelativeLayout rlNull;

    private MyEvaluateListAdapter adapter;

    /**
     * One-based page sent to the server; rolled back after a failed or rejected load-more.
     */
    private int page = 1;
    /**
     * 1 marks the first load or a refresh, 2 a load-more; it decides between the empty-state view
     * and the no-more-data toast.
     */
    private int tag = 1;
    private List<MyEvaluateBean> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_evaluate;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        recycler.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        adapter = new MyEvaluateListAdapter(mInstance, mList);
        recycler.setAdapter(adapter);
        recycler.setNestedScrollingEnabled(false);
        // The first load uses page 1 and tag 1 into the still-empty mList, before the listeners
        // are attached.
        httpData();
        initListener();
    }

    private void initListener() {
        refreshScroll.setOnMoveDownListener(this);
        // BOTH enables pull-down refresh and pull-up loading on the same view.
        refreshScroll.setMode(PullToRefreshBase.Mode.BOTH);
        refreshScroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                tag = 1;
                page = 1;
                // The list is emptied before the request, not when the response arrives, so the
                // response only has to append; a failed refresh leaves the list empty.
                mList.clear();
                adapter.notifyDataSetChanged();
                httpData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                tag = 2;
                page++;
                httpData();

            }
        });
    }

    /**
     * 我的评论
     */
    private void httpData() {
        // The same four parameters are used for both the signature and the encrypted payload
        // below.
        Map<String, String> parmars = new HashMap<>();
        parmars.put("page", page + "");
        parmars.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        parmars.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        parmars.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> requestMap = new HashMap<>();
        //MD5(key=value&key=value&key=ValueAPI密钥)
        requestMap.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(parmars) + Constants.SIGN_SECRET_KEY));
        //aes加密key=value&key=value&key=value后的字符串
        requestMap.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(parmars)));
        requestMap.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class).MyEvaluateList(requestMap).enqueue(new Callback<BaseJson<List<MyEvaluateBean>>>() {
            @Override
            public void onResponse(Call<BaseJson<List<MyEvaluateBean>>> call, Response<BaseJson<List<MyEvaluateBean>>> response) {
                // The pull indicator is stopped first, whatever the outcome.
                refreshScroll.onRefreshComplete();
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        // Rows are always appended; page 1 still replaces the list because a
                        // refresh cleared it before the request.
                        if (response.body().getData().size() > 0) {
                            rlNull.setVisibility(View.GONE);
                            mList.addAll(response.body().getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty load-more shows only a toast and keeps page as it is: page
                            // 3 empty leaves page at 3, so the next pull-up asks for page 4.
                            if (tag == 2) {
                                ToastUtils.show(mInstance, getResources().getString(R.string.no_more_data));
                            } else if (tag == 1) {
                                rlNull.setVisibility(View.VISIBLE);
                                ivImage.setImageResource(R.drawable.pinglun_kong);
                                tvNull.setText("还没有评论~");
                            }

                        }
                    } else if (tag == 2) {
                        page--;
                    }
                } else if (tag == 2) {
                    page--;
                }
            }

            @Override
            public void onFailure(Call<BaseJson<List<MyEvaluateBean>>> call, Throwable t) {
                // As in onResponse, the indicator is stopped before the error toast and the page
                // rollback.
                refreshScroll.onRefreshComplete();
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                if (tag == 2) {
                    page--;
                }

            }
        });
    }


    /**
     * Required by OnMoveDownListener; scroll movement is ignored.
     */
    @Override
    public void onMove(int dy) {

    }
    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.my_evaluate));

    }
}
