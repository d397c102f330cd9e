/*
 * Shows a brand detail screen. On setup it requests the brand's details with signed, encrypted
 * parameters, then fills the header, the follow labels, two horizontal product strips and one tab
 * per shop, each tab backed by a SelectionBigNamesFragment page. Scroll callbacks from the inner
 * MyScrollView fade in the title bar and move the TabLayout between an in-content container and a
 * hover container at the top. Pulling up posts "page" on EventBus, and the follow buttons send a
 * concern request whose result posts "follow" or "followed". The response is kept in bean, hotList
 * and newProductList, which the click handlers read later by index.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.handmark.pulltorefresh.library.internal.MyScrollView;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.SimpleFragmentPagerAdapter;
import com.norvaren.zhengbaooncloud.base.Base1Activity;
import com.norvaren.zhengbaooncloud.base.BaseFragment;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.BrandDetailsBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.ui.fragment.SelectionBigNamesFragment;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
import com.norvaren.zhengbaooncloud.utils.DensityUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.MyViewPager;
import com.norvaren.zhengbaooncloud.view.SpannableFoldTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the scroll listener of the inner MyScrollView and as the move-down listener
 * of the pull-to-refresh wrapper; only onScrollChanged does any work.
 */
public class SelectionBigNamesActivity extends Base1Activity implements MyScrollView.MyScrollViewListener, PullToRefreshBase.OnMoveDownListener {

    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.lv_head)
    LinearLayout linear;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_goods_image)
    ImageView ivGoodsImage;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.ll_hot_sale)
    LinearLayout llHotSale;
    @BindView(R.id.ll_careful_selection)
    LinearLayout llCarefulSelection;
    @BindView(R.id.tv_content)
    SpannableFoldTextView tvContent;
    @BindView(R.id.refresh_scroll)
    PullToRefreshScrollView refreshScroll;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.view_pager)
    MyViewPager viewPager;
    @BindView(R.id.ll_hover)
    LinearLayout llHover;
    @BindView(R.id.ll_visible)
    LinearLayout llVisible;
    @BindView(R.id.tv_add_follow)
    TextView tvAddFollow;
    private int tag;

    /**
     * Scroll offset up to which the title bar stays fully transparent; with imageHeight at 160 the
     * fade-in spans the 20 units between them.
     */
    private int height = 140;
    //实现监听，并修改透明度效果
    private int imageHeight = 160;

    /**
     * Height of rlHead, captured once after the first layout pass.
     */
    private int headHeight;

    /**
     * Last brand details from a successful response; stays null until then, so follow clicks
     * before that do nothing.
     */
    private BrandDetailsBean bean;
    /**
     * Filled once from the response and read by NewProductItemClickListener by index; each
     * inflated item's index matches its entry here.
     */
    private List<BrandDetailsBean.NewProductsBean> newProductList = new ArrayList<>();
    /**
     * Filled once from the response and read by HotSaleItemClickListener by index.
     */
    private List<BrandDetailsBean.HotStyleBean> hotList = new ArrayList<>();
    /**
     * Parallel to mDatas, where index i holds shop i's cate_id as a string and mDatas holds its
     * name as the tab title.
     */
    private List<String> mIdList = new ArrayList<>();
    private List<String> mDatas = new ArrayList<>();
    /**
     * One SelectionBigNamesFragment per entry of mIdList, in the same order, handed to the pager
     * adapter.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();
    private int page = 1;

    /**
     * Scroll offset at which the tab bar pins to the top; 0 means not yet measured, and pinning is
     * skipped until the measurement arrives.
     */
    private int searchLayoutTop = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_selection_big_names;
    }

    @Override
    public void initData() {
        //刷新设置为上拉刷新
        refreshScroll.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // The refreshable view is cast to MyScrollView so it can report raw scroll offsets to
        // onScrollChanged and enable its zoom behaviour.
        MyScrollView refreshableView = (MyScrollView) refreshScroll.getRefreshableView();
        refreshableView.setScrollViewListener(this);
        refreshableView.setZoom(true);
        setData();
        // Height is only known after layout, so the listener waits for the first global layout,
        // unregisters itself so it runs once, and then records rlHead's height.
        rlHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rlHead.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                headHeight = rlHead.getHeight();
            }
        });
        // Starts the asynchronous detail request; the views stay empty until its callback fills
        // them.
        httpData();
        initListener();
    }

    private void initListener() {
        refreshScroll.setOnMoveDownListener(this);
        // Only the pull-up handler does work, since the mode set in initData allows refreshing
        // from the end only.
        refreshScroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //上拉时通知加载下一页
                EventBus.getDefault().post("page");
                // The refresh indicator is closed right after posting, without waiting for any
                // page to finish loading.
                refreshScroll.onRefreshComplete();
            }
        });
    }

    /**
     * Builds the request in two layers. The inner map holds the brand id from the "brand_id"
     * intent extra (0 if absent), the stored uid and user token (empty strings if not logged in)
     * and a formatted time. From one MapUtils string it derives sign_c (MD5 of that string plus
     * Constants.SIGN_SECRET_KEY) and send_u_e (the AES-encrypted string); the stored token goes
     * alongside, outside the signature.
     */
    private void httpData() {

        Map<String, String> map = new HashMap<>();
        map.put("brand", getIntent().getIntExtra("brand_id", 0) + "");
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));//用户id可以为空
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));//用户token可以为空
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> map1 = new HashMap<>();
        map1.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        map1.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        map1.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class).BrandDetails(map1).enqueue(new Callback<BaseJson<BrandDetailsBean>>() {
            @Override
            public void onResponse(Call<BaseJson<BrandDetailsBean>> call, Response<BaseJson<BrandDetailsBean>> response) {
                // A null body, as Retrofit gives for non-2xx responses, leaves the screen
                // unchanged with no message.
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        bean = response.body().getData();
                        Glide.with(mInstance).load(Constants.IP1 + bean.getBrand_image()).diskCacheStrategy(DiskCacheStrategy.RESULT).into(ivGoodsImage);
                        tvName.setText(bean.getName());
                        tvGoodsName.setText(bean.getName());
                        tvContent.setText(bean.getDesc());
                        // is_follow 0 shows the "follow" text on a black1 background; 1 shows
                        // "followed" on red. Any other value leaves both views as inflated.
                        if (bean.getIs_follow() == 0) {
                            tvFollow.setText(getResources().getString(R.string.follow));
                            tvAddFollow.setText(getResources().getString(R.string.follow));
                            tvAddFollow.setBackgroundColor(getResources().getColor(R.color.black1));
                        } else if (bean.getIs_follow() == 1) {
                            tvFollow.setText(getResources().getString(R.string.followed));
                            tvAddFollow.setText(getResources().getString(R.string.followed));
                            tvAddFollow.setBackgroundColor(getResources().getColor(R.color.red));
                        }
                        // Strips are only built when the server sends a non-empty list; otherwise
                        // their containers keep their layout contents.
                        if (bean.getNew_products() != null && bean.getNew_products().size() > 0) {
                            newProductList.addAll(bean.getNew_products());
                            setNewSelection(newProductList);
                        }
                        if (bean.getHot_style() != null && bean.getHot_style().size() > 0) {
                            hotList.addAll(bean.getHot_style());
                            setHotSale(hotList);
                        }
                        // Each shop becomes one tab. Its name goes to mDatas and its cate_id to
                        // mIdList, so index i in both lists describes the same shop.
                        if (bean.getShops().size() > 0) {
                            //添加数据到数据源
                            for (int i = 0; i < bean.getShops().size(); i++) {
                                mDatas.add(bean.getShops().get(i).getName());
                                mIdList.add(bean.getShops().get(i).getCate_id() + "");
                            }

                            if (mIdList.size() > 0) {
                                // Fragment i is given mIdList[i], the brand id and
                                // getShops()[i].getShop(), relying on mIdList being built in the
                                // same order as getShops().
                                for (int i = 0; i < mIdList.size(); i++) {
                                    //实例化Fragment
                                    mFragments.add(SelectionBigNamesFragment.newInstance(mIdList.get(i), getIntent().getIntExtra("brand_id", 0), bean.getShops().get(i).getShop()));
                                }
                                // With fewer than 5 tabs they share the width in fixed mode; with
                                // 5 or more the TabLayout keeps whatever mode its layout defines.
                                if (mIdList.size() < 5) {
                                    tab.setTabMode(TabLayout.MODE_FIXED);
                                }
                                // Setting the offscreen limit to the page count keeps every
                                // fragment alive, so switching tabs does not recreate pages.
                                viewPager.setOffscreenPageLimit(mFragments.size());
                                viewPager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mDatas));
                                tab.setupWithViewPager(viewPager);
                                tab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.rb_white)));
                            }
                        }
                    } else {
                        // A non-success code shows the server's message and leaves the screen
                        // empty.
                        ToastUtils.show(mInstance, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson<BrandDetailsBean>> call, Throwable t) {
                // Network or parse failures are turned into a user message by ThrowableHandler.
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });

    }

    /**
     * Rebuilds the hot-sale strip by clearing it, then inflating one item view per entry with
     * image, price and struck-through original price. Each item gets a click listener holding its
     * index into hotList.
     */
    private void setHotSale(List<BrandDetailsBean.HotStyleBean> bean) {
        llHotSale.removeAllViews();
        for (int i = 0; i < bean.size(); i++) {
            View view = View.inflate(mInstance, R.layout.lv_item_selection_big_names, null);
            ImageView ivGoodsImage = view.findViewById(R.id.iv_goods_image);
            TextView tvGoodsPrice = view.findViewById(R.id.tv_goods_price);
            TextView tvMarketPrice = view.findViewById(R.id.tv_market_price);

            Glide.with(mInstance).load(Constants.IP1 + bean.get(i).getGoods_image()).placeholder(R.drawable.ic_big_brand).into(ivGoodsImage);
            tvGoodsPrice.setText("¥" + bean.get(i).getPrice());
            // An original price of exactly "0.00" is not shown, and the market-price view keeps
            // its inflated text; any other string is shown with a yen sign.
            if (!"0.00".equals(bean.get(i).getOriginal_price())) {
                tvMarketPrice.setText("¥" + bean.get(i).getOriginal_price());
            }
            // setFlags replaces all paint flags with these two, so the text is struck through and
            // anti-aliased even when no price was set.
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            llHotSale.setLayoutParams(lp);
            llHotSale.setOrientation(LinearLayout.HORIZONTAL);
            lp.setMargins(0, 10, 0, 10);
            llHotSale.addView(view);
            view.setOnClickListener(new HotSaleItemClickListener(i));
        }
    }

    /**
     * Remembers its item's index and, on click, opens GoodsDetailsActivity with that hotList
     * entry's id as "goodsId" and its image path as "image".
     */
    private class HotSaleItemClickListener implements View.OnClickListener {
        int position;

        HotSaleItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The detail screen opens only when ButtonUtils.isFastDoubleClick() returns true.
            if (ButtonUtils.isFastDoubleClick()) {
                startActivity(new Intent(mInstance, GoodsDetailsActivity.class)
                        .putExtra("goodsId", hotList.get(position).getId())
                        .putExtra("image", hotList.get(position).getGoods_image()));
            }
        }
    }

    /**
     * Works like setHotSale but fills llCarefulSelection from the new-products list, with 6
     * horizontal margin. Its listeners index into newProductList.
     */
    private void setNewSelection(List<BrandDetailsBean.NewProductsBean> bean) {
        llCarefulSelection.removeAllViews();
        for (int i = 0; i < bean.size(); i++) {
            View view = View.inflate(mInstance, R.layout.lv_item_selection_big_names, null);
            ImageView ivGoodsImage = view.findViewById(R.id.iv_goods_image);
            TextView tvGoodsPrice = view.findViewById(R.id.tv_goods_price);
            TextView tvMarketPrice = view.findViewById(R.id.tv_market_price);

            Glide.with(mInstance).load(Constants.IP1 + bean.get(i).getGoods_image()).placeholder(R.drawable.ic_big_brand).into(ivGoodsImage);
            tvGoodsPrice.setText("¥" + bean.get(i).getPrice());
            if (!"0.00".equals(bean.get(i).getOriginal_price())) {
                tvMarketPrice.setText("¥" + bean.get(i).getOriginal_price());
            }
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            llCarefulSelection.setLayoutParams(lp);
            llCarefulSelection.setOrientation(LinearLayout.HORIZONTAL);
            lp.setMargins(6, 10, 6, 10);
            llCarefulSelection.addView(view);
            view.setOnClickListener(new NewProductItemClickListener(i));
        }

    }

    /**
     * Counterpart of HotSaleItemClickListener for the new-products strip, reading newProductList
     * at the stored index.
     */
    private class NewProductItemClickListener implements View.OnClickListener {
        int position;

        NewProductItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // As with hot-sale items, navigation happens only when ButtonUtils.isFastDoubleClick()
            // returns true.
            if (ButtonUtils.isFastDoubleClick()) {
                startActivity(new Intent(mInstance, GoodsDetailsActivity.class)
                        .putExtra("goodsId", newProductList.get(position).getId())
                        .putExtra("image", newProductList.get(position).getGoods_image()));
            }
        }
    }


    private void setData() {

    }

    /**
     * Back closes the screen. Both follow views send the same concern request, gated on the click
     * check and on bean having loaded.
     */
    @OnClick({R.id.iv_back, R.id.tv_follow, R.id.tv_add_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_follow:
                if (ButtonUtils.isFastDoubleClick()) {
                    if (bean != null) {
                        if (bean.getIs_follow() == 0) {
                            // Both states call the same request, and the label shown afterwards
                            // comes from the server's returned value, not from is_follow.
                            httpAddFollow();
                        } else if (bean.getIs_follow() == 1) {
                            httpAddFollow();
                        }
                    }
                }
                break;
            case R.id.tv_add_follow:
                if (ButtonUtils.isFastDoubleClick()) {
                    if (bean != null) {
                        if (bean.getIs_follow() == 0) {
                            httpAddFollow();
                        } else if (bean.getIs_follow() == 1) {
                            httpAddFollow();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Signed and encrypted the same way as httpData, except the brand is sent under "brand_id"
     * rather than "brand". A returned 0 means not followed and posts "follow"; 1 means followed
     * and posts "followed". Either way both follow views are updated to match.
     */
    private void httpAddFollow() {
        Map<String, String> map = new HashMap<>();
        map.put("brand_id", getIntent().getIntExtra("brand_id", 0) + "");
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));//用户id可以为空
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));//用户token可以为空
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> map1 = new HashMap<>();
        map1.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        map1.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        map1.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class).BrandConcern(map1).enqueue(new Callback<BaseJson<Integer>>() {
            @Override
            public void onResponse(Call<BaseJson<Integer>> call, Response<BaseJson<Integer>> response) {
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        if (response.body().getData() == 0) {
                            EventBus.getDefault().post("follow");
                            tvFollow.setText(getResources().getString(R.string.follow));
                            tvAddFollow.setText(getResources().getString(R.string.follow));
                            tvAddFollow.setBackgroundColor(getResources().getColor(R.color.black1));
                        } else if (response.body().getData() == 1) {
                            EventBus.getDefault().post("followed");
                            tvFollow.setText(getResources().getString(R.string.followed));
                            tvAddFollow.setText(getResources().getString(R.string.followed));
                            tvAddFollow.setBackgroundColor(getResources().getColor(R.color.red));
                        }
                    } else if (response.body().getCode() == Constants.RELOGIN) {
                        DialogUtils.showSettingDialog(mInstance, 3, response.body().getMsg());
                    } else {
                        ToastUtils.show(mInstance, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson<Integer>> call, Throwable t) {
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    /**
     * Called on each scroll with the current vertical offset. It fades the title bar in over the
     * range (height, imageHeight] and moves the tab bar into llHover once the offset reaches
     * searchLayoutTop.
     */
    @Override
    public void onScrollChanged(int scrollY) {
        // Queues a one-shot measurement: after the next layout, searchLayoutTop becomes linear's
        // height plus 140dp in pixels. For example, with a 600px header on a 3x screen that is 600
        // + 420 = 1020.
        linear.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                searchLayoutTop = linear.getHeight() + DensityUtils.dp2px(mInstance, 140);
                linear.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // At or above the top, the title bar is fully transparent and its name and follow views
        // are hidden.
        if (scrollY <= 0) {   //设置标题的背景颜色
            rlHead.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
            tvName.setVisibility(View.INVISIBLE);
            tvFollow.setVisibility(View.INVISIBLE);

        } else if (scrollY > 0 && scrollY <= height) {   //滑动距离不超过height时，标题栏保持透明
            tvName.setVisibility(View.INVISIBLE);
            tvFollow.setVisibility(View.INVISIBLE);

            rlHead.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));

        } else if (scrollY > height && scrollY <= imageHeight) {
            // Linear fade between the two thresholds. For scrollY 150: (150-140)/(160-140) = 0.5,
            // alpha 127.5, cast to 127; at 160 alpha reaches 255.
            float scale = (float) (scrollY - height) / (imageHeight - height);
            float alpha = (255 * scale);
            //文字逐渐显示  背景颜色逐渐颜色加深
            rlHead.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));

            tvName.setVisibility(View.VISIBLE);
            tvFollow.setVisibility(View.VISIBLE);
        } else {
            rlHead.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
            tvName.setVisibility(View.VISIBLE);
            tvFollow.setVisibility(View.VISIBLE);
            rlHead.setAlpha(1f);
        }

        // Until the first measurement sets searchLayoutTop, the tab bar stays where it is.
        if (searchLayoutTop != 0) {
            //实现悬浮固定在顶部，去掉就不固定了
            if (scrollY >= searchLayoutTop) {
                // The parent check makes the move happen only on crossing the threshold, not on
                // every scroll event.
                if (tab.getParent() != llHover) {
                    // A view that still has a parent cannot be added to another one, so the tab is
                    // removed from its current container before being added to the other.
                    llVisible.removeView(tab);
                    llHover.addView(tab);
                    llHover.setBackgroundColor(getResources().getColor(R.color.white));
                }
            } else {
                if (tab.getParent() != llVisible) {
                    llHover.removeView(tab);
                    llVisible.addView(tab);
                    // Back in content, the hover container switches to rb_white.
                    llHover.setBackgroundColor(getResources().getColor(R.color.rb_white));
                }
            }
        }

    }

    /**
     * Required by OnMoveDownListener; moves of the pull-to-refresh view are ignored here.
     */
    @Override
    public void onMove(int oldScrollValue) {
    }
}
