/*
 * Shows a business summary screen with a paged list of records. Each time the screen resumes,
 * onResume reads four summary figures from SharedPreferences and shows zero when a value is
 * missing. setData and httpData load the list from the server one page at a time, signing and
 * AES-encrypting the request. The pull-to-refresh handlers set page and tag before each request.
 * The callback reads tag to tell a first load from a load-more, so it knows whether an empty
 * result means an empty-state view or a "no more data" toast.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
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
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusinessCenterActivity extends BaseActivity implements PullToRefreshBase.OnMoveDownListener {

    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_bond)
    TextView tvBond;
    @BindView(R.id.tv_estimated_earnings)
    TextView tvEstimatedEarnings;
    @BindView(R.id.tv_team_num)
    TextView tvTeamNum;
    @BindView(R.id.lv_record)
    MyListView lvRecord;
    @BindView(R.id.refresh_scroll)
    PullToRefreshScrollView refreshScroll;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    /**
     * Backing list for the record adapter, which is built on this same list. Every clear or addAll
     * here is followed by notifyDataSetChanged so the ListView matches it.
     */
    private List<BusinessCenterBean> mList = new ArrayList<>();
    private BusinessCenterListAdapter businessCenterListAdapter;
    /**
     * Raw summary strings read in onResume; an empty string means no stored value.
     */
    private String balance;
    private String bond;
    private String teamNum;
    private String estimatedEarnings;
    /**
     * Set to 1 on the first load and on pull-down, and to 2 on pull-up. The callbacks read it to
     * choose between the empty-state view and a toast, and to decide whether to roll page back.
     * page is the 1-based page number sent to the server.
     */
    private int tag = 1;
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_center;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.business_center));
        // Shows the right-hand title text; tapping it reaches rightTextClick.
        getTvOther().setVisibility(View.VISIBLE);
        getTvOther().setText(getResources().getString(R.string.balance_list));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // setData must run first because it creates the adapter that the refresh handlers and the
        // callbacks notify.
        setData();
        initListener();

    }

    private void setData() {
        // The adapter has to exist before httpData runs, since onResponse calls
        // notifyDataSetChanged on it.
        businessCenterListAdapter = new BusinessCenterListAdapter(mList, mInstance);
        lvRecord.setAdapter(businessCenterListAdapter);
        httpData();
    }

    private void initListener() {
        refreshScroll.setOnMoveDownListener(this);
        // BOTH turns on pull-down (reload from page 1) and pull-up (next page).
        refreshScroll.setMode(PullToRefreshBase.Mode.BOTH);
        refreshScroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                tag = 1;
                // The list is cleared before the request so that the page-1 result, which
                // onResponse appends, replaces the old rows instead of adding to them.
                mList.clear();
                businessCenterListAdapter.notifyDataSetChanged();
                page = 1;
                httpData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                tag = 2;
                // Raised before the request, so after an empty load-more the next pull-up asks for
                // the page after it. A failed load-more lowers it again in onFailure.
                page++;
                httpData();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // These values are reread on every resume, so values stored while another screen was open
        // show up on return. For example, a stored "team" of "5" shows as "5人", and a missing one
        // shows as "0人".
        balance = SharedPreferencesUtils.getString(mInstance, "price", "");
        bond = SharedPreferencesUtils.getString(mInstance, "bond", "");
        teamNum = SharedPreferencesUtils.getString(mInstance, "team", "");
        estimatedEarnings = SharedPreferencesUtils.getString(mInstance, "pool", "");
        if (!balance.equals("")) {
            tvIncome.setText(balance);
        } else {
            tvIncome.setText("0.00");
        }
        if (!bond.equals("")) {
            tvBond.setText(bond);
        } else {
            tvBond.setText("0.00");
        }
        if (!teamNum.equals("")) {
            tvTeamNum.setText(teamNum + "人");
        } else {
            tvTeamNum.setText("0人");
        }
        if (!estimatedEarnings.equals("")) {
            tvEstimatedEarnings.setText(estimatedEarnings);
        } else {
            tvEstimatedEarnings.setText("0.00");
        }
    }

    @Override
    public void rightTextClick(View view) {
        startActivity(new Intent(mInstance, BalanceListActivity.class));
    }

    @OnClick({R.id.ll_cash, R.id.ll_estimated_earnings, R.id.ll_my_team})
    public void onViewClicked(View view) {
        // Navigation only happens when isFastDoubleClick returns true; otherwise the click is
        // ignored.
        if (ButtonUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.ll_cash:
                    startActivity(new Intent(mInstance, CashWithdrawalActivity.class));
                    break;
                case R.id.ll_my_team:
                    // The "tag" extra of "business" is passed to MyTeamActivity.
                    startActivity(new Intent(mInstance, MyTeamActivity.class).putExtra("tag", "business"));
                    break;
                case R.id.ll_estimated_earnings:
                    startActivity(new Intent(mInstance, EstimatedEarningsListActivity.class));
                    break;
            }
        }
    }

    /**
     * Sends the current page, the stored uid, the user token and a formatted time. The string
     * MapUtils.getMapStr builds from these is hashed with MD5 after SIGN_SECRET_KEY is appended,
     * giving sign_c. The same string is AES-encrypted into send_u_e. The stored token goes
     * alongside both as its own field.
     */
    private void httpData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> infoMap = new HashMap<>();
        infoMap.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        infoMap.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        infoMap.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class).BusinessCenter(infoMap).enqueue(new Callback<BaseJson<List<BusinessCenterBean>>>() {
            @Override
            public void onResponse(Call<BaseJson<List<BusinessCenterBean>>> call, Response<BaseJson<List<BusinessCenterBean>>> response) {
                // refreshScroll becomes null once the view bindings are cleared by unbind, so a
                // reply that arrives after that returns without touching views.
                if (refreshScroll == null) {
                    return;
                }
                // The refresh indicator is stopped before any branch, so it stops on every
                // outcome, including an empty body.
                refreshScroll.onRefreshComplete();
                if (response.body() == null || response.body().equals("")) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                    return;
                }
                if (response.body().getCode() == com.norvaren.zhengbaooncloud.httpconfig.Constants.SUCCESS) {
                    // Results are always appended. A pull-down already cleared mList, so page 1
                    // fills an empty list, while later pages add after the existing rows.
                    if (response.body().getData().size() > 0) {
                        rlNull.setVisibility(View.GONE);
                        mList.addAll(response.body().getData());
                        businessCenterListAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page means different things here: on load-more (tag 2) it is
                        // the end of the data, and on the first load (tag 1) it shows the
                        // empty-state image and text.
                        if (tag == 2) {
                            ToastUtils.show(mInstance, getResources().getString(R.string.no_more_data));
                        } else if (tag == 1) {
                            rlNull.setVisibility(View.VISIBLE);
                            ivImage.setImageResource(R.drawable.dingdan_kong);
                            tvNull.setText("还没有数据~");
                        }
                    }
                } else if (response.body().getCode() == com.norvaren.zhengbaooncloud.httpconfig.Constants.RELOGIN) {
                    // A RELOGIN code opens a settings dialog with the server's message instead of
                    // a toast.
                    DialogUtils.showSettingDialog(mInstance, 3, response.body().getMsg());
                } else {
                    ToastUtils.show(mInstance, response.body().getMsg());
                }

            }

            @Override
            public void onFailure(Call<BaseJson<List<BusinessCenterBean>>> call, Throwable t) {
                if (refreshScroll == null) {
                    return;
                }
                refreshScroll.onRefreshComplete();
                // Undoes the page++ from onPullUpToRefresh so a retry asks for the same page. For
                // example, with page 3, a pull-up requests 4; if it fails, page returns to 3.
                if (tag == 2) {
                    page--;
                }
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    /**
     * Required by OnMoveDownListener, which initListener registers; it does nothing here.
     */
    @Override
    public void onMove(int dis) {
    }
}
