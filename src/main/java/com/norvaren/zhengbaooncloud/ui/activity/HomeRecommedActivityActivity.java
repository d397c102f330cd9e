/*
 * Lists the goods of one home-page promotion in a pull-to-refresh grid, with a sort bar for
 * popularity, price and discount. initView takes the id and title from the intent. initData sets
 * up the scroll view and adapter, then requests the first page. Pull down restarts at page 1, and
 * pull up asks for the next page. A sort tap resets all orders through setDefaultState, sets one
 * order field, clears the list and requests again. httpGoodsData appends each response to mList,
 * and the shared tag field decides how an empty page is reported. Scroll callbacks show the go-top
 * button once the user scrolls past one screen height.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.handmark.pulltorefresh.library.internal.MyScrollView;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.HomeActivityRecommendAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.HomeActivityRecommendListBean;
import com.norvaren.zhengbaooncloud.bean.HomeDataBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.interfaces.SortEnum;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.DensityUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页---->活动推荐
 */
public class HomeRecommedActivityActivity extends BaseActivity implements MyScrollView.MyScrollViewListener, PullToRefreshBase.OnMoveDownListener {


    ImageView ivPopularity;
    ImageView ivPrice;
    ImageView ivBrand;
    CheckBox ckPopularity;
    CheckBox ckPrice;
    CheckBox ckBrand;
    CheckBox ckDiscount;
    MyGridView gvGoods;
    PullToRefreshScrollView refreshScroll;
    private HomeDataBean.ActListBean bean;
    /**
     * Last chosen sort, null at start. A repeated tap on the same column compares against it to
     * flip the direction.
     */
    private SortEnum sortStateName;
    private List<HomeActivityRecommendListBean> mList = new ArrayList<>();
    /**
     * String form of the "ac_id" int extra, set in initView; it becomes "0" when the extra is
     * missing.
     */
    private String activity_id = "";
    /**
     * 1-based page sent with every request. Pull up raises it, and a failed pull up lowers it
     * again.
     */
    private int page = 1;
    /**
     * order1–order3 each hold 1 or 2 and are sent as inc, price and discount; setDefaultState puts
     * all three back to 1.
     */
    private int order1 = 1;//人气排序
    private int order2 = 1;//价格排序
    private int order3 = 1;//折扣排序
    /**
     * Read only in the callbacks to decide between a "no more data" toast and the empty view. Sort
     * taps leave it unchanged, so after a sort the branch follows the last pull.
     */
    private int tag = 1; // 1:下拉刷新 2:上拉加载
    private HomeActivityRecommendAdapter adapter;
    ImageButton ivGoTop;
    MyScrollView scrollView;
    RelativeLayout rlNull;
    RelativeLayout rlBrand;
    LinearLayout llSelectionBar;


    @Override
    public int getLayoutId() {
        return R.layout.activity_home_recommed_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The refreshable view is cast to MyScrollView so scroll offsets reach onScrollChanged for
        // the go-top button.
        scrollView = (MyScrollView)refreshScroll.getRefreshableView();
        scrollView.setScrollViewListener(this);
        scrollView.setZoom(false);
        // BOTH turns on the pull-down and pull-up gestures, which drive onPullDownToRefresh and
        // onPullUpToRefresh.
        refreshScroll.setMode(PullToRefreshBase.Mode.BOTH);
        gvGoods.setFocusable(false);
        adapter = new HomeActivityRecommendAdapter(mInstance,mList);
        gvGoods.setAdapter(adapter);
        httpGoodsData(activity_id,order1,order2,order3);
        initListener();
    }

    private void initListener() {
        refreshScroll.setOnMoveDownListener(this);
        refreshScroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Responses append, so a refresh must reset page and clear mList before
                // requesting; otherwise old rows would stay above the new ones.
                tag = 1;
                page = 1;
                mList.clear();
                adapter.notifyDataSetChanged();
                httpGoodsData(activity_id,order1,order2,order3);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                tag = 2;
                // The page is raised before the request. onFailure lowers it, so a failed load is
                // retried at the same number.
                page++;
                httpGoodsData(activity_id,order1,order2,order3);
            }
        });
        gvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mList directly; the grid shows mList through the adapter.
                startActivity(new Intent(mInstance, GoodsDetailsActivity.class).putExtra("goodsId",mList.get(position).getGoods_id()));

            }
        });
    }

    /**
     * 获取首页活动推荐数据
     */
    private void httpGoodsData(String activeId, int order1, int order2, int order3) {
        // The loading dialog is closed in both onResponse and onFailure.
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map map = new HashMap<>();
        map.put("active_id", activeId);
        // Callers always pass the fields order1–order3, so these parameters shadow the same
        // values.
        map.put("inc", order1 + "");
        map.put("price", order2 + "");
        map.put("discount",order3+"");
        // page comes from the field, not from a parameter.
        map.put("page",page+"");
        map.put("user_id", SharedPreferencesUtils.getString(mInstance,"uid",""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance,"user_token",""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map formMap = new HashMap<>();
        formMap.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        formMap.put("send_u_e",AESUtils.encrypt(MapUtils.getMapStr(map)));
        formMap.put("token", SharedPreferencesUtils.getString(mInstance,"token",""));
        DataService dataService = HttpService.getRetrofit().create(DataService.class);
        dataService.HomeActivity(formMap).enqueue(new Callback<BaseJson<List<HomeActivityRecommendListBean>>>() {
            @Override
            public void onResponse(Call<BaseJson<List<HomeActivityRecommendListBean>>> call, Response<BaseJson<List<HomeActivityRecommendListBean>>> response) {
                ProgressDialogUtils.cancelLoadingDialog();
                // Ends the pull indicator in both callbacks, whichever gesture started the
                // request.
                refreshScroll.onRefreshComplete();
                if (response.body() != null && !response.body().equals("")){
                    if (response.body().getCode() == Constants.SUCCESS){
                        // On an empty page the adapter is still refreshed. With tag 2 a "no more
                        // data" toast appears; with tag 1 rlNull is shown. rlNull is hidden again
                        // only when a later page returns rows.
                        if (response.body().getData().size() > 0 ){
                            rlNull.setVisibility(View.GONE);
                            mList.addAll(response.body().getData());
                            adapter.notifyDataSetChanged();
                        }else {
                            adapter.notifyDataSetChanged();
                            if (tag == 2){
                                ToastUtils.show(mInstance,getResources().getString(R.string.no_more_data));
                            }else if (tag == 1){
                                rlNull.setVisibility(View.VISIBLE);
                            }
                        }
                    }else{
                        ToastUtils.show(mInstance,response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson<List<HomeActivityRecommendListBean>>> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                refreshScroll.onRefreshComplete();
                // Only a failed pull up rolls back. For example, page 2 rises to 3, the request
                // fails, page returns to 2, and the next pull up asks for 3 again.
                if (tag == 2 && page > 1) {
                    page--;
                }
                ToastUtils.show(mInstance,ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // getIntExtra defaults to 0, so a missing id is sent as "0".
        activity_id = getIntent().getIntExtra("ac_id", 0)+"";
        setTitle(getIntent().getStringExtra("ac_name"));
        // The brand column is hidden. Its view still forwards clicks to onViewClicked, where
        // rl_brand has no case and falls to default.
        rlBrand.setVisibility(View.GONE);
    }

    @Override
    public void onMove(int yScrolledUp) {
    }

    /**
     * Called through the binding class for the sort columns, the brand column and the go-top
     * button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_popularity://人气
                // Resetting first leaves only the tapped column with a non-default order and a
                // checked box.
                setDefaultState();
                ckPopularity.setChecked(true);

                // A first tap, or one after another column, sets POPULARITY_ASC with order1 = 1.
                // The next tap sets POPULARITY_DESC with order1 = 2, and the one after returns to
                // ASC.
                if (sortStateName == SortEnum.POPULARITY_ASC) {
                    sortStateName = SortEnum.POPULARITY_DESC;
                    ivPopularity.setImageResource(R.drawable.ic_triangle_up);
                    order1 = 2;
                } else {

                    sortStateName = SortEnum.POPULARITY_ASC;
                    ivPopularity.setImageResource(R.drawable.ic_triangle_check);
                    order1 = 1;
                }
                // A new sort restarts paging: page 1, an emptied list and a fresh request.
                page = 1;
                mList.clear();
                adapter.notifyDataSetChanged();
                httpGoodsData(activity_id,order1,order2,order3);
                break;
            case R.id.rl_price://价格
                setDefaultState();
                ckPrice.setChecked(true);

                // Price maps the other way round: PRICE_ASC sends order2 = 2 and PRICE_DESC sends
                // order2 = 1.
                if (sortStateName == SortEnum.PRICE_ASC) {
                    sortStateName = SortEnum.PRICE_DESC;
                    ivPrice.setImageResource(R.drawable.ic_triangle_up);
                    order2 = 1;
                } else {

                    sortStateName = SortEnum.PRICE_ASC;
                    ivPrice.setImageResource(R.drawable.ic_triangle_check);
                    order2 = 2;
                }
                page = 1;
                mList.clear();
                adapter.notifyDataSetChanged();
                httpGoodsData(activity_id,order1,order2,order3);
                break;
            case R.id.rl_discount://折扣
                setDefaultState();
                ckDiscount.setChecked(true);

                // Discount flips the state and order3 (ASC 1, DESC 2) but changes no arrow icon.
                if (sortStateName == SortEnum.DISCOUNT_ASC) {
                    sortStateName = SortEnum.DISCOUNT_DESC;
                    order3 = 2;
                } else {

                    sortStateName = SortEnum.DISCOUNT_ASC;
                    order3 =1;
                }
                page = 1;
                mList.clear();
                adapter.notifyDataSetChanged();
                httpGoodsData(activity_id,order1,order2,order3);
                break;
            case R.id.iv_go_top:
                // Hides the button right away; onScrollChanged shows it again when the offset
                // passes one screen height.
                scrollView.smoothScrollTo(0,0);
                ivGoTop.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Also clears the brand icon and checkbox, although the brand column is hidden in initView.
     */
    private void setDefaultState() {
        order1 = 1;
        order2 = 1;
        order3 = 1;
        ivPopularity.setImageResource(R.drawable.ic_triangle_normal);
        ivPrice.setImageResource(R.drawable.ic_triangle_normal);
        ivBrand.setImageResource(R.drawable.ic_triangle_normal);
        ckPopularity.setChecked(false);
        ckPrice.setChecked(false);
        ckBrand.setChecked(false);
        ckDiscount.setChecked(false);
    }

    @Override
    public void onScrollChanged(int scrollY) {
        // Compares the vertical scroll offset with DensityUtils.screenHeigh(): above it the button
        // shows, at or below it hides.
        if (scrollY > DensityUtils.screenHeigh()) {
            ivGoTop.setVisibility(View.VISIBLE);
        } else {
            ivGoTop.setVisibility(View.GONE);
        }
    }
}
