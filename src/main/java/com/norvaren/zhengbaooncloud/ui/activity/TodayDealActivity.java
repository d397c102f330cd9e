/*
 * Shows the special-offer screen: a banner scaled to screen width, yesterday/today/tomorrow
 * labels, an optional configured image and a paged list of goods with pull-to-refresh and
 * load-more. initData sizes the banner, binds the adapter to mList, requests page 1 and then
 * registers the listeners. The fields page and flag are shared between the listeners and setData's
 * callback. flag 1 marks a first load or refresh, for which the list is cleared beforehand, and
 * flag 2 marks load-more. A load-more that fails or is rejected decrements page, so the same page
 * is requested again next time. Tapping a goods item opens GoodsDetailsActivity with its id and
 * image, and the two banner images open WebViewActivity.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.TodayDealAdapter;
import com.norvaren.zhengbaooncloud.base.Base1Activity;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.TejiaGoodsBean;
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

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TodayDealActivity extends Base1Activity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_yesterday)
    TextView tvYesterday;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_tomorrow)
    TextView tvTomorrow;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_tejia)
    ImageView ivTejia;
    @BindView(R.id.ll_yesterday)
    LinearLayout llYesterday;
    @BindView(R.id.ll_tomorrow)
    LinearLayout llTomorrow;
    private TodayDealAdapter mAdapter;
    /**
     * One-based page number sent to the server; raised before a load-more request and lowered
     * again if that request does not succeed.
     */
    private int page = 1;
    /**
     * 1 for first load or refresh, 2 for load-more; it decides whether the refresh state is reset
     * in the callback and whether page is rolled back.
     */
    private int flag = 1;
    /**
     * Goods from all pages loaded so far, shared with the adapter and used for item clicks.
     */
    private List<TejiaGoodsBean.GoodInfoBean> mList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_today_deal;
    }

    @Override
    public void initData() {
        // The title extra is optional; without it the layout's own title text stays.
        if (getIntent().getStringExtra("title") != null) {
            tvTitle.setText(getIntent().getStringExtra("title"));
        }

        // 按屏幕宽度等比缩放背景图
        ivTejia.setImageResource(R.drawable.ic_tejia_bg);
        // Measuring with UNSPECIFIED gives the drawable's natural size, and the height is scaled
        // to keep its aspect ratio at full screen width. Example: screen 1080 and image 720x300
        // give 1080*300/720 = 450. A measured width of 0 would throw ArithmeticException.
        int screenwidht = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        ivTejia.measure(w, h);
        int height = ivTejia.getMeasuredHeight();
        int width = ivTejia.getMeasuredWidth();
        int picHight = screenwidht * height / width;
        LinearLayout.LayoutParams ivTejiaParams = new LinearLayout.LayoutParams(screenwidht, picHight);
        // setMargins takes pixels, so this is a 12 px right margin whatever the screen density.
        ivTejiaParams.setMargins(0, 0, 12, 0);
        ivTejia.setLayoutParams(ivTejiaParams);

        mAdapter = new TodayDealAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mInstance, LinearLayoutManager.VERTICAL, 1, 0, 0, 0x00f4f4f4));
        mAdapter.setListData(mList);
        recyclerView.setAdapter(mAdapter);
        // With nested scrolling off, the list does not scroll on its own and the enclosing scroll
        // container drives the scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        // The first request goes out before the listeners are registered; flag already starts at
        // 1, so its callback is handled as a first load.
        setData();
        initListener();
    }

    private void initListener() {
        // 设置刷新Header
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(mInstance));
        // 设置加载更多的Footer
        refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.loading)));
        // 加载完成后Footer是否随着Content滚动而滚动
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // 设置当FooterView完成之后是否跟随滚动
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<TejiaGoodsBean.GoodInfoBean>() {
            @Override
            public void onItemClick(TejiaGoodsBean.GoodInfoBean bean, int position) {
                // Navigation happens only when ButtonUtils.isFastDoubleClick() returns true; the
                // size check guards against a position beyond mList, for example after a refresh
                // has cleared it.
                if (ButtonUtils.isFastDoubleClick()) {
                    if (mList != null && mList.size() >= position + 1) {
                        startActivity(new Intent(mInstance, GoodsDetailsActivity.class).putExtra("goodsId", mList.get(position).getId()).putExtra("image", mList.get(position).getGoods_image()));
                    }
                }
            }
        });

        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh clears the list and resets to page 1 before requesting, so the new first
                // page replaces the old content instead of being appended.
                flag = 1;
                page = 1;
                mList.clear();
                mAdapter.notifyDataSetChanged();
                setData();
            }
        });
        // 加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request. E.g. from 2 to 3, and back to 2 if the
                // request fails.
                flag = 2;
                page++;
                setData();
            }
        });

    }

    private void setData() {
        // A loading dialog is opened for each request and cancelled in the callback once a body or
        // a failure is handled.
        ProgressDialogUtils.createLoadingDialog(mInstance);

        Map<String, String> params = new HashMap<>();
        // The request is signed: sign_c is the MD5 of the parameter string plus the secret key,
        // and send_u_e is its AES-encrypted form.
        params.put("page", "" + page);
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> maps = new HashMap<>();
        maps.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY));
        maps.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        maps.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class).tejiaGoods(maps).enqueue(new Callback<BaseJson<TejiaGoodsBean>>() {
            @Override
            public void onResponse(Call<BaseJson<TejiaGoodsBean>> call, Response<BaseJson<TejiaGoodsBean>> response) {
                // The callback can arrive after the views are gone; a null refreshLayout stops all
                // UI work, including cancelling the dialog.
                if (refreshLayout == null) {
                    return;
                }
                // For a first load or refresh, the loading footer is restored, the refresh
                // animation ends and any earlier no-more-data state is cleared so load-more works
                // again.
                if (flag == 1) {
                    refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.loading)));
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                }
                if (response.body() != null && !response.body().equals("")) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    if (response.body().getCode() == Constants.SUCCESS) {
                        final TejiaGoodsBean data = response.body().getData();
                        if (ivImage == null) {
                            return;
                        }
                        // The image is shown only when a non-empty path is configured. It is
                        // loaded from Constants.IP1 plus that path, decoded at a fixed size, and
                        // then rescaled by setImage.
                        if (data.getConfigs().getImage() != null && !data.getConfigs().getImage().equals("")) {
                            ivImage.setVisibility(View.VISIBLE);
                            try{
                                Glide.with(mInstance)
                                        .load(Constants.IP1 + data.getConfigs().getImage()).asBitmap().override(Constants.WEIGHT1, Constants.HIGHT1).diskCacheStrategy(DiskCacheStrategy.RESULT)
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                                setImage(ivImage, bitmap);
                                            }
                                        });
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                        tvToday.setText(data.getConfigs().getToday());
                        tvYesterday.setText(data.getConfigs().getYesterday());
                        tvTomorrow.setText(data.getConfigs().getTomorrow());
                        llTime.setVisibility(View.VISIBLE);
                        ivTejia.setVisibility(View.VISIBLE);
                        // A non-empty page is appended. An empty page during load-more marks the
                        // end and swaps the footer text; an empty first page just leaves the list
                        // empty.
                        if (data.getGoodInfo().size() > 0) {
                            refreshLayout.finishLoadMore();
                            mList.addAll(data.getGoodInfo());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            if (flag == 2) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.no_more_data)));
                            }
                        }
                    } else if (response.body().getCode() == Constants.RELOGIN) {
                        // On a relogin code the page is rolled back, the load-more state ends and
                        // a dialog of type 3 shows the server's message.
                        if (flag == 2) {
                            page--;
                        }
                        refreshLayout.finishLoadMore();
                        // 重新登录
                        DialogUtils.showSettingDialog(mInstance, 3, response.body().getMsg());
                    } else {
                        if (flag == 2) {
                            page--;
                        }
                        refreshLayout.finishLoadMore();
                        ToastUtils.show(mInstance, response.body().getMsg());
                    }
                } else {
                    // With no body, the page is rolled back and a no-network toast is shown.
                    if (flag == 2) {
                        page--;
                    }
                    refreshLayout.finishLoadMore();
                    ProgressDialogUtils.cancelLoadingDialog();
                    ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                }
            }

            @Override
            public void onFailure(Call<BaseJson<TejiaGoodsBean>> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                // On failure both refresh and load-more are ended, and ThrowableHandler turns the
                // exception into the message shown.
                if (flag == 2) {
                    page--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });

    }

    private void setImage(ImageView imageView, Bitmap bitmap) {
        // Assumes the image sits in a LinearLayout. Its width becomes DensityUtils.getWith() and
        // its height keeps the bitmap's ratio, e.g. a 750x300 bitmap at width 1080 gets
        // 1080*300/750 = 432.
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        linearLayoutParams.height = DensityUtils.getWith() * bitmap.getHeight() / bitmap.getWidth();
        linearLayoutParams.width = DensityUtils.getWith();
        imageView.setImageBitmap(bitmap);
    }

    @OnClick({R.id.iv_back, R.id.iv_image, R.id.iv_tejia, R.id.ll_yesterday, R.id.ll_tomorrow})
    public void onViewClicked(View view) {
        // Back finishes the screen. The two images open the agreement page in WebViewActivity, and
        // the yesterday and tomorrow tabs only show a toast that the offer has ended or not yet
        // started.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_image:
                if (ButtonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(mInstance, WebViewActivity.class).putExtra("url", Constants.IP + "index/agreement/index"));
                    break;
                }
            case R.id.iv_tejia:
                if (ButtonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(mInstance, WebViewActivity.class).putExtra("url", Constants.IP + "index/agreement/index"));
                }
                break;
            case R.id.ll_yesterday:
                if (ButtonUtils.isFastDoubleClick()) {
                    ToastUtils.show(mInstance, "已结束");
                }
                break;
            case R.id.ll_tomorrow:
                if (ButtonUtils.isFastDoubleClick()) {
                    ToastUtils.show(mInstance, "未开始");
                }
                break;
        }
    }
}
