/*
 * Shows a paged list of zero-price purchase items under an optional banner image, loaded from the
 * server and extended as the user pulls to refresh or scrolls to load more. initView creates the
 * adapter over mList, and initData then fetches page 1 and installs the listeners; initListener
 * uses mAdapter, so initView has to run first. httpData signs and encrypts the page parameters and
 * enqueues the request. Its callback reads flag to decide whether to finish a refresh or a
 * load-more, and appends the results to the shared mList that the adapter shows. Tapping a row
 * opens the details screen only for items whose status is "1".
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.ZeroBuyListAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.ZeroBuyListBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
import com.norvaren.zhengbaooncloud.utils.DensityUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.RecyclerSpacingItemDecoration;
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

public class ZeroBuyActivity extends BaseActivity {

    /**
     * Banner image, bound by ZeroBuyActivity_ViewBinding, which also routes its taps to
     * onViewClicked; it is made visible and resized only when a response carries a non-empty
     * banner path.
     */
    ImageView ivZero;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    /**
     * 1-based page sent to the server: reset to 1 on pull-to-refresh, advanced before each
     * load-more, and stepped back by one when a load-more request fails.
     */
    private int page = 1;
    /**
     * Set before httpData is called, but read by the callback when the response arrives, not when
     * the request was sent.
     */
    private int flag = 1; //当前刷新模式标记（1为下拉，2为上拉）
    /**
     * Handed to the adapter in initView and only ever cleared or appended in place, so the adapter
     * keeps showing this same instance.
     */
    private List<ZeroBuyListBean.ListBean> mList = new ArrayList<>();
    private ZeroBuyListAdapter mAdapter;

    /**
     * Starts the first request for page 1 before the refresh listeners exist; that first response
     * is handled as a refresh because flag starts at 1.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        httpData();
        initListener();
    }

    private void initListener() {
        //刷新
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(mInstance));
        // The footer shows the loading text; it is replaced by a no-more-data footer when a
        // load-more returns an empty page, and restored on the next refresh.
        refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.loading)));
        // Library options: after a load-more the content scrolls on to show the new rows, and once
        // no more data remains the footer follows the end of the content.
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);

        //点击监听
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ZeroBuyListBean.ListBean>() {
            @Override
            public void onItemClick(ZeroBuyListBean.ListBean o, int position) {
                // The size check drops a click on a row that is no longer in mList, for example
                // after a refresh has cleared it.
                if (ButtonUtils.isFastDoubleClick() && mList != null && position < mList.size()) {
                    // Status "1" opens the details screen with the item's id and image as extras,
                    // "0" only shows an activity-ended toast, and any other value does nothing.
                    if (mList.get(position).getZeroStatus().equals("1")) {
                        startActivity(new Intent(mInstance, ZeroBuyGoodsDetailsActivity.class).putExtra("goodsId", mList.get(position).getId()).putExtra("image", mList.get(position).getGoods_image()));
                    } else if (mList.get(position).getZeroStatus().equals("0")) {
                        ToastUtils.show(mInstance, "活动已结束");
                    }
                }
            }
        });

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied and redrawn before the request, so the old rows vanish at
                // once and page 1 is appended when the response arrives.
                flag = 1;
                page = 1;
                mList.clear();
                mAdapter.notifyDataSetChanged();
                httpData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; onFailure steps it back, so the next
                // load-more asks for the same page again.
                flag = 2;
                page++;
                httpData();
            }
        });
    }

    private void httpData() {
        // The loading dialog opens for each request and is cancelled in the callbacks below.
        ProgressDialogUtils.createLoadingDialog(mInstance);
        // These plain fields are never sent as they are; they reach the server only inside the
        // signature and the encrypted value built below.
        Map<String, String> oldParams = new HashMap<>();
        oldParams.put("page", "" + page);
        oldParams.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        oldParams.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        oldParams.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        Map<String, String> params = new HashMap<>();
        // sign_c is the MD5 of the serialised oldParams followed by Constants.SIGN_SECRET_KEY, and
        // send_u_e is the same serialised string AES-encrypted, so both must be built from the
        // same map contents.
        params.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(oldParams) + Constants.SIGN_SECRET_KEY));//sign
        params.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(oldParams)));
        params.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class).getZeroBuyList(params).enqueue(new Callback<BaseJson<ZeroBuyListBean>>() {
            @Override
            public void onResponse(Call<BaseJson<ZeroBuyListBean>> call, Response<BaseJson<ZeroBuyListBean>> response) {
                // unbind in ZeroBuyActivity_ViewBinding sets refreshLayout to null, so a response
                // that arrives after the views are released is ignored here.
                if (refreshLayout == null) return;
                // On a refresh the footer text goes back to loading and the no-more-data state is
                // cleared, so load-more works again on a list that had run out.
                if (flag == 1) {
                    refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.loading)));
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                }
                // A null body counts as a network problem: any load-more is stopped, the dialog is
                // closed and the no-network toast is shown.
                if (response.body() == null || response.body().equals("")) {
                    refreshLayout.finishLoadMore();
                    ProgressDialogUtils.cancelLoadingDialog();
                    ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                    return;
                }
                ProgressDialogUtils.cancelLoadingDialog();
                // Any code other than SUCCESS only stops the load-more animation; mList is left as
                // it was.
                if (response.body().getCode() != Constants.SUCCESS) refreshLayout.finishLoadMore();
                if (response.body().getCode() == Constants.SUCCESS) {
                    ZeroBuyListBean bean = response.body().getData();
                    if (ivZero == null) return; //onDestroy后 再加载回调，避免刷新控件为null的错误
                    // The banner path is appended to Constants.IP1. Glide decodes it as a bitmap
                    // at the fixed Constants.WEIGHT1 by HIGHT1 size and caches that resized result
                    // on disk, then setImage sizes the view to match it.
                    if (bean.getBanner() != null && !bean.getBanner().equals("")) {
                        ivZero.setVisibility(View.VISIBLE);
                        try {
                            Glide.with(mInstance).load((Constants.IP1 + bean.getBanner())).asBitmap().override(Constants.WEIGHT1, Constants.HIGHT1).diskCacheStrategy(DiskCacheStrategy.RESULT).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    setImage(resource);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // A non-empty page is appended and redrawn. An empty page during load-more
                    // switches the footer to no more data. An empty page during refresh leaves the
                    // list empty, because onRefresh already cleared it.
                    if (bean.getList().size() > 0) {
                        refreshLayout.finishLoadMore();
                        mList.addAll(bean.getList());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        if (flag == 2) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.no_more_data)));
                        }
                    }
                } else if (response.body().getCode() == Constants.RELOGIN) {
                    // The server's message is shown in the setting dialog, with 3 passed as its
                    // type.
                    DialogUtils.showSettingDialog(mInstance, 3, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseJson<ZeroBuyListBean>> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                // Undoes the page++ from onLoadMore so that a retry asks for the same page.
                if (flag == 2) page--;
                if (refreshLayout != null) {
                    if (flag == 1) refreshLayout.finishRefresh();
                    else refreshLayout.finishLoadMore();
                }
                ThrowableHandler handle = ThrowableHandler.handleThrowable(t);
                // The toast text comes from ThrowableHandler, which turns the failure into a
                // message.
                ToastUtils.show(mInstance, handle.message);
            }
        });
    }

    /***
     * 设置imageview的宽高，等比缩放 保持图片的比例
     * @param bm
     */
    private void setImage(Bitmap bm) {
        // The params object is changed in place, and the cast needs ivZero's parent to be a
        // RelativeLayout. The height keeps the bitmap's ratio at the width from
        // DensityUtils.getWith(): a width of 1080 and a 750x300 bitmap give 1080*300/750 = 432.
        // Multiplying before dividing keeps integer division from losing the fraction.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivZero.getLayoutParams();
        int setImgW = DensityUtils.getWith();
        params.height = setImgW * bm.getHeight() / bm.getWidth();
        params.width = setImgW;
        ivZero.setImageBitmap(bm);
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("0元购");
        // The adapter is bound to mList here once and never replaced; later changes reach it
        // through notifyDataSetChanged.
        mAdapter = new ZeroBuyListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mInstance, RecyclerView.VERTICAL, 1, 0, 0, 0xF4F4F4));
        mAdapter.setListData(mList);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setFocusable(false);
        // Nested scrolling is turned off, so the RecyclerView takes no part in nested scroll
        // dispatch with its parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Called from the banner's click listener in ZeroBuyActivity_ViewBinding; it opens
     * WebViewActivity on the agreement page under Constants.IP.
     */
    public void onViewClicked() {
        if (ButtonUtils.isFastDoubleClick()) {
            startActivity(new Intent(mInstance, WebViewActivity.class).putExtra("url", Constants.IP + "index/agreement/index"));
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must contain iv_zero, recyclerView and refreshLayout, because the binding
        // requires all three.
        return R.layout.activity_zero_buy;
    }
}
