/*
 * Shows the signed-in user's coupons with pull-to-refresh and paged load-more. When started with
 * the "tag" extra "selectCoupon", it instead lists the coupons the caller passed in and returns
 * the tapped one as the activity result. In list mode, httpCheck compares the stored token time
 * with the current time. If the token has expired it calls GetToken.getToken, and fetching is left
 * to success(), this activity's HttpListener callback; otherwise it fetches at once. The tag and
 * page fields are shared between the refresh listeners and the response callback. Tag 1 replaces
 * the list with page 1, tag 2 appends the next page, and page is rolled back whenever a load-more
 * fails.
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
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.MyCouponListAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.base.GetToken;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.MyCouponsBean;
import com.norvaren.zhengbaooncloud.bean.SubmitOrderBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.interfaces.HttpListener;
import com.norvaren.zhengbaooncloud.interfaces.LookMoreListener;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.DensityUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.GridSpacingItemDecoration;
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
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的优惠券
 */
public class MyCouponActivity extends BaseActivity implements HttpListener, LookMoreListener {

    RecyclerView recyclerView;
    ImageView ivImage;
    TextView tvNull;
    RelativeLayout rlNull;
    LinearLayout llReload;
    SmartRefreshLayout refreshLayout;

    private MyCouponListAdapter couponListAdapter;

    /**
     * Backing list of the adapter: it is only changed in place and followed by
     * notifyDataSetChanged, so reassigning it would leave the adapter showing a stale list.
     */
    private List<MyCouponsBean> mList = new ArrayList<>();
    /**
     * Coupons supplied by the caller in select mode; overwritten with the intent extra.
     */
    private List<SubmitOrderBean.CouponsListBean> mList1 = new ArrayList<>();
    private SubmitOrderBean.CouponsListBean couponsListBean;
    //判断是否上拉加载和下拉刷新
    private int tag = 1;
    /**
     * One-based page sent to the server. It is incremented before a load-more request and
     * decremented when that request fails, so a retry asks for the same page: page 2 loaded,
     * load-more asks 3, failure sets it back to 2, the next pull asks 3 again.
     */
    private int page = 1;
    /**
     * Stays empty unless the "tag" extra is present, so the equals checks never see null; only
     * "selectCoupon" changes behaviour.
     */
    private String flag = "";
    /**
     * Button that returns an empty coupon; made visible only in select mode.
     */
    TextView tvNoUse;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        // One column with 10dp spacing between coupon cards.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, DensityUtils.dp2px(mInstance, 10), true));
        couponListAdapter = new MyCouponListAdapter(mList, mInstance);
        recyclerView.setAdapter(couponListAdapter);
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);

        // Any non-null "tag" extra skips the list-mode setup below, so no request is made; only
        // "selectCoupon" then fills the list.
        if (getIntent().getStringExtra("tag") != null) {
            flag = getIntent().getStringExtra("tag");
            if (flag.equals("selectCoupon")) {
                tvNoUse.setVisibility(View.VISIBLE);
                // Refresh and load-more are switched off because the rows come from the intent,
                // not from the server.
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                setTitle("选择优惠券");
                // The caller must put a list under the key "conponList", spelled as here; if it is
                // missing, the size() call below throws.
                mList1 = (List<SubmitOrderBean.CouponsListBean>) getIntent().getSerializableExtra("conponList");
                // Each caller coupon is copied into a MyCouponsBean so the same adapter can
                // display it and look() can return it.
                for (int i = 0; i < mList1.size(); i++) {
                    MyCouponsBean newBean = new MyCouponsBean();
                    newBean.setCate_id(newBean.getCate_id());
                    newBean.setMoney(mList1.get(i).getMoney());
                    newBean.setEnd_time(mList1.get(i).getEnd_time());
                    newBean.setRange(mList1.get(i).getRange());
                    newBean.setBasemoey(mList1.get(i).getBasemoey());
                    newBean.setCouponsuser_id(mList1.get(i).getCouponsuser_id());
                    mList.add(newBean);
                }
                couponListAdapter.notifyDataSetChanged();
            }
        } else {
            // List mode only: custom header and footer, with the footer first showing the loading
            // text.
            refreshLayout.setRefreshHeader(new CustomRefreshHeader(mInstance));
            refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.loading)));
            refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载成功的时候滚动列表内容
            refreshLayout.setEnableFooterFollowWhenLoadFinished(true); //是否在全部加载结束之后Footer跟随内容
            //请求网络
            httpCheck();
        }

        initListener();
    }

    /**
     * 分析是否需要重新获取token
     */
    private void httpCheck() {
        // No stored token time means no token has been fetched yet, so one is requested before any
        // data.
        if (SharedPreferencesUtils.getString(mInstance, "tokenTime", "").equals("")) {
            GetToken.getToken();
        } else {
            // The current time, converted by StringUtils.data, is compared numerically with the
            // stored tokenTime; a later current time means the token has expired. Both strings
            // must parse as longs or Long.valueOf throws.
            if (Long.valueOf(StringUtils.data(StringUtils.getSystemTime1())) > Long.valueOf(SharedPreferencesUtils.getString(mInstance, "tokenTime", ""))) {
                GetToken.getToken();
            } else {
                httpMyCoupon();
            }
        }
    }

    private void initListener() {
        couponListAdapter.setLookMoreListener(this);
        // Registers this activity for token callbacks, so success() can start the fetch once a
        // token has been obtained.
        new GetToken().setHttpListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The first page replaces the old rows once it arrives, instead of being
                // appended.
                tag = 1;
                page = 1;
                httpCheck();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Tag 2 makes the response append rows and roll page back on failure.
                tag = 2;
                page++;
                httpCheck();
            }
        });

    }

    /**
     * 我的优惠券
     */
    private void httpMyCoupon() {
        // The loading dialog is cancelled in onResponse and onFailure.
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> map = new HashMap<>();
        // Plain parameters: page, user id, user token and a formatted timestamp.
        map.put("page", page + "");
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> requestMap = new HashMap<>();
        // sign_c is the MD5 of the serialized parameter string with Constants.SIGN_SECRET_KEY
        // appended, and send_u_e is that same string AES-encrypted; both come from the same
        // getMapStr output, so any new parameter must go into map before these two lines.
        requestMap.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        requestMap.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        // The session token is sent unencrypted beside the encrypted payload.
        requestMap.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class).MyCoupons(requestMap).enqueue(new Callback<BaseJson<List<MyCouponsBean>>>() {
            @Override
            public void onResponse(Call<BaseJson<List<MyCouponsBean>>> call, Response<BaseJson<List<MyCouponsBean>>> response) {
                // If the view fields are null, the response is dropped before any UI work.
                if (refreshLayout == null) {
                    return;
                }
                if (llReload == null) {
                    return;
                }
                // A refresh restores the loading footer and clears the no-more-data state that an
                // empty load-more sets below, so paging works again after pulling down.
                if (tag == 1) {
                    refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.loading)));
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                }
                if (response.body() != null && !response.body().equals("")) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    llReload.setVisibility(View.GONE);

                    if (response.body().getCode() == Constants.SUCCESS) {
                        // Clearing only when tag is 1 makes page 1 replace the rows while later
                        // pages are appended.
                        if (tag == 1) {
                            mList.clear();
                        }

                        if (response.body().getData().size() > 0) {
                            refreshLayout.finishLoadMore();
                            rlNull.setVisibility(View.GONE);
                            mList.addAll(response.body().getData());
                            couponListAdapter.notifyDataSetChanged();

                        } else {
                            // An empty page means different things. On load-more it marks the end:
                            // page 2 had rows, page 3 came back empty, so the footer shows
                            // no_more_data and load-more stays blocked until a refresh resets it.
                            // On refresh it shows the empty-coupon view.
                            if (tag == 2) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.no_more_data)));
                            } else if (tag == 1) {
                                couponListAdapter.notifyDataSetChanged();
                                rlNull.setVisibility(View.VISIBLE);
                                ivImage.setImageResource(R.drawable.youhuiquan_kong);
                                tvNull.setText("还没有优惠券~");
                            }
                        }
                    } else if (response.body().getCode() == Constants.RELOGIN) {
                        // The dialog type 3 shows the server's message; for load-more the page is
                        // rolled back as in the other error branches.
                        DialogUtils.showSettingDialog(mInstance, 3, response.body().getMsg());
                        refreshLayout.finishLoadMore();
                        if (tag == 2) {
                            page--;
                        }
                    } else {
                        ToastUtils.show(mInstance, response.body().getMsg());
                        refreshLayout.finishLoadMore();
                        if (tag == 2) {
                            page--;
                        }
                    }
                } else {
                    // A missing body is reported as a network problem, and the reload area is
                    // shown; tapping it calls httpMyCoupon with the current page and tag.
                    ProgressDialogUtils.cancelLoadingDialog();
                    refreshLayout.finishLoadMore();
                    ToastUtils.show(mInstance, getResources().getString(R.string.no_network));

                    llReload.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<BaseJson<List<MyCouponsBean>>> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                if (tag == 2) {
                    page--;
                }
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });

    }

    /**
     * HttpListener callback after a token request; it runs the fetch that httpCheck deferred.
     */
    @Override
    public void success() {
        super.success();
        httpMyCoupon();
    }
    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.my_coupons));

    }

    /**
     * The reload area retries directly without httpCheck. "No use" answers with RESULT_CODE1 and
     * an empty "coupon" string, which the caller can tell apart from RESULT_CODE with a chosen
     * coupon.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_reload:
                httpMyCoupon();
                break;
            case R.id.tv_no_use:
                setResult(Constants.RESULT_CODE1, new Intent().putExtra("coupon",""));
                finish();
                break;
            default:
        }
    }

    /**
     * Adapter tap callback with the row position; it returns that coupon and closes only in select
     * mode, so in list mode taps do nothing.
     */
    @Override
    public void look(int position) {
        if (mList != null && mList.size() > 0) {
            if (flag.equals("selectCoupon")) {
                setResult(Constants.RESULT_CODE, new Intent().putExtra("coupon", mList.get(position)));
                finish();
            }
        }
    }
}
