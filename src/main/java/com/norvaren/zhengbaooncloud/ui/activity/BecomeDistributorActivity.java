/*
 * Shows the user's avatar and name, a progress bar built from two server amounts, a numbered list
 * of server messages, and a two-column grid of goods paged through a SmartRefreshLayout. Every
 * onResume resets to page 1 and reloads, pull-to-refresh does the same, and load-more advances
 * page. httpData signs and encrypts the parameters. Its callback refreshes the header views on
 * each successful response, appends goods to mList and uses flag to settle the refresh or
 * load-more state. finishOnError ends whichever gesture flag names and undoes a load-more page
 * step.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.DistributorGoodsAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.DistributionGoodsBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
import com.norvaren.zhengbaooncloud.utils.DensityUtils;
import com.norvaren.zhengbaooncloud.utils.Logger;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.GlideCircleTransform;
import com.norvaren.zhengbaooncloud.view.GridSpacingItemDecoration;
import com.norvaren.zhengbaooncloud.view.refresh.CustomRefreshFooter;
import com.norvaren.zhengbaooncloud.view.refresh.CustomRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 成为分销商
 */
public class BecomeDistributorActivity extends BaseActivity {

    /**
     * These views are set by BecomeDistributorActivity_ViewBinding and cleared by its unbind. That
     * is why the request callbacks test refreshLayout for null before touching any view.
     */
    ImageView ivHeadImage;
    TextView tvNickName;
    TextView tvSpeed;
    TextView tvBecomeDistributor;
    RecyclerView recyclerView;
    ProgressBar progressbar;
    SmartRefreshLayout refreshLayout;
    TextView tvMess;

    /**
     * The adapter is given mList through setListData, and each change to mList is followed by
     * notifyDataSetChanged.
     */
    private DistributorGoodsAdapter mAdapter;
    /**
     * 商品列表
     */
    private List<DistributionGoodsBean.ListBean> mList = new ArrayList<>();

    /**
     * 页码
     */
    private int page = 1;

    /**
     * 1下拉，2上拉。
     */
    private int flag = 1;


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mAdapter = new DistributorGoodsAdapter();
        // The grid has two columns, and GridSpacingItemDecoration receives the same span count of
        // 2 with 5dp converted to pixels.
        recyclerView.setLayoutManager(new GridLayoutManager(mInstance, 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dp2px(mInstance, 5), true));
        mAdapter.setListData(mList);
        recyclerView.setAdapter(mAdapter);
        // Nested scrolling is turned off on the grid, leaving scroll gestures to the enclosing
        // layout.
        recyclerView.setNestedScrollingEnabled(false);
        // The avatar URL is read from preferences, and a failed load shows ic_default_head_image
        // in the circular transform.
        Glide.with(mInstance)
                .load(SharedPreferencesUtils.getString(mInstance, "head_url", ""))
                .transform(new GlideCircleTransform(mInstance))
                .error(R.drawable.ic_default_head_image)
                .into(ivHeadImage);

        String nickName = SharedPreferencesUtils.getString(mInstance, "nickName", "");
        String mobile = SharedPreferencesUtils.getString(mInstance, "mobile", "");
        // getString defaults to an empty string, so a missing nickname falls back to the stored
        // mobile.
        if (nickName.equals("")) {
            tvNickName.setText(mobile);
        } else {
            tvNickName.setText(nickName);
        }

        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 重新加载第一页，避免列表重复
        flag = 1;
        page = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        // Because this runs on every resume, coming back from GoodsDetailsActivity or the rules
        // page also reloads page 1.
        httpData();
    }

    /**
     * 上拉下拉
     */
    private void initListener() {

        // The footer starts with the loading text. It is swapped for a no-more-data footer when a
        // load-more page is empty, and swapped back on the next page-1 response.
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(mInstance));
        refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.loading)));
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);//是否在全部加载结束之后Footer跟随内容

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // This is the same reset as in onResume: flag 1 tells the callback that this is a
                // refresh.
                flag = 1;
                page = 1;
                mList.clear();
                mAdapter.notifyDataSetChanged();
                httpData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                flag = 2;
                // page is advanced before the request, and finishOnError steps it back on failure.
                // For example, page goes 2 to 3 and then back to 2, so the same page is asked for
                // again.
                page = page + 1;
                httpData();
            }
        });

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<DistributionGoodsBean.ListBean>() {
            @Override
            public void onItemClick(DistributionGoodsBean.ListBean data, int position) {
                //商品详情(防止重复点击)
                if (ButtonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(mInstance, GoodsDetailsActivity.class)
                            .putExtra("goodsId", mList.get(position).getId())
                            .putExtra("image", mList.get(position).getGoods_image())
                            .putExtra("isDistributor", "ok")
                    );
                }
            }
        });
    }

    /**
     * 分销商的获取商品
     */
    private void httpData() {
        // The request form is the same as the balance list's. params is joined by
        // MapUtils.getMapStr, MD5-signed with Constants.SIGN_SECRET_KEY appended, and
        // AES-encrypted. Only map is sent, with the token outside the signed string.
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", page + "");
        params.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> map = new HashMap<String, String>();
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        map.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));

        HttpService.getRetrofit().create(DataService.class).distributorGoods(map).enqueue(new Callback<BaseJson<DistributionGoodsBean>>() {
            @Override
            public void onResponse(Call<BaseJson<DistributionGoodsBean>> call, Response<BaseJson<DistributionGoodsBean>> response) {
                // refreshLayout is null once the bindings are cleared, and returning here keeps a
                // late response from touching cleared views.
                if (refreshLayout == null) {
                    return;
                }
                if (response.body() == null || response.body().equals("")) {
                    // A null body ends the gesture as a network failure does, including the page
                    // step-back on load-more.
                    finishOnError();
                    return;
                }
                // Only page-1 responses end the refresh and reset the no-more-data state, so
                // load-more works again after a new refresh. This happens before the code check.
                if (flag == 1) {
                    refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.loading)));
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                }
                if (response.body().getCode() == Constants.SUCCESS) {
                    DistributionGoodsBean distributionGoodsBean = response.body().getData();

                    // Each message becomes a numbered line, for example "1. first\n2. second\n".
                    StringBuffer pathBuffer = new StringBuffer();
                    for (int i = 0; i < distributionGoodsBean.getMess().size(); i++) {
                        pathBuffer.append((i + 1) + ". " + distributionGoodsBean.getMess().get(i) + "\n");
                    }
                    tvMess.setText(pathBuffer);

                    // Each amount is turned into a BigDecimal and rounded half-up to a whole
                    // number, for example 149.5 becomes 150, because ProgressBar takes ints.
                    // DecimalFormat("0") prints the result without a decimal point so that
                    // Integer.parseInt can read it.
                    BigDecimal data1 = new BigDecimal(distributionGoodsBean.getPorert_money()).setScale(0, BigDecimal.ROUND_HALF_UP);
                    DecimalFormat df1 = new DecimalFormat("0");

                    BigDecimal data2 = new BigDecimal(distributionGoodsBean.getDistributor_money()).setScale(0, BigDecimal.ROUND_HALF_UP);
                    DecimalFormat df2 = new DecimalFormat("0");

                    // setMax comes before setProgress so that the progress is not clamped against
                    // the previous maximum. With 150 and 300, the bar is half full, and tvSpeed
                    // shows the two unrounded values joined by "/".
                    progressbar.setMax(Integer.parseInt(df2.format(data2)));
                    progressbar.setProgress(Integer.parseInt(df1.format(data1)));
                    tvSpeed.setText(distributionGoodsBean.getPorert_money() + "/" + distributionGoodsBean.getDistributor_money());

                    // finishLoadMore runs for every non-empty page, and the goods are appended
                    // after the header views have been updated.
                    if (response.body().getData().getList().size() > 0) {
                        refreshLayout.finishLoadMore();
                        mList.addAll(response.body().getData().getList());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page-1 response leaves the grid empty with no message. An empty
                        // load-more page ends paging and shows the no-more-data footer, and page
                        // is not stepped back because no further load-more fires until a refresh
                        // resets it.
                        if (flag == 2) {
                            refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                            refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.no_more_data)));
                        }
                    }
                } else {
                    // On a non-success code the server's msg is shown and mList is unchanged.
                    ToastUtils.show(mInstance, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseJson<DistributionGoodsBean>> call, Throwable t) {
                // A message is shown and the refresh or load-more is finished; mList keeps its values.
                if (refreshLayout != null) {
                    finishOnError();
                }
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }


    /**
     * Ends the active gesture according to flag; for load-more it also steps page back so the
     * failed page is requested again. Both callers check refreshLayout for null first.
     */
    private void finishOnError() {
        if (flag == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            page = page - 1;
        }
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double div(double v1, double v2, int scale) {
        // Both operands go through Double.toString, so BigDecimal receives the printed decimal,
        // for example 0.1 rather than its binary expansion. The quotient is then rounded half-up
        // to scale digits, so div(1, 3, 2) gives 0.33. A negative scale is rejected here, and v2
        // equal to zero makes divide throw ArithmeticException.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // The quotient times 100 is logged before it is returned, about 33 for div(1, 3, 2).
        Logger.getLogger().d(b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue() * 100 + "------");
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.become_distributor));
    }

    @Override
    public void rightTextClick(View view) {
        super.rightTextClick(view);
        // Opens the rules page, Constants.IP plus "index/agreement/rule", in WebViewActivity, and
        // only when isFastDoubleClick returns true.
        if (ButtonUtils.isFastDoubleClick()) {
            startActivity(new Intent(mInstance, WebViewActivity.class)
                    .putExtra("url", Constants.IP + "index/agreement/rule")
                    .putExtra("title", "规则说明"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) searches the window's decor view, as the one-argument binding
        // constructor shows, so the content view must exist before this call.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_become_distributor;
    }
}
