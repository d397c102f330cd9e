/*
 * Shows the user's balance and a paged list of records from the MarketCenter request, with
 * pull-down to reload from page 1 and pull-up to append the next page. initData binds the adapter
 * to mList and sends the first request, then installs the refresh listener. httpData reads the
 * shared page and tag fields, so each refresh callback sets both before calling it. The balance
 * label comes from the stored "price" preference on every onResume, not from the network. The
 * withdrawal button and the title bar's right text open other screens.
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
import com.norvaren.zhengbaooncloud.adapter.MarketCenterListAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.MarketCenterBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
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

/**
 * 市场中心
 */
public class MarketCenterActivity extends BaseActivity implements PullToRefreshBase.OnMoveDownListener {
    @BindView(R.id.tv_income)
    TextView tvIncome;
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

    private MarketCenterListAdapter marketCenterListAdapter;
    /**
     * Backing list shared with the adapter: responses append to it in place and pull-down clears
     * it, so it must stay the same instance the adapter was given.
     */
    private List<MarketCenterBean> mList = new ArrayList<>();
    private String balance;
    /**
     * 1 marks a first load or pull-down reload and 2 a pull-up; httpData's empty-result branch
     * uses it to choose between the empty placeholder and a "no more data" toast.
     */
    private int tag = 1;
    /**
     * Reset to 1 on pull-down and incremented before each pull-up request; an empty or failed
     * pull-up does not step it back, so the next pull-up asks for the page after.
     */
    private int page = 1;//加载页数

    @Override
    public int getLayoutId() {
        return R.layout.activity_market_center;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // setData creates the adapter that the refresh callbacks notify, so it runs before the
        // listener is installed.
        setData();
        initListener();

    }

    /**
     * 刷新监听
     */
    private void initListener() {
        refreshScroll.setOnMoveDownListener(this);
        // BOTH enables pulling from either end, which maps to the two OnRefreshListener2 callbacks
        // below.
        refreshScroll.setMode(PullToRefreshBase.Mode.BOTH);
        refreshScroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                tag = 1;
                // Clearing and notifying before the request empties the list on screen at once;
                // the response then refills it from page 1.
                mList.clear();
                marketCenterListAdapter.notifyDataSetChanged();
                page = 1;
                httpData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                tag = 2;
                // Example: after the first load of page 1, one pull-up requests page 2 and a
                // second pull-up requests page 3.
                page++;
                httpData();
            }
        });
    }

    private void setData() {
        // The adapter holds mList itself, so later addAll and clear calls on mList appear after
        // notifyDataSetChanged.
        marketCenterListAdapter = new MarketCenterListAdapter(mList, mInstance,1);
        lvRecord.setAdapter(marketCenterListAdapter);
        httpData();
    }

    @Override

    protected void onResume() {
        super.onResume();
        // Reads the cached "price" string with an empty default, and an empty value shows as 0.00;
        // running in onResume means a value changed elsewhere appears when the user returns.
        balance = SharedPreferencesUtils.getString(mInstance, "price", "");
        if (!balance.equals("")) {
            tvIncome.setText(balance);
        } else {
            tvIncome.setText("0.00");
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.market_center));
        // The title bar's extra text view is the entry to the balance list, handled in
        // rightTextClick.
        getTvOther().setVisibility(View.VISIBLE);
        getTvOther().setText(getResources().getString(R.string.balance_list));
    }

    @Override
    public void onMove(int yScrolled) {

    }

    /**
     * 加载列表
     */
    private void httpData() {
        // The same joined string from MapUtils.getMapStr feeds both the signature and the
        // encrypted payload, so both must be built from the finished param map.
        Map<String, String> param = new HashMap<>();
        param.put("page", page + "");
        param.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        param.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        // The timestamp is one of the signed fields, so the signature changes from one request to
        // the next.
        param.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> map = new HashMap<>();
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(param) + Constants.SIGN_SECRET_KEY));  //sign_c=签名 规则MD5（参数串+项目定义密钥）
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(param)));//send_u_e=加密参数 AES加密（字典中的参数）
        map.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class).MarketCenter(map).enqueue(new Callback<BaseJson<List<MarketCenterBean>>>() {
            @Override
            public void onResponse(Call<BaseJson<List<MarketCenterBean>>> call, Response<BaseJson<List<MarketCenterBean>>> response) {
                // Ends the pull spinner on any response, including one without a body.
                refreshScroll.onRefreshComplete();
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        // Non-empty pages are appended, so pull-up accumulates results and a
                        // reload relies on the earlier clear.
                        if (response.body().getData().size() > 0) {
                            rlNull.setVisibility(View.GONE);
                            mList.addAll(response.body().getData());
                            marketCenterListAdapter.notifyDataSetChanged();
                        } else {
                            // Empty page: a pull-up gets only a toast, while a first load or
                            // reload shows the placeholder with the empty-orders image.
                            if (tag == 2) {
                                ToastUtils.show(mInstance, getResources().getString(R.string.no_more_data));
                            } else if (tag == 1) {
                                rlNull.setVisibility(View.VISIBLE);
                                ivImage.setImageResource(R.drawable.dingdan_kong);
                                tvNull.setText("还没有数据~");
                            }
                        }
                    } else {
                        // Server error code: its message is shown and the list is left as it is.
                        ToastUtils.show(mInstance, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson<List<MarketCenterBean>>> call, Throwable t) {
                refreshScroll.onRefreshComplete();
                // Network or parsing failure: ThrowableHandler turns the throwable into a message
                // for the user.
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    @OnClick({R.id.tv_cash_withdrawal})
    public void onViewClicked() {
        // Opens CashWithdrawalActivity only when ButtonUtils.isFastDoubleClick() returns true;
        // rightTextClick uses the same check before opening BalanceListActivity.
        if (ButtonUtils.isFastDoubleClick()) {
            Intent intent = new Intent(mInstance, CashWithdrawalActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void rightTextClick(View view) {
        if (ButtonUtils.isFastDoubleClick()) {
            Intent intent = new Intent(mInstance, BalanceListActivity.class);
            startActivity(intent);
        }
    }
}
