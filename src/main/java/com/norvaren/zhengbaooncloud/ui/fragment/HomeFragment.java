/*
 * Builds and runs the app's home screen: a header that animates as the page scrolls, a banner,
 * category grids, a zero-buy grid and a tabbed category pager. onBaseCreate sizes the header
 * views, then calls initView (cache and adapters), setData (cached or fresh home JSON plus token
 * checks) and initListener, in that order. Each server call builds the same signed and encrypted
 * form from a parameter map and handles the reply in a Retrofit callback that updates the views.
 * setHomeData appends into lists that the adapters hold, so every reload clears them first. The
 * flag, mSelect and mHeight fields carry state between the first render, later refreshes, grid
 * taps and scroll events.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.animation.IntEvaluator;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.CustomScrollViewPagerAdapter;
import com.norvaren.zhengbaooncloud.adapter.HomeClassifyAdapter;
import com.norvaren.zhengbaooncloud.adapter.HomeClassifyTwoAdapter;
import com.norvaren.zhengbaooncloud.adapter.HomeZeroBuyAdapter;
import com.norvaren.zhengbaooncloud.base.BaseFragment;
import com.norvaren.zhengbaooncloud.base.GetToken;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.HomeDataBean1;
import com.norvaren.zhengbaooncloud.bean.HomeRecommendGoodsBean;
import com.norvaren.zhengbaooncloud.bean.HotSearchBean;
import com.norvaren.zhengbaooncloud.bean.MyCouponsBean;
import com.norvaren.zhengbaooncloud.bean.VersionBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.interfaces.HttpListener;
import com.norvaren.zhengbaooncloud.interfaces.LookMoreListener;
import com.norvaren.zhengbaooncloud.interfaces.SortEnum;
import com.norvaren.zhengbaooncloud.ui.activity.BigBrandBuyActivity;
import com.norvaren.zhengbaooncloud.ui.activity.ClassificationGoodsListActivity;
import com.norvaren.zhengbaooncloud.ui.activity.GoodsDetailsActivity;
import com.norvaren.zhengbaooncloud.ui.activity.LoginActivity;
import com.norvaren.zhengbaooncloud.ui.activity.NotificationMessageActivity;
import com.norvaren.zhengbaooncloud.ui.activity.QualityProductsActivitysActivity;
import com.norvaren.zhengbaooncloud.ui.activity.SearchActivity;
import com.norvaren.zhengbaooncloud.ui.activity.TodayDealActivity;
import com.norvaren.zhengbaooncloud.ui.activity.WebViewActivity;
import com.norvaren.zhengbaooncloud.ui.activity.ZeroBuyActivity;
import com.norvaren.zhengbaooncloud.ui.activity.ZeroBuyGoodsDetailsActivity;
import com.norvaren.zhengbaooncloud.utils.ACache;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
import com.norvaren.zhengbaooncloud.utils.DensityUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.HomeGiveCouponDialogUtils;
import com.norvaren.zhengbaooncloud.utils.HomeRecommendGoodsDialogUtils;
import com.norvaren.zhengbaooncloud.utils.Logger;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StatusBarUtil;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.utils.UpdateAppUtils;
import com.norvaren.zhengbaooncloud.view.CustomScrollViewPager;
import com.norvaren.zhengbaooncloud.view.MyGridView;
import com.norvaren.zhengbaooncloud.view.MyScrollview;
import com.norvaren.zhengbaooncloud.view.refresh.CustomRefreshFooter;
import com.norvaren.zhengbaooncloud.view.refresh.CustomRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.skateboard.zxinglib.CaptureActivity;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.OnClick;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.app.Activity.RESULT_OK;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static com.norvaren.zhengbaooncloud.httpconfig.Constants.HIGHT1;
import static com.norvaren.zhengbaooncloud.httpconfig.Constants.IP;
import static com.norvaren.zhengbaooncloud.httpconfig.Constants.IP1;
import static com.norvaren.zhengbaooncloud.httpconfig.Constants.RELOGIN;
import static com.norvaren.zhengbaooncloud.httpconfig.Constants.SIGN_SECRET_KEY;
import static com.norvaren.zhengbaooncloud.httpconfig.Constants.SUCCESS;
import static com.norvaren.zhengbaooncloud.httpconfig.Constants.WEIGHT1;
import static com.norvaren.zhengbaooncloud.utils.StringUtils.data;
import static com.norvaren.zhengbaooncloud.utils.StringUtils.getSystemTime1;

/**
 * The fragment serves as its own scroll listener, LookMoreListener and HttpListener, so onScroll,
 * look and success below read and write the same fields as the rest of the class.
 */
public class HomeFragment extends BaseFragment implements LookMoreListener, MyScrollview.OnScrollListener,HttpListener {

    /**
     * Request code for the QR scanner started from the back icon; onActivityResult handles only
     * this code.
     */
    private static int SCAN_REQEUSTCODE = 1;
    private ACache mACache;
    ImageView ivBack, ivOther,image, ivGlobal;
    TextView tvTitle;
    ImageButton ivGoTop;
    TextView tvSearch;
    LinearLayout llTab, llSearch, llLoad, llVisible;
    RelativeLayout rlZero;
    TextView tvTodayDeal, tvQualityGoods, tvBigBuy,statusTv;
    LinearLayout linear;
    TabLayout tab;
    GridView gvOne;
    MyGridView gvTwo;
    RelativeLayout toolbar;
    GridView gvZeroBuy;
    TextView tvBg;
    CustomScrollViewPager viewPager;
    SmartRefreshLayout refreshLayout;
    Banner mBanner;
    MyScrollview scrollView;
    /**
     * Scroll distance in pixels over which onScroll fades the title and moves the search bar; past
     * it both stay at their end state.
     */
    private int scrollLength;
    /**
     * Side margins of the search bar in dp: 40 when the page is at the top, 70 once scrolled past
     * scrollLength.
     */
    private static final float STARTMARGINLEFT = 40;
    private static final     float ENDMARGINLEFT   = 70;
    /**
     * Top margins of the search bar in pixels, set in onBaseCreate: the start value is just under
     * the toolbar, the end value is 10dp below the status bar, inside the toolbar row.
     */
    private static           float STARTMARGINTOP = 0 ;
    private static           float ENDMARGINTOP;
    private RelativeLayout.LayoutParams layoutParams;
    private HomeClassifyAdapter  oneClassifyAdapter;
    private HomeClassifyTwoAdapter twoClassifyAdapter;
    /**
     * height_rv and height_iv are measured heights of tvBg and llSearch; statusHeight is the
     * status bar height in pixels.
     */
    private int height_rv,height_iv,statusHeight;
    /**
     * height is the screen height, the scroll offset past which the go-to-top button appears;
     * searchLayoutTop is the offset at which the tab strip docks at the top, and 0 means not yet
     * measured.
     */
    private int height,searchLayoutTop;
    private HomeZeroBuyAdapter homeZeroBuyAdapter;
    /**
     * Last interpolated margin and top offset computed by onScroll for the search bar.
     */
    private int evaluatemargin,evaluatetop;
    /**
     * These three lists are passed by reference to the adapters in initView, so they are changed
     * in place and followed by notifyDataSetChanged, never reassigned.
     */
    private List<HomeDataBean1.TopBean>         classifyList1   = new ArrayList<>();
    private List<HomeDataBean1.TopBean.ChildBean>         classifyList2   = new ArrayList<>();
    private List<HomeDataBean1.ZeroListBean>     homeZeroBuyList = new ArrayList<>();
    /**
     * fid holds the id parsed from a scanned user_id link; look and httpIsBindBusiness send it to
     * the server.
     */
    private String type = "", fid="";
    /**
     * Used as a toggle for the first category grid: POPULARITY_ASC means the user collapsed the
     * second grid by tapping the selected item again.
     */
    private SortEnum sortStateName      = SortEnum.POPULARITY_DESC;
    /**
     * 1 until the first setHomeData finishes, then 2, so the pager and its page listener are built
     * only once while later refreshes only refill the grids.
     */
    private int      flag               = 1;
    ImageView        tvGoodsImage1, tvGoodsImage2, tvGoodsImage3;
    TextView tvBrandActivity, tvGoodsGuarantee, tvGoodsPrice, tvMarketPrice;

    /**
     * Latest home payload; click handlers read banner, zero-buy and title data from it and do
     * nothing while it is null.
     */
    private HomeDataBean1 homeDataBean;
    ImageView ivBanner;

    /**
     * Runs when hide/show transactions make this fragment visible again; the coupon request fires
     * only while the stored reg flag is "1".
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.setStatusBar1(mActivity,statusTv);
            if (SharedPreferencesUtils.getString(mActivity,"reg","").equals("1")) {
                httpGetCoupon();
            }
        }
    }

    /**
     * Fetches coupons for the logged-in user and shows them in a dialog.
     */
    private void httpGetCoupon() {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> params2 = new HashMap<>();
        String sign = MapUtils.getMapStr(params);
        params2.put("sign_c", MD5Utils.encode(sign + SIGN_SECRET_KEY));
        String data = MapUtils.getMapStr(params);
        params2.put("send_u_e", AESUtils.encrypt(data));
        params2.put("token",SharedPreferencesUtils.getString(mActivity,"token",""));
        HttpService.getRetrofit().create(DataService.class).getCoupon(params2).enqueue(new Callback<BaseJson<List<MyCouponsBean>>>() {
            @Override
            public void onResponse(Call<BaseJson<List<MyCouponsBean>>> call, Response<BaseJson<List<MyCouponsBean>>> response) {
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == SUCCESS) {
                        // After a non-empty coupon list is shown, reg becomes "3", so
                        // onHiddenChanged stops requesting coupons; an empty list leaves reg at
                        // "1" and it asks again next time.
                        if (response.body().getData().size() > 0) {
                            HomeGiveCouponDialogUtils.showDialog(mActivity, response.body().getData());
                            SharedPreferencesUtils.saveString(mActivity, "reg", "3");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson<List<MyCouponsBean>>> call, Throwable t) {
                ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    @Subscribe
    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // Registered here and unregistered in onStop.
        EventBus.getDefault().register(this);
        StatusBarUtil.setStatusBar1(mActivity,statusTv);
        statusHeight = DensityUtils.getStatusHeight(mActivity);

        // Toolbar is dis (48) dp tall and sits directly under the status bar.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(MATCH_PARENT, DensityUtils.dp2px(mActivity, dis));
        layoutParams1.setMargins(0, statusHeight, 0, 0);
        toolbar.setLayoutParams(layoutParams1);

        // Search bar is 30dp tall with 40dp side margins and starts right under the toolbar,
        // matching STARTMARGINLEFT and STARTMARGINTOP, so onScroll at zero scroll gives back this
        // same layout.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(MATCH_PARENT,  DensityUtils.dp2px(mActivity, 30));
        layoutParams2.setMargins(DensityUtils.dp2px(mActivity, 40), statusHeight + DensityUtils.dp2px(mActivity, dis), DensityUtils.dp2px(mActivity, 40), 0);
        llSearch.setLayoutParams(layoutParams2);

        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        // Refresh content starts 5dp below the search bar's top edge, at statusHeight plus 53dp.
        layoutParams3.setMargins(0, statusHeight + DensityUtils.dp2px(mActivity, dis + 5), 0, 0);
        refreshLayout.setLayoutParams(layoutParams3);
        STARTMARGINTOP = statusHeight + DensityUtils.dp2px(mActivity, dis) ;
        ENDMARGINTOP = statusHeight + DensityUtils.dp2px(mActivity, 10);
        // Each global-layout listener removes itself after its first call, so the height is
        // recorded once rather than on every layout pass.
        tvBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                height_rv = tvBg.getHeight();
                tvBg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        llSearch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                height_iv = llSearch.getHeight();
                llSearch.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // Example: with height_rv 200 and height_iv 80 the distance is 120 + 150 = 270 pixels.
        scrollLength = Math.abs(height_rv - height_iv) + 150;
        height = DensityUtils.screenHeigh();
        getViewHeight();
        // initView must come before setData: setData reads mACache, and setHomeData notifies the
        // adapters, both created in initView.
        initView();
        setData();
        initListener();
    }

    /**
     * Sets searchLayoutTop to linear's height plus 25dp once layout runs; each call adds a new
     * one-shot listener, and onScroll and page changes call it again so the value follows content
     * height changes.
     */
    private void
    getViewHeight(){
        linear.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                searchLayoutTop = linear.getHeight() + DensityUtils.dp2px(mActivity, 25);
                linear.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }
    /**
     * Renders cached home JSON at once if any, otherwise requests it after the token check; the
     * hot-search request goes through checkToken, and the recommended-goods popup request waits
     * 1000 ms.
     */
    private void setData() {
        new GetToken().setHttpListener(this);
         String mCaChe = mACache.getAsString("homeData");
        if (mCaChe != null) {
            Type type1 = new TypeToken<BaseJson<HomeDataBean1>>() {
            }.getType();
            Gson mGson = new Gson();
            // The cache holds the raw body saved by getHomeData, so it parses with the same
            // BaseJson<HomeDataBean1> type.
            BaseJson<HomeDataBean1> baseJson = mGson.fromJson(mCaChe, type1);
            if (baseJson.getData() != null) {
                homeDataBean = baseJson.getData();
                setHomeData(homeDataBean);
            }
        } else {
            getHomeDatas();
        }
        checkToken();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getRecommendGoods();
            }
        },1000);

    }

    /**
     * With no stored tokenTime, or when the current time value is past it, a new token is
     * requested instead of the data; success() then loads the home data and hot search.
     */
    private void getHomeDatas() {
        if (SharedPreferencesUtils.getString(mActivity, "tokenTime", "").equals("")) {
            GetToken.getToken();
        } else {
            Log.d("-----",Long.valueOf(data(getSystemTime1()))+"----"+Long.valueOf(SharedPreferencesUtils.getString(mActivity, "tokenTime", "")));
            // Example: if the current time maps to 500 and tokenTime is 400, the token is past its
            // time and is renewed. Both sides go through Long.valueOf, so tokenTime must hold a
            // numeric string.
            if (Long.valueOf(data(getSystemTime1())) > Long.valueOf(SharedPreferencesUtils.getString(mActivity, "tokenTime", ""))) {
                GetToken.getToken();
            } else {
                getHomeData();
            }
        }
    }

    /**
     * Loads the home payload under a loading dialog, caches the raw body and renders it; it also
     * ends any pull-to-refresh in progress.
     */
    private void getHomeData() {
        ProgressDialogUtils.createLoadingDialog(mActivity);
        Map<String, Object> params = new HashMap<>();
        params.put("labels", SharedPreferencesUtils.getString(mActivity, "pidstr", ""));
        params.put("type", "android");
        params.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> params2 = new HashMap<>();
        // sign_c is the MD5 of the serialized parameters with SIGN_SECRET_KEY appended, send_u_e
        // is the same string AES-encrypted, and token is sent as is; every request in this class
        // builds its form this way.
        String sign = MapUtils.getMapStr(params);
        params2.put("sign_c", MD5Utils.encode(sign + SIGN_SECRET_KEY));
        String data = MapUtils.getMapStr(params);
        params2.put("send_u_e", AESUtils.encrypt(data));
        params2.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        HttpService.getRetrofit().create(DataService.class).homeData(params2).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A null refreshLayout means the view is gone, so the callback returns before
                // touching any view.
                if (refreshLayout == null) return;
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
                if (response.body() != null && !response.body().equals("")) {
                   if(!mActivity.isFinishing())
                    ProgressDialogUtils.cancelLoadingDialog();
                    try {
                        // The body is read into result once, because an OkHttp ResponseBody stream
                        // can only be consumed a single time.
                        String result = response.body().string();
                        if (result != null && !result.equals("")) {
                            Type type1 = new TypeToken<BaseJson<HomeDataBean1>>() {
                            }.getType();
                            Gson mGson = new Gson();
                            BaseJson<HomeDataBean1> baseJson = mGson.fromJson(result, type1);
                            if (baseJson.getCode() == Constants.SUCCESS) {
                                // Only a SUCCESS body is cached, under homeData with a 60 * 60
                                // lifetime, so the next setData can render without waiting for the
                                // network.
                                mACache.put("homeData", result, 60 * 60);
                                if (baseJson.getData() != null) {
                                    homeDataBean = baseJson.getData();
                                    setHomeData(homeDataBean);
                                }
                            }else if(baseJson.getCode() == RELOGIN){
                                // A RELOGIN code shows the settings dialog of kind 3 with the
                                // server message, and nothing is rendered.
                                DialogUtils.showSettingDialog(mActivity, 3,baseJson.getMsg());
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The reload panel is hidden whenever a body arrived, even if its code was not
                    // SUCCESS.
                    llLoad.setVisibility(View.GONE);
                } else {
                    ProgressDialogUtils.cancelLoadingDialog();
                    if (refreshLayout == null) return;
                    refreshLayout.finishRefresh();

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (refreshLayout == null) return;
                refreshLayout.finishRefresh();
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    /**
     * Fills every home section from one payload. Lists are appended, so callers clear them first:
     * onRefresh and success() do, and the cache path in setData runs while they are still empty.
     */
    private void setHomeData(HomeDataBean1 homeDataBean) {
        ivBanner.setBackgroundColor(getResources().getColor(R.color.white));
        tvGoodsPrice.setText("¥" + homeDataBean.getSpecial().getPrice());
        tvMarketPrice.setText("¥" + homeDataBean.getSpecial().getOriginal_price());
        if (!homeDataBean.getShopName().equals("")){
            tvTitle.setText(homeDataBean.getShopName());
        }
        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//添加删除线
        Glide.with(mActivity).load(IP1 + homeDataBean.getSpecial().getImage()).placeholder(R.drawable.ic_big_brand).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(tvGoodsImage1);
        try {
            // The banner image is fetched as a bitmap, resized to WEIGHT1 by HIGHT1, and then
            // handed to setImage, which scales the view to the screen width.
            Glide.with(mActivity).load(IP1 + homeDataBean.getIndex_image()).asBitmap().override(WEIGHT1, HIGHT1).diskCacheStrategy(DiskCacheStrategy.RESULT).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    setImage(ivBanner, resource);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        Glide.with(mActivity).load(IP1 + homeDataBean.getAct_image()).placeholder(R.drawable.ic_big_brand).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(tvGoodsImage2);
        Glide.with(mActivity).load(IP1 + homeDataBean.getBrand_image()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.ic_big_brand).into(tvGoodsImage3);
        if (homeDataBean.getTop().size() > 0) {
            // On the first render the second grid is filled from the first top category's children
            // but stays hidden until a category is tapped.
            if (flag == 1) {
                classifyList1.addAll(homeDataBean.getTop());
                gvTwo.setVisibility(View.GONE);
                oneClassifyAdapter.notifyDataSetChanged();
                classifyList2.addAll(classifyList1.get(0).getChild());
                twoClassifyAdapter.notifyDataSetChanged();
            } else {
                classifyList1.addAll(homeDataBean.getTop());
                oneClassifyAdapter.notifyDataSetChanged();
                // On later renders the previously tapped category, kept in mSelect, is restored if
                // that index still exists in the new list.
                if(mSelect!=-1 && mSelect<classifyList1.size()) {
                    classifyList2.addAll(classifyList1.get(mSelect).getChild());
                    twoClassifyAdapter.notifyDataSetChanged();
                }
            }
        }
        // The three entry titles come from titleInfo entries 0, 1 and 2 in that order;
        // onViewClicked passes the same entries to each entry screen.
        if (homeDataBean.getTitleInfo() != null && homeDataBean.getTitleInfo().size() > 0) {
            tvTodayDeal.setText(homeDataBean.getTitleInfo().get(0));
            tvQualityGoods.setText(homeDataBean.getTitleInfo().get(1));
            tvBigBuy.setText(homeDataBean.getTitleInfo().get(2));
        }
        // The zero-buy section becomes visible only when the list has items; this method never
        // hides it again.
        if (homeDataBean.getZero_list().size() > 0) {
            rlZero.setVisibility(View.VISIBLE);
            homeZeroBuyList.addAll(homeDataBean.getZero_list());
            homeZeroBuyAdapter.notifyDataSetChanged();
        }
        // Banner paths are prefixed with IP1 and shown with a circle indicator, autoplay every
        // 4000 ms and three off-screen pages kept.
        if (homeDataBean.getBanner().size() > 0) {
            List<String> imagList = new ArrayList<>();
            for (int i = 0; i < homeDataBean.getBanner().size(); i++) {
                imagList.add(IP1 + homeDataBean.getBanner().get(i).getImage());
            }
            mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            mBanner.setImageLoader(new MyImageLoader());
            mBanner.setParam(0);
            mBanner.isAutoPlay(true);
            mBanner.setOffscreenPageLimit(3);
            mBanner.setDelayTime(4000);
            mBanner.setImages(imagList).start();
        }
        if (flag == 1) {
            List<String> titles = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            List<BaseFragment> list = new ArrayList<>();
            // titles and ids are built in parallel from the categories; inserting the recommended
            // title at index 0 shifts titles by one, so titles.get(i + 1) names ids.get(i).
            for (int i = 0; i < homeDataBean.getCategory().size(); i++) {
                titles.add(homeDataBean.getCategory().get(i).getName());
                ids.add(homeDataBean.getCategory().get(i).getId() + "");
            }
            titles.add(0, getResources().getString(R.string.recommended));
            if (titles.size() > 0) {
                // Page 0 is the recommend fragment; each category then gets a HomeClassifyFragment
                // with page index i + 1, all sharing the same pager and refresh layout.
                list.add(HomeRecommendFragment.newInstance(homeDataBean.getLabels(), viewPager, refreshLayout));
                for (int i = 0; i < ids.size(); i++) {
                    list.add(HomeClassifyFragment.newInstance(ids.get(i), viewPager, i + 1, refreshLayout,titles.get(i + 1)));
                }
                // Setting the off-screen limit to the page count keeps every page's fragment alive
                // after first use.
                viewPager.setOffscreenPageLimit(list.size());
                viewPager.setAdapter(new CustomScrollViewPagerAdapter(getChildFragmentManager(), list, titles));
                tab.setupWithViewPager(viewPager);
                tab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.rb_white)));
            }
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                // On a page switch the pager resizes to the new page, and the tab strip is docked
                // or undocked with the last scroll offset (mHeight), using the same rule as
                // onScroll.
                @Override
                public void onPageSelected(int position) {
                    viewPager.resetHeight(position);
                    getViewHeight();
                    if (searchLayoutTop != 0) {
                        if (mHeight >= searchLayoutTop) {
                            if (tab.getParent() != llTab) {
                                llVisible.removeView(tab);
                                llTab.addView(tab);
                                llTab.setBackgroundColor(getResources().getColor(R.color.white));
                            }
                        } else {
                            if (tab.getParent() != llVisible) {
                                llTab.removeView(tab);
                                llVisible.addView(tab);
                                llTab.setBackgroundColor(getResources().getColor(R.color.rb_white));
                            }
                        }
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Set last, so a refresh reuses the existing pager and does not add a second page
            // listener.
            flag = 2;

        }
    }

    /**
     * Keeps the bitmap's aspect ratio at full screen width: a 750 by 300 bitmap on a
     * 1080-pixel-wide screen gets height 300 * 1080 / 750 = 432. The cast needs ivBanner to sit
     * inside a LinearLayout.
     */
    private void setImage(ImageView imageView, Bitmap resource) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        params.height = resource.getHeight() * DensityUtils.getWith() / resource.getWidth();
        params.width = DensityUtils.getWith();
        imageView.setImageBitmap(resource);
    }

    /**
     * Same token-time check as getHomeDatas, but a valid token leads to the hot-search request.
     */
    private void checkToken() {
        if (SharedPreferencesUtils.getString(mActivity, "tokenTime", "").equals("")) {
            GetToken.getToken();
        } else {
            Log.d("-----",Long.valueOf(data(getSystemTime1()))+"----"+Long.valueOf(SharedPreferencesUtils.getString(mActivity, "tokenTime", "")));
            if (Long.valueOf(data(getSystemTime1())) > Long.valueOf(SharedPreferencesUtils.getString(mActivity, "tokenTime", ""))) {
                GetToken.getToken();
            } else {
                httpHotSearch();
            }
        }
    }

    /**
     * Hot-search terms, appended by httpHotSearch and cleared in success(); the search tap passes
     * them to SearchActivity.
     */
    List<HotSearchBean> hotList = new ArrayList<>();

    private void httpHotSearch() {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> params2 = new HashMap<>();
        String sign = MapUtils.getMapStr(params);
        params2.put("sign_c", MD5Utils.encode(sign + SIGN_SECRET_KEY));
        String data = MapUtils.getMapStr(params);
        params2.put("send_u_e", AESUtils.encrypt(data));
        params2.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        HttpService.getRetrofit().create(DataService.class).GetHotSearch(params2).enqueue(new Callback<BaseJson<List<HotSearchBean>>>() {
            @Override
            public void onResponse(Call<BaseJson<List<HotSearchBean>>> call, Response<BaseJson<List<HotSearchBean>>> response) {
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == SUCCESS) {
                        // The first term becomes the search hint; the null check on tvSearch skips
                        // the view update once the view is gone.
                        if (response.body().getData().size() > 0 && hotList != null) {
                            hotList.addAll(response.body().getData());
                            if (tvSearch == null) return;
                            tvSearch.setText(response.body().getData().get(0).getTitle());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson<List<HotSearchBean>>> call, Throwable t) {
                ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    /**
     * Requests recommended goods; only the time is signed, with no user fields.
     */
    private void getRecommendGoods(){
        Map<String, Object> params = new HashMap<>();
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> params2 = new HashMap<>();
        String sign = MapUtils.getMapStr(params);
        params2.put("sign_c", MD5Utils.encode(sign + SIGN_SECRET_KEY));
        String data = MapUtils.getMapStr(params);
        params2.put("send_u_e", AESUtils.encrypt(data));
        params2.put("token",SharedPreferencesUtils.getString(mActivity,"token",""));
        HttpService.getRetrofit().create(DataService.class).homeRecommendGoods(params2).enqueue(new Callback<BaseJson<List<HomeRecommendGoodsBean>>>() {
            @Override
            public void onResponse(Call<BaseJson<List<HomeRecommendGoodsBean>>> call, Response<BaseJson<List<HomeRecommendGoodsBean>>> response) {
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        if(response.body().getData().size()>0){
                            List<HomeRecommendGoodsBean> list  =new ArrayList<>();
                            list.addAll(response.body().getData());
                            try {
                                // Only the first item is used: its image is loaded as a 400 by 400
                                // bitmap, and the popup is shown from the bitmap callback, so it
                                // appears only after the image has loaded.
                                Glide.with(mActivity).load(IP1 + list.get(0).getImg()).asBitmap().override(400, 400).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            // The popup shows only when the stored dialogDate is
                                            // not today; a new day clears the dialog flag first. Showing it
                                            // stores today's date and sets the flag to 1. A later
                                            // call on the same day only clears the flag and
                                            // rewrites the date, so the popup does not appear a
                                            // second time that day.
                                            if(!SharedPreferencesUtils.getString(mActivity,"dialogDate","").equals(StringUtils.getSystemTime2())){
                                                SharedPreferencesUtils.saveInt(mActivity,"dialog",0);
                                                if(SharedPreferencesUtils.getInt(mActivity,"dialog",0)==0) {
                                                    HomeRecommendGoodsDialogUtils.showDialog(mActivity, resource, list.get(0));
                                                    SharedPreferencesUtils.saveString(mActivity,"dialogDate",StringUtils.getSystemTime2());
                                                    SharedPreferencesUtils.saveInt(mActivity,"dialog",1);
                                                }
                                            } else {
                                                SharedPreferencesUtils.saveInt(mActivity,"dialog",0);
                                                SharedPreferencesUtils.saveString(mActivity,"dialogDate",StringUtils.getSystemTime2());
                                            }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }else if (response.body().getCode() == RELOGIN) {
                        // As in getHomeData, RELOGIN opens the settings dialog of kind 3.
                        DialogUtils.showSettingDialog(mActivity, 3,response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson<List<HomeRecommendGoodsBean>>> call, Throwable t) {
                ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    private void initView() {
        // The cache must exist before setData reads homeData from it.
        mACache = ACache.get(mActivity);
        ivBack.setImageResource(R.drawable.ic_scan_gray);
        ivOther.setImageResource(R.drawable.ic_news_gray);
        tvTitle.setText(getResources().getString(R.string.app_name));
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(mActivity));
        refreshLayout.setRefreshFooter(new CustomRefreshFooter(mActivity, ""));
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        // Each adapter wraps one of the field lists directly, so later clear and addAll calls on
        // those lists show up after notifyDataSetChanged.
        oneClassifyAdapter = new HomeClassifyAdapter(mActivity, classifyList1);
        gvOne.setAdapter(oneClassifyAdapter);
        twoClassifyAdapter = new HomeClassifyTwoAdapter(mActivity, classifyList2);
        gvTwo.setAdapter(twoClassifyAdapter);
        oneClassifyAdapter = new HomeClassifyAdapter(mActivity, classifyList1);
        gvOne.setAdapter(oneClassifyAdapter);
        homeZeroBuyAdapter = new HomeZeroBuyAdapter(mActivity, homeZeroBuyList);
        gvZeroBuy.setAdapter(homeZeroBuyAdapter);

    }

    private void initListener() {
        scrollView.setOnScrollListener(this);
        DialogUtils utils = new DialogUtils();
        utils.setLookMoreListener(this);
        // Pull-to-refresh clears the three grid lists, reloads home data and posts "refresh" on
        // the default EventBus for any subscribers; it does not go through the token check.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                classifyList1.clear();
                classifyList2.clear();
                homeZeroBuyList.clear();
                    getHomeData();
                EventBus.getDefault().post("refresh");
            }
        });
        // Load-more only posts "load" on the EventBus; this fragment loads nothing more itself.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                EventBus.getDefault().post("load");
            }
        });
        // The second grid is always refilled with the tapped category's children, then shown or
        // collapsed. Trace from the start (DESC, mSelect -1): tapping 2 shows the grid, highlights
        // 2 if it has children and sets mSelect to 2; tapping 2 again clears the highlight, hides
        // the grid and switches to ASC; tapping 2 once more shows it again and returns to DESC.
        gvOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(classifyList1==null || classifyList1.size()==0)return;
                classifyList2.clear();
                classifyList2.addAll(classifyList1.get(position).getChild());
                twoClassifyAdapter.notifyDataSetChanged();
                if (sortStateName == SortEnum.POPULARITY_ASC) {
                    gvTwo.setVisibility(View.VISIBLE);
                    if (classifyList2.size() > 0) {
                        oneClassifyAdapter.changeState(position);
                        oneClassifyAdapter.notifyDataSetChanged();
                    }
                    mSelect=position;
                    sortStateName = SortEnum.POPULARITY_DESC;
                }  else {
                    if(mSelect!=position) {
                        gvTwo.setVisibility(View.VISIBLE);
                        if (classifyList2.size() > 0) {
                            oneClassifyAdapter.changeState(position);
                            oneClassifyAdapter.notifyDataSetChanged();
                            mSelect=position;
                        }
                    }else {
                        oneClassifyAdapter.changeState(-1);
                        oneClassifyAdapter.notifyDataSetChanged();
                        sortStateName = SortEnum.POPULARITY_ASC;
                        gvTwo.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Opens the goods list for the tapped child with its category ids, brand ids and an empty
        // keyword, and only when isFastDoubleClick returns true.
        gvTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ButtonUtils.isFastDoubleClick()) {
                    if (classifyList2 != null && classifyList2.size() > 0) {
                        startActivity(new Intent(mActivity, ClassificationGoodsListActivity.class).putExtra("cate_id", classifyList2.get(position).getCategory_ids() + "").putExtra("keyWord", "").putExtra("brand_id",classifyList2.get(position).getBrand_ids()));
                    }
                }
            }
        });
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Banners with an empty url open nothing; otherwise the url, the note as title and
                // banner value 2 go to the web view.
                if (homeDataBean != null && !homeDataBean.getBanner().get(position).getUrl().equals("")) {
                    startActivity(new Intent(mActivity, WebViewActivity.class).putExtra("url", homeDataBean.getBanner().get(position).getUrl()).putExtra("title",homeDataBean.getBanner().get(position).getNote()).putExtra("banner",2));
                }
            }
        });
        gvZeroBuy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ButtonUtils.isFastDoubleClick()) {
                    if(homeDataBean==null || homeDataBean.getZero_list()==null)return;
                    if (position < homeDataBean.getZero_list().size()) {
                        // Status 1 opens the zero-buy detail page, status 0 shows a toast, and any
                        // other status does nothing.
                        if(homeDataBean.getZero_list().get(position).getZeroStatus()==1) {
                            startActivity(new Intent(mActivity, ZeroBuyGoodsDetailsActivity.class).putExtra("goodsId", homeDataBean.getZero_list().get(position).getId()).putExtra("image", homeDataBean.getZero_list().get(position).getGoods_image()));
                        }else if(homeDataBean.getZero_list().get(position).getZeroStatus()==0){
                            ToastUtils.show(mActivity,"活动已结束");
                        }
                    }
                }
            }
        });
    }
    /**
     * Toolbar height in dp, used for the toolbar, search bar and refresh layout sizes and the
     * start top margin.
     */
    private int dis = 48;
    @Override
    public int getLayout() {
        return R.layout.fragment_home;
    }

    /**
     * HttpListener callback after a token fetch succeeds: it clears every appended list before
     * reloading, so the home data and hot search are not doubled.
     */
    @Override
    public void success() {
        classifyList1.clear();
        classifyList2.clear();
        homeZeroBuyList.clear();
        hotList.clear();
        getHomeData();
        httpHotSearch();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.iv_back, R.id.iv_other, R.id.ll_search, R.id.ll_reload, R.id.iv_go_top,
            R.id.tv_look_more, R.id.rl_today_deal, R.id.rl_quality_goods, R.id.rl_big_buy,R.id.iv_banner})
    public void onViewClicked(View  view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The scanner result comes back in onActivityResult under SCAN_REQEUSTCODE.
                startActivityForResult(new Intent(mActivity, CaptureActivity.class), SCAN_REQEUSTCODE);
                mActivity.overridePendingTransition(R.anim.translate_in_right, R.anim.translate_out_left);
                break;
            case R.id.iv_other:
                // An empty uid means no user is logged in, so the login screen opens instead of
                // messages.
                if (SharedPreferencesUtils.getString(mActivity, "uid", "").equals("")) {
                    mActivity.goToActivity(LoginActivity.class);
                } else {
                    startActivity(new Intent(mActivity, NotificationMessageActivity.class));
                    mActivity.overridePendingTransition(R.anim.translate_in_right, R.anim.translate_out_left);
                }
                break;
            case R.id.ll_reload:
                getHomeData();
                break;
            case R.id.ll_search:
                // When hot terms exist, the first one is passed as the keyword along with the
                // whole list, cast to Serializable.
                if (hotList.size() > 0) {
                    startActivity(new Intent(mActivity, SearchActivity.class).putExtra("keyWord", hotList.get(0).getTitle()).putExtra("hotList", (Serializable) hotList));
                    mActivity.overridePendingTransition(R.anim.translate_in_right, R.anim.translate_out_left);
                } else {
                    startActivity(new Intent(mActivity, SearchActivity.class));
                    mActivity.overridePendingTransition(R.anim.translate_in_right, R.anim.translate_out_left);
                }

                break;
            case R.id.tv_look_more:
                startActivity(new Intent(mActivity, ZeroBuyActivity.class));
                mActivity.overridePendingTransition(R.anim.translate_in_right, R.anim.translate_out_left);
                break;
            case R.id.rl_today_deal:
            // The three entry buttons read titleInfo from homeDataBean, so they do nothing until
            // setHomeData has run.
            if(homeDataBean!=null && homeDataBean.getTitleInfo()!=null && homeDataBean.getTitleInfo().size()>0) {
                startActivity(new Intent(mActivity, TodayDealActivity.class).putExtra("title",homeDataBean.getTitleInfo().get(0)));
                mActivity.overridePendingTransition(R.anim.translate_in_right, R.anim.translate_out_left);
            }
                break;
            case R.id.rl_quality_goods:
                if(homeDataBean!=null && homeDataBean.getTitleInfo()!=null && homeDataBean.getTitleInfo().size()>0) {
                    startActivity(new Intent(mActivity, QualityProductsActivitysActivity.class).putExtra("title",homeDataBean.getTitleInfo().get(1)));
                    mActivity.overridePendingTransition(R.anim.translate_in_right, R.anim.translate_out_left);
                }
                break;
            case R.id.rl_big_buy:
                if(homeDataBean!=null && homeDataBean.getTitleInfo()!=null && homeDataBean.getTitleInfo().size()>0) {
                    startActivity(new Intent(mActivity, BigBrandBuyActivity.class).putExtra("title", homeDataBean.getTitleInfo().get(2)));
                    mActivity.overridePendingTransition(R.anim.translate_in_right, R.anim.translate_out_left);
                }
                break;
            case R.id.iv_go_top:
                // Returning to the top also puts the tab strip back in its inline parent at once,
                // without waiting for onScroll.
                scrollView.smoothScrollTo(0, 0);
                ivGoTop.setVisibility(View.GONE);
                if (tab.getParent() != llVisible) {
                    llTab.removeView(tab);
                    llVisible.addView(tab);
                    llTab.setBackgroundColor(getResources().getColor(R.color.rb_white));
                }
                break;
            case R.id.iv_banner:
                // Opens the agreement page at a path under IP.
                startActivity(new Intent(mActivity, WebViewActivity.class).putExtra("url",IP+"index/agreement/index"));
                mActivity.overridePendingTransition(R.anim.translate_in_right, R.anim.translate_out_left);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful scanner results with non-empty text are handled: links starting with IP
        // are parsed here, and anything else is sent to httpCode as a barcode.
        if (requestCode == SCAN_REQEUSTCODE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String result = data.getStringExtra(CaptureActivity.KEY_DATA);
                    if (!TextUtils.isEmpty(result)) {
                        if (result.startsWith(Constants.IP)) {
                            if (result.contains("user_id")) {
                                // The value after the last '=' picks the flow. With
                                // "a?user_id=12&service=1" the service is "1", so fid becomes
                                // "12", the text between the first '=' and the first '&',
                                // running to the end when there is no '&'.
                                String service=result.substring(result.lastIndexOf("=") + 1, result.length());
                                if(service.equals("3")){
                                    startActivity(new Intent(mActivity, WebViewActivity.class).putExtra("url", result));
                                }else {
                                    int end = result.indexOf("&");
                                    fid = result.substring(result.indexOf("=") + 1, end == -1 ? result.length() : end);
                                    SharedPreferencesUtils.saveString(mActivity, "fid", fid);
                                    // Without a logged-in user the fid is still saved and login
                                    // opens; the early return also skips the goods_id check below.
                                    if (SharedPreferencesUtils.getString(mActivity, "uid", "").equals("")) {
                                        startActivity(new Intent(mActivity, LoginActivity.class));
                                        return;
                                    }
                                    httpIsBindBusiness();
                                }
                            }
                            // The user_id and goods_id checks are independent, so a link
                            // containing both runs both branches.
                            if (result.contains("goods_id")) {
                                // goods_id follows the same first '=' to first '&' rule, running to
                                // the end when there is no '&'. A value that is not an int is ignored.
                                try {
                                    int end = result.indexOf("&");
                                    String goodsId =result.substring(result.indexOf("=") + 1, end == -1 ? result.length() : end);
                                    startActivity(new Intent(mActivity, GoodsDetailsActivity.class).putExtra("goodsId", Integer.parseInt(goodsId)));
                                } catch (NumberFormatException | IndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                            }

                        } else {

                            // Any text that is not an IP link is treated as a barcode number.
                            httpCode(result);
                        }
                    }
                }
            }

        }
    }

    /**
     * Asks the server about the scanned fid for the current user; on SUCCESS it shows the settings
     * dialog of kind 7 with the server message, and otherwise a toast.
     */
    private void httpIsBindBusiness() {
        Map<String, Object> params = new HashMap<>();
        params.put("fid", fid);
        params.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> params2 = new HashMap<>();
        String sign = MapUtils.getMapStr(params);
        params2.put("sign_c", MD5Utils.encode(sign + SIGN_SECRET_KEY));
        String data = MapUtils.getMapStr(params);
        params2.put("send_u_e", AESUtils.encrypt(data));
        params2.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        HttpService.getRetrofit().create(DataService.class).isbindBusiness(params2).enqueue(new Callback<BaseJson>() {
            @Override
            public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                ProgressDialogUtils.cancelLoadingDialog();
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        DialogUtils.showSettingDialog(mActivity, 7, response.body().getMsg());
                    } else {
                        ToastUtils.show(mActivity, response.body().getMsg());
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

    /**
     * LookMoreListener callback: ignores position and binds the fid saved from the last scan,
     * doing nothing while fid is empty.
     */
    @Override
    public void look(int position) {
        if (!fid.equals("")) {
            httpBindBusiness(fid);
        }
    }
    /**
     * Index of the selected first-level category, or -1 for none; the grid click handler and
     * setHomeData read it.
     */
    private int mSelect=-1;

    /**
     * Sends the bind request for fid under a loading dialog; the server message is shown as a
     * toast for every code.
     */
    private void httpBindBusiness(String fid) {
        ProgressDialogUtils.createLoadingDialog(mActivity);
        Map<String, Object> params = new HashMap<>();
        params.put("fid", fid);
        params.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> params2 = new HashMap<>();
        String sign = MapUtils.getMapStr(params);
        params2.put("sign_c", MD5Utils.encode(sign + SIGN_SECRET_KEY));
        String data = MapUtils.getMapStr(params);
        params2.put("send_u_e", AESUtils.encrypt(data));
        params2.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        HttpService.getRetrofit().create(DataService.class).bindBusiness(params2).enqueue(new Callback<BaseJson>() {
            @Override
            public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                ProgressDialogUtils.cancelLoadingDialog();
                if (response.body() != null && !response.body().equals("")) {

                    if (response.body().getCode() == Constants.SUCCESS) {
                        ToastUtils.show(mActivity, response.body().getMsg());
                    } else {
                        ToastUtils.show(mActivity, response.body().getMsg());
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

    /**
     * Looks up a scanned barcode and opens the goods detail page for the returned good_id.
     */
    private void httpCode(String code) {
        ProgressDialogUtils.createLoadingDialog(mActivity);
        Map<String, Object> params = new HashMap<>();
        params.put("barcode_num", code);
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> params2 = new HashMap<>();
        String sign = MapUtils.getMapStr(params);
        params2.put("sign_c", MD5Utils.encode(sign + SIGN_SECRET_KEY));
        String data = MapUtils.getMapStr(params);
        params2.put("send_u_e", AESUtils.encrypt(data));
        params2.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        HttpService.getRetrofit().create(DataService.class).barCode(params2).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressDialogUtils.cancelLoadingDialog();
                if (response.body() != null && !response.body().equals("")) {
                    try {
                        String result = response.body().string();
                        if (result != null) {
                            try {
                                // The reply is read as raw JSON, and success is the literal code
                                // 200 rather than the SUCCESS constant; a body that fails to parse
                                // is only logged.
                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                if (code == 200) {
                                    JSONObject json = jsonObject.getJSONObject("data");
                                    int goodId=json.getInt("good_id");
                                    startActivity(new Intent(mActivity,GoodsDetailsActivity.class).putExtra("goodsId",goodId));
                                } else {
                                    ToastUtils.show(mActivity, msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    /**
     * Last scroll offset from onScroll, read by the page listener to decide where the tab strip
     * goes.
     */
    private int mHeight;

    /**
     * Runs for each scroll change: it fades the title, moves the search bar between its start and
     * end margins, docks the tab strip and toggles the go-to-top button.
     */
    @Override
    public void onScroll(int scrollY) {
        mHeight = scrollY;
        getViewHeight();
        int absY = Math.abs(scrollY);
        // f = (scrollLength - |scrollY|) / scrollLength, which is 1 at the top and nears 0 at
        // scrollLength. Example: scrollLength 300 and scrollY 150 give f 0.5.
        if (scrollLength - absY > 0) {
            //合理位置
            int length = scrollLength - absY;
            float f = (float) length / (float) scrollLength;
            if (f <= 1.0f) {
                IntEvaluator intEvaluator = new IntEvaluator();
                // IntEvaluator returns start + f * (end - start), so the title alpha is f * 255:
                // 255 at the top, 127 at f 0.5.
                int evaluate = intEvaluator.evaluate(f, 0, 255);
                tvTitle.setTextColor(Color.argb(evaluate, 51, 51, 51));
                // The side margin runs from 70dp at f near 0 to 40dp at f 1, so at f 0.5 it is
                // halfway between them; the top moves from ENDMARGINTOP up to STARTMARGINTOP the
                // same way.
                evaluatemargin = intEvaluator.evaluate(f, (int) (DensityUtils.dp2px(mActivity, ENDMARGINLEFT)), (int) (DensityUtils.dp2px(mActivity, STARTMARGINLEFT)));
                evaluatetop = intEvaluator.evaluate(f, (int)ENDMARGINTOP, (int)STARTMARGINTOP);
                layoutParams = (RelativeLayout.LayoutParams) llSearch.getLayoutParams();
                layoutParams.setMargins(evaluatemargin, evaluatetop, evaluatemargin, 0);
                llSearch.requestLayout();
                Log.d("------", f + "----eee"+evaluate);
            }
        } else {
            //长滑
            tvTitle.setTextColor(Color.argb(0, 51, 51, 51));
            // layoutParams is assigned only inside the interpolating branch, so the end-state
            // margins apply only after that branch has run once.
            if (layoutParams != null) {
                layoutParams.setMargins(DensityUtils.dp2px(mActivity, ENDMARGINLEFT),  (int)ENDMARGINTOP, DensityUtils.dp2px(mActivity, ENDMARGINLEFT), 0);
                llSearch.requestLayout();
                Log.d("------",  evaluatemargin + "----aaa255");
            }
        }
            // Past searchLayoutTop the tab strip moves into llTab with a white background, and
            // below it returns to llVisible; the getParent checks keep the view from being added
            // to a parent it already has.
            if (searchLayoutTop != 0) {
                if (scrollY >= searchLayoutTop) {
                    if (tab.getParent() != llTab) {
                        llVisible.removeView(tab);
                        llTab.addView(tab);
                        llTab.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (tab.getParent() != llVisible) {
                        llTab.removeView(tab);
                        llVisible.addView(tab);
                        llTab.setBackgroundColor(getResources().getColor(R.color.rb_white));
                    }
                }
            }
        // The go-to-top button appears once the scroll passes one screen height.
        if (scrollY > height) {
            ivGoTop.setVisibility(View.VISIBLE);
        } else {
            ivGoTop.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Requests version info for android and, on SUCCESS, passes the version, update text, download
     * path, 0 and update_switch to UpdateAppUtils; failures are ignored.
     */
    private void httpVersion() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "android");
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Logger.getLogger().d("-----" + params.toString());
        Map<String, String> params2 = new HashMap<>();
        String sign = MapUtils.getMapStr(params);
        params2.put("sign_c", MD5Utils.encode(sign + SIGN_SECRET_KEY));
        String data = MapUtils.getMapStr(params);
        params2.put("send_u_e", AESUtils.encrypt(data));
        params2.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        HttpService.getRetrofit().create(DataService.class).versionUpdate(params2).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        String result = response.body().string();
                        if (result != null) {
                            Gson gson = new Gson();
                            VersionBean versionBean = gson.fromJson(result, VersionBean.class);
                            if (versionBean.getCode() == Constants.SUCCESS) {
                                UpdateAppUtils.upDateApp(mActivity, versionBean.getData().getVersion(), getResources().getString(R.string.update_content), versionBean.getData().getPath(), 0, versionBean.getData().getUpdate_switch());
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
    @Override
    public void onStop() {
        super.onStop();
        // Drops the EventBus registration made in onBaseCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFail() {

    }

    /**
     * Banner image loader: stretches each image to fill with FIT_XY and loads it through Glide at
     * WEIGHT1 by HIGHT1 with the application context. Being static, it keeps no reference to the
     * fragment.
     */
    private static class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context.getApplicationContext()).load(path).override(Constants.WEIGHT1, Constants.HIGHT1).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESULT).into(imageView);
        }
    }
}
