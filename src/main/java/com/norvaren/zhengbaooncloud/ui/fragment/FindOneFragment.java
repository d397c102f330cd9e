/*
 * Shows a two-column staggered feed of NearbyDynamicBean posts loaded page by page from the
 * server, with pull-down reloading from page 1 and pull-up appending the next page. Each request
 * puts its fields (page or item id, stored user id, user token and current time) in formMap, signs
 * them with an MD5 of the map string plus Constants.SIGN_SECRET_KEY, encrypts them with AES, and
 * sends both with the stored token. mList backs the adapter and is read by the detail click and
 * the praise request, so positions index into it. The fields page and flag record which pull
 * started a load, so the callback can choose between a "no more data" toast and the empty view,
 * and can undo the page step on failure.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.FindListAdapter;
import com.norvaren.zhengbaooncloud.base.BaseFragment;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.NearbyDynamicBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.interfaces.FindPraiseListener;
import com.norvaren.zhengbaooncloud.interfaces.FindRecyclerListener;
import com.norvaren.zhengbaooncloud.ui.activity.FindListDetailsActivity;
import com.norvaren.zhengbaooncloud.ui.activity.LoginActivity;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.ExStaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the adapter's item-click and praise listener and as the scroll view's move-down
 * listener, so all list interaction comes back into this fragment.
 */
public class FindOneFragment extends BaseFragment implements FindRecyclerListener, FindPraiseListener, PullToRefreshBase.OnMoveDownListener {
    @BindView(R.id.rl_find)
    RecyclerView rlFind;
    @BindView(R.id.refresh_scroll)
    PullToRefreshScrollView refreshScroll;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    private FindListAdapter findListAdapter;

    /**
     * Passed to FindListAdapter when it is created; this class changes it with clear and addAll
     * and then calls notifyDataSetChanged.
     */
    private List<NearbyDynamicBean> mList = new ArrayList<>();
    /**
     * Page number sent as "page": it starts at 1, is reset to 1 on pull-down, is incremented on
     * pull-up, and is decremented again only when a pull-up request fails.
     */
    private int page = 1;
    /**
     * Set to 1 for the first load and for pull-down, and to 2 for pull-up; the response callbacks
     * read it to pick the empty-result and failure behaviour.
     */
    private int flag = 1;

    @Override
    public int getLayout() {
        return R.layout.fragment_find_one;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // Two spans laid out vertically give the two-column staggered grid.
        ExStaggeredGridLayoutManager staggeredGridLayoutManager = new ExStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rlFind.setLayoutManager(staggeredGridLayoutManager);
        findListAdapter = new FindListAdapter(mActivity, mList, 1);
        rlFind.setAdapter(findListAdapter);
        rlFind.setItemViewCacheSize(Constants.ITEM_CACH_SIZE);
        // Nested scrolling is turned off so the RecyclerView does not handle scroll gestures
        // itself.
        rlFind.setNestedScrollingEnabled(false);
        findListAdapter.setRecyclerViewListener(this);
        findListAdapter.setFindPraiseListener(this);
        // The first load runs with the initial page 1 and flag 1, so an empty result here shows
        // the empty view instead of a toast.
        httpData();
        initListener();
    }

    /**
     * Required by OnMoveDownListener; the fragment registers for it in initListener but ignores
     * the offset.
     */
    @Override
    public void onMove(int y) {

    }

    private void initListener() {
        refreshScroll.setOnMoveDownListener(this);
        // BOTH enables both pull-down refresh and pull-up loading.
        refreshScroll.setMode(PullToRefreshBase.Mode.BOTH);
        refreshScroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                flag = 1;
                //下拉刷新
                page = 1;
                // The list is emptied before the request, so the page-1 result replaces the old
                // items instead of being appended to them.
                mList.clear();
                findListAdapter.notifyDataSetChanged();
                httpData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //上拉加载
                flag = 2;
                // The page is advanced before the request; for example, after pages 1 and 2 have
                // loaded it becomes 3, and a failed request sets it back to 2.
                page++;
                httpData();
            }
        });
    }

    private void httpData() {
        //获取请求参数map
        Map<String, String> formMap = new HashMap<>();
        // 待加密数据放在formMap中提交至服务器
        formMap.put("page", page + "");
        // Missing preference values fall back to an empty string, so the request is still sent
        // without a stored login.
        formMap.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        formMap.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        formMap.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        // 最终提交的Map对象
        Map<String, String> finalMap = new HashMap<>();
        // 签名字段
        finalMap.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(formMap) + Constants.SIGN_SECRET_KEY));
        // 加密字段
        finalMap.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(formMap)));
        // The token is sent beside the signed and encrypted fields, not inside formMap.
        finalMap.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        HttpService.getRetrofit()
                .create(DataService.class)
                .findDynamicList(finalMap)
                .enqueue(new Callback<BaseJson<List<NearbyDynamicBean>>>() {
                    @Override
                    public void onResponse(Call<BaseJson<List<NearbyDynamicBean>>> call, Response<BaseJson<List<NearbyDynamicBean>>> response) {
                        // The refresh indicator and loading dialog are closed first, whatever the
                        // body contains.
                        refreshScroll.onRefreshComplete();
                        ProgressDialogUtils.cancelLoadingDialog();
                        if (response.body() != null) {
                            if (!response.body().equals("")) {
                                if (response.body().getCode() == Constants.SUCCESS) {
                                    //请求成功
                                    if (response.body().getData().size() > 0) {
                                        rlNull.setVisibility(View.GONE);
                                        // Pages are appended in arrival order; after a pull-down
                                        // the list was already cleared, so page 1 becomes the
                                        // whole list.
                                        mList.addAll(response.body().getData());
                                        findListAdapter.notifyDataSetChanged();
                                    } else {
                                        if (flag == 2) {
                                            // An empty page on pull-up only shows a toast and
                                            // leaves the existing items in place.
                                            ToastUtils.show(mActivity, getResources().getString(R.string.no_more_data));
                                        } else if (flag == 1) {
                                            // An empty first page or pull-down shows the
                                            // empty-state image and text in place of the list.
                                            rlNull.setVisibility(View.VISIBLE);
                                            ivImage.setImageResource(R.drawable.dingdan_kong);
                                            tvNull.setText("还没有数据~");
                                        }
                                    }
                                } else if (response.body().getCode() == Constants.RELOGIN) {
                                    //需要重新登录
                                    startActivity(new Intent(mActivity, LoginActivity.class));
                                } else {
                                    // Any code other than success or re-login shows the server's
                                    // message.
                                    ToastUtils.show(mActivity, response.body().getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson<List<NearbyDynamicBean>>> call, Throwable t) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        refreshScroll.onRefreshComplete();
                        // Only pull-up undoes its page step, so the next pull-up asks for the same
                        // page again; pull-down always stays at page 1.
                        if (flag == 2) {
                            page--;
                        }
                        ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }

    /**
     * Opens the detail screen with the id of the post at the clicked adapter position in mList.
     */
    @Override
    public void onClick(View view, int position) {
        //查看详情
        startActivity(new Intent(mActivity, FindListDetailsActivity.class)
                .putExtra("id", mList.get(position).getId())
        );
    }

    /**
     * The adapter reports a praise tap with the item position, which is resolved against mList in
     * httpPraise.
     */
    @Override
    public void praise(View view, int position) {
        //点赞
        httpPraise(position);
    }

    private void httpPraise(int position) {
        //获取请求参数map
        Map<String, String> formMap = new HashMap<>();
        // 待加密数据放在formMap中提交至服务器
        final NearbyDynamicBean item = mList.get(position);
        // The same signed and encrypted scheme as httpData is used, but with the item's id in
        // place of the page number.
        formMap.put("id", item.getId() + "");
        formMap.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        formMap.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        formMap.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        // 最终提交的Map对象
        Map<String, String> finalMap = new HashMap<>();
        // 签名字段
        finalMap.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(formMap) + Constants.SIGN_SECRET_KEY));
        // 加密字段
        finalMap.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(formMap)));
        finalMap.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        HttpService.getRetrofit()
                .create(DataService.class)
                .praise(finalMap)
                .enqueue(new Callback<BaseJson>() {
                    @Override
                    public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        if (response.body() != null) {
                            if (!response.body().equals("")) {
                                if (response.body().getCode() == Constants.SUCCESS) {
                                    //请求成功
                                    if (item.getTag() == 1) {
                                        item.setTag(2);
                                        item.setLikestatus(1);
                                        item.setPraise_num(item.getPraise_num() + 1);
                                    } else if (item.getTag() == 2) {
                                        item.setTag(1);
                                        item.setLikestatus(0);
                                        if (item.getPraise_num() >= 1) {
                                            item.setPraise_num(item.getPraise_num() - 1);
                                        }
                                    }
                                    // The whole list is redrawn rather than just the changed
                                    // position.
                                    findListAdapter.notifyDataSetChanged();
                                    ToastUtils.show(mActivity, response.body().getMsg());
                                } else if (response.body().getCode() == Constants.RELOGIN) {
                                    //需要重新登录
                                    startActivity(new Intent(mActivity, LoginActivity.class));
                                } else {
                                    ToastUtils.show(mActivity, response.body().getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson> call, Throwable t) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }

}
