/*
 * Shows a screen of featured activities from one signed request that returns a banner image, a
 * list of activity images and a set of tab titles with ids. initData binds the list adapter, calls
 * setData and then wires the scroll and refresh listeners. Each successful response appends to
 * mActivityList, but only the first one builds a fragment per tab id and links the tabs to the
 * pager. As the scroll view moves, onScroll compares the offset with the measured height of linear
 * and moves the TabLayout between llVisible and llTab so it sticks at the top. Pull-to-refresh
 * clears the list and requests again, and both refresh and load-more post plain strings on the
 * default EventBus.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.CustomScrollViewPagerAdapter;
import com.norvaren.zhengbaooncloud.adapter.QualityGoodsActivityAdapter;
import com.norvaren.zhengbaooncloud.base.Base1Activity;
import com.norvaren.zhengbaooncloud.base.BaseFragment;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.QualityActivityBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.ui.fragment.QualityProductsActivitysFragment;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
import com.norvaren.zhengbaooncloud.utils.DensityUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.Logger;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.CustomScrollViewPager;
import com.norvaren.zhengbaooncloud.view.MyListView;
import com.norvaren.zhengbaooncloud.view.MyScrollview;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements MyScrollview.OnScrollListener so the scroll view can report its offset to onScroll
 * once initListener registers this activity.
 */
public class QualityProductsActivitysActivity extends Base1Activity implements MyScrollview.OnScrollListener {

    /**
     * View fields are package-private because QualityProductsActivitysActivity_ViewBinding assigns
     * them directly by resource id.
     */
    TabLayout tab;
    CustomScrollViewPager viewPager;
    TextView tvTitle;
    MyListView lvActivity;
    ImageView image;
    LinearLayout llVisible;
    LinearLayout llTab;
    LinearLayout linear;
    MyScrollview scrollView;
    SmartRefreshLayout refreshLayout;
    /**
     * Stays 0 until a layout pass after getViewHeight records the height of linear; onScroll and
     * the page listener do not move the tab while it is 0.
     */
    private int searchLayoutTop;//search布局初始化高度
    /**
     * mIdList and mTitle are filled together from the same activeTitle entries, so index i in each
     * matches the fragment at index i of mFragments and the pager tab at position i.
     */
    private List<Integer> mIdList = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    private List<BaseFragment> mFragments = new ArrayList<>();
    private QualityGoodsActivityAdapter mAdapter;
    /**
     * 1 means first load, which builds titles, fragments and the page listener. The first
     * successful response sets it to 2, so later responses only refill mActivityList and never add
     * tabs or fragments twice.
     */
    private int flag = 1;
    /**
     * Last scroll offset passed to onScroll, reused by the page-change listener, which gets no
     * offset of its own.
     */
    private int mHeight;
    /**
     * The adapter holds this same list instance, so it is cleared and appended in place, never
     * reassigned, for notifyDataSetChanged to show the change.
     */
    private List<QualityActivityBean.ActiveImgBean> mActivityList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_quality_products_activitys;
    }

    @Override
    public void initData() {
        // When the extra is absent, the layout's own title text is kept.
        if (getIntent().getStringExtra("title") != null)
            tvTitle.setText(getIntent().getStringExtra("title"));
        mAdapter = new QualityGoodsActivityAdapter(mInstance, mActivityList);
        lvActivity.setAdapter(mAdapter);
        // enqueue in setData returns at once, so the listeners below are registered while the
        // first request is still in flight.
        setData();
        initListener();

    }

    private void initListener() {
        scrollView.setOnScrollListener(this);
        //头部
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(mInstance));
        //底部
        refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, ""));
        //设置刷新上拉加载是否跟随内容
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        //设置刷新完成显示时是否跟随底部
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);

        //刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After the first success flag is 2, so this refetch only refills mActivityList
                // and adds no tabs or fragments.
                EventBus.getDefault().post("refresh");
                mActivityList.clear();
                mAdapter.notifyDataSetChanged();
                setData();
            }
        });
        //加载更多监听
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more only posts the string "load"; this activity makes no request for it.
                EventBus.getDefault().post("load");
            }
        });
    }

    /**
     * The listener is one-shot, so searchLayoutTop changes on the next layout pass, not during
     * this call; a caller that reads it right after, as onScroll does, sees the previous value,
     * which is 0 before the first measurement.
     */
    private void getViewHeight() {
        ViewTreeObserver vto = linear.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取search布局的高度
                searchLayoutTop = linear.getHeight();
                // Removing itself keeps each call from leaving a listener that would fire on every
                // later layout.
                linear.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * The plain map holds only the current time: sign_c is the MD5 of its string form followed by
     * Constants.SIGN_SECRET_KEY, send_u_e is the same string AES-encrypted, and token is the saved
     * token or an empty string when none is stored.
     */
    private void setData() {
        // The loading dialog opened here is closed in onFailure and in both body branches of
        // onResponse.
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map map = new HashMap<>();
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map map1 = new HashMap<>();
        map1.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        map1.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        map1.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        Logger.getLogger().d("-----" + map.toString());
        HttpService.getRetrofit().create(DataService.class)
                .qualityGoods(map1)
                .enqueue(new Callback<BaseJson<QualityActivityBean>>() {
                    @Override
                    public void onResponse(Call<BaseJson<QualityActivityBean>> call, Response<BaseJson<QualityActivityBean>> response) {
                        if (response.body() != null && !response.body().equals("")) {
                            // Skips cancelling the dialog when the activity is already finishing.
                            if (!mInstance.isFinishing()) {
                                ProgressDialogUtils.cancelLoadingDialog();
                            }
                            if (response.body().getCode() == Constants.SUCCESS) {
                                QualityActivityBean data = response.body().getData();
                                // The banner shows only for a non-empty image path; Glide loads
                                // Constants.IP1 plus that path as a bitmap sized to
                                // Constants.WEIGHT1 by Constants.HIGHT1, caches the transformed
                                // result on disk, and hands it to setImage.
                                if (data.getImage() != null && !data.getImage().equals("")) {
                                    image.setVisibility(View.VISIBLE);
                                    try {
                                        Glide.with(mInstance).load(Constants.IP1 + data.getImage())
                                                .asBitmap()
                                                .override(Constants.WEIGHT1, Constants.HIGHT1)
                                                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                                .into(new SimpleTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                                        setImage(image, resource);
                                                    }
                                                });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Entries are appended, not replaced; a pull-to-refresh cleared
                                // the list just before, so one refresh leaves a single copy.
                                if (data.getActiveImg().size() > 0) {
                                    mActivityList.addAll(data.getActiveImg());
                                    mAdapter.notifyDataSetChanged();
                                }
                                // The tab bar is built only on the first successful response; an
                                // empty activeTitle still adds the page listener and sets flag to
                                // 2, but attaches no adapter.
                                if (flag == 1) {
                                    for (int i = 0; i < data.getActiveTitle().size(); i++) {
                                        mTitle.add(data.getActiveTitle().get(i).getTitle());
                                        mIdList.add(data.getActiveTitle().get(i).getId());
                                    }
                                    if (mIdList.size() > 0) {
                                        for (int i = 0; i < mIdList.size(); i++) {
                                            mFragments.add(QualityProductsActivitysFragment.newInstance(mIdList.get(i), viewPager, refreshLayout, i));
                                        }
                                        //大于四个tab，设置为可滑动
                                        if (mIdList.size() > 4) {
                                            tab.setTabMode(TabLayout.MODE_SCROLLABLE);
                                        }
                                        // A limit equal to the page count keeps every fragment
                                        // alive across tab switches. For example, 6 titles give 6
                                        // fragments, scrollable tab mode and a limit of 6.
                                        viewPager.setOffscreenPageLimit(mFragments.size());
                                        //会自动设置tab
                                        viewPager.setAdapter(new CustomScrollViewPagerAdapter(getSupportFragmentManager(), mFragments, mTitle));
                                        //建立连接
                                        tab.setupWithViewPager(viewPager);
                                        tab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.rb_white)));
                                    }
                                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                        @Override
                                        public void onPageScrolled(int i, float v, int i1) {

                                        }

                                        @Override
                                        public void onPageSelected(int i) {
                                            //改变viewPager高度
                                            viewPager.resetHeight(i);
                                            // After the pager resizes for the selected page, the
                                            // same sticky-tab test as onScroll runs with the
                                            // stored mHeight, so the tab's place is rechecked on a
                                            // page change without a scroll event.
                                            getViewHeight();
                                            if (searchLayoutTop != 0) {
                                                if (mHeight >= searchLayoutTop) {
                                                    if (tab.getParent() != llTab) {
                                                        llVisible.removeView(tab);
                                                        llTab.addView(tab);
                                                        llTab.setBackgroundColor(getResources().getColor(R.color.white));
                                                    }
                                                } else {
                                                    //滑动到原始位置,恢复
                                                    if (tab.getParent() != llVisible) {
                                                        llTab.removeView(tab);
                                                        llVisible.addView(tab);
                                                        llTab.setBackgroundColor(getResources().getColor(R.color.rb_white));
                                                    }
                                                }
                                            }
                                        }

                                        @Override
                                        public void onPageScrollStateChanged(int i) {

                                        }
                                    });
                                    flag = 2;
                                }
                            } else if (response.body().getCode() == Constants.RELOGIN) {
                                // On the relogin code a settings dialog of type 3 shows the server
                                // message; the loading dialog was already cancelled above.
                                DialogUtils.showSettingDialog(mInstance, 3,
                                        response.body().getMsg());
                            }
                        } else {
                            // A null body ends any running refresh or load-more animation, closes
                            // the dialog and shows the no-network text; the check returns early
                            // when the bound views have been cleared.
                            if (refreshLayout == null) {
                                return;
                            }
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                            ProgressDialogUtils.cancelLoadingDialog();
                            ToastUtils.show(mInstance,getResources().getString(R.string.no_network));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson<QualityActivityBean>> call, Throwable e) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        // ThrowableHandler turns the failure into the message shown to the user.
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(e).message);
                    }
                });
    }

    /**
     * Sets the view to the width from DensityUtils.getWith() and scales its height to the bitmap's
     * ratio: for a width of 1080 and a 750 by 300 bitmap, height is 1080 * 300 / 750 = 432.
     * Multiplying before the integer division keeps the fraction from truncating to 0.
     */
    private void setImage(ImageView image, Bitmap bitmap) {
        //imageview宽高随图片而改变
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image.getLayoutParams();
        params.height = DensityUtils.getWith() * bitmap.getHeight() / bitmap.getWidth();
        params.width = DensityUtils.getWith();
        image.setImageBitmap(bitmap);
        // The banner's new height changes the height of linear, so it is measured again.
        getViewHeight();
    }

    /**
     * Once the offset reaches the height of linear, the TabLayout moves from llVisible into llTab
     * with a white background; below it, the tab goes back and llTab takes rb_white. With linear
     * at 600, an offset of 650 pins the tab and 300 restores it. The parent checks keep the tab
     * from being added to a layout twice.
     */
    @Override
    public void onScroll(int height) {
        mHeight = height;
        getViewHeight();
        if (searchLayoutTop != 0) {
            if (height >= searchLayoutTop) {
                if (tab.getParent() != llTab) {
                    llVisible.removeView(tab);
                    llTab.addView(tab);
                    llTab.setBackgroundColor(getResources().getColor(R.color.white));
                }
            } else {
                //滑动到原始位置,恢复
                if (tab.getParent() != llVisible) {
                    llTab.removeView(tab);
                    llVisible.addView(tab);
                    llTab.setBackgroundColor(getResources().getColor(R.color.rb_white));
                }
            }
        }
    }

    /**
     * Back closes the screen; a tap on the banner opens WebViewActivity with Constants.IP plus the
     * agreement path, but only when ButtonUtils.isFastDoubleClick returns true.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_image:
                //防快速点击
                if (ButtonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(mInstance, WebViewActivity.class)
                            .putExtra("url", Constants.IP + "index/agreement/index"));
                }
                break;
        }
    }
}
