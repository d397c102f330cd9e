/*
 * Shows one product's details and lets the user collect it, add it to the cart, buy it now, claim
 * coupons, open the VIP upgrade flow and share it. initView creates the grey placeholder skeleton
 * (mBroccoli), and the getDetails reply clears it, so initView must run before a details reply
 * arrives. initData then reads the intent and starts the details and coupon requests, and the
 * details reply fills every section of the page. Each request puts the user id, user token and a
 * timestamp into a parameter map. It sends an MD5 signature over the map string plus a secret key,
 * an AES encryption of the same string and the stored token through Retrofit. The purchase sheet
 * built by displayDialog shares fields with the activity: its views, the attribute picks,
 * goods_price and goods_stock, which getGoodsAttrList updates once every attribute group has a
 * pick.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.GoodTypeAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.ApplyBusinessBean;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.GoodsAttrBean;
import com.norvaren.zhengbaooncloud.bean.GoodsDetailsBean;
import com.norvaren.zhengbaooncloud.bean.GoodsDetailsCouponBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.interfaces.WXCircleShareListener;
import com.norvaren.zhengbaooncloud.interfaces.WXShareListener;
import com.norvaren.zhengbaooncloud.interfaces.XCXShareListener;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.DensityUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.GoodsDetailsServiceDialogUtils;
import com.norvaren.zhengbaooncloud.utils.HtmlUtils;
import com.norvaren.zhengbaooncloud.utils.Logger;
import com.norvaren.zhengbaooncloud.utils.LookBigImageDialogUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.QualityGoodsDialogUtils;
import com.norvaren.zhengbaooncloud.utils.ShareDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.CustomScrollview;
import com.norvaren.zhengbaooncloud.view.GlideCircleTransform;
import com.norvaren.zhengbaooncloud.view.MyListView;
import com.norvaren.zhengbaooncloud.view.ratingbar.MyRatingBar;
import com.norvaren.zhengbaooncloud.view.ratingbar.RatingView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import me.samlss.broccoli.Broccoli;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 商品详情
 */
public class GoodsDetailsActivity extends BaseActivity implements CustomScrollview.OnScrollListener, WXShareListener, WXCircleShareListener, XCXShareListener {

    /**
     * setBanner fills this carousel from imagePath. Tapping a slide opens the full-size image
     * viewer at that slide's position.
     */
    @BindView(R.id.banner)
    Banner mBanner;
    /**
     * Holds the product id as a decimal string, set in initData from the int extra "goodsId". It
     * feeds the details, coupon and share requests and the evaluation list. httpCollection,
     * addShopCart and getGoodsAttrList read the intent extra again instead of this field.
     */
    String goodsId = "";
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_popularity)
    TextView tvPopularity;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_text1)
    TextView tvText1;
    @BindView(R.id.tv_text2)
    TextView tvText2;
    TextView tvProfit;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_service_text)
    TextView tvServiceText;
    @BindView(R.id.ll_quality)
    LinearLayout llQuality;
    @BindView(R.id.tv_gualitygoods)
    TextView tvGualitygoods;
    @BindView(R.id.ll_careful_selection)
    LinearLayout llCarefulSelection;
    @BindView(R.id.ll_evaluate_list)
    LinearLayout llEvaluateList;
    @BindView(R.id.tv_more_evaluate)
    TextView tvMoreEvaluate;
    @BindView(R.id.web_details)
    WebView webDetails;
    @BindView(R.id.customScrollview)
    CustomScrollview customScrollview;
    @BindView(R.id.iv_go_top)
    ImageButton ivGoTop;
    @BindView(R.id.tv_add_shopCart)
    TextView tvAddShopCart;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.iv_other)
    ImageView ivOther;
    @BindView(R.id.ll_role)
    LinearLayout llRole;
    @BindView(R.id.ll_vip_price)
    LinearLayout ll_vip_price;
    @BindView(R.id.ll_goods_parameter)
    LinearLayout llGoodsParameter;
    @BindView(R.id.tv_recommend_buy)
    TextView tvRecommendBuy;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.ll_shop_cart)
    LinearLayout ll;
    @BindView(R.id.tv_savePrice)
    TextView tvSavePrice;
    @BindView(R.id.tv_vipPrice)
    TextView tvVipPrice;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.tv_coupondes)
    TextView tvCouponDes;
    @BindView(R.id.ll_receive_coupon)
    LinearLayout llReceiveCoupon;
    @BindView(R.id.tv_vip_upgrade)
    TextView tvVipUpGrade;
    @BindView(R.id.view_divider)
    View vDivider;
    @BindView(R.id.llbuy)
    LinearLayout llBuy;
    @BindView(R.id.tv_tax)
    TextView tvTax;
    @BindView(R.id.tv_mail)
    TextView tvMail;
    @BindView(R.id.view_divider_one)
    View vDividerOne;
    @BindView(R.id.view_divider_two)
    View vDividerTwo;
    /**
     * Null until a details reply succeeds with data. The collection, service, VIP-upgrade and
     * mini-program share paths return early while it is null.
     */
    private GoodsDetailsBean bean;
    /**
     * A relative image path that gets Constants.IP1 prefixed when loaded. It comes first from the
     * intent's "image" extra and is then replaced by the first banner image of the details reply.
     */
    private String goods_img;
    private String goodsNum = "1";
    /**
     * The screen height taken in initData. onScroll shows the back-to-top button once the scroll
     * offset passes it.
     */
    private int height;
    /**
     * The product-level price from the details reply. The purchase sheet shows it until a full
     * attribute combination has been priced, and shows it again when all picks are cleared.
     */
    private String goods_price = "";
    /**
     * Starts empty and is set to the product inventory by getDetails. displayDialog resets it to
     * the inventory each time a sheet opens.
     */
    String goods_stock = "";
    /**
     * Set by the click handler just before a sheet opens: 1 for add-to-cart, 2 for buy-now.
     * displayDialog's own parameter of the same name shadows it inside that method.
     */
    private int tag;
    /**
     * These sheet views are reassigned on every displayDialog call, so they always point at the
     * most recently built sheet. getGoodsAttrList writes its reply into them.
     */
    private TextView tv_attr, tv_stock, tv_goods_price, tv_stock_text;
    TextView et_num;
    private ImageView attrImage;
    /**
     * Starts at 1 and becomes 2 when a coupon reply comes back with no body. While it is 2, a
     * later successful non-empty coupon reply, such as the retry from the coupon click, opens the
     * coupon dialog straight away.
     */
    private int coupon = 1;
    /**
     * The price of the fully picked attribute combination, as returned by getGoodsAttrList.
     */
    private String goods_real_price;
    private MyImageLoader mMyImageLoader;
    /**
     * Created in initView. getDetails clears its placeholders once details arrive.
     */
    private Broccoli mBroccoli;
    /**
     * Points at the bean's own attribute groups after a details reply. The check flags live on the
     * value objects inside it, so the picks are stored in these shared objects, not in a separate
     * selection list.
     */
    List<GoodsDetailsBean.AttrBean> attrList = new ArrayList<>();
    /**
     * Full image URLs (Constants.IP1 plus each relative path) used by both the banner and the
     * big-image viewer.
     */
    private ArrayList<String> imagePath = new ArrayList<>();
    private final String mimeType = "text/html";
    private final String encoding = "utf-8";
    /**
     * Gets the details reply's services appended with addAll, then setSerVice lays them out.
     */
    private List<GoodsDetailsBean.ServicesBean> serviceList = new ArrayList<>();
    /**
     * Replaced as a whole by httpCoupon only when a reply holds at least one coupon.
     */
    private List<GoodsDetailsCouponBean> couponList = new ArrayList<>();

    /**
     * These two lists are rebuilt on every pick in checkGroup and hold the checked values' ids and
     * names in group order.
     */
    private List<String> attr_id = new ArrayList<>();
    List<String> attr_name = new ArrayList<>();
    String goods_spec_id;

    /**
     * A 200x200 bitmap of the intent's image, used as the sheet picture so that no reload is
     * needed. It stays null when there is no "image" extra or the load has not finished yet.
     */
    private Bitmap bip;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_details;
    }


    /**
     * Reads the intent, preloads the thumbnail, hooks the scroll listener and then starts the
     * details and coupon requests.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A distributor entry ("isDistributor" equal to "ok") hides the collect button and the
        // add-to-cart button. INVISIBLE keeps the collect button's space in the layout, while GONE
        // removes the cart button's.
        if (getIntent().getStringExtra("isDistributor") != null && getIntent().getStringExtra("isDistributor").
                equals("ok")) {
            tvCollection.setVisibility(View.INVISIBLE);
            tvAddShopCart.setVisibility(View.GONE);
        }
        // getIntExtra falls back to 0, so a missing extra gives goodsId "0"; an extra of 1523
        // gives "1523".
        goodsId = getIntent().getIntExtra("goodsId", 0) + "";
        if (getIntent().getStringExtra("image") != null) {
            goods_img = getIntent().getStringExtra("image");
            try {
                // Glide loads the image in the background. The try only catches exceptions thrown
                // while building the request, and bip is filled later in onResourceReady.
                Glide.with(mInstance).load(Constants.IP1 + goods_img).asBitmap().override(200, 200).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                        if (resource == null) {
                            return;
                        }
                        bip = resource;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Taken once, so the back-to-top threshold is one full screen height of scrolling.
        height = DensityUtils.screenHeigh();
        customScrollview.setOnScrollListener(this);
        // The details and coupon requests run at the same time, and their replies can arrive in
        // either order.
        getDetails();
        initListener();
        httpCoupon();
    }


    private void initListener() {
        // Registers this activity to receive the image share, circle share and mini-program share
        // callbacks that are handled further down.
        ShareDialogUtils shareDialogUtils = new ShareDialogUtils();
        shareDialogUtils.setWxCircleShareListener(this);
        shareDialogUtils.setWxShareListener(this);
        shareDialogUtils.setXcxShareListener(this);

        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Guards against taps before setBanner has added any URLs.
                if (imagePath != null && imagePath.size() > 0) {
                    LookBigImageDialogUtils.showDialog(mInstance, imagePath, position);
                }
            }
        });
        tvGoodsName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View arg0) {
                // A long press copies the product name to the clipboard as plain text. Returning
                // false reports the long click as not consumed.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("copy from demo", tvGoodsName.getText().toString()));
                ToastUtils.showToast(mInstance, "文字已复制");
                return false;
            }
        });
    }



    /**
     * Clears the evaluation container, then inflates one row per comment in list order.
     */
    private void setGoodsEvaluateData(List<GoodsDetailsBean.CommonBean> data) {
        llEvaluateList.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            View view = View.inflate(mInstance, R.layout.lv_item_goods_evaluate, null);
            TextView tvUserName = view.findViewById(R.id.tv_user_name);
            TextView tvTime = view.findViewById(R.id.tv_time);
            TextView tvContent = view.findViewById(R.id.tv_content);
            ImageView ivHead = view.findViewById(R.id.iv_head_image);
            MyRatingBar ratingBar = view.findViewById(R.id.ratingBar);
            ImageView iv1 = view.findViewById(R.id.iv_one);
            ImageView iv2 = view.findViewById(R.id.iv_two);
            ImageView iv3 = view.findViewById(R.id.iv_three);
            LinearLayout llImage = view.findViewById(R.id.ll_image);

            // Each row gets a read-only five-star bar with fixed star size and margin.
            ratingBar.setNumStars(5);
            ratingBar.setEnabled(false);
            ratingBar.setMargin(8);
            ratingBar.setmStarsWidth(40);
            // getLevel must be a numeric string such as "4" or "4.5", because Float.parseFloat
            // throws on anything else.
            ratingBar.setRating(Float.parseFloat(data.get(i).getLevel()));
            ratingBar.setRatingView(new RatingView());
            // The image row depends on the image count. With none, or with one empty path, the row
            // is hidden. One to three paths fill iv1 to iv3 in order. A count above three matches
            // none of these checks, so no images are loaded.
            if (data.get(i).getImages().size() == 0) {
                llImage.setVisibility(View.GONE);
            }
            if (data.get(i).getImages().size() == 1) {
                if (data.get(i).getImages().get(0).equals("")) {
                    llImage.setVisibility(View.GONE);
                } else {
                    Glide.with(mInstance).load(Constants.IP1 + data.get(i).getImages().get(0)).into(iv1);
                }
            }
            if (data.get(i).getImages().size() == 2) {
                Glide.with(mInstance).load(Constants.IP1 + data.get(i).getImages().get(0)).into(iv1);
                Glide.with(mInstance).load(Constants.IP1 + data.get(i).getImages().get(1)).into(iv2);
            }
            if (data.get(i).getImages().size() == 3) {
                Glide.with(mInstance).load(Constants.IP1 + data.get(i).getImages().get(0)).into(iv1);
                Glide.with(mInstance).load(Constants.IP1 + data.get(i).getImages().get(1)).into(iv2);
                Glide.with(mInstance).load(Constants.IP1 + data.get(i).getImages().get(2)).into(iv3);
            }
            tvUserName.setText(data.get(i).getName());
            tvTime.setText(data.get(i).getTime());
            tvContent.setText(data.get(i).getContent());
            // An empty head image skips loading. A path without "http" gets Constants.IP1 prefixed
            // (for example "/up/a.jpg" becomes IP1 + "/up/a.jpg"). A full URL is used as it is,
            // shown as a circle and falling back to the default head on error.
            String img = data.get(i).getHeadImg();
            if (!img.equals("")) {
                if (!img.contains("http")) {
                    img = Constants.IP1 + img;
                }
                Glide.with(mInstance).load(img).transform(new GlideCircleTransform(mInstance))
                        .error(R.drawable.ic_default_head_image).into(ivHead);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            llEvaluateList.setLayoutParams(layoutParams);
            llEvaluateList.setOrientation(LinearLayout.VERTICAL);
            layoutParams.setMargins(0, 0, 0, 0);
            llEvaluateList.addView(view);
        }
    }

    /**
     * 获取商品详情
     */
    private void getDetails() {
        // The loading dialog opened here is closed in onResponse and in onFailure.
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> map = new HashMap<>();
        // This endpoint takes the key "good_id", while the coupon and share requests use
        // "goods_id".
        map.put("good_id", goodsId);
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Logger.getLogger().d("----" + map.get("good_id"));
        Map<String, String> value = new HashMap<>();
        // sign_c is the MD5 of the map string with Constants.SIGN_SECRET_KEY appended. send_u_e is
        // the AES encryption of the same map string, so the server receives the parameters only in
        // encrypted form.
        value.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        value.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        value.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        Logger.getLogger().d("------" + map.get("time"));
        Logger.getLogger().d("md5------" + MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        HttpService.getRetrofit().create(DataService.class).GoodsDetails(value).enqueue(new Callback<BaseJson<GoodsDetailsBean>>() {
            @Override
            public void onResponse(Call<BaseJson<GoodsDetailsBean>> call, Response<BaseJson<GoodsDetailsBean>> response) {
                if (response.body() == null || response.body().equals("")) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                    return;
                }
                ProgressDialogUtils.cancelLoadingDialog();
                // The reply code picks one of three outcomes: SUCCESS fills the page, RELOGIN
                // opens the settings dialog in mode 3 with the server message, and any other code
                // is shown as a toast.
                if (response.body().getCode() == Constants.SUCCESS) {
                    // Removes the grey placeholders added in initView before any real content is
                    // shown.
                    mBroccoli.clearAllPlaceholders();
                    if (response.body().getData() != null) {
                        bean = response.body().getData();
                        // Returns before any view is touched when tvGoodsName is null, as it is
                        // when the views are not bound.
                        if (tvGoodsName == null) {
                            return;
                        }
                        tvGoodsName.setText(bean.getTitle());
                        tvGoodsPrice.setText("¥" + bean.getPrice());
                        // An original price of "0.00" leaves the market-price text unset. For
                        // example, "199.00" shows as "¥199.00", struck through by the next line.
                        if (!bean.getOriginal_price().equals("0.00")) {
                            tvMarketPrice.setText("¥" + bean.getOriginal_price());
                        }
                        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        goods_stock = bean.getInventory();
                        if (bean.getImgs() != null && bean.getImgs().size() > 0) {
                            goods_img = bean.getImgs().get(0);
                            setBanner(bean.getImgs());
                        }
                        tvPopularity.setText(bean.getInc());
                        tvVipUpGrade.setText(bean.getLevelInfo().getLevelStr());
                        // Colors from the "￥" sign to the end in red. For "会员价 ￥88", only "￥88"
                        // turns red. oneDesc has to contain "￥", because setSpan needs a start
                        // index of 0 or more.
                        String one = bean.getLevelInfo().getOneDesc();
                        SpannableString spannableString = new SpannableString(one);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
                        spannableString.setSpan(colorSpan, one.indexOf("￥"), one.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvVipPrice.setText(spannableString);
                        tvSavePrice.setText((bean.getLevelInfo().getTwoDesc()));
                        tvCouponDes.setText(bean.getCouponTexe());
                        // The VIP price row appears for every stored max_level except "0". A
                        // missing key gives "", which also shows the row.
                        if (!SharedPreferencesUtils.getString(mInstance, "max_level", "").equals("0")) {
                            ll_vip_price.setVisibility(View.VISIBLE);
                        }
                        // Once-per-day gate for the quality dialog. When the stored date is not
                        // today, the dialog shows, today is stored and the flag becomes 1. When
                        // the date is today and the flag is 0, the dialog shows and
                        // the flag becomes 1, so later visits that day show nothing.
                        if (bean.getAgreement().equals("1")) {
                            if (SharedPreferencesUtils.getString(mInstance, "dialogDate1", "").equals(StringUtils.getSystemTime2())) {
                                if (SharedPreferencesUtils.getInt(mInstance, "dialog1", 0) == 0) {
                                    QualityGoodsDialogUtils.showDialog(mInstance);
                                    SharedPreferencesUtils.saveString(mInstance, "dialogDate1", StringUtils.getSystemTime2());
                                    SharedPreferencesUtils.saveInt(mInstance, "dialog1", 1);
                                }
                            } else {
                                QualityGoodsDialogUtils.showDialog(mInstance);
                                SharedPreferencesUtils.saveInt(mInstance, "dialog1", 1);
                                SharedPreferencesUtils.saveString(mInstance, "dialogDate1", StringUtils.getSystemTime2());
                            }
                        }

                        // When switchs is "1", the service, tax, mail and role rows are filled.
                        // When it is "0", the divider and the role row are hidden. Any other value
                        // leaves them as the layout set them.
                        if (bean.getSwitchs().equals("1")) {
                            vDivider.setVisibility(View.VISIBLE);
                            if (!bean.getService().equals("")) {
                                // A comma list such as "A,B,C" is shown as "A | B | C".
                                tvService.setText(bean.getService().replace(",", " | "));
                            }
                            // is_tax "0" hides the tax label and "1" shows it. Other values leave
                            // its visibility unchanged.
                            if (bean.getIs_tax().equals("0")) {
                                tvTax.setVisibility(View.GONE);
                            } else if (bean.getIs_tax().equals("1")) {
                                tvTax.setVisibility(View.VISIBLE);
                            }
                            // An empty is_mail hides the mail label. Otherwise the label shows
                            // that text.
                            if (bean.getIs_mail().equals("")) {
                                tvMail.setVisibility(View.GONE);
                            } else {
                                tvMail.setVisibility(View.VISIBLE);
                                tvMail.setText(bean.getIs_mail());
                            }
                            // Role "0" shows the message uncolored. Roles "1" and "2" get their
                            // own labels, and any other role keeps the previous label but still
                            // gets the colored message.
                            if (bean.getRole().equals("0")) {
                                tvText1.setText(bean.getMess());
                                tvRole.setText("新    人");
                            } else {
                                if (bean.getRole().equals("1")) {
                                    tvRole.setText("商    家");
                                } else if (bean.getRole().equals("2")) {
                                    tvRole.setText("分销商");
                                }
                                SpannableString spannableString1 = new SpannableString(bean.getMess());
                                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.red));
                                // Colors from just after the first ":" up to, but not including,
                                // the last character. For "返利:12元", only "12" turns red.
                                spannableString1.setSpan(colorSpan1, bean.getMess().indexOf(":") + 1, spannableString1.length() - 1,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvText1.setText(spannableString1);
                            }
                        } else if (bean.getSwitchs().equals("0")) {
                            vDivider.setVisibility(View.GONE);
                            llRole.setVisibility(View.GONE);
                        }

                        // Sets the collect button label from is_collect: "0" means not collected
                        // and "1" means collected.
                        if (bean.getIs_collect().equals("0")) {
                            tvCollection.setText(getResources().getString(R.string.collection));
                        } else if (bean.getIs_collect().equals("1")) {
                            tvCollection.setText(getResources().getString(R.string.collected));
                        }
                        // The sheet later shows this price until an attribute combination has been
                        // priced.
                        goods_price = bean.getPrice();
                        // With no recommended items, both the recommendation title and the divider
                        // above it are hidden.
                        if (bean.getCollocation() != null && bean.getCollocation().size() > 0) {
                            setRecommend(bean.getCollocation());
                        } else {
                            tvRecommendBuy.setVisibility(View.GONE);
                            vDividerOne.setVisibility(View.GONE);
                        }
                        if (bean.getParam() != null && bean.getParam().size() > 0) {
                            setGoodsParameter(bean.getParam());
                        }
                        // setSerVice needs serviceList to be filled first, which the addAll here
                        // does.
                        if (bean.getServices() != null && bean.getServices().size() > 0) {
                            serviceList.addAll(bean.getServices());
                            setSerVice();
                        }
                        // When there are no attributes, attrList keeps its empty initial list, and
                        // the sheet then collapses its spec area.
                        if (bean.getAttr() != null && bean.getAttr().size() > 0) {
                            attrList = bean.getAttr();
                        }
                        // With no comments, the more-evaluations link, the evaluation title and
                        // its divider are hidden.
                        if (bean.getCommon().size() > 0) {
                            tvMoreEvaluate.setVisibility(View.VISIBLE);
                            setGoodsEvaluateData(bean.getCommon());
                        } else {
                            tvMoreEvaluate.setVisibility(View.GONE);
                            tvEvaluate.setVisibility(View.GONE);
                            vDividerTwo.setVisibility(View.GONE);
                        }
                        if (bean.getCommon().size() > 0) {
                            if (tvMoreEvaluate != null) {
                                tvMoreEvaluate.setVisibility(View.VISIBLE);
                                setGoodsEvaluateData(bean.getCommon());
                            }
                        } else {
                            if (tvMoreEvaluate != null) {
                                tvMoreEvaluate.setVisibility(View.GONE);
                            }
                        }
                        if (!bean.getDetail_content().equals("")) {
                            webDetails.loadDataWithBaseURL("file://", HtmlUtils.getHtml(bean.getDetail_content()), mimeType, encoding, "about:blank");
                        }
                        // The buy bar is shown only after a successful reply that carries data.
                        llBuy.setVisibility(View.VISIBLE);
                        mBroccoli.clearAllPlaceholders();
                    }
                } else if (response.body().getCode() == Constants.RELOGIN) {
                    DialogUtils.showSettingDialog(mInstance, 3, response.body().getMsg());
                } else {
                    ToastUtils.show(mInstance, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseJson<GoodsDetailsBean>> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                // ThrowableHandler turns the network error into a message for the toast.
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }


    /**
     * Shows up to three services as icon items and joins the rest into one line of text. It
     * returns early if the layout is not bound.
     */
    private void setSerVice() {
        if (llQuality == null) {
            return;
        }
        llQuality.removeAllViews();
        StringBuffer sb = new StringBuffer();
        // With five services titled A to E, items A, B and C become icons and sb becomes "D · E ·
        // ". The substring then drops the last three characters (" · "), leaving "D · E".
        if (serviceList.size() > 3) {
            setList(serviceList);
            for (int i = 3; i < serviceList.size(); i++) {
                sb.append(serviceList.get(i).getTitle() + " · ");
            }
            String service = sb.toString();
            tvGualitygoods.setText(service.substring(0, service.length() - 3));
        } else {
            // With three services or fewer, the overflow text is hidden and every service gets an
            // icon.
            tvGualitygoods.setVisibility(View.GONE);
            setList(serviceList);
        }
    }

    /**
     * Appends one inflated item per service to llQuality in a horizontal row, without clearing it
     * first. setSerVice clears the container before calling this.
     */
    private void setList(List<GoodsDetailsBean.ServicesBean> serviceList) {
        // at most the first three services are shown as items
        for (int i = 0; i < Math.min(3, serviceList.size()); i++) {
            View view = View.inflate(mInstance, R.layout.lv_item_quality, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            ImageView image = view.findViewById(R.id.image);
            tv_name.setText(serviceList.get(i).getTitle());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            llQuality.setLayoutParams(layoutParams);
            llQuality.setOrientation(LinearLayout.HORIZONTAL);
            layoutParams.setMargins(0, 0, 0, 0);
            llQuality.addView(view);
        }
    }

    /**
     * 商品参数
     */
    private void setGoodsParameter(List<GoodsDetailsBean.ParamBean> param) {
        // Rebuilds the parameter table with one key and value row per entry, stacked vertically.
        llGoodsParameter.removeAllViews();
        for (int i = 0; i < param.size(); i++) {
            View view = View.inflate(mInstance, R.layout.layout_goods_parameter, null);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvContent = view.findViewById(R.id.tv_content);
            tvName.setText(param.get(i).getKey());
            tvContent.setText(param.get(i).getValue());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            llGoodsParameter.setLayoutParams(layoutParams);
            llGoodsParameter.setOrientation(LinearLayout.VERTICAL);
            llGoodsParameter.addView(view);
        }
    }


    /**
     * 精心挑选
     */
    private void setRecommend(List<GoodsDetailsBean.CollocationBean> data) {
        // Rebuilds the recommendation strip. Each item shows only its image and price; its name is
        // blanked and its market price is hidden.
        llCarefulSelection.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            View view = View.inflate(mInstance, R.layout.gv_item_home_recommend, null);
            TextView marketPrice = view.findViewById(R.id.tv_market_price);
            TextView name = view.findViewById(R.id.tv_name);
            TextView price = view.findViewById(R.id.tv_goods_price);
            ImageView image = view.findViewById(R.id.image);
            name.setText("");
            price.setText(data.get(i).getPrice());
            marketPrice.setVisibility(View.GONE);
            Glide.with(mInstance).load(Constants.IP1 + data.get(i).getGoods_image()).into(image);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            llCarefulSelection.setLayoutParams(layoutParams);
            llCarefulSelection.setOrientation(LinearLayout.HORIZONTAL);
            layoutParams.setMargins(0, 0, 0, 0);
            llCarefulSelection.addView(view);
        }
    }

    /**
     * Appends full URLs to imagePath, configures the carousel (round indicator, centred, no
     * auto-play) and calls start, which has to come after all the other settings.
     */
    private void setBanner(List<String> imagesStr) {
        for (int i = 0; i < imagesStr.size(); i++) {
            imagePath.add(Constants.IP1 + imagesStr.get(i));
        }
        mMyImageLoader = new MyImageLoader();
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(mMyImageLoader);
        mBanner.setParam(0);
        mBanner.isAutoPlay(false);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
/*设置轮播图资源*/
        mBanner.setImages(imagePath);
        /*banner设置方法全部调用完毕时最后调用*/
        mBanner.start();
    }


    /**
     * Called by CustomScrollview with the vertical offset. The back-to-top button shows only while
     * the offset is past one screen height.
     */
    @Override
    public void onScroll(int y) {
        if (y > height) {
            ivGoTop.setVisibility(View.VISIBLE);
        } else {
            ivGoTop.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.goods_details));
        ivOther.setImageResource(R.drawable.ic_goods_details_share);
        // The banner height comes from DensityUtils.getWith(), which replaces the height given in
        // the layout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBanner.getLayoutParams();
        layoutParams.height = DensityUtils.getWith();
        mBanner.setLayoutParams(layoutParams);
        // JavaScript runs in the detail HTML, while every kind of file and file-URL access stays
        // off.
        webDetails.getSettings().setJavaScriptEnabled(true);
        webDetails.getSettings().setAllowFileAccess(false);
        webDetails.getSettings().setAllowFileAccessFromFileURLs(false);
        webDetails.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webDetails.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webDetails.getSettings().setAppCacheEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK serves cached resources when present, even stale ones, and goes
        // to the network only on a miss.
        webDetails.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mBroccoli = new Broccoli();
        mBroccoli.setCotor(getResources().getColor(R.color.gray4));
        // The placeholder ids must match views in activity_goods_details. Each one stays grey
        // until clearAllPlaceholders runs.
        mBroccoli.addPlaceholders(mInstance, R.id.banner, R.id.tv_goods_price, R.id.tv_market_price, R.id.tv_tax,
                R.id.tv_collection, R.id.tv_goods_name, R.id.tv_service, R.id.tv_service_text, R.id.tv_popularity,
                R.id.ll_goods_parameter, R.id.ll_careful_selection, R.id.tv_goods_parameter, R.id.tv_recommend_buy,
                R.id.tv_image_details, R.id.tv_evaluate, R.id.tv_more_evaluate);
        mBroccoli.show();
    }


    /**
     * Most actions first check the stored uid. An empty uid opens LoginActivity and returns
     * without doing the action.
     */
    @OnClick({R.id.iv_go_top, R.id.tv_add_shopCart, R.id.tv_buy_now, R.id.ll_shop_cart, R.id.tv_more_evaluate,
            R.id.tv_collection, R.id.ll_service, R.id.ll_receive_coupon, R.id.tv_vip_upgrade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_go_top:
                // Scrolls smoothly to the top and hides the button at once, without waiting for
                // onScroll to report the new offset.
                customScrollview.smoothScrollTo(0, 0);
                ivGoTop.setVisibility(View.GONE);
                break;
            case R.id.tv_collection:
                if (SharedPreferencesUtils.getString(mInstance, "uid", "").equals("")) {
                    goToActivity(LoginActivity.class);
                    return;
                }
                if (bean == null) {
                    return;
                }
                // Both states call the same request. The server toggles the collection, and the 0
                // or 1 in the reply picks the new label in httpCollection.
                if (bean.getIs_collect().equals("0")) {
                    httpCollection();
                } else if (bean.getIs_collect().equals("1")) {
                    httpCollection();
                }

                break;
            case R.id.ll_shop_cart:
                if (SharedPreferencesUtils.getString(mInstance, "uid", "").equals("")) {
                    goToActivity(LoginActivity.class);
                    return;
                }
                goToActivity(ShopCartActivity.class);
                break;
            case R.id.tv_add_shopCart:
                if (SharedPreferencesUtils.getString(mInstance, "uid", "").equals("")) {
                    goToActivity(LoginActivity.class);
                    return;
                }
                // tag is stored before the sheet opens, so the value matches the button the user
                // pressed.
                tag = 1;
                displayDialog(1).show();
                break;
            case R.id.tv_buy_now:
                if (SharedPreferencesUtils.getString(mInstance, "uid", "").equals("")) {
                    goToActivity(LoginActivity.class);
                    return;
                }
                tag = 2;
                displayDialog(2).show();
                break;
            case R.id.tv_more_evaluate:
                // The evaluation list receives goodsId as a string extra, not as the int used for
                // this screen.
                startActivity(new Intent(mInstance, GoodsEvaluateListActivity.class)
                        .putExtra("goodsId", goodsId));
                break;
            case R.id.ll_service:
                if (bean == null) {
                    return;
                }
                if (bean.getServices() != null && bean.getServices().size() > 0) {
                    // The service dialog uses mode 1 with the service list. The coupon case
                    // further down uses mode 2 with the coupon list.
                    new GoodsDetailsServiceDialogUtils().showDialog(mInstance, bean.getServices(), null, 1);
                }
                break;
            case R.id.ll_receive_coupon:
                if (SharedPreferencesUtils.getString(mInstance, "uid", "").equals("")) {
                    goToActivity(LoginActivity.class);
                    return;
                }
                // With no coupons loaded, the click asks again and returns. The dialog then
                // appears from the reply only when coupon was already 2.
                if (couponList == null || couponList.size() <= 0) {
                    httpCoupon();
                    return;
                }
                new GoodsDetailsServiceDialogUtils().showDialog(mInstance, null, couponList, 2);
                break;
            case R.id.tv_vip_upgrade:
                if (SharedPreferencesUtils.getString(mInstance, "uid", "").equals("")) {
                    goToActivity(LoginActivity.class);
                    return;
                }
                if (bean == null) {
                    return;
                }
                // levelStatus picks the flow: 0 opens the buy-VIP web page, 1 opens
                // BuyVipActivity, 2 checks the business application, and 3 starts sharing. Other
                // values do nothing.
                if (bean.getLevelInfo().getLevelStatus() == 0) {
                    startActivity(new Intent(mInstance, WebViewActivity.class)
                            .putExtra("url", Constants.IP + "index/uservip/buyvip_show")
                            .putExtra("title", "开通会员"));
                } else if (bean.getLevelInfo().getLevelStatus() == 1) {
                    //升级会员
                    startActivity(new Intent(mInstance, BuyVipActivity.class));
                } else if (bean.getLevelInfo().getLevelStatus() == 2) {
                    httpIsApply();
                } else if (bean.getLevelInfo().getLevelStatus() == 3) {
                    brginShare();
                }
                break;
        }
    }

    /**
     * Loads the coupons available for this product and shows the coupon entry only when at least
     * one exists.
     */
    private void httpCoupon() {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goodsId);
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> value = new HashMap<>();
        value.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        value.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        value.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        Logger.getLogger().d("------" + map.get("goods_id"));
        Logger.getLogger().d(map.get("time"));
        HttpService.getRetrofit().create(DataService.class).goodsDetailsCoupon(value).enqueue(new Callback<BaseJson<List<GoodsDetailsCouponBean>>>() {
            @Override
            public void onResponse(Call<BaseJson<List<GoodsDetailsCouponBean>>> call, Response<BaseJson<List<GoodsDetailsCouponBean>>> response) {
                if (response.body() == null || response.body().equals("")) {
                    // A missing body sets coupon to 2, so the next successful reply opens the
                    // coupon dialog directly.
                    coupon = 2;
                    ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                    return;
                }
                if (response.body().getCode() == Constants.SUCCESS) {
                    // Returns when the coupon row is no longer bound, before any view is touched.
                    if (llReceiveCoupon == null) {
                        return;
                    }
                    if (response.body().getData().size() > 0) {
                        // Clearing before addAll means a repeated request replaces the list
                        // instead of doubling it.
                        couponList.clear();
                        couponList.addAll(response.body().getData());
                        llReceiveCoupon.setVisibility(View.VISIBLE);
                        if (coupon == 2) {
                            new GoodsDetailsServiceDialogUtils().showDialog(mInstance, null, couponList, 2);
                        }
                    } else {
                        llReceiveCoupon.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.show(mInstance, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseJson<List<GoodsDetailsCouponBean>>> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    /**
     * Asks whether the user has applied to become a merchant, then opens the matching step.
     */
    private void httpIsApply() {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> value = new HashMap<>();
        value.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        value.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        value.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        Logger.getLogger().d("------" + map.get("time"));
        HttpService.getRetrofit().create(DataService.class).isApplyBusiness(value).enqueue(new Callback<BaseJson<ApplyBusinessBean>>() {
            @Override
            public void onResponse(Call<BaseJson<ApplyBusinessBean>> call, Response<BaseJson<ApplyBusinessBean>> response) {
                ProgressDialogUtils.cancelLoadingDialog();
                if (response.body() == null || response.body().equals("")) {
                    ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                    return;
                }
                if (response.body().getCode() == Constants.SUCCESS) {
                    // An id of "0" means no application exists, so the form opens with status
                    // "-1". A status of "2" opens the membership-fee payment with the class price,
                    // rules and the active list. Any other status reopens the form with that
                    // status and the store message.
                    if (response.body().getData().getId().equals("0")) {//第一次申请
                        startActivity(new Intent(mInstance, ApplyBusinessActivity.class)
                                .putExtra("id", response.body().getData().getId())
                                .putExtra("status", "-1")
                                .putExtra("tips", response.body().getData().getStore_mess()));
                    } else if (response.body().getData().getStatus().equals("2")) {//支付会费
                        startActivity(new Intent(mInstance, ApplyBussinessPayActivity.class)
                                .putExtra("id", response.body().getData().getId())
                                .putExtra("money", response.body().getData().getStore_class().getPrice())
                                .putExtra("rules", response.body().getData().getStore_class().getRules())
                                .putExtra("active", ((Serializable) response.body().getData().getActive())));
                    } else {
                        startActivity(new Intent(mInstance, ApplyBusinessActivity.class)
                                .putExtra("id", response.body().getData().getId())
                                .putExtra("status", response.body().getData().getStatus())
                                .putExtra("tips", response.body().getData().getStore_mess()));
                    }
                } else if (response.body().getCode() == Constants.RELOGIN) {
                    DialogUtils.showSettingDialog(mInstance, 3, response.body().getMsg());
                } else {
                    ToastUtils.show(mInstance, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseJson<ApplyBusinessBean>> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    /**
     * Toggles the product's collection state on the server. The reply data gives the new state: 0
     * means not collected and 1 means collected.
     */
    private void httpCollection() {
        Map<String, String> map = new HashMap<>();
        map.put("good_id", getIntent().getIntExtra("goodsId", 0) + "");
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Logger.getLogger().d("----" + map.get("good_id"));
        Map<String, String> value = new HashMap<>();
        value.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        value.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        value.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class).goodsCollection(value).enqueue(new Callback<BaseJson<Integer>>() {
            @Override
            public void onResponse(Call<BaseJson<Integer>> call, Response<BaseJson<Integer>> response) {
                if (response.body() == null || response.body().equals("")) {
                    ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                    return;
                }
                if (response.body().getCode() == Constants.SUCCESS) {
                    if (response.body().getData() == 0) {
                        if (tvCollection != null) {
                            tvCollection.setText(getResources().getString(R.string.collection));
                        }
                        // Posts "updateCollection" on the default EventBus in both states, so
                        // subscribers can refresh their collection views.
                        EventBus.getDefault().post("updateCollection");
                    } else if (response.body().getData() == 1) {
                        EventBus.getDefault().post("updateCollection");
                        if (tvCollection != null) {
                            tvCollection.setText(getResources().getString(R.string.collected));
                        }
                    }
                } else if (response.body().getCode() == Constants.RELOGIN) {
                    DialogUtils.showSettingDialog(mInstance, 3, response.body().getMsg());
                } else {
                    ToastUtils.show(mInstance, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseJson<Integer>> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    /**
     * 展示弹窗
     */
    private Dialog displayDialog(int tag) {
        // Builds a bottom sheet for picking attributes and quantity. tag 1 labels the confirm
        // button as add-to-cart and tag 2 as buy-now. The caller shows the returned dialog.
        final Dialog dlg = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_shopcart, null);
        RelativeLayout rlClose = view.findViewById(R.id.rl_close);
        attrImage = view.findViewById(R.id.iv_goods_pic);
        tv_attr = view.findViewById(R.id.tv_attr);
        tv_goods_price = view.findViewById(R.id.tv_goods_price);
        tv_stock = view.findViewById(R.id.tv_stock);
        RelativeLayout rl_reduce = view.findViewById(R.id.rl_reduce);
        tv_stock_text = view.findViewById(R.id.tv_stock_text);
        TextView tv_add = view.findViewById(R.id.tv_add);
        et_num = view.findViewById(R.id.et_num);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView goods_name_tv = view.findViewById(R.id.goods_name_tv);
        ScrollView scroll = view.findViewById(R.id.scroll);
        MyListView lv_spec = view.findViewById(R.id.lv_spec);
        lv_spec.setFocusable(false);
        // The sheet first shows the product-level price and stock. If details have loaded, the
        // stock is refreshed from the bean's inventory.
        tv_goods_price.setText(goods_price);
        tv_stock.setText(goods_stock);
        if (bean != null) {
            goods_name_tv.setText(bean.getTitle());
            goods_stock = bean.getInventory();
            tv_stock.setText(goods_stock);
        }
        // Uses the preloaded bip when present, otherwise loads goods_img at 200x200 with a cached
        // resized result.
        if (bip != null) {
            attrImage.setImageBitmap(bip);
        } else {
            Glide.with(mInstance).load(Constants.IP1 + goods_img).override(200, 200).diskCacheStrategy(DiskCacheStrategy.RESULT).into(attrImage);
        }

        if (tag == 1) {
            tvSure.setText(getResources().getString(R.string.add_shopCart));
        } else if (tag == 2) {
            tvSure.setText(getResources().getString(R.string.immediately_buy));
        }
        // checkGroup(i, j) reports a tap on value j of group i. It toggles that value and unchecks
        // every other value in group i, so each group holds at most one pick.
        if (attrList.size() > 0) {
            GoodTypeAdapter adapter = new GoodTypeAdapter(attrList, mInstance);
            lv_spec.setAdapter(adapter);
            adapter.setCheckInterface(new GoodTypeAdapter.CheckInterface() {
                @Override
                public void checkGroup(int i, int j) {
                    attr_id.clear();
                    attr_name.clear();
                    for (int k = 0; k < attrList.size(); k++) {
                        for (int p = 0; p < attrList.get(k).getValue().size(); p++) {
                            // For example, tapping group 0 value 1 while group 0 value 0 is
                            // checked unchecks value 0 and checks value 1. Tapping value 1 again
                            // unchecks it.
                            if (k == i && p == j) {
                                if (attrList.get(k).getValue().get(p).isCheck()) {//取消选中
                                    attrList.get(k).getValue().get(p).setCheck(false);
                                } else {
                                    attrList.get(k).getValue().get(p).setCheck(true);
                                }
                            } else if (k == i && p != j) {
                                attrList.get(k).getValue().get(p).setCheck(false);
                            }
                        }
                    }
                    // Collects the checked values in group order. Group 0's pick comes before
                    // group 1's, whatever order they were tapped in.
                    for (int k = 0; k < attrList.size(); k++) {
                        for (int p = 0; p < attrList.get(k).getValue().size(); p++) {
                            if (attrList.get(k).getValue().get(p).isCheck()) {
                                attr_id.add(attrList.get(k).getValue().get(p).getId() + "");
                                attr_name.add(attrList.get(k).getValue().get(p).getName());
                            }
                        }
                    }
                    attrString = "";
                    // Joins the names with a leading space each, so "Red" and "L" give " Red L".
                    // When nothing is picked, the sheet returns to the product picture, price and
                    // inventory.
                    if (attr_name.size() > 0) {
                        for (int k = 0; k < attr_name.size(); k++) {
                            attrString = attrString + " " + attr_name.get(k);
                        }
                        Log.i("ssss", attrString);
                    } else {
                        tv_attr.setText("请选择：");
                        Glide.with(mInstance).load(Constants.IP1 + goods_img).into(attrImage);
                        tv_goods_price.setText(goods_price);
                        goods_stock = bean.getInventory();
                        tv_stock.setText(goods_stock);
                    }
                    attrId = "";
                    // Ids are joined with a trailing "_" each, so ids 12 and 40 give "12_40_".
                    // getGoodsAttrList strips the last character.
                    if (attr_id.size() > 0) {
                        for (int k = 0; k < attr_id.size(); k++) {
                            attrId = attrId + attr_id.get(k) + "_";
                        }
                    }
                    Log.i("ssss----", attr_name.toString());
                    Log.i("ssss---------", attrId.toString());
                    // The combination is priced only when the number of picks equals the number of
                    // groups, which means every group has exactly one pick.
                    if (attr_id.size() == attrList.size()) {
                        getGoodsAttrList(attrId);
                    }
                }
            });
        } else {
            // With no attribute groups, the spec scroll area shrinks to 30dp.
            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) scroll.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(mInstance, 30);
            scroll.setLayoutParams(layoutParams);
        }
        // Clears every check flag on the shared attribute objects, so a newly opened sheet starts
        // with nothing picked.
        for (int k = 0; k < attrList.size(); k++) {
            for (int p = 0; p < attrList.get(k).getValue().size(); p++) {
                attrList.get(k).getValue().get(p).setCheck(false);
            }
        }
        // Picks start empty with the flags, since AttrDialogCloseClickListener only dismisses the sheet.
        attr_id.clear();
        attr_name.clear();
        // AttrDialogCloseClickListener, GoodsNumAddClickListener, GoodsNumReduceClickListener and
        // AttrConfirmClickListener are the sheet's close, plus, minus and confirm listeners;
        // confirm adds to the cart (tag 1) or buys now through SubmitOrderActivity (tag 2).
        rlClose.setOnClickListener(new AttrDialogCloseClickListener(this, dlg));
        // The sheet sits at the bottom at full screen width, and a touch outside closes it.
        dlg.setContentView(view);
        Window dialogWindow = dlg.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dlg.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = getResources().getDisplayMetrics().widthPixels * 1;
        dialogWindow.setAttributes(lp);

        // The plus, minus and confirm listeners get this activity. The confirm listener also gets
        // the tag and the dialog.
        tv_add.setOnClickListener(new GoodsNumAddClickListener(this));
        rl_reduce.setOnClickListener(new GoodsNumReduceClickListener(this));
        tvSure.setOnClickListener(new AttrConfirmClickListener(this, tag, dlg));

        return dlg;
    }

    /**
     * 加入购物车
     */
    final void addShopCart(String goodsNum, String attr, int messTag) {
        Map<String, String> map = new HashMap<>();
        map.put("good_id", getIntent().getIntExtra("goodsId", 0) + "");
        map.put("attr", attr);
        map.put("num", goodsNum);
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Logger.getLogger().d("----" + map.get("good_id"));
        Map<String, String> value = new HashMap<>();
        value.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        value.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        value.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class).addShopCart(value).enqueue(new Callback<BaseJson>() {
            @Override
            public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                // A reply with no body ends silently, without any toast.
                if (response.body() == null || response.body().equals("")) {
                    return;
                }
                if (response.body().getCode() == Constants.SUCCESS) {
                    EventBus.getDefault().post("addShopCart");
                    ToastUtils.show(mInstance, response.body().getMsg());
                } else {
                    ToastUtils.show(mInstance, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseJson> call, Throwable t) {
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    /**
     * Shares the bitmap as an image message, passing scene 1.
     */
    @Override
    public void WXCircleShare(Bitmap bitmap) {
        share(1, bitmap);
    }


    /**
     * Shares the bitmap as an image message, passing scene 0.
     */
    @Override
    public void WXShare(Bitmap bitmap) {
        share(0, bitmap);
    }

    /**
     * Shares the product as a mini-program card to a chat session. It needs both a bitmap for the
     * thumbnail and the loaded bean for the title, and otherwise returns without sending.
     */
    @Override
    public void XCXShare(Bitmap bitmap) {
        if (bitmap == null || bean == null) {
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.baidu.com";
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgramObj.userName = "YOUR_MINIPROGRAM_ID";
        // The page path carries the product and the sharer. For goodsId "12" and uid "34", it is
        // "pages/detail/detail?id=12&userid=34".
        miniProgramObj.path = "pages/detail/detail?id=" + goodsId + "&userid=" + SharedPreferencesUtils.getString(mInstance, "uid", "");
        final WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = bean.getTitle();
        msg.description = bean.getTitle();
        // Here the thumbnail is the full bitmap compressed by getBitmapByte, with no scaling.
        msg.thumbData = getBitmapByte(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        MyApplication.api.sendReq(req);
    }

    /**
     * scene is passed straight to the request, with 0 from WXShare and 1 from WXCircleShare. The
     * thumbnail is a 120x180 scaled copy, compressed to JPEG within the SDK's 64 KB limit.
     */
    private void share(int scene, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        msg.thumbData = getBitmapByte(Bitmap.createScaledBitmap(bitmap, 120, 180, true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = scene;
        MyApplication.api.sendReq(req);
    }

    /**
     * The title bar's right image, set to the share icon in initView, starts the same share flow
     * as VIP level status 3.
     */
    @Override
    public void rightImageClick(View view) {
        brginShare();
    }

    private void brginShare() {
        // The goods id is stored in MyApplication before the login check, so it is set even when
        // the user is sent to log in.
        MyApplication.setGoodsId(goodsId);
        if (SharedPreferencesUtils.getString(mInstance, "uid", "").equals("")) {
            goToActivity(LoginActivity.class);
            return;
        }
        httpShare();
    }

    /**
     * Asks the server for a share image (my_type 1), loads the returned URL as a bitmap and opens
     * the share dialog with it.
     */
    private void httpShare() {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goodsId);
        map.put("my_type", 1 + "");
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Logger.getLogger().d("-----" + map.get("goods_id"));
        Map<String, String> value = new HashMap<>();
        value.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        value.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        value.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        Logger.getLogger().d("-----" + value.toString());
        HttpService.getRetrofit().create(DataService.class).goodsDetailsShare(value).enqueue(new Callback<BaseJson<String>>() {
            @Override
            public void onResponse(Call<BaseJson<String>> call, Response<BaseJson<String>> response) {
                if (response.body() == null || response.body().equals("")) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    return;
                }
                if (response.body().getCode() == Constants.SUCCESS) {
                    try {
                        // Every outcome (image ready, load failed, exception, RELOGIN or any other
                        // code) closes the loading dialog opened above.
                        Glide.with(mInstance).load(response.body().getData()).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                                ProgressDialogUtils.cancelLoadingDialog();
                                ShareDialogUtils.showDialog(mInstance, resource, 1, 1);
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                ProgressDialogUtils.cancelLoadingDialog();
                            }
                        });
                    } catch (Exception e) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        e.printStackTrace();
                    }
                } else if (response.body().getCode() == Constants.RELOGIN) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    DialogUtils.showSettingDialog(mInstance, 3, response.body().getMsg());
                } else {
                    ProgressDialogUtils.cancelLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseJson<String>> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    /**
     * Carousel loader that treats each path as a Glide source and stretches it to fill the slide.
     */
    private class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            /**
             注意：
             1.图片加载器由自己选择，这里不限制，只是提供几种使用方法
             2.返回的图片路径为Object类型，由于不能确定你到底使用的那种图片加载器，
             传输的到的是什么格式，那么这种就使用Object接收和返回，你只需要强转成你传输的类型就行，
             切记不要胡乱强转！
             */
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Paths here are the full URLs from imagePath. Using the application context ties the
            // load to the app, not to this activity. SOURCE caches the original download.
            Glide.with(context.getApplicationContext())
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imageView);
        }

    }

    /**
     * Compresses the bitmap to JPEG at Constants.QUALITY and returns the bytes. Closing a
     * ByteArrayOutputStream does not discard what toByteArray returns.
     */
    private byte[] getBitmapByte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, Constants.QUALITY, out);
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    /**
     * Builds a request id from the type and the current millisecond count, such as "img" followed
     * by the millis. A null type gives just the millis.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Rebuilt by checkGroup on each pick: attrString holds the space-led names and attrId the ids,
     * each followed by "_".
     */
    String attrString = "";
    String attrId = "";

    /**
     * 获取属性列表
     */
    private void getGoodsAttrList(String attId) {
        Map<String, String> map = new HashMap<>();
        map.put("good_id", getIntent().getIntExtra("goodsId", 0) + "");
        map.put("attr", attId.substring(0, attId.length() - 1));
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Logger.getLogger().d("----" + map.get("good_id"));
        Map<String, String> value = new HashMap<>();
        value.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        value.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        value.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class).GoodsAttr(value).enqueue(new Callback<BaseJson<GoodsAttrBean>>() {
            @Override
            public void onResponse(Call<BaseJson<GoodsAttrBean>> call, Response<BaseJson<GoodsAttrBean>> response) {
                if (response.body() == null || response.body().equals("")) {
                    return;
                }
                if (response.body().getCode() == Constants.SUCCESS) {
                    // Returns when no sheet has been built yet, so its views are still null.
                    if (tv_goods_price == null) {
                        return;
                    }
                    // The combination's price replaces the product price on the sheet, and the
                    // stock label is made visible.
                    goods_real_price = response.body().getData().getPrice();
                    tv_goods_price.setText(goods_real_price);
                    tv_stock_text.setVisibility(View.VISIBLE);
                    // This sets goods_stock to this combination's stock. The sheet restores the
                    // product total when picks are cleared or a new sheet opens.
                    goods_stock = response.body().getData().getStock_num();
                    tv_stock.setText(goods_stock);
                    if (attrImage != null) {
                        // Shows the combination's own image at 200x200, with the brand drawable as
                        // a placeholder while it loads.
                        Glide.with(mInstance).load(Constants.IP1 + response.body().getData().getStock_img())
                                .override(200, 200)
                                .placeholder(R.drawable.ic_big_brand)
                                .diskCacheStrategy(DiskCacheStrategy.RESULT).into(attrImage);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson<GoodsAttrBean>> call, Throwable t) {
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
