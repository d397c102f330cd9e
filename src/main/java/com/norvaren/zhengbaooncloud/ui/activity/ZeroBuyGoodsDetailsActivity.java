/*
 * Shows the detail screen for a zero-price goods item and lets the user share it, invite helpers
 * or go to order submission. initView reads goodsId from the intent, shows placeholders and binds
 * the helper adapter to peopleList. initData then calls httpData, which sends a signed, encrypted
 * request; its ZeroBuyGoodsDetailsCallback fills the views and stores the response in bean.
 * httpData sends goodsId, which only initView assigns, so initView has to run first. onViewClicked
 * routes taps by bean's is_receive value to login, sharing or SubmitOrderActivity, and a "login"
 * EventBus string refetches the data with logTag set to 2.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.norvaren.zhengbaooncloud.MainActivity;
import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.MyAssitancePeopleAdapter;
import com.norvaren.zhengbaooncloud.base.AppManager;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.ZeroBuyGoodsDetailsBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.DensityUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.Logger;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.CustomScrollview;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.samlss.broccoli.Broccoli;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class ZeroBuyGoodsDetailsActivity extends BaseActivity {
    Banner mBanner;
    /**
     * Full banner URLs: setBanner appends one entry per image, each prefixed with Constants.IP1,
     * and hands the list to the banner.
     */
    private ArrayList<String> imagePath = new ArrayList<>();
    TextView tvGoodsName;
    TextView tvBuyCount;
    TextView tvMarketPrice;
    TextView tvGoodsPrice;
    TextView tvService;
    TextView btnAssistance;
    ProgressBar barAssistance;
    TextView tvAssistanceNum;
    TextView tvZeroTag;
    CustomScrollview customScrollview;
    LinearLayout ll;
    ImageButton ivGoTop;
    WebView webDetails;
    TextView btnZero;
    TextView tvAllZeroGoods;
    TextView tvRulesTitle;
    TextView tvRule;
    TextView tvImageDetails;
    CountdownView countdown;
    LinearLayout llLackNum;
    TextView tvLackNum;
    TextView tvCountdownText;
    TextView tvLackNum1;
    TextView tvShoutFriendAssistance;
    TextView tvAssistanceBuy;
    LinearLayout llFriendAssistance;
    TextView tvBuyNow;
    LinearLayout llBuy;
    TextView tvShareNum;
    View vDividerTwo;
    LinearLayout llService;
    TextView tvMyPeople;
    LinearLayout llCarefulSelection;


    LinearLayout llHome;

    private final String mimeType = "text/html";
    private final String encoding = "utf-8";
    /**
     * Item id as text, built from the int extra goodsId in initView, so a missing extra gives "0";
     * it is sent as id and used in the order and share parameters.
     */
    private String goodsId;
    /**
     * Footer view and its label are created by the callback only when there are more than two
     * helpers; ToggleOnClickListener rewrites the label.
     */
    View footView;
    TextView tvOpen;
    MyAssitancePeopleAdapter myAssitancePeopleAdapter;
    /**
     * Passed to the adapter in initView; the callback appends helper entries to it and then
     * notifies the adapter, and the toggle reads its size.
     */
    List<ZeroBuyGoodsDetailsBean.UserzeroLogBean> peopleList = new ArrayList<>();
    ListView lvMyPeople;
    /**
     * Placeholder overlay shown over the listed views in initView and cleared by the callback once
     * a successful response has been rendered.
     */
    Broccoli mBroccoli;
    /**
     * Latest response data, null until the first successful response; every click path in
     * onViewClicked that reads it checks it for null first.
     */
    ZeroBuyGoodsDetailsBean bean;

    /**
     * 1 for the first load; the login event sets it to 2, which makes the callback store the new
     * bean but skip re-rendering the views.
     */
    int logTag = 1;

    /**
     * Starts the detail request, then attaches the long-press copy handler.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        httpData();
        initListener();
    }

    private void initListener() {
        // Long-pressing the goods name copies its current text to the clipboard; returning false
        // leaves the long click unconsumed.
        tvGoodsName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("copy from demo", tvGoodsName.getText().toString());
                cm.setPrimaryClip(mClipData);
                ToastUtils.showToast(mInstance, "文字已复制");
                return false;
            }
        });
    }


    /**
     * 获取请求数据
     */
    private void httpData() {
        // Shows the loading dialog, which the callback dismisses on its response and failure
        // paths.
        ProgressDialogUtils.createLoadingDialog(mInstance);
        // Payload fields are the item id, the stored uid and user_token (empty strings when logged
        // out) and the formatted current time.
        Map<String, String> data = new HashMap<>();
        data.put("id", goodsId);
        data.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        data.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        data.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Logger.getLogger().d("----" + data.get("id"));
        Map<String, String> requestMap = new HashMap<>();
        // sign_c is the MD5 of the serialized payload followed by Constants.SIGN_SECRET_KEY.
        // send_u_e is the AES-encrypted form of the same serialization, so both must be computed
        // from the final contents of data.
        requestMap.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(data) + Constants.SIGN_SECRET_KEY));
        requestMap.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(data)));//加密
        // The stored token is sent beside the encrypted payload, separate from the userToken
        // inside it.
        requestMap.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        Logger.getLogger().d("------" + data.get("time"));
        Logger.getLogger().d("md5------" + MD5Utils.encode(MapUtils.getMapStr(data) + Constants.SIGN_SECRET_KEY));
        Call<BaseJson<ZeroBuyGoodsDetailsBean>> call = HttpService.getRetrofit().create(DataService.class)
                .getZeroBuyDetails(requestMap);
        // The callback keeps a reference to this activity and writes its fields and views
        // directly.
        call.enqueue(new ZeroBuyGoodsDetailsCallback(this));

    }

    private void setMyAssistance(List<ZeroBuyGoodsDetailsBean.UserzeroLogBean> list) {

        llCarefulSelection.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View view = View.inflate(mInstance, R.layout.layout_my_assistance_people, null);
            TextView tvName = view.findViewById(R.id.tv_name);
            CircleImageView icHeadImage = view.findViewById(R.id.iv_head_image);
            if (list.get(i).getNickname() != null) {
                tvName.setText(list.get(i).getNickname());
            }
            if (list.get(i).getAvatar_url() != null) {
                String path = list.get(i).getAvatar_url();
                if (!path.equals("")) {
                    if (!path.contains("http")) {
                        path = Constants.IP1 + path;
                    }
                } else {
                    path = "";
                }
                Glide.with(mInstance).load(path)
                        .error(R.drawable.ic_default_head_image)
                        .into(icHeadImage);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(10, 10, 10, 10);
            llCarefulSelection.setLayoutParams(lp);
            llCarefulSelection.setOrientation(LinearLayout.HORIZONTAL);
            llCarefulSelection.addView(view);
        }
    }

    /**
     * Called by the callback with the server's relative image paths. Each entry becomes
     * Constants.IP1 plus the path, e.g. a.jpg becomes IP1 + "a.jpg", and the banner starts without
     * auto play and with centered circle indicators.
     */
    final void setBanner(List<String> image) {
        for (int i = 0; i < image.size(); i++) {
            imagePath.add(Constants.IP1 + image.get(i));
        }
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(new MyImageLoader());
        mBanner.setParam(0);
        mBanner.isAutoPlay(false);//设置自动轮播
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        mBanner.setImages(imagePath)
                .start();
    }

    /**
     * Runs on the main thread for every posted String. Only "login" sets logTag to 2 and repeats
     * the request, so bean reflects the logged-in user while the views already drawn stay as they
     * are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String str) {
        if ("login".equals(str)) {
            logTag = 2;
            httpData();
        }
    }


    @Override
    @Subscribe
    public void initView() {
        super.initView();
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setTitle(getResources().getString(R.string.zero_goods_details));
        // Sets the banner height to the value of DensityUtils.getWith(); the cast assumes the
        // banner sits in a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBanner.getLayoutParams();
        params.height = DensityUtils.getWith();
        mBanner.setLayoutParams(params);
        mBroccoli = new Broccoli();
        mBroccoli.setCotor(getResources().getColor(R.color.gray4));
        // Each listed view id shows a gray4 placeholder until the callback calls
        // clearAllPlaceholders.
        mBroccoli.addPlaceholders(mInstance, R.id.banner, R.id.tv_goods_price,
                R.id.tv_market_price,
                R.id.tv_zero_tag,
                R.id.tv_free_freight,
                R.id.btn_assistance,
                R.id.tv_goods_name,
                R.id.tv_service,
                R.id.tv_assistance_num,
                R.id.btn_zero,
                R.id.tv_countdown_text,
                R.id.ll_lack_num,
                R.id.tv_image_details,
                R.id.bar_assistance,
                R.id.tv_my_people,
                R.id.tv_rules_title, R.id.tv_rule);
        mBroccoli.show();
        // Keeps the helper list from taking focus.
        lvMyPeople.setFocusable(false);
        // The adapter is bound to peopleList before any data arrives, so later additions only need
        // notifyDataSetChanged.
        myAssitancePeopleAdapter = new MyAssitancePeopleAdapter(mInstance, peopleList);
        lvMyPeople.setAdapter(myAssitancePeopleAdapter);
        Intent intent = getIntent();
        // Concatenating with an empty string turns the int extra into text; without the extra, the
        // default 0 becomes "0".
        goodsId = "" + intent.getIntExtra("goodsId", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zero_buy_goods_details;
    }


    /**
     * Routes taps by view id. An empty stored uid counts as logged out and sends the invite,
     * assist-buy and friend-assistance taps to LoginActivity. For the first two, is_receive 0 or 1
     * invites friends and 2 opens the order form with is_porert 3. Buy-now checks login only in
     * state 0, where it orders with 0; state 1 orders with 1 directly, and other states do
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shout_friend_assistance:
                if (SharedPreferencesUtils.getString(mInstance, "uid", "").equals("")) {
                    goToActivity(LoginActivity.class);
                    return;
                }
                if (bean != null) {
                    if (bean.getIs_receive() == 0 || bean.getIs_receive() == 1) {
                        inviteFriends();
                    } else if (bean.getIs_receive() == 2) {
                        jumpActivity(3);
                    }
                }
                break;
            case R.id.tv_assistance_buy:
                if (SharedPreferencesUtils.getString(mInstance, "uid", "").equals("")) {
                    goToActivity(LoginActivity.class);
                    return;
                }
                if (bean != null) {
                    if (bean.getIs_receive() == 2) {
                        jumpActivity(3);
                    } else {
                        if (bean.getIs_receive() == 0 || bean.getIs_receive() == 1) {
                            inviteFriends();
                        }
                    }
                }
                break;
            case R.id.tv_buy_now:
                if (bean != null) {
                    if (bean.getIs_receive() == 0) {
                        if (SharedPreferencesUtils.getString(mInstance, "uid", "").equals("")) {
                            goToActivity(LoginActivity.class);
                            return;
                        }
                        jumpActivity(0);
                    } else if (bean.getIs_receive() == 1) {
                        jumpActivity(1);
                    }
                }
                break;

            case R.id.ll_friend_assistance:
                if (SharedPreferencesUtils.getString(mInstance, "uid", "").equals("")) {
                    goToActivity(LoginActivity.class);
                    return;
                }
                if (bean != null) {
                    inviteFriends();
                }
                break;
            case R.id.tv_all_zero_goods:
                startActivity(new Intent(mInstance, ZeroBuyActivity.class));
                break;
            case R.id.ll_home:
                startActivity(new Intent(mInstance, MainActivity.class));
                finish();
                AppManager.getAppManager().finishAllActivity();
                break;
        }
    }

    /**
     * Chooses the share route from bean. Position "1" with zero_type "1", or position "2", shares
     * the mini program. Position "1" with zero_type "2" opens dialog type 8 with message, title
     * and URL joined by "-". Any other combination does nothing.
     */
    private void inviteFriends() {
        if (bean.getPosition().equals("1")) {
            if (bean.getInfo().getZero_type().equals("1")) {
                shareXCX();
            } else if (bean.getInfo().getZero_type().equals("2")) {//分享H5
                //显示分享
                DialogUtils.showSettingDialog(mInstance, 8,
                        bean.getMessage() + "-" + bean.getUrlinfo().getTitle() + "-" + bean.getUrlinfo().getUrl());

            }
        } else if (bean.getPosition().equals("2")) {//2.小程序分享
            shareXCX();
        }
    }

    /**
     * 下单
     */
    private void jumpActivity(int is_porert) {
        startActivity(new Intent(mInstance, SubmitOrderActivity.class)
                .putExtra("goods_id", goodsId).putExtra("goodsSpecId", "")
                .putExtra("goods_num", "1")
                .putExtra("is_porert", is_porert)
                .putExtra("name", "buyNow"));
    }

    /**
     * Banner image loader that stretches each image to fill its view and loads it through the
     * application context, caching the original source on disk.
     */
    private class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context.getApplicationContext())
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imageView);
        }
    }

    /**
     * 分享小程序
     */
    private void shareXCX() {
        // The try block covers only starting the asynchronous load; onResourceReady runs later,
        // outside it.
        try {
            Glide.with(mInstance).load(Constants.IP1 + bean.getInfo().getZero_image())
                    .asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                    // Without a bitmap, no share is sent.
                    if (resource == null) {
                        return;
                    }
                    WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                    miniProgramObj.webpageUrl = "http://www.baidu.com"; // 兼容低版本的网页链接
                    miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
                    miniProgramObj.userName = "gh_xxxxxxxxxxxx";     // 小程序原始id
                    // The mini program path carries the item id and the stored uid, which is empty
                    // when logged out.
                    miniProgramObj.path = "pages/freeDetail/freeDetail?id=" + goodsId + "&userid=" + SharedPreferencesUtils.getString(mInstance, "uid", "");           //小程序页面路径

                    WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                    msg.title = bean.getInfo().getZero_title();                    // 小程序消息title
                    msg.description = bean.getInfo().getName();               // 小程序消息desc

                    msg.thumbData = getBitmapByte(resource);                      // 小程序消息封面图片，小于128k

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The transaction tag is the type plus the current millisecond time, so if the
                    // clock read 1234 the tag would be miniProgram1234.
                    req.transaction = buildTransaction("miniProgram");
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前只支持会话
                    MyApplication.api.sendReq(req);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * bitmap转字节流
     */
    private byte[] getBitmapByte(Bitmap bit) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 50, out);
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    /**
     * A null type yields the bare millisecond count.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }
}
