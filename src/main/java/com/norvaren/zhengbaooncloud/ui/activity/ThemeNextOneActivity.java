/*
 * Shows the interest topics under the top-level id passed in the "pid" extra as a grid of headers
 * and tickable options, and lets the user continue into MainActivity once at least four are
 * ticked. initData sets up the grid and adapter over the shared mList. It then either fetches a
 * token, after which the success() callback loads the topics, or calls getLables directly while
 * the stored token time has not passed. getLables flattens each category into a header (viewType
 * 0) followed by its options (viewType 1). The click handler keeps count in step with the ticked
 * options, and count drives both the progress label and the next button.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.MainActivity;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.ThemeNextContentAdapter;
import com.norvaren.zhengbaooncloud.base.AppManager;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.base.GetToken;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.SortItem;
import com.norvaren.zhengbaooncloud.bean.ThemeClassifyOneBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.interfaces.HttpListener;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.NetworkHelper;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThemeNextOneActivity extends BaseActivity implements HttpListener {


    @BindView(R.id.rl_classify)
    RecyclerView rlClassify;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Flat list shared by the adapter, the span lookup and the click handler, with headers and
     * options interleaved in server order.
     */
    private List<SortItem> mList = new ArrayList<>();
    private ThemeNextContentAdapter themeNextContentAdapter;
    /**
     * Raw categories from the server; responses are appended with addAll and the list is not
     * cleared anywhere here.
     */
    private List<ThemeClassifyOneBean> list = new ArrayList<>();
    /**
     * Number of currently ticked options, raised and lowered by the click handler and never taken
     * below zero.
     */
    private int count;

    @Override
    public int getLayoutId() {
        return R.layout.activity_theme_next_one;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Three columns: a header fills a whole row and each option fills one cell, so options
        // wrap three to a row under their header.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mInstance, 3);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mList.get(position).viewType == 0) {
                    //标题占用3份
                    return 3;
                } else {
                    //普通选项占1份
                    return 1;
                }
            }
        });
        rlClassify.setLayoutManager(mLayoutManager);
        themeNextContentAdapter = new ThemeNextContentAdapter();
        themeNextContentAdapter.setListData(mList);
        rlClassify.setAdapter(themeNextContentAdapter);
        themeNextContentAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SortItem>() {
            @Override
            public void onItemClick(SortItem item, int position) {
                // Taps on headers are ignored, and only options toggle their checked state.
                if (mList.get(position).viewType == 1) {//一级不可点击
                    SortItem sortItem = mList.get(position);
                    if (sortItem.isCheck()) {
                        sortItem.setCheck(false);
                        themeNextContentAdapter.notifyItemChanged(position);
                        // When count is already 0 the method returns after unticking, so the label
                        // is not refreshed for that tap.
                        if (count<1){
                            return;
                        }
                        count--;
                    } else {
                        sortItem.setCheck(true);
                        themeNextContentAdapter.notifyItemChanged(position);
                        count++;
                    }
                    // Progress label, e.g. 3 ticked gives "(3/4)"; the background switches to the
                    // dark shape from 4 upward.
                    tvNext.setText("至少关注4个兴趣(" + count + "/4)");
                    if (count >= 4) {
                        tvNext.setBackgroundResource(R.drawable.shape_black1);
                    } else {
                        tvNext.setBackgroundResource(R.drawable.shape_gray);
                    }
                }
            }
        });
        GetToken getToken = new GetToken();
        getToken.setHttpListener(this);
        // An empty "tokenTime" means no token has been saved yet. Otherwise both times are parsed
        // with Long.valueOf, so a non-numeric stored value throws NumberFormatException, and a
        // current time later than the stored one means the token has expired.
        if (SharedPreferencesUtils.getString(mInstance, "tokenTime", "").equals("")) {
            GetToken.getToken();
        } else {
            Log.d("-----", Long.valueOf(StringUtils.data(StringUtils.getSystemTime1())) + "----" + Long.valueOf(SharedPreferencesUtils.getString(mInstance, "tokenTime", "")));
            //现在的时间大于保存的时间就重新获取token
            if (Long.valueOf(StringUtils.data(StringUtils.getSystemTime1())) > Long.valueOf(SharedPreferencesUtils.getString(mInstance, "tokenTime", ""))) {
                GetToken.getToken();
            } else {
                getLables();
            }
        }
    }

    @Override
    public void success() {
        super.success();
        getLables();
    }

    private void getLables() {
        // The request is signed: sign_c is the MD5 of the parameter string plus
        // Constants.SIGN_SECRET_KEY, send_u_e is the AES-encrypted parameter string, and the token
        // goes as a separate field.
        Map<String, String> params = new HashMap<>();
        params.put("pidstr", getIntent().getStringExtra("pid"));//顶级ID
        params.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> maps = new HashMap<>();
        maps.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY));
        maps.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        maps.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class)
                .themeLableOne(maps).enqueue(new Callback<BaseJson<List<ThemeClassifyOneBean>>>() {
            @Override
            public void onResponse(Call<BaseJson<List<ThemeClassifyOneBean>>> call, Response<BaseJson<List<ThemeClassifyOneBean>>> response) {
                // A code other than 200 leaves the screen unchanged, with no message; an empty body
                // and onFailure say the network failed.
                if (response.body() == null || response.body().equals("")) {
                    ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                } else {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        list.addAll(response.body().getData());
                        if (list != null && list.size() > 0) {
                            // Example: category A with children a1 and a2, then B with b1, gives
                            // mList = [A, a1, a2, B, b1], which shows as the rows A / a1 a2 / B /
                            // b1.
                            for (int i = 0; i < list.size(); i++) {
                                //一级
                                SortItem sortParent = new SortItem();
                                sortParent.viewType = 0;
                                sortParent.id = list.get(i).getId();//分类id
                                sortParent.name = list.get(i).getName();//分类名字
                                // Only headers get a position, and it is the category's index in
                                // list.
                                sortParent.position = i;
                                mList.add(sortParent);
                                //二级
                                for (int j = 0; j < list.get(i).getDown().size(); j++) {
                                    SortItem sortItem = new SortItem();
                                    sortItem.viewType = 1;//普通选项占1份
                                    sortItem.id = list.get(i).getDown().get(j).getId();
                                    sortItem.name = list.get(i).getDown().get(j).getName();
                                    mList.add(sortItem);
                                }
                            }
                            // The adapter is notified once, after the whole flat list has been
                            // built.
                            themeNextContentAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson<List<ThemeClassifyOneBean>>> call, Throwable t) {
                ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
            }
        });

    }

    @Override
    public void initView() {
        super.initView();
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // Collects the ids of ticked options joined by commas. The trailing comma is cut when
        // saving, so ids 3, 7, 9 and 12 are stored as "3,7,9,12".
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isCheck()) {
                buffer.append(mList.get(i).id + ",");
            }
        }
        // With nothing ticked the tap does nothing; with fewer than four ticked only a toast is
        // shown.
        if (buffer.length() > 0) {
            if (count >= 4) {
                if (!NetworkHelper.isNetworkAvailable(mInstance)) {
                    ToastUtils.show(mInstance, getString(R.string.isNetworkAvailable));
                    return;
                }
                // Saves the choice, then finishes every activity tracked by AppManager before
                // starting MainActivity, so Back cannot return to this screen.
                SharedPreferencesUtils.saveInt(mInstance, "count", 1);
                SharedPreferencesUtils.saveString(mInstance, "pidstr", buffer.substring(0, buffer.length() - 1));
                AppManager.getAppManager().finishAllActivity();
                startActivity(new Intent(mInstance, MainActivity.class));
            } else {
                ToastUtils.show(mInstance, "选择感兴趣的话题");
            }
        }
    }
}
