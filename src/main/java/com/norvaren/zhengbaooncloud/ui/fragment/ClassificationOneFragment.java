/*
 * Requests the product classification tree from the server and shows it in an expandable list with
 * pull-to-refresh. initData installs the refresh header and the adapter over mList, fires the
 * first request, then attaches the listeners. Each successful response is appended to mList and
 * the adapter is notified. Pull-to-refresh clears mList first, and the llLoad panel is shown only
 * when a response has no body.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.ExpandListAdapter;
import com.norvaren.zhengbaooncloud.base.BaseFragment;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.ClassifyBean;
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
import com.norvaren.zhengbaooncloud.view.refresh.CustomRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassificationOneFragment extends BaseFragment {
    /**
     * Nothing in this class assigns these views, yet initData dereferences them, so they must
     * already be set when onBaseCreate runs.
     */
    ExpandableListView expandListview;
    RadioButton rbMen;
    RadioButton rbWomen;
    RadioGroup radioGroup;
    LinearLayout llLoad;
    SmartRefreshLayout refreshLayout;

    /**
     * Handed to the adapter at construction and only ever changed in place, each change followed
     * by notifyDataSetChanged, so the reference is never replaced.
     */
    private List<ClassifyBean> mList = new ArrayList<>();
    private ExpandListAdapter adapter;

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        // The adapter is attached before httpClassify so the asynchronous callback always has an
        // adapter to notify.
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(mActivity));
        adapter = new ExpandListAdapter(mActivity, mList);
        expandListview.setAdapter(adapter);
        httpClassify();
        initListener();
    }

    private void initListener() {
        expandListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Returning true reports the child click as handled, and no further action is
                // taken.
                return true;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // onResponse appends with addAll, so clearing first keeps a refresh from
                // duplicating every group. Notifying right away empties the list on screen while
                // the request runs.
                mList.clear();
                adapter.notifyDataSetChanged();
                httpClassify();
            }
        });
    }

    /**
     * 商品分类
     */
    private void httpClassify() {
        // The plain parameters (user id, user token and the formatted current time) are never sent
        // directly. Their string form is MD5-signed with SIGN_SECRET_KEY appended and also
        // AES-encrypted, and both results travel with the stored token.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> map1 = new HashMap<>();
        map1.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        map1.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        map1.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        Logger.getLogger().d("-----" + map1.toString());
        HttpService.getRetrofit().create(DataService.class).ClassifyData(map1).enqueue(new Callback<BaseJson<List<ClassifyBean>>>() {
            @Override
            public void onResponse(Call<BaseJson<List<ClassifyBean>>> call, Response<BaseJson<List<ClassifyBean>>> response) {
                // Called on each response path so the refresh header stops whatever the outcome;
                // onFailure does the same.
                refreshLayout.finishRefresh();
                if (response.body() != null && !response.body().equals("")) {
                    llLoad.setVisibility(View.GONE);
                    // A body with a non-success code hides llLoad but leaves the list untouched.
                    if (response.body().getCode() == Constants.SUCCESS) {
                        mList.addAll(response.body().getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // With no body, the load panel is shown instead.
                    adapter.notifyDataSetChanged();
                    llLoad.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<BaseJson<List<ClassifyBean>>> call, Throwable t) {
                refreshLayout.finishRefresh();
                ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_classification_one;
    }

    /**
     * Repeats the request. Unlike pull-to-refresh it does not clear mList, so a successful answer
     * is appended to the groups already shown.
     */
    public void onViewClicked() {
        httpClassify();
    }
}
