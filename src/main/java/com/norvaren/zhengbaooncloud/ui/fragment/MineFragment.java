/*
 * Builds the signed-in user's personal centre screen: a header with avatar, name and membership
 * labels, order-count badges, coupon, points and red-package totals, a grid of eight menu entries,
 * a banner ad and a reward-video button. onResume reads the stored uid and either resets the
 * screen to its logged-out look or checks the token time, then fetches profile, customer-service
 * and poster data through signed, encrypted Retrofit calls. Profile responses update the views and
 * write many values to SharedPreferences, and the menu adapter is rebuilt from the fields they set
 * (vip, level_id, max_level, f_distribution). Grid and view clicks go to the login screen while
 * uid is empty; otherwise they open the matching activity or start a server check. The three
 * share-listener callbacks use the customer-service data loaded earlier, and the banner ad is
 * destroyed and reloaded on every resume.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.MainActivity;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.MenuAdapter;
import com.norvaren.zhengbaooncloud.base.BaseFragment;
import com.norvaren.zhengbaooncloud.base.GetToken;
import com.norvaren.zhengbaooncloud.bean.ApplyBusinessBean;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.CustomServiceBean;
import com.norvaren.zhengbaooncloud.bean.PersonDataBean1;
import com.norvaren.zhengbaooncloud.bean.PosterBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.interfaces.HttpListener;
import com.norvaren.zhengbaooncloud.interfaces.WXCircleShareListener;
import com.norvaren.zhengbaooncloud.interfaces.WXShareListener;
import com.norvaren.zhengbaooncloud.interfaces.XCXShareListener;
import com.norvaren.zhengbaooncloud.ui.activity.AddressManagementActivity;
import com.norvaren.zhengbaooncloud.ui.activity.AfterSaleListActivity;
import com.norvaren.zhengbaooncloud.ui.activity.ApplyBusinessActivity;
import com.norvaren.zhengbaooncloud.ui.activity.ApplyBussinessPayActivity;
import com.norvaren.zhengbaooncloud.ui.activity.BusinessCenter1Activity;
import com.norvaren.zhengbaooncloud.ui.activity.BuyVipActivity;
import com.norvaren.zhengbaooncloud.ui.activity.LoginActivity;
import com.norvaren.zhengbaooncloud.ui.activity.MarketCenterActivity;
import com.norvaren.zhengbaooncloud.ui.activity.MyCollectionActivity;
import com.norvaren.zhengbaooncloud.ui.activity.MyConcernedBrandsActivity;
import com.norvaren.zhengbaooncloud.ui.activity.MyCouponActivity;
import com.norvaren.zhengbaooncloud.ui.activity.MyOrderListActivity;
import com.norvaren.zhengbaooncloud.ui.activity.MyPointsActivity;
import com.norvaren.zhengbaooncloud.ui.activity.MyQRCodeActivity;
import com.norvaren.zhengbaooncloud.ui.activity.MyRedPackageActivity;
import com.norvaren.zhengbaooncloud.ui.activity.PersonInformationActivity;
import com.norvaren.zhengbaooncloud.ui.activity.SettingActivity;
import com.norvaren.zhengbaooncloud.ui.activity.ShareActivity;
import com.norvaren.zhengbaooncloud.ui.activity.WebViewActivity;
import com.norvaren.zhengbaooncloud.utils.ACache;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
import com.norvaren.zhengbaooncloud.utils.ContactUsDialogUtils;
import com.norvaren.zhengbaooncloud.utils.DensityUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StatusBarUtil;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.MyGridView;
import com.mob.adsdk.AdSdk;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 个人中心
 */

public class MineFragment extends BaseFragment implements WXShareListener, WXCircleShareListener, XCXShareListener, HttpListener {

    /**
     * Log tag used by the banner and reward-video ad callbacks at the end of the class.
     */
    private static final String TAG = MainActivity.class.getSimpleName();
    @BindView(R.id.iv_head_image)
    CircleImageView ivHeadImage;

    @BindView(R.id.ll_wait_payment)
    LinearLayout llWaitPayment;
    @BindView(R.id.ll_deliver_goods)
    LinearLayout llDeliverGoods;
    @BindView(R.id.ll_receiving_goods)
    LinearLayout llReceivingGoods;
    @BindView(R.id.ll_completed)
    LinearLayout llCompleted;
    @BindView(R.id.ll_after_sale)
    LinearLayout llAfterSale;
    /**
     * The four order badges are set to INVISIBLE rather than GONE when their count is zero, so
     * they keep their space in the layout.
     */
    @BindView(R.id.tv_pay_num)
    TextView tvPayNum;
    @BindView(R.id.tv_deliver_goods_num)
    TextView tvDeliverGoodsNum;
    @BindView(R.id.tv_receiving_goods_num)
    TextView tvReceivingGoodsNum;
    @BindView(R.id.tv_evaluate_goods_num)
    TextView tvEvaluateGoodsNum;
    @BindView(R.id.ll_my_coupon)
    LinearLayout llMyCoupon;
    @BindView(R.id.ll_my_points)
    LinearLayout llMyPoints;
    @BindView(R.id.ll_my_redPackage)
    LinearLayout llMyRedPackage;
    @BindView(R.id.gv_menu)
    MyGridView gvMenu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_vip_upgrade)
    TextView tvVipUpgrade;
    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.tv_after_sale)
    TextView tvAfterSale;
    @BindView(R.id.tv_completed)
    TextView tvCompleted;
    @BindView(R.id.my_coupon)
    TextView myCoupon;
    @BindView(R.id.my_points)
    TextView myPoints;
    @BindView(R.id.my_red_package)
    TextView myRedPackage;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_other)
    ImageView ivOther;
    /**
     * Replaced with a new instance after each successful profile response, because the grid's look
     * depends on constructor values that change with the user's level.
     */
    private MenuAdapter menuAdapter;
    /**
     * Updated only when the server sends a non-null nickname, so an earlier value stays if a later
     * response omits it.
     */
    private String nickName;
    /**
     * Menu labels in display order; the position switch in initListener relies on this exact
     * order, so adding or reordering entries means updating both places.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Empty string means logged out; it is re-read from preferences on every onResume, and all
     * click handlers check it first.
     */
    private String uid = "";
    /**
     * Member type passed to MenuAdapter and tested by the apply-business menu entry and the header
     * labels; it starts from the "vip" preference and is then replaced by the server's position
     * value.
     */
    private int vip = 0;
    /**
     * Full avatar URL from the last profile response, after the server path has been prefixed with
     * Constants.IP1 when needed.
     */
    private String url;
    /**
     * Starts at -1, which matches neither the 0–1 nor the 2–4 branch of the upgrade click, so that
     * click does nothing until a profile response arrives.
     */
    private int level_id = -1;
    /**
     * Disk cache that holds the poster list and rule; onResume reads it to decide whether to call
     * httpPoster.
     */
    private ACache mACache;
    /**
     * Stays null until getCustomeService succeeds; each of the three share callbacks does nothing
     * while it is null.
     */
    private CustomServiceBean customServiceBean;
    private int porert = 0;
    /**
     * Defaults to 3 for the first adapter build and is replaced by the server's f_distribution
     * once a profile arrives.
     */
    private int f_distribution = 3;
    /**
     * Defaults to 0, so the whole membership-label block in getPersonData is skipped until the
     * server reports a value above zero.
     */
    private int max_level;
    /**
     * The banner currently on screen, kept so destroyBannerAd can release it before a new one
     * loads or when the view goes away.
     */
    private AdSdk.BannerAd mBannerAd;
    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;
    /**
     * Starts a reward video on each tap; the listener is attached in initData.
     */
    @BindView(R.id.btn_reward)
    Button mBtnReward;
    /**
     * Runs once the layout is bound, since it sets text and images on bound views; initData and
     * initListener then fill the grid and attach its click handler.
     */
    @Subscribe
    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // The cache is opened here because onResume reads the poster list from it.
        mACache = ACache.get(mActivity);
        //注册刷新数据接口
        EventBus.getDefault().register(this);
        // Fits the status-bar spacer view to the activity; onHiddenChanged repeats this each time
        // the fragment is shown again.
        StatusBarUtil.setStatusBar(mActivity, statusTv);
        tvTitle.setText(getResources().getString(R.string.rb_mine));

        // This screen has no back arrow, and the right-hand icon becomes the settings button
        // handled by onViewClicked.
        ivBack.setVisibility(View.GONE);
        ivOther.setImageResource(R.drawable.ic_my_setting);
        initData();
        initListener();

    }

    /**
     * EventBus string events delivered on the main thread; both "updatePrice" and "login" trigger
     * a profile reload without the token-time check that httpPersonData makes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String string) {
        if ("updatePrice".equals(string)) {
            getPersonData();
        }
        if ("login".equals(string)) {
            getPersonData();
        }

    }

    /**
     * When the fragment is shown again after being hidden, it refreshes the status bar and, if
     * someone is logged in, reloads the profile directly.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.setStatusBar(mActivity, statusTv);
            if (!uid.equals("")) {
                getPersonData();
            }
        }
    }

    /**
     * Creates the menu labels and the first adapter from preference values, before any server data
     * exists.
     */
    private void initData() {
        // This GetToken instance gets the fragment as its HttpListener, so success and onFail
        // below are its callbacks.
        GetToken getToken = new GetToken();
        getToken.setHttpListener(this);

        mList.add(getResources().getString(R.string.QR_code));
        mList.add(getResources().getString(R.string.source_material));
        mList.add(getResources().getString(R.string.receiving_address));
        mList.add(getResources().getString(R.string.my_collection));
        mList.add(getResources().getString(R.string.concerned_brands));
        mList.add(getResources().getString(R.string.contact_us));
        mList.add(getResources().getString(R.string.apply_business));
        mList.add(getResources().getString(R.string.help_center));

        // A missing "vip" preference is treated as 0; a non-numeric stored value would make
        // parseInt throw.
        if (SharedPreferencesUtils.getString(mActivity, "vip", "").equals("")) {
            vip = 0;
        } else {
            vip = Integer.parseInt(SharedPreferencesUtils.getString(mActivity, "vip", ""));
        }
        // The first build uses the default level fields (porert 0, f_distribution 3, level_id -1,
        // max_level 0) until getPersonData replaces them.
        menuAdapter = new MenuAdapter(mActivity, mList, vip, porert, f_distribution, level_id, max_level);
        gvMenu.setAdapter(menuAdapter);

        //激励视频
        mBtnReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRewardVideoAd();
            }
        });
    }

    /**
     * Runs on every return to the screen, so login or logout done elsewhere is picked up here
     * through the uid preference.
     */
    @Override
    public void onResume() {
        super.onResume();
        // uid must be refreshed before the branch below and before any click handler reads it.
        uid = SharedPreferencesUtils.getString(mActivity, "uid", "");
        if (!uid.equals("")) {
            httpPersonData();
            // Posters are fetched only when the cached list is missing or empty, which also covers
            // the case where the cache entry has expired.
            List<PosterBean.Images> posterData = (List<PosterBean.Images>) mACache.getAsObject("posterData");
            if (null == posterData || posterData.size() <= 0) {
                httpPoster();
            }
        } else {
            // Logged-out state: the header shows the login prompt and default avatar, and every
            // badge and membership label is hidden.
            tvMobile.setText(getResources().getString(R.string.now_login));
            ivHeadImage.setImageResource(R.drawable.ic_default_head_image);
            tvPayNum.setVisibility(View.INVISIBLE);
            tvDeliverGoodsNum.setVisibility(View.INVISIBLE);
            tvReceivingGoodsNum.setVisibility(View.INVISIBLE);
            tvEvaluateGoodsNum.setVisibility(View.INVISIBLE);
            tvVipUpgrade.setVisibility(View.INVISIBLE);
            tvTime.setVisibility(View.GONE);
            tvVipName.setVisibility(View.GONE);
            ivVip.setVisibility(View.INVISIBLE);
        }
        // Destroying first keeps only one banner held in mBannerAd when onResume runs repeatedly.
        destroyBannerAd();
        loadBannerAd();
    }

    /**
     * Decides whether the stored token must be refreshed before any data request is made.
     */
    private void httpPersonData() {
        if (SharedPreferencesUtils.getString(mActivity, "tokenTime", "").equals("")) {

            GetToken.getToken();

        } else {
            // Logs both sides of the comparison below; Long.valueOf throws if the stored tokenTime
            // is not numeric.
            Log.d("-----", Long.valueOf(StringUtils.data(StringUtils.getSystemTime1())) + "----" + Long.valueOf(SharedPreferencesUtils.getString(mActivity, "tokenTime", "")));
            // If the converted current time is greater than the stored tokenTime (say 1001 against
            // 1000) the token is refreshed, and data loading waits for the success callback; equal
            // or smaller values load data straight away.
            if (Long.valueOf(StringUtils.data(StringUtils.getSystemTime1())) > Long.valueOf(SharedPreferencesUtils.getString(mActivity, "tokenTime", ""))) {

                GetToken.getToken();
            } else {

                getPersonData();
                getCustomeService();
            }
        }
    }

    /**
     * Loads the profile and pushes it into the header, badges, totals, menu grid and many
     * preference keys.
     */
    private void getPersonData() {

        // Fields that are signed and encrypted; the time entry makes each request's signature
        // differ.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        // Request body: user_id and userToken are also sent in plain form here, next to the
        // signature and the encrypted copy.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        // sign_c is the MD5 of the map string with Constants.SIGN_SECRET_KEY appended, so the map
        // string must be built the same way for both entries.
        params.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        // send_u_e carries the same map string encrypted with AESUtils.
        params.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        params.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));

        Call<BaseJson<PersonDataBean1>> call = HttpService.getRetrofit().create(DataService.class).PersonData(params);
        call.enqueue(new Callback<BaseJson<PersonDataBean1>>() {
            @Override
            public void onResponse(Call<BaseJson<PersonDataBean1>> call, Response<BaseJson<PersonDataBean1>> response) {

                // A null body skips to the else branch, which shows the cached avatar and nickname
                // instead.
                if (response.body() != null && !response.body().equals("")) {

                    if (response.body().getCode() == Constants.SUCCESS) {
                        // Stops the update if the bound views are null when the response arrives,
                        // since every step below writes to views.
                        if (ivHeadImage == null) {
                            return;
                        }
                        PersonDataBean1 data = response.body().getData();
                        // The nickname is kept in the field so the phone branch below can decide
                        // which label to show.
                        if (data.getNickname() != null) {
                            nickName = data.getNickname();
                        }
                        // Label rule: no nickname shows the phone; otherwise the "nickName"
                        // preference wins if it is non-empty, else the fresh nickname. The
                        // preference is overwritten further down, so at this point it still holds
                        // the value stored earlier.
                        if (data.getPhone() != null) {
                            String phone = data.getPhone();
                            if (nickName == null || nickName.equals("")) {
                                tvMobile.setText(phone);
                            } else {
                                if (SharedPreferencesUtils.getString(mActivity, "nickName", "").equals("")) {
                                    tvMobile.setText(nickName);
                                } else {
                                    tvMobile.setText(SharedPreferencesUtils.getString(mActivity, "nickName", ""));
                                }
                            }
                        }

                        // An empty avatar string leaves both the image and the saved head_url
                        // unchanged.
                        if (data.getAvatar_url() != null) {
                            String headImage = data.getAvatar_url();
                            if (!headImage.equals("")) {
                                // Values containing "http" are used as full URLs; any other value,
                                // such as "/upload/a.jpg", becomes Constants.IP1 +
                                // "/upload/a.jpg".
                                if (headImage.contains("http")) {
                                    url = headImage;
                                } else {
                                    url = Constants.IP1 + headImage;
                                }
                                SharedPreferencesUtils.saveString(mActivity, "head_url", url);
                                Picasso.with(mActivity).load(url).placeholder(R.drawable.ic_default_head_image).into(ivHeadImage);
                            }
                        }
                        // Saved as the server sent them, even when null.
                        SharedPreferencesUtils.saveString(mActivity, "nickName", (data.getNickname()));
                        SharedPreferencesUtils.saveString(mActivity, "mobile", (data.getPhone()));

                        // position and f_distribution arrive as strings; each must be numeric or
                        // parseInt throws and the rest of this update is skipped.
                        if (data.getPosition() != null) {
                            vip = Integer.parseInt(data.getPosition());
                        }
                        if (data.getF_distribution() != null) {
                            f_distribution = Integer.parseInt(data.getF_distribution());
                        }

                        // level_id and max_level are copied without null checks, unlike the two
                        // string fields above.
                        level_id = data.getLevel_id();
                        max_level = data.getMax_level();
                        // vip, max_level and the other values are stored as strings; initData
                        // reads "vip" back when the fragment is next created.
                        SharedPreferencesUtils.saveString(mActivity, "max_level", max_level + "");
                        SharedPreferencesUtils.saveString(mActivity, "vip", (vip + ""));
                        SharedPreferencesUtils.saveString(mActivity, "porert", (porert + ""));
                        SharedPreferencesUtils.saveString(mActivity, "price", data.getPrice());
                        SharedPreferencesUtils.saveString(mActivity, "pool", data.getPool());
                        SharedPreferencesUtils.saveString(mActivity, "bond", data.getNote_price());
                        SharedPreferencesUtils.saveString(mActivity, "userName", data.getUsername());
                        SharedPreferencesUtils.saveString(mActivity, "id_card", data.getId_card());
                        SharedPreferencesUtils.saveString(mActivity, "team", data.getPush_count());

                        // A fresh adapter gets the new vip, f_distribution, level_id and
                        // max_level, which the old one cannot pick up after construction.
                        menuAdapter = new MenuAdapter(mActivity, mList, vip, porert, f_distribution, level_id, max_level);
                        gvMenu.setAdapter(menuAdapter);
                        menuAdapter.notifyDataSetChanged();

                        // The labels change only when max_level is above zero; otherwise they keep
                        // their previous text and visibility.
                        if (max_level > 0) {
                            if (vip == 1) {
                                //vip会员
                                switch (level_id) {
                                    // Case 0 has no break and falls through to case 1, so both
                                    // show the not-yet-member labels and hide the expiry time.
                                    case 0:
                                        //未开通会员
                                    case 1:
                                        tvVipName.setText("会员");
                                        tvVipUpgrade.setText("开通会员");
                                        tvTime.setVisibility(View.GONE);
                                        break;
                                    // Levels 2 to 4 show the end date followed by "到期", or an
                                    // empty time when the date string is empty; both branches of
                                    // the level 4 test set the same upgrade text.
                                    case 2:
                                    case 3:
                                    case 4:
                                        tvVipName.setText("会员：");
                                        // getLevel_end_time_date must not be null here, since
                                        // equals is called on it.
                                        if (data.getLevel_end_time_date().equals("")) {
                                            tvTime.setText("");
                                        } else {
                                            tvTime.setText(data.getLevel_end_time_date() + "到期");
                                        }
                                        if (level_id == 4) {
                                            tvVipUpgrade.setText("会员续费");
                                        } else {
                                            tvVipUpgrade.setText("会员续费");
                                        }

                                        break;
                                }
                                // These lines run after the switch for every vip 1 user, so tvTime
                                // becomes visible again even after case 0 or 1 hid it; a level_id
                                // outside 0–4 keeps the old texts but still shows the views.
                                tvVipUpgrade.setVisibility(View.VISIBLE);
                                tvTime.setVisibility(View.VISIBLE);
                                tvVipName.setVisibility(View.VISIBLE);
                            } else if (vip == 2) {
                                tvTime.setVisibility(View.VISIBLE);
                                tvVipUpgrade.setVisibility(View.GONE);
                                tvVipName.setVisibility(View.VISIBLE);
                                if (data.getStore_end_time_date().equals("")) {
                                    tvTime.setText("");
                                    tvVipName.setText(data.getUser_level_text()+"");
                                } else {
                                    tvVipName.setText(data.getUser_level_text() + "：");
                                    tvTime.setText(data.getStore_end_time_date() + "到期");
                                }

                            }
                        }
                        // Each of the four order counts shows its badge only when it is non-zero,
                        // for example 3 becomes "3" and 0 hides the badge.
                        if (data.getOrder1() != 0) {
                            tvPayNum.setVisibility(View.VISIBLE);
                            tvPayNum.setText(data.getOrder1() + "");
                        } else {
                            tvPayNum.setVisibility(View.INVISIBLE);
                        }

                        if (data.getOrder2() != 0) {
                            tvDeliverGoodsNum.setVisibility(View.VISIBLE);
                            tvDeliverGoodsNum.setText(data.getOrder2() + "");
                        } else {
                            tvDeliverGoodsNum.setVisibility(View.INVISIBLE);
                        }

                        if (data.getOrder3() != 0) {
                            tvReceivingGoodsNum.setVisibility(View.VISIBLE);
                            tvReceivingGoodsNum.setText(data.getOrder3() + "");
                        } else {
                            tvReceivingGoodsNum.setVisibility(View.INVISIBLE);
                        }

                        if (data.getOrder4() != 0) {
                            tvEvaluateGoodsNum.setVisibility(View.VISIBLE);
                            tvEvaluateGoodsNum.setText(data.getOrder4() + "");
                        } else {
                            tvEvaluateGoodsNum.setVisibility(View.INVISIBLE);
                        }
                        // Totals are written on every successful response, with no visibility
                        // change.
                        myCoupon.setText(data.getCoupons_num() + "");
                        myPoints.setText(data.getScore() + "");
                        myRedPackage.setText(data.getCouponsred_num());
                    } else if (response.body().getCode() == Constants.RELOGIN) {
                        DialogUtils.showSettingDialog(mActivity, 3, response.body().getMsg());
                    }

                } else {
                    // With no body, the header falls back to the avatar URL and nickname saved by
                    // an earlier successful response.
                    Picasso.with(mActivity).load(SharedPreferencesUtils.getString(mActivity, "head_url", "")).placeholder(R.drawable.ic_default_head_image).into(ivHeadImage);
                    tvMobile.setText(SharedPreferencesUtils.getString(mActivity, "nickName", ""));
                }
            }

            @Override
            public void onFailure(Call<BaseJson<PersonDataBean1>> call, Throwable t) {

                // Network or parse failures show the handled throwable's message with "===="
                // appended.
                ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(t).message + "====");
            }
        });

    }

    /**
     * Loads the customer-service record used by the three share callbacks; it is signed and
     * encrypted the same way as the profile request but without the plain user fields.
     */
    private void getCustomeService() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> params = new HashMap<>();
        params.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        params.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        params.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));

        Call<BaseJson<CustomServiceBean>> call = HttpService.getRetrofit().create(DataService.class).customService(params);
        call.enqueue(new Callback<BaseJson<CustomServiceBean>>() {
            @Override
            public void onResponse(Call<BaseJson<CustomServiceBean>> call, Response<BaseJson<CustomServiceBean>> response) {
                // Only a success code stores the record; other codes and failures leave
                // customServiceBean as it was, possibly null.
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        customServiceBean = response.body().getData();
                    }
                }
            }

            // Failures are ignored, so the share callbacks stay inactive until a later load
            // succeeds.
            @Override
            public void onFailure(Call<BaseJson<CustomServiceBean>> call, Throwable t) {

            }
        });
    }

    /**
     * 海报列表
     */
    private void httpPoster() {
        // Same signed and encrypted parameters as the other requests.
        Map<String, String> map = new HashMap<>();
        //参数
        map.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> params = new HashMap<>();
        params.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        params.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        params.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));

        Call<BaseJson<PosterBean>> call = HttpService.getRetrofit().create(DataService.class).posterList(params);
        call.enqueue(new Callback<BaseJson<PosterBean>>() {
            @Override
            public void onResponse(Call<BaseJson<PosterBean>> call, Response<BaseJson<PosterBean>> response) {
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        PosterBean data = response.body().getData();
                        List<PosterBean.Images> posterData = new ArrayList<PosterBean.Images>();
                        // Each image is copied into a new Images object holding only its id and a
                        // full URL, so the cached list keeps no other fields.
                        for (int i = 0; i < data.getImages().size(); i++) {
                            PosterBean.Images images = new PosterBean.Images();
                            images.setId(data.getImages().get(i).getId());
                            // Image paths from this response are always prefixed with
                            // Constants.IP1, with no check for an existing "http" prefix as the
                            // avatar code has.
                            images.setLimage(Constants.IP1 + data.getImages().get(i).getLimage());
                            posterData.add(images);
                        }
                        // The list and the rule are cached under "posterData" and "rule" with 60 *
                        // 60 = 3600 as the save-time argument; once the entry is gone, onResume
                        // asks for posters again.
                        mACache.put("posterData", (Serializable) posterData, 60 * 60);
                        mACache.put("rule", data.getRule(), 60 * 60);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson<PosterBean>> call, Throwable t) {

            }
        });
    }


    /**
     * Attaches the menu-grid click handler and registers this fragment as the three share
     * listeners on a ContactUsDialogUtils instance.
     */
    private void initListener() {
        ContactUsDialogUtils utils = new ContactUsDialogUtils();
        utils.setWxCircleShareListener(this);
        utils.setWxShareListener(this);
        utils.setXcxShareListener(this);

        // Positions follow the order of mList built in initData.
        gvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The menu reacts only when ButtonUtils.isFastDoubleClick returns true; a false
                // result ignores the tap.
                if (ButtonUtils.isFastDoubleClick()) {
                    // Any menu tap while logged out opens the login screen.
                    if (uid.equals("")) {
                        mActivity.goToActivity(LoginActivity.class);
                    } else {
                        switch (position) {
                            case 0:   //二维码
                                mActivity.goToActivity(MyQRCodeActivity.class);
                                break;
                            case 1:  //营销素材
                                mActivity.goToActivity(ShareActivity.class);

                                break;
                            case 2: //收货地址
                                mActivity.goToActivity(AddressManagementActivity.class);
                                break;

                            case 3: //我的收藏
                                mActivity.goToActivity(MyCollectionActivity.class);
                                break;
                            case 4:  //关注品牌
                                mActivity.goToActivity(MyConcernedBrandsActivity.class);
                                break;
                            case 5:  //联系我们

                                // The contact entry calls the static showDialog with a null second
                                // argument.
                                ContactUsDialogUtils.showDialog(mActivity, null);
                                break;
                            // The apply-business entry branches on vip: 1 checks the application
                            // on the server, 2 and 3 open their centre screens, 0 opens the help
                            // page, and any other value does nothing.
                            case 6:  //申请商家
                                if (vip == 1) {  //普通会员
                                    httpIsApply();
                                } else if (vip == 2) {   //商家会员
                                    mActivity.goToActivity(BusinessCenter1Activity.class);
                                } else if (vip == 3) {   //市场会员
                                    mActivity.goToActivity(MarketCenterActivity.class);
                                } else if (vip == 0) { //未开通会员状态
                                    jumpActivity();
                                }
                                break;

                            // The help-centre entry shares jumpActivity with the vip 0 case above.
                            case 7:  //帮助中心
                                jumpActivity();
                                break;


                        }
                    }
                }
            }
        });
    }


    /**
     * Opens the web view titled with the help-centre string at Constants.IP plus
     * "index/agreement/ensure".
     */
    private void jumpActivity() {
        startActivity(new Intent(mActivity, WebViewActivity.class).putExtra("title", getResources().getString(R.string.help_center)).putExtra("url", Constants.IP + "index/agreement/ensure"));
    }

    /**
     * 判断是否申请过商家 缴费页面
     */
    private void httpIsApply() {
        // The loading dialog opened here is closed by both callbacks, but only while the activity
        // is not finishing.
        ProgressDialogUtils.createLoadingDialog(mActivity);
        Map<String, String> map = new HashMap<>();
        //参数
        map.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> params = new HashMap<>();
        params.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        params.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        params.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        Call<BaseJson<ApplyBusinessBean>> call = HttpService.getRetrofit().create(DataService.class).isApplyBusiness(params);
        call.enqueue(new Callback<BaseJson<ApplyBusinessBean>>() {
            @Override
            public void onResponse(Call<BaseJson<ApplyBusinessBean>> call, Response<BaseJson<ApplyBusinessBean>> response) {

                // The dialog is closed before any result handling, so every outcome below,
                // including errors, dismisses it.
                if (!mActivity.isFinishing()) {
                    ProgressDialogUtils.cancelLoadingDialog();
                }

                if (response.body() != null && !response.body().equals("")) {


                    if (response.body().getCode() == Constants.SUCCESS) {
                        // An id of "0" means no application yet; ApplyBusinessActivity opens with
                        // status "-1" and the server's store message.
                        if (response.body().getData().getId().equals("0")) {
                            startActivity(new Intent(mActivity, ApplyBusinessActivity.class).putExtra("id", response.body().getData().getId()).putExtra("status", "-1").putExtra("tips", response.body().getData().getStore_mess())); // 未申请状态
                        } else {
                            // Status "2" opens the payment screen with the store class price and
                            // rules and the active list passed as a Serializable extra.
                            if (response.body().getData().getStatus().equals("2")) {
                                startActivity(new Intent(mActivity, ApplyBussinessPayActivity.class).putExtra("id", response.body().getData().getId()).putExtra("money", response.body().getData().getStore_class().getPrice()).putExtra("rules", response.body().getData().getStore_class().getRules()).putExtra("active", (Serializable) response.body().getData().getActive())); //审核通过 需要支付的状态
                            } else {
                                // Any other status is passed as it is to ApplyBusinessActivity
                                // together with the id and store message.
                                startActivity(new Intent(mActivity, ApplyBusinessActivity.class).putExtra("id", response.body().getData().getId()).putExtra("status", response.body().getData().getStatus()).putExtra("tips", response.body().getData().getStore_mess()));   //审核中 审核失败 状态
                            }
                        }

                    } else if (response.body().getCode() == Constants.RELOGIN) {
                        DialogUtils.showSettingDialog(mActivity, 3, response.body().getMsg());
                    } else {
                        ToastUtils.show(mActivity, response.body().getMsg());
                    }

                } else {
                    // A null body is reported with the no-network string.
                    ToastUtils.show(mActivity, getResources().getString(R.string.no_network));
                }
            }

            @Override
            public void onFailure(Call<BaseJson<ApplyBusinessBean>> call, Throwable t) {

                // Failures also close the dialog before showing the handled throwable's message.
                if (!mActivity.isFinishing()) {
                    ProgressDialogUtils.cancelLoadingDialog();
                }

                ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    /**
     * One ButterKnife handler for the header, order shortcuts, wallet items, settings icon and
     * upgrade label.
     */
    @OnClick({R.id.ll_person_data, R.id.ll_wait_payment, R.id.iv_head_image, R.id.iv_other, R.id.ll_deliver_goods, R.id.ll_receiving_goods, R.id.ll_completed, R.id.ll_after_sale, R.id.ll_my_coupon,
            R.id.ll_my_points, R.id.ll_my_redPackage, R.id.tv_vip_upgrade})
    public void onViewClicked(View view) {

        // Any of these taps while logged out opens the login screen instead.
        if (uid.equals("")) {
            mActivity.goToActivity(LoginActivity.class);
        } else {
            switch (view.getId()) {
                // The profile row and the avatar both open the personal information screen.
                case R.id.ll_person_data:
                case R.id.iv_head_image:  //个人信息
                    mActivity.goToActivity(PersonInformationActivity.class);
                    break;
                case R.id.iv_other:
                    //设置
                    mActivity.goToActivity(SettingActivity.class);
                    break;
                // The four order shortcuts open MyOrderListActivity with tag 1 to 4, in the same
                // order as the four badges.
                case R.id.ll_wait_payment:
                    //待付款
                    startActivity(new Intent(mActivity, MyOrderListActivity.class).putExtra("tag", 1));
                    break;
                case R.id.ll_deliver_goods:
                    //待发货
                    startActivity(new Intent(mActivity, MyOrderListActivity.class).putExtra("tag", 2));

                    break;
                case R.id.ll_receiving_goods:
                    //待收货
                    startActivity(new Intent(mActivity, MyOrderListActivity.class).putExtra("tag", 3));

                    break;
                case R.id.ll_completed:
                    //已完成
                    startActivity(new Intent(mActivity, MyOrderListActivity.class).putExtra("tag", 4));
                    break;
                case R.id.ll_after_sale:
                    //售后申请
                    mActivity.goToActivity(AfterSaleListActivity.class);
                    break;
                case R.id.ll_my_coupon:
                    //我的优惠券
                    mActivity.goToActivity(MyCouponActivity.class);
                    break;
                case R.id.ll_my_points:
                    //我的积分
                    mActivity.goToActivity(MyPointsActivity.class);
                    break;
                case R.id.ll_my_redPackage:
                    //我的红包
                    mActivity.goToActivity(MyRedPackageActivity.class);
                    break;
                case R.id.tv_vip_upgrade:
                    // Levels 0 and 1 open the web purchase page at Constants.IP plus
                    // "index/uservip/buyvip_show"; levels 2 to 4 open BuyVipActivity; any other
                    // value, including the initial -1, does nothing.
                    if (level_id == 1 || level_id == 0) {
                        //开通会员，跳转H5
                        startActivity(new Intent(mActivity, WebViewActivity.class).putExtra("url", Constants.IP + "index/uservip/buyvip_show").putExtra("title", "开通会员"));
                    } else if (level_id == 2 || level_id == 3 || level_id == 4) {
                        //续费
                        mActivity.goToActivity(BuyVipActivity.class);
                    }

                    break;

            }
        }

    }


    /**
     * Share callback that ignores the bitmap and opens the customer-service URL in a web view
     * titled "在线客服"; getUrl must not be null here.
     */
    @Override
    public void WXCircleShare(Bitmap bitmap) {
        if (customServiceBean != null) {
            if (!customServiceBean.getUrl().equals("")) {
                startActivity(new Intent(mActivity, WebViewActivity.class).putExtra("url", customServiceBean.getUrl()).putExtra("title", "在线客服"));
            }
        }

    }

    /**
     * Ignores the bitmap and passes the customer-service phone to DialogUtils.showSettingDialog
     * with type 9 when it is non-empty.
     */
    @Override
    public void WXShare(Bitmap bitmap) {
        if (customServiceBean != null) {
            if (!customServiceBean.getPhone().equals("")) {
                DialogUtils.showSettingDialog(mActivity, 9, customServiceBean.getPhone() + "");
            }
        }
    }

    /**
     * Ignores the bitmap and copies the getWechat value to the clipboard, then shows a toast.
     */
    @Override
    public void XCXShare(Bitmap bitmap) {
        if (customServiceBean != null) {
            if (!customServiceBean.getWechat().equals("")) {
                // The clip label "copy from demo" only names the clip; the copied text is the
                // getWechat value.
                ClipboardManager clipboard = (ClipboardManager) (mActivity.getSystemService(Context.CLIPBOARD_SERVICE));

                ClipData clip = ClipData.newPlainText("copy from demo", customServiceBean.getWechat());

                clipboard.setPrimaryClip(clip);
                ToastUtils.showToast(mActivity, "已帮您复制微信号\n请打开微信联系客服");
            }
        }
    }

    /**
     * Token callback: after a refresh it runs all three loads, fetching posters without checking
     * the cache as onResume does.
     */
    @Override
    public void success() {

        getPersonData();
        getCustomeService();
        httpPoster();
    }


    /**
     * Layout that the base fragment inflates for this screen.
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_mine;
    }

    /**
     * A failed token fetch is ignored, so the screen keeps whatever it showed before.
     */
    @Override
    public void onFail() {

    }

    /**
     * Releases the banner together with the fragment's view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyBannerAd();
    }


    /**
     * 销毁横幅广告
     */
    private void destroyBannerAd() {
        // Clearing the field after destroy keeps a second call from destroying the same banner
        // twice.
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
    }

    /**
     * 加载横幅广告
     */
    private void loadBannerAd() {
        // Sizes the banner from the screen width minus dp5 on each side.
        float screenWidth = DensityUtils.getScreenWidth(getActivity());
        // Example: a 1080 px screen with dp5 at 15 px gives a 1050 px container; if px2dip returns
        // 350 for that, the height is 350 / 6.4 = 54.6875.
        float containerWidth = screenWidth - getResources().getDimension(R.dimen.dp5) * 2;//设置广告容器的宽度
        float width = DensityUtils.px2dip(getActivity(), containerWidth);//转换为dp
        //高度为宽度的1/6.4
        float height = width / 6.4f;
        // Loads ad "b1" into mRlContainer with the computed size; the banner object arrives in
        // onAdLoad.
        AdSdk.getInstance().loadBannerAd(getActivity(), "b1", mRlContainer, width, height, new AdSdk.BannerAdListener() {
            @Override
            public void onAdLoad(String adId, final AdSdk.BannerAd bannerAd) {
                Log.d(TAG, "BannerAd onAdLoad");
                // The loaded banner refreshes with an interval of 30 and is stored so the next
                // onResume or onDestroyView can destroy it.
                bannerAd.setRefreshInterval(30);//设置刷新间隔
                mBannerAd = bannerAd;
            }

            @Override
            public void onAdShow(String adId) {
                Log.d(TAG, "BannerAd onAdShow");

            }

            @Override
            public void onAdClose(String adId) {
                Log.d(TAG, "BannerAd onAdClose");
            }

            @Override
            public void onAdClick(String adId) {
                Log.d(TAG, "BannerAd onAdClick");
            }

            @Override
            public void onError(String adId, int code, String message) {
                Log.d(TAG, "BannerAd onError: code=" + code + ", message=" + message);
            }
        });
    }


    /**
     * 加载激励视频
     */
    final void loadRewardVideoAd() {
        // Loads reward video "rv1" with false as the third argument; each callback only logs,
        // except onAdClose.
        AdSdk.getInstance().loadRewardVideoAd(getActivity(), "rv1", false, new AdSdk.RewardVideoAdListener() {

            @Override
            public void onAdLoad(String adId) {
                Log.d(TAG, "RewardVideoAd onAdLoad");
            }

            @Override
            public void onVideoCached(String adId) {
                Log.d(TAG, "RewardVideoAd onVideoCached");
            }

            @Override
            public void onAdShow(String adId) {
                Log.d(TAG, "RewardVideoAd onAdShow");
            }

            @Override
            public void onReward(String adId) {
                Log.d(TAG, "RewardVideoAd onReward");
            }

            @Override
            public void onAdClick(String adId) {
                Log.d(TAG, "RewardVideoAd onAdClick");
            }


            @Override
            public void onVideoComplete(String adId) {
                Log.d(TAG, "RewardVideoAd onVideoComplete");
            }


            // The reward toast is shown on close whether or not onReward was called first.
            @Override
            public void onAdClose(String adId) {
                Log.d(TAG, "RewardVideoAd onAdClose");
                ToastUtils.show(getActivity(), "已获得奖励");
            }


            @Override
            public void onError(String adId, int code, String message) {
                Log.d(TAG, "RewardVideoAd onError: code=" + code + ", message=" + message);
            }
        });
    }
}
