/*
 * Shows the brands the user follows, each followed by its goods, in a four-column grid with
 * pull-to-refresh and load-more. httpBrand sends a signed, AES-encrypted request for the current
 * page. Its callback flattens each brand into one header SortItem (viewType 0) followed by one
 * SortItem per good (viewType 1), all appended to mList. mList is read by the adapter, the span
 * lookup and the click listener. The page and flag fields are set by the refresh, load-more and
 * "updateFollow" handlers and read by the callback, and no token-expiry check is made before a
 * request.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.MyConcernedBrandsAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.MyConcernedBrandsBean;
import com.norvaren.zhengbaooncloud.bean.SortItem;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MyConcernedBrandsActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_null)
    TextView tvNull;
    /**
     * A flat list mixing brand headers and their goods; positions in it line up with adapter
     * positions, which both the span lookup and the click handler rely on.
     */
    private List<SortItem> mList = new ArrayList<>();
    private MyConcernedBrandsAdapter concernedBrandsListAdapter;
    private int tag = 1;
    /**
     * The page number sent to the server. It is incremented before a load-more and decremented
     * when that load fails.
     */
    private int page = 1;
    /**
     * 1 while reloading from page 1 and 2 during load-more; the callback branches on it.
     */
    private int flag = 1;
    @Subscribe
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Needed for onEvent to receive "updateFollow"; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mInstance, 4);
        // A header (viewType 0) takes all 4 spans and so fills a row, and each good takes 1. For
        // example, a brand with 6 goods lays out as a header row, a row of 4 goods, a row of 2,
        // and the next header starts a new row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mList.get(position).viewType == 0) {
                    return 4;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        concernedBrandsListAdapter = new MyConcernedBrandsAdapter();
        concernedBrandsListAdapter.setListData(mList);
        recyclerView.setAdapter(concernedBrandsListAdapter);
        recyclerView.setItemViewCacheSize(Constants.ITEM_CACH_SIZE);
        httpBrand();
        initListener();
    }

    /**
     * Runs on the main thread because it clears mList and notifies the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Reloads from page 1 when "updateFollow" is posted. flag is set back to 1, so the
        // response is handled as a refresh.
        if ("updateFollow".equals(event)) {
            mList.clear();
            concernedBrandsListAdapter.notifyDataSetChanged();
            flag = 1;
            page = 1;
            httpBrand();
        }
    }
    private void initListener() {
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(mInstance));
        refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.loading)));
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        concernedBrandsListAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SortItem>() {
            @Override
            public void onItemClick(SortItem item, int position) {
                // Each condition checks viewType first, so isFastDoubleClick is only called for
                // the branch that matches. Goods rows open the detail page with their id and
                // image, and header rows open SelectionBigNamesActivity with the brand id.
                if (mList.get(position).viewType == 1 && ButtonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(mInstance, GoodsDetailsActivity.class).putExtra("goodsId", mList.get(position).id).
                            putExtra("image", mList.get(position).image));
                }
                if (mList.get(position).viewType == 0 && ButtonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(mInstance, SelectionBigNamesActivity.class).putExtra("brand_id",mList.get(position).id));
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                flag = 1;
                // Cleared before the request so the new page 1 is not appended after old rows.
                page = 1;
                mList.clear();
                concernedBrandsListAdapter.notifyDataSetChanged();
                httpBrand();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                flag = 2;
                // page is advanced before the request; error branches in the callback undo it.
                page++;
                httpBrand();
            }
        });
    }
    private void httpBrand() {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> maps = new HashMap<>();
        //获取page
        maps.put("page",page+"");
        //获取user_id
        maps.put("user_id", SharedPreferencesUtils.getString(mInstance,"uid",""));
        //获取userToken
        maps.put("userToken", SharedPreferencesUtils.getString(mInstance,"user_token",""));
        //获取当前时间并格式化
        maps.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> map = new HashMap<>();
        // sign_c is the MD5 of the joined parameters followed by Constants.SIGN_SECRET_KEY, and
        // send_u_e is the same string AES-encrypted. Both are computed from maps, so new
        // parameters must be added above.
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(maps) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(maps)));
        map.put("token",SharedPreferencesUtils.getString(mInstance,"token",""));
        Retrofit retrofit = HttpService.getRetrofit();
        DataService dataService = retrofit.create(DataService.class);
        Call<BaseJson<List<MyConcernedBrandsBean>>> call = dataService.MyConcernedBrands(map);
        call.enqueue(new Callback<BaseJson<List<MyConcernedBrandsBean>>>() {
            @Override
            public void onResponse(Call<BaseJson<List<MyConcernedBrandsBean>>> call, Response<BaseJson<List<MyConcernedBrandsBean>>> response) {
                // For a reload the footer text and no-more-data state are reset and the refresh
                // spinner stopped before the body is examined.
                if (flag == 1){
                    refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance,getResources().getString(R.string.loading)));
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                }
                if (response.body() != null && !(response.body().equals(""))) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        if (response.body().getData().size() > 0){
                            rlNull.setVisibility(View.GONE);
                            refreshLayout.finishLoadMore();
                            // Brands of this page are flattened in order. sortItem.position is the
                            // brand's index within this page only, restarting at 0 on every page.
                            // For example, brands A with 2 goods and B with 1 good append A, a1,
                            // a2, B, b1: 5 items.
                            List<MyConcernedBrandsBean> list = new ArrayList<>();
                            list.addAll(response.body().getData());
                            for (int i = 0; i < list.size(); i++) {
                                SortItem sortItem = new SortItem();
                                sortItem.viewType = 0;
                                sortItem.id = list.get(i).getBrand_id();
                                sortItem.name = list.get(i).getBrand_name();
                                sortItem.position = i;
                                mList.add(sortItem);
                                for (int j = 0; j < list.get(i).getGoodslist().size(); j++) {
                                    SortItem sortItem1 = new SortItem();
                                    sortItem1.viewType = 1;
                                    sortItem1.id = list.get(i).getGoodslist().get(j).getId();
                                    sortItem1.price = list.get(i).getGoodslist().get(j).getPrice();
                                    sortItem1.image = list.get(i).getGoodslist().get(j).getGoods_image();
                                    mList.add(sortItem1);
                                }
                            }
                            concernedBrandsListAdapter.notifyDataSetChanged();
                        }else {
                            // An empty load-more page ends the list and switches the footer to
                            // no-more-data. An empty page 1 shows the empty view instead.
                            if (flag == 2) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.no_more_data)));
                            }else {
                                if (flag == 1){
                                    concernedBrandsListAdapter.notifyDataSetChanged();
                                    rlNull.setVisibility(View.VISIBLE);
                                    ivImage.setImageResource(R.drawable.pinpai_kong);
                                    tvNull.setText("还没有关注的品牌~");
                                }
                            }
                        }
                    } else {
                        // finishLoadMore and the page rollback only run for a load-more here,
                        // since a reload already finished its refresh above. A RELOGIN code opens
                        // the settings dialog and any other code shows the server message.
                        ProgressDialogUtils.cancelLoadingDialog();
                        if (flag == 2) {
                            page--;
                            refreshLayout.finishLoadMore();
                        }
                        if (response.body().getCode() == Constants.RELOGIN){
                            DialogUtils.showSettingDialog(mInstance,3,response.body().getMsg());
                        }else {
                            ToastUtils.show(mInstance, response.body().getMsg());
                        }
                    }
                } else {
                    // A null body closes the dialog, rolls back a load-more page and shows the
                    // no-network text.
                    ProgressDialogUtils.cancelLoadingDialog();
                    refreshLayout.finishLoadMore();
                    if (flag == 2) {
                        page--;
                    }
                    ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                }

            }

            @Override
            public void onFailure(Call<BaseJson<List<MyConcernedBrandsBean>>> call, Throwable throwable) {
                ProgressDialogUtils.cancelLoadingDialog();
                // After the dialog is closed, nothing more is done if the refresh layout is no
                // longer bound.
                if (refreshLayout == null) {
                    return;
                }
                // A load-more gives back its page and finishes loading. Any other request stops
                // the refresh spinner instead.
                if (flag == 2) {
                    page--;
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishRefresh();
                }
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(throwable).message);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.concerned_brands));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so this activity gets no more events once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_concerned_brands;
    }
}
