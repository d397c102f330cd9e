/*
 * Shows recommended goods in a grid inside the home pager. The grid starts from a label list
 * passed in as an argument and is extended page by page from the endpoint the category page also
 * uses, here with type "1". Like the category page, it takes "refresh" and "load" strings over
 * EventBus while started, adjusts page and calls loadMore. loadMore signs and encrypts the
 * parameters and appends parsed results to mList, the list the grid adapter reads. A separate
 * path, initData and getRecommendData, fills mGoodsList from cached or fetched home data through
 * setHomeData. The reload button calls getRecommendData.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.internal.MyScrollView;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.HomeRecommendGoodsAdapter1;
import com.norvaren.zhengbaooncloud.adapter.HomeRecommendGoodsAdapter2;
import com.norvaren.zhengbaooncloud.base.BaseFragment;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.HomeDataBean;
import com.norvaren.zhengbaooncloud.bean.HomeDataBean1;
import com.norvaren.zhengbaooncloud.event.HeadStatusEvent;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.ui.activity.GoodsDetailsActivity;
import com.norvaren.zhengbaooncloud.utils.ACache;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.Logger;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.CustomScrollViewPager;
import com.norvaren.zhengbaooncloud.view.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 类描述：主页  推荐
 */
public class HomeRecommendFragment extends BaseFragment {


    @BindView(R.id.gv_goods)
    MyGridView gvGoods;
    /**
     * Scrolled back to the top by the go-to-top button.
     */
    @BindView(R.id.sv_content)
    MyScrollView scrollView;
    @BindView(R.id.iv_go_top)
    ImageButton ivTop;
    @BindView(R.id.ll_reload)
    LinearLayout llLoad;
    @BindView(R.id.fragment_home_recommend_recyclerView)
    RecyclerView recyclerView;
    private HomeRecommendGoodsAdapter2 mGoodsAdapter2;
    private HomeRecommendGoodsAdapter1 mGoodsAdapter;
    /**
     * Last home data parsed from the cache or from the network.
     */
    HomeDataBean homeDataBean;
    private String mType = "";
    /**
     * The first page comes with the home data; "load" increments before requesting, so the first
     * load-more asks for page 2.
     */
    private int page = 1; // 上拉加载的页数
    private int height,width;
    /**
     * Goods taken from the home data and appended by setHomeData.
     */
    private List<HomeDataBean.GoodsBean> mGoodsList = new ArrayList<>(); //商品数据源
    /**
     * Items the grid adapter shows and the click listener indexes. It is replaced by the list
     * argument in onCreateView and extended by loadMore.
     */
    private List<HomeDataBean1.LabelsBean> mList = new ArrayList<>(); //商品数据源
    /**
     * Shared with the host screen and set only by the two-argument constructor.
     */
    private SmartRefreshLayout refreshLayout;
    private CustomScrollViewPager viewPager;

    /**
     * Leaves viewPager and refreshLayout null; loadMore responses then end early.
     */
    public HomeRecommendFragment() {}

    public HomeRecommendFragment(CustomScrollViewPager viewPager,SmartRefreshLayout refreshLayout) {
        this.viewPager = viewPager;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The list is stored as a Serializable argument, so the caller must pass a serializable List
     * implementation such as ArrayList, or the cast throws.
     */
    public static HomeRecommendFragment newInstance(List<HomeDataBean1.LabelsBean> list,CustomScrollViewPager viewPager,SmartRefreshLayout refreshLayout) {
        HomeRecommendFragment fragment = new HomeRecommendFragment(viewPager,refreshLayout);
        Bundle args = new Bundle();
        args.putSerializable("list", (Serializable) list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // mList is swapped for the argument list before the adapter is created over it, so the
            // adapter and later appends share one list.
            mList = (List<HomeDataBean1.LabelsBean>) args.getSerializable("list");
        }
        // Only a pager-built fragment registers its view at slot 0 and resets the shared refresh
        // layout.
        if (viewPager != null) {
            viewPager.setObjectForPosition(view, 0);
            refreshLayout.finishRefresh();
            refreshLayout.resetNoMoreData();
        }
        // Unlike the category page, the adapter is created whether or not a pager was given.
        mGoodsAdapter2 = new HomeRecommendGoodsAdapter2(mActivity, mList);
        gvGoods.setAdapter(mGoodsAdapter2);
        return view;
    }

    @Override
    @Subscribe
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so paging events reach this page only while it is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_home_recommend;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        initView();
        initData();
        initListener();
    }
    private void initListener(){
        gvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Opens details only when isFastDoubleClick() returns true and mList has items.
                // The id and image of the tapped label item are passed as extras.
                if(ButtonUtils.isFastDoubleClick()){
                    if (mList ==null || mList.size()<=0){
                        return;
                    }
                    startActivity(new Intent(mActivity, GoodsDetailsActivity.class).
                            putExtra("goodsId",mList.get(position).getId())
                            .putExtra("image",mList.get(position).getGoods_image()));

                }
            }
        });
    }

    private void initData() {
        // Only the "rm" type loads home data. Cached JSON under "homeData" is used when present
        // and non-empty; otherwise the data is fetched.
        if (mType.equals("rm")) {
            String homeData = ACache.get(mActivity).getAsString("homeData");
            if (homeData != null && !homeData.equals("")) {
                // The TypeToken subclass keeps the generic type so Gson can build a HomeDataBean
                // inside BaseJson.
                Type type = new TypeToken<BaseJson<HomeDataBean>>() {
                }.getType();
                BaseJson<HomeDataBean> recommendJson = new Gson().fromJson(homeData, type);
                homeDataBean =recommendJson.getData();
                setHomeData(homeDataBean);
            } else {
                getRecommendData();
            }
        }
    }

    private void getRecommendData() {
        Map<String, String> params = new HashMap<String, String>();
        // labels is the stored "pidstr" value, the same value loadMore sends as cid.
        params.put("labels", SharedPreferencesUtils.getString(mActivity, "pidstr", ""));
        params.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> map = new HashMap<String, String>();
        // sign_c is the MD5 of the serialized params plus Constants.SIGN_SECRET_KEY, and send_u_e
        // is the AES-encrypted same string. token is sent beside them; loadMore builds its map the
        // same way.
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        map.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        Logger.getLogger().d("-----"  + map.keySet());
        DataService myService = HttpService.getRetrofit().create(DataService.class);
        // Retrofit's converter returns the parsed BaseJson here, so no manual body parsing is
        // needed.
        Call<BaseJson<HomeDataBean>> call = myService.HomeData(map);
        call.enqueue(new Callback<BaseJson<HomeDataBean>>() {
            @Override
            public void onResponse(Call<BaseJson<HomeDataBean>> call, Response<BaseJson<HomeDataBean>> response) {
                // The loading dialog is closed on both outcomes.
                ProgressDialogUtils.cancelLoadingDialog();
                if (response.body() == null || response.body().equals("")) {
                    ToastUtils.show(mActivity, getResources().getString(R.string.no_network));
                    return;
                }
                // Any body hides the reload view. Codes other than SUCCESS and RELOGIN are dropped
                // without a message.
                llLoad.setVisibility(View.GONE);
                if (response.body().getCode() == Constants.SUCCESS) {
                    homeDataBean = response.body().getData();
                    setHomeData(homeDataBean);
                } else if (response.body().getCode() == Constants.RELOGIN) {
                    DialogUtils.showSettingDialog(mActivity, 3, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseJson<HomeDataBean>> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    /**
     * Appends the home goods only when the list is non-empty, then notifies the grid adapter.
     * dataBean and its goods list must be non-null.
     */
    private void setHomeData(HomeDataBean dataBean) {
        if (dataBean.getGoods().size() >0){
            mGoodsList.addAll(dataBean.getGoods());
            mGoodsAdapter2.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {
        // "refresh" reloads the first page in place of the list.
        if (message.equals("refresh")) {
            page = 1;
            // Clearing in place keeps the list object the adapter holds.
            mList.clear();
            mGoodsAdapter2.notifyDataSetChanged();
            loadMore();
        }
        if (message.equals("load")) {
            // page is rolled back when the request fails, so the next load asks for the same page
            // again.
            page = page + 1;
            loadMore();
        }
    }

    /**
     * 上拉加载更多
     */
    private void loadMore() {
        Map<String, String> params = new HashMap<String, String>();
        // cid is the stored "pidstr" string, and type "1" selects recommendations on the endpoint
        // shared with the category page. page is read at the moment the request is built.
        params.put("cid", SharedPreferencesUtils.getString(mActivity, "pidstr", ""));
        params.put("page", "" + page);
        params.put("type","1");// 1为推荐2为分类
        params.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> map = new HashMap<String, String>();
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        map.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        Logger.getLogger().d("-----"  + map.keySet());
        DataService myService = HttpService.getRetrofit().create(DataService.class);
        Call<ResponseBody> call = myService.homeClassifyData(map);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // An empty body ends load-more and shows a no-network toast, but only when a
                // refresh layout exists.
                if (response.body() == null || response.body().equals("")) {
                    if(refreshLayout == null){
                        return;
                    }
                    refreshLayout.finishLoadMore();
                    ToastUtils.show(mActivity, getResources().getString(R.string.no_network));
                    return;
                }
                // Without the refresh layout or the reload view, the response is dropped unread.
                if(refreshLayout== null){
                    return;
                }
                if (llLoad == null){
                    return;
                }
                try {
                    // The response body can be read only once; it is consumed here.
                    String string = response.body().string();
                    if (string == null || string.equals("")) {
                        return;
                    }
                    Type type = new TypeToken<BaseJson<List<HomeDataBean1.LabelsBean>>>() {
                    }.getType();
                    BaseJson<List<HomeDataBean1.LabelsBean>> json = new Gson().fromJson(string, type);
                    // Load-more is ended as soon as the JSON parses, so a null-data reply or an
                    // unrecognised code still stops the loading indicator.
                    refreshLayout.finishLoadMore();
                    // Null data skips every code branch, including RELOGIN.
                    if (json.getData() != null) {
                        if (json.getCode() == Constants.SUCCESS) {
                            // A successful page appends to mList. An empty one leaves page
                            // advanced, so the next "load" asks for the page after it.
                            if (json.getData().size() > 0) {
                                refreshLayout.finishLoadMore();
                                mList.addAll(json.getData());
                                mGoodsAdapter2.notifyDataSetChanged();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        } else if (json.getCode() == Constants.RELOGIN) {
                            // Dialog type 3 shows the server message for a relogin code.
                            DialogUtils.showSettingDialog(mActivity, 3, json.getMsg());
                        }
                    }
                    // The reload view is hidden once the body has been parsed, whatever the code.
                    llLoad.setVisibility(View.GONE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Example: page 3 fails and becomes 2; a failed page 1 stays 1.
                if (page > 1) {
                    page = page - 1;
                }
                if (refreshLayout == null){
                    return;
                }
                refreshLayout.finishLoadMore();
                ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    private void initView() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({ R.id.iv_go_top,  R.id.ll_reload})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_go_top:
                // Scrolls the content back to the origin before hiding the button and posting
                // HeadStatusEvent(0).
                scrollView.smoothScrollTo(0, 0);
                ivTop.setVisibility(View.GONE);
                EventBus.getDefault().post(new HeadStatusEvent(0));
                break;
            case R.id.ll_reload:
                // Reload fetches home data again, not the paged label list.
                getRecommendData();
                break;
        }
    }
}
