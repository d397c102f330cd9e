/*
 * Shows a swipeable carousel of poster images read from the ACache entry "posterData", plus
 * optional HTML rules text from "rule" rendered in a WebView, and lets the user share the selected
 * poster to WeChat. The selected page index num is the shared state: setData and the page-change
 * listener write it, and httpMadePoster reads it to pick which poster id to send to the madePoster
 * service. That request returns an image URL, which Glide turns into a Bitmap passed to
 * ShareDialogUtils.showDialog. This class also implements the share callbacks, which build
 * SendMessageToWX requests and send them through MyApplication.api.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.EdgeEffectCompat;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.MyViewpagerAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.PosterBean;
import com.norvaren.zhengbaooncloud.bean.QRBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.interfaces.LookMoreListener;
import com.norvaren.zhengbaooncloud.interfaces.WXCircleShareListener;
import com.norvaren.zhengbaooncloud.interfaces.WXShareListener;
import com.norvaren.zhengbaooncloud.interfaces.XCXShareListener;
import com.norvaren.zhengbaooncloud.utils.ACache;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.ShareDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.MyTransformation;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyQRCodeActivity extends BaseActivity implements WXShareListener, WXCircleShareListener, XCXShareListener, LookMoreListener {
    ViewPager viewPager;
    TextView tvPosition;
    TextView tvNum;
    TextView tvMore;
    RelativeLayout rlPager;
    Button btnShare;
    WebView webView;

    /**
     * Index of the selected page, used by httpMadePoster as the index into mDatas. It starts at 1
     * and is overwritten by setData and onPageSelected.
     */
    private int num = 1;

    /**
     * These hold the pager's own edge effect objects, taken by reflection in initViewPager. They
     * stay null if that lookup fails, and onPageScrolled then leaves the edges alone.
     */
    private EdgeEffectCompat leftEdge;
    private EdgeEffectCompat rightEdge;
    protected String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Three fifths of the screen width, computed in initData.
     */
    private int pagerWidth;
    private MyViewpagerAdapter myViewpagerAdapter;
    /**
     * Passed to loadDataWithBaseURL when the cached rule HTML is rendered.
     */
    private final String mimeType = "text/html";
    private final String encoding = "utf-8";
    /**
     * Image URL of the most recently made poster, set only in httpMadePoster's success branch.
     */
    private String url;
    private ACache mACache;
    /**
     * Poster entries backing the pager. setData hands this same list to MyViewpagerAdapter, so it
     * must be filled before setData runs.
     */
    private List<PosterBean.Images> mDatas = new ArrayList<>();

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The rule HTML and the poster list come only from what was stored earlier under "rule"
        // and "posterData"; nothing here fetches them.
        mACache = ACache.get(mInstance);
        String rule = mACache.getAsString("rule");
        // With null or empty rule text the WebView stays unloaded. JavaScript and single-column
        // layout are switched on only when there is content.
        if (rule != null && !rule.equals("")) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            //开始加载
            webView.loadDataWithBaseURL("<p>",rule, mimeType, encoding, "");
        }

        // The cached object is cast to a list of PosterBean.Images. If it is absent or empty,
        // setData is skipped, no adapter is attached and the share button does nothing.
        List<PosterBean.Images> posterData = (List<PosterBean.Images>) mACache.getAsObject("posterData");
        if (posterData != null && posterData.size() > 0) {
            this.mDatas.addAll(posterData);
            setData(mDatas);
        }
        initViewPager();
        initListener();
        // Registers this activity on a new ShareDialogUtils as the receiver of all three share
        // callbacks.
        ShareDialogUtils shareDialogUtils = new ShareDialogUtils();
        shareDialogUtils.setWxCircleShareListener(this);
        shareDialogUtils.setWxShareListener(this);
        shareDialogUtils.setXcxShareListener(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Example: on a 1080 px wide screen the pager gets (int)(3.0 * 1080 / 5.0) = 648 px.
        pagerWidth = (int) (3.0f * dm.widthPixels / 5.0f);
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        // A pager with no layout params yet gets new ones of that width and full height. Otherwise
        // only the width of the existing params changes, so their other settings are kept.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(pagerWidth
                    , ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams.width = pagerWidth;
        }
        viewPager.setLayoutParams(layoutParams);
        // The negative margin makes adjacent pages overlap by 70 px, and up to 3 pages are kept
        // alive on each side of the current one. MyTransformation is applied to the pages as they
        // scroll, and true makes the pager draw pages in reverse order.
        viewPager.setPageMargin(-70);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageTransformer(true, new MyTransformation());
    }

    // Reads the pager's private edge effects so the overscroll glow can be suppressed
    private void initViewPager() {
        try {
            // getDeclaredField looks only on the runtime class of viewPager. Any failure, such as
            // a missing field or a value of another type, is caught and printed, and both edges
            // are left null.
            Field mLeftEdge = viewPager.getClass().getDeclaredField("mLeftEdge");
            Field mRightEdge = viewPager.getClass().getDeclaredField("mRightEdge");
            if (mLeftEdge != null && mRightEdge != null) {
                mLeftEdge.setAccessible(true);
                mRightEdge.setAccessible(true);
                leftEdge = (EdgeEffectCompat) mLeftEdge.get(viewPager);
                rightEdge = (EdgeEffectCompat) mRightEdge.get(viewPager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setData(List<PosterBean.Images> datas) {
        if (datas.size() > 0) {
            // The label is written from num and then again after setCurrentItem(1). ViewPager
            // clamps that index to the last page, so with one poster num becomes 0 and the label
            // reads 1. With two or more posters num becomes 1 and the label reads 2.
            tvPosition.setText((num + 1) + "");
            tvNum.setText(" /" + datas.size());
            // The adapter wraps the mDatas field, not the datas argument; in the only call shown
            // they are the same list.
            myViewpagerAdapter = new MyViewpagerAdapter(mInstance, mDatas);
            viewPager.setAdapter(myViewpagerAdapter);
            myViewpagerAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(1);
            num = viewPager.getCurrentItem();
            tvPosition.setText((num + 1) + "");
            // The adapter reports back to look(int) through this listener.
            myViewpagerAdapter.setLookMoreListener(this);
        }
    }

    private void initListener() {
        // Touches on the surrounding layout are passed straight to the pager, so swipes outside
        // the narrowed pager still move it. The pager's return value tells the layout whether the
        // event was consumed.
        rlPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return viewPager.dispatchTouchEvent(event);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on every scroll frame: finishing both effects and shrinking them to 0×0
                // keeps the edge glow from drawing.
                if ((leftEdge != null) && (rightEdge != null)) {
                    leftEdge.finish();
                    rightEdge.finish();
                    leftEdge.setSize(0, 0);
                    rightEdge.setSize(0, 0);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps num in step with the visible page. The label is 1-based, so position 0
                // shows 1.
                num = position;
                tvPosition.setText((num + 1) + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.share));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_qrcode;
    }

    @Override
    public void WXCircleShare(final Bitmap bitmap) {
        // Uses the timeline scene, while WXShare below uses the chat (session) scene; both go
        // through share().
        share(SendMessageToWX.Req.WXSceneTimeline, bitmap);
    }

    @Override
    public void WXShare(final Bitmap bitmap) {
        share(SendMessageToWX.Req.WXSceneSession, bitmap);
    }

    private void share(int type, Bitmap bitmap) {
        // A null bitmap ends the share silently and no request is sent.
        if (bitmap == null) {
            return;
        }
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        // The thumbnail is forced to 120×180 whatever the source aspect ratio, then
        // JPEG-compressed at quality 50 by getBitmapByte: within the SDK's 64 KB thumbnail limit.
        Bitmap image = Bitmap.createScaledBitmap(bitmap, 120, 180, true);
        msg.thumbData = getBitmapByte(image);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "img" followed by the current time in milliseconds.
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = type;
        MyApplication.api.sendReq(req);
    }

    @Override
    public void XCXShare(Bitmap bitmap) {
        // The bitmap argument is not used. The card's thumbnail is the app logo, and the card
        // always goes to the chat scene.
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = "http://www.baidu.com"; // 兼容低版本的网页链接
        miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        // With no stored uid the path ends in "userid=" with an empty value.
        miniProgramObject.path = "pages/index/index?&userid=" + SharedPreferencesUtils.getString(mInstance, "uid", "");            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
        msg.title = "河南人自己的全球购平台";                    // 小程序消息title
        msg.description = "河南人自己的全球购平台";               // 小程序消息desc
        Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
        msg.thumbData = getBitmapByte(decodeResource);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        MyApplication.api.sendReq(req);
    }

    private String buildTransaction(String type) {
        // A null type gives just the millisecond timestamp as a string.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private byte[] getBitmapByte(Bitmap bitmap) {
        // close() on a ByteArrayOutputStream has no effect, so toByteArray still returns the
        // compressed bytes afterwards.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    @Override
    public void rightTextClick(View view) {

    }

    /**
     * tv_more opens MorePosterActivity. btn_share requests a poster only once posters are loaded,
     * because httpMadePoster indexes mDatas by num.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                startActivity(new Intent(mInstance, MorePosterActivity.class));
                break;
            case R.id.btn_share:
                if (mDatas != null && mDatas.size() > 0) {
                    httpMadePoster();
                }
                break;
        }
    }

    private void httpMadePoster() {
        // The loading dialog opened here is closed on every outcome below: image ready, image load
        // failed, exception from Glide, unsuccessful response, null body and network failure.
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> params = new HashMap<>();
        // tid is the id of the poster at the selected index num.
        params.put("tid", mDatas.get(num).getId() + "");
        params.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> map = new HashMap<>();
        // The same params string is used twice. MD5 of it with Constants.SIGN_SECRET_KEY appended
        // becomes sign_c, and its AES-encrypted form becomes send_u_e. Only token is sent as a
        // plain value alongside them.
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        map.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit()
                .create(DataService.class)
                .madePoster(map)
                .enqueue(new Callback<BaseJson<QRBean>>() {
                    @Override
                    public void onResponse(Call<BaseJson<QRBean>> call, final Response<BaseJson<QRBean>> response) {
                        if (response.body() != null && !response.body().equals("") && response.body().getCode() == Constants.SUCCESS) {
                            url = response.body().getData().getUrl();
                            // The URL is stored under "qrImage" in shared preferences before the
                            // image itself is fetched.
                            SharedPreferencesUtils.saveString(mInstance, "qrImage", url);
                            try {
                                // Glide downloads the URL as a Bitmap. When the bitmap is ready,
                                // the dialog closes and the share dialog opens with that bitmap.
                                Glide.with(mInstance).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        ProgressDialogUtils.cancelLoadingDialog();
                                        ShareDialogUtils.showDialog(mInstance, resource, 1, 1);
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        super.onLoadFailed(e, errorDrawable);
                                        ProgressDialogUtils.cancelLoadingDialog();
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                ProgressDialogUtils.cancelLoadingDialog();
                            }
                        } else {
                            ProgressDialogUtils.cancelLoadingDialog();
                            // A null body only closes the dialog and shows no message; otherwise
                            // the server's msg is shown.
                            if (response.body() != null) {
                                ToastUtils.show(mInstance, response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson<QRBean>> call, Throwable t) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        // ThrowableHandler turns the network error into the message shown.
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }

    @Override
    public void look(int position) {
        httpMadePoster();
    }
}
