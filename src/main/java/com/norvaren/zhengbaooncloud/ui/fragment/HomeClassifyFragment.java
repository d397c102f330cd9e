/*
 * Shows one category's goods in a paged grid inside the home pager, fetching each page from the
 * classify endpoint and appending it to mList, which the grid adapter reads. The host screen
 * drives paging by posting the strings "refresh" and "load" over EventBus. onEvent turns these
 * into a reset or an increment of page and then calls getClassifyData. Each request packs its
 * parameters into a signed, encrypted map. The callback ends the shared SmartRefreshLayout's
 * load-more, then appends data, rolls page back or reports the error, and toggles the reload view.
 * Events arrive only between onStart and onStop, while the fragment is registered.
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
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.HomeClssifyGoodsAdapter1;
import com.norvaren.zhengbaooncloud.adapter.HomeClssifyGoodsAdapter2;
import com.norvaren.zhengbaooncloud.base.BaseFragment;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.HomeClassifyData;
import com.norvaren.zhengbaooncloud.bean.HomeClassifyDataBean;
import com.norvaren.zhengbaooncloud.event.HeadStatusEvent;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.ui.activity.GoodsDetailsActivity;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.Logger;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.CustomScrollViewPager;
import com.norvaren.zhengbaooncloud.view.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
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
 * 类描述：主页  分类
 */
public class HomeClassifyFragment extends BaseFragment {

    HomeClassifyDataBean bean;
    @BindView(R.id.gv_goods)
    MyGridView gvGoods;
    @BindView(R.id.iv_go_top)
    ImageButton ivTop;
    @BindView(R.id.ll_reload)
    LinearLayout llLoad;
    @BindView(R.id.fragment_home_recommend_recyclerView)
    RecyclerView recyclerView;
    /**
     * Grid adapter over mList; it is created only in onCreateView, and only when a pager was
     * supplied.
     */
    private HomeClssifyGoodsAdapter2 mGoodsAdapter2;
    private HomeClssifyGoodsAdapter1 mGoodsAdapter;
    /**
     * Category id sent as cid with every request; read from the "type" argument.
     */
    private String mType = "";
    /**
     * Becomes true after the first non-empty page is shown. From then on an empty response body is
     * ignored silently instead of showing the reload view and a no-network toast.
     */
    private boolean isSuccess = false;
    /**
     * Page number sent with the next request. "refresh" sets it to 1, "load" adds one, and error
     * paths subtract one when it still matches the page that was requested.
     */
    private int page = 1;
    /**
     * Pager slot this page registers its view under; taken from the "pos" argument, default 0.
     */
    private int pos;
    /**
     * Backing list for the grid; each successful page is appended here and the adapter is
     * notified.
     */
    private List<HomeClassifyData> mList = new ArrayList<>();
    /**
     * Shared with the host screen and set only by the two-argument constructor, so it is null when
     * the no-argument constructor is used.
     */
    private SmartRefreshLayout refreshLayout;
    private CustomScrollViewPager viewPager;

    /**
     * Leaves viewPager and refreshLayout null, so onCreateView skips pager setup and the response
     * callback returns early.
     */
    public HomeClassifyFragment() {
    }

    public HomeClassifyFragment(CustomScrollViewPager viewPager,SmartRefreshLayout refreshLayout) {
        this.viewPager = viewPager;
        this.refreshLayout = refreshLayout;
    }

    /**
     * type becomes the cid of every request and position the pager slot for this page's view; name
     * is stored in the arguments alongside them.
     */
    public static HomeClassifyFragment newInstance(String type,CustomScrollViewPager viewPager,int position,SmartRefreshLayout refreshLayout,String name) {
        HomeClassifyFragment fragment = new HomeClassifyFragment(viewPager,refreshLayout);
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putInt("pos", position);
        args.putString("name",name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Bundle args = getArguments();
        // Arguments must be read before the first request, because getClassifyData sends mType as
        // cid.
        if (args != null) {
            mType = args.getString("type");
            pos = args.getInt("pos", 0);
        }
        // Pager setup and adapter creation happen only for a pager-built fragment. finishRefresh
        // ends any pull-to-refresh on the shared layout, and resetNoMoreData lets load-more fire
        // again.
        if (viewPager != null) {
            viewPager.setObjectForPosition(view, pos);
            mGoodsAdapter2 = new HomeClssifyGoodsAdapter2(mActivity, mList);
            gvGoods.setAdapter(mGoodsAdapter2);
            refreshLayout.finishRefresh();
            refreshLayout.resetNoMoreData();
        }
        // Requests the current page, which is 1 on first creation.
        getClassifyData();
        return view;
    }

    @Override
    public void onLoad() {
        super.onLoad();
    }

    @Override
    @Subscribe
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so refresh and load strings reach this page only while
        // it is started.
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
        initListener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {
        // The two checks are independent; a message other than these two strings is ignored.
        if (message.equals("refresh")) {
            page = 1;
            // The adapter is told about the cleared list before the new page is requested.
            mList.clear();
            if (mGoodsAdapter2 != null) {
                mGoodsAdapter2.notifyDataSetChanged();
            }
            getClassifyData();
        }
        // Example: after pages 1 and 2 have loaded, "load" sets page to 3 and requests it; if that
        // request fails, the callback sets page back to 2.
        if (message.equals("load")) {
            page++;
            getClassifyData();
        }
    }

    private void initListener() {
        gvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The details screen opens only when ButtonUtils.isFastDoubleClick() returns true.
                // position indexes mList directly, which is the same list the adapter shows.
                if(ButtonUtils.isFastDoubleClick()){
                    startActivity(new Intent(mActivity, GoodsDetailsActivity.class)
                            .putExtra("goodsId", mList.get(position).getId())
                            .putExtra("image",mList.get(position).getGoods_image()));
                }
            }
        });
    }

    /**
     * 加载分类商品数据
     */
    private void getClassifyData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("cid", mType);
        // Snapshot of the page this request asks for. The callbacks compare it with page, so no
        // rollback happens if a refresh or another load moved page in the meantime.
        final int requestPage = page;
        params.put("page", "" + page);
        params.put("type","2");// 1为推荐2为分类
        params.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> map = new HashMap<String, String>();
        // sign_c is the MD5 of the MapUtils.getMapStr string plus Constants.SIGN_SECRET_KEY, and
        // send_u_e is the AES encryption of the same string. token is sent outside both.
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        map.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        Logger.getLogger().d("-----"  + map.keySet());
        DataService myService = HttpService.getRetrofit().create(DataService.class);
        Call<ResponseBody> call = myService.homeClassifyData(map);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A fragment built without a refresh layout drops every response.
                if(refreshLayout == null){
                    return;
                }
                // An empty body counts as no network only until a page has loaded. The reload view
                // it reveals lets onViewClicked retry the request.
                if (response.body() == null || response.body().equals("")) {
                    if (!isSuccess) {
                        refreshLayout.finishLoadMore();
                        if(llLoad == null){
                            return;
                        }
                        llLoad.setVisibility(View.VISIBLE);
                        ToastUtils.show(mActivity, getResources().getString(R.string.no_network));
                    }
                    return;
                }else{
                    if(llLoad== null){
                        return;
                    }
                    // A non-empty body hides the reload view before parsing.
                    llLoad.setVisibility(View.GONE);
                }
                try {
                    // The response body can be read only once; it is consumed here.
                    String string = response.body().string();
                    if (string == null || string.equals("")) {
                        return;
                    }
                    // The anonymous TypeToken subclass keeps the generic type, so Gson builds a
                    // List of HomeClassifyData rather than raw maps.
                    Type type = new TypeToken<BaseJson<List<HomeClassifyData>>>() {
                    }.getType();
                    BaseJson<List<HomeClassifyData>> json = new Gson().fromJson(string, type);
                    // A successful reply with null data ends load-more and adds nothing.
                    if (json.getData() == null && json.getCode() == Constants.SUCCESS) {
                        refreshLayout.finishLoadMore();
                        return;
                    }
                    // An empty successful page leaves page advanced. Example: page 4 returns no
                    // items, page stays 4, and the next "load" asks for 5.
                    if (json.getCode() == Constants.SUCCESS) {
                        if (json.getData().size() > 0) {
                            refreshLayout.finishLoadMore();
                            isSuccess = true;
                            mList.addAll(json.getData());
                            mGoodsAdapter2.notifyDataSetChanged();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    } else if (json.getCode() == Constants.RELOGIN) {
                        if (page == requestPage && page > 1) {
                            page--;
                        }
                        refreshLayout.finishLoadMore();
                        DialogUtils.showSettingDialog(mActivity, 3, json.getMsg());
                    } else {
                        if (page == requestPage && page > 1) {
                            page--;
                        }
                        refreshLayout.finishLoadMore();
                        ToastUtils.show(mActivity, json.getMsg());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Example: page 3 fails and page becomes 2. If a refresh had already reset page to
                // 1, the snapshot no longer matches and page stays 1.
                if (page == requestPage && page > 1) {
                    page--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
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

    /**
     * Go-to-top hides its button and posts HeadStatusEvent(0). Reload repeats the request for the
     * current page value without changing it.
     */
    @OnClick({R.id.iv_go_top, R.id.ll_reload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_go_top:
                ivTop.setVisibility(View.GONE);
                EventBus.getDefault().post(new HeadStatusEvent(0));
                break;
            case R.id.ll_reload:
                getClassifyData();
                break;
        }
    }

}
