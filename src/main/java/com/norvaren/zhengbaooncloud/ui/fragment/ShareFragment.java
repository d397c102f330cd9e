/*
 * Shows one type of share material in a paged, pull-to-refresh list and shares a chosen item to
 * WeChat. onBaseCreate reads the type argument, wires the list to mList through the adapter and
 * calls getData, whose signed request appends each page to mList. The refresh and load-more
 * listeners change page and flag before calling getData again, and the response handler reads flag
 * to decide how to end the refresh layout. When the adapter reports a share, oneShare stores the
 * goods id and name, and getImage fetches the item's image and opens the share dialog with it. The
 * WeChat share callbacks send a bitmap as an image message or as a mini-program card, which is
 * built from the stored id and name.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.ShareSourceMaterialAdapter;
import com.norvaren.zhengbaooncloud.base.BaseFragment;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.SourceMaterialBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.interfaces.OneShareListener;
import com.norvaren.zhengbaooncloud.interfaces.WXCircleShareListener;
import com.norvaren.zhengbaooncloud.interfaces.WXShareListener;
import com.norvaren.zhengbaooncloud.interfaces.XCXShareListener;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.ShareDialogUtils;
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
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's single-item share callback and the three share callbacks; every send
 * goes out through MyApplication.api.
 */
public class ShareFragment extends BaseFragment implements OneShareListener, WXShareListener, WXCircleShareListener, XCXShareListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    /**
     * Built over mList in onBaseCreate, and every change to mList is followed by
     * notifyDataSetChanged.
     */
    private ShareSourceMaterialAdapter shreMaterialAdapter;

    private ArrayList<SourceMaterialBean> mList = new ArrayList<>();
    /**
     * Starts at 1. A refresh resets it to 1, a load-more increments it before the request, and a
     * failed load-more decrements it so the same page is asked for next time.
     */
    private int page=1;//页码
    /**
     * Read by the response handlers. With 1 they finish the refresh and reset the no-more-data
     * state, and with 2 an empty page marks the end of the list.
     */
    private int flag=1;//刷新为1 加载更多为2
    /**
     * Comes from the "type" argument and stays null if the fragment was made without arguments; it
     * is sent as it is in every list request.
     */
    private String type;//素材类型

    /**
     * Stores the material type in the arguments Bundle so onBaseCreate can read it back, also when
     * the system recreates the fragment.
     */
    public static ShareFragment newInstance(String type) {
        ShareFragment shareFragment = new ShareFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        shareFragment.setArguments(bundle);
        return shareFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_share;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // The arguments must be read before getData, because the list request includes type.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(mActivity));//设置刷新头部
        refreshLayout.setRefreshFooter(new CustomRefreshFooter(mActivity, getResources().getString(R.string.loading)));//设置加载底部
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);//是否在加载完成时候跟随列表移动

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mActivity, 1,
                1, 0, 0, 0xF4F4F4));
        shreMaterialAdapter = new ShareSourceMaterialAdapter(mActivity, mList);
        recyclerView.setAdapter(shreMaterialAdapter);
        // Keeps up to Constants.ITEM_CACH_SIZE off-screen item views before they are recycled.
        recyclerView.setItemViewCacheSize(Constants.ITEM_CACH_SIZE);
        // The first page is requested before the listeners are attached; with page 1 and flag 1
        // its result fills the still empty list.
        getData();
        initListener();
    }


    /**
     * 监听
     */
    private void initListener() {
        ShareDialogUtils shareDialogUtils = new ShareDialogUtils();
        shareDialogUtils.setWxCircleShareListener(this);
        shareDialogUtils.setWxShareListener(this);
        shareDialogUtils.setXcxShareListener(this);
        // Share taps on an item in the adapter come back to oneShare.
        shreMaterialAdapter.setOneShareListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing mList and notifying the adapter before the request empties the screen
                // at once; the new first page is then appended by the response handler.
                flag=1;
                page = 1;
                mList.clear();
                shreMaterialAdapter.notifyDataSetChanged();
                getData();
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                flag=2;
                // Example: with pages 1 and 2 shown, page becomes 3, and if the call fails
                // onFailure sets it back to 2.
                page++;
                getData();
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Cancelled in onFailure, on a null body and once the result has been read or reading fails.
        ProgressDialogUtils.createLoadingDialog(mActivity);
        // These plain parameters are never sent as they are, only as the signature and the
        // encrypted copy built below.
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("type", type);//素材类型
        map.put("my_type", "1");//渠道类型
        String user_id = SharedPreferencesUtils.getString(mActivity, "uid", "");
        map.put("user_id", user_id);
        String token = SharedPreferencesUtils.getString(mActivity, "user_token", "");
        map.put("userToken", token);
        String time = StringUtils.getStrTime2(StringUtils.getSystemTime());
        map.put("time", time);
        Map<String, String> params = new HashMap<>();
        // sign_c is the MD5 of the serialized map with Constants.SIGN_SECRET_KEY appended. The
        // same serialized map also becomes send_u_e, so a key added to map after this point would
        // be left out of both.
        String signC = MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY;
        String xPin = MD5Utils.encode(signC);
        params.put("sign_c", xPin);
        String sendUE = MapUtils.getMapStr(map);
        String sendU = AESUtils.encrypt(sendUE);
        params.put("send_u_e", sendU);
        // The outer "token" comes from a different preference key than the "user_token" placed
        // inside the encrypted map.
        String token2 = SharedPreferencesUtils.getString(mActivity, "token", "");
        params.put("token", token2);
        //获取素材库数据
        HttpService.getRetrofit().create(DataService.class)
                .getSourceMaterial(params)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The response can arrive after the views are unbound, when unbind has set
                        // them to null, and touching them then would throw.
                        if (refreshLayout==null) {
                            return;
                        }
                        // Only a refresh restores the loading footer, which an earlier load-more
                        // may have replaced with the no_more_data one, and clears the no-more-data
                        // state so loading more can start again.
                        if (flag==1) {
                            refreshLayout.setRefreshFooter(new CustomRefreshFooter(mActivity, getResources().getString(R.string.loading)));
                            refreshLayout.finishRefresh();
                            refreshLayout.resetNoMoreData();
                        }
                        if (response.body() == null || response.body().equals("")) {
                            ProgressDialogUtils.cancelLoadingDialog();
                            ToastUtils.show(mActivity, getResources().getString(R.string.no_network));
                            return;
                        }
                        try {
                            // ResponseBody.string() reads the whole body once and can throw
                            // IOException, which is handled below.
                            String result = response.body().string();
                            ProgressDialogUtils.cancelLoadingDialog();
                            if (result == null || result.equals("")) {
                                refreshLayout.finishLoadMore();
                                return;
                            }
                            // This local name shadows the type field; it is the Gson type for a
                            // BaseJson whose data is a list of SourceMaterialBean.
                            Type type = new TypeToken<BaseJson<List<SourceMaterialBean>>>() {
                            }.getType();
                            BaseJson<List<SourceMaterialBean>> json = new Gson().fromJson(result, type);
                            if (json.getCode() == Constants.SUCCESS) {
                                    // A non-empty page is appended to mList. On a load-more it
                                    // extends the list, and on a refresh it fills the list that
                                    // was cleared earlier.
                                    if (json.getData().size() > 0) {
                                        refreshLayout.finishLoadMore();
                                        rlNull.setVisibility(View.GONE);
                                        mList.addAll(json.getData());
                                        shreMaterialAdapter.notifyDataSetChanged();
                                    } else {
                                        // An empty page means the end of the list on a load-more.
                                        // On a refresh it means there is no data at all, so the
                                        // empty placeholder is shown.
                                        if (flag == 2) {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                            refreshLayout.setRefreshFooter(new CustomRefreshFooter(mActivity, getResources().getString(R.string.no_more_data)));
                                        } else if (flag == 1) {
                                            shreMaterialAdapter.notifyDataSetChanged();
                                            rlNull.setVisibility(View.VISIBLE);
                                            ivImage.setImageResource(R.drawable.dingdan_kong);
                                            tvNull.setText("还没有数据~");
                                        }
                                    }
                            } else if (json.getCode() == Constants.RELOGIN) {
                                // The server's message is shown in a dialog through
                                // DialogUtils.showSettingDialog.
                                DialogUtils.showSettingDialog(mActivity, 3, json.getMsg());
                                refreshLayout.finishLoadMore();
                            } else {
                                // Any other code only ends the loading state and shows no message.
                                refreshLayout.finishLoadMore();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            ProgressDialogUtils.cancelLoadingDialog();
                            refreshLayout.finishLoadMore();
                            ToastUtils.show(mActivity, getResources().getString(R.string.no_network));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        if (flag == 2) {
                            // Only a load-more advanced page before the call, so only a load-more
                            // is rolled back.
                            page--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // ThrowableHandler turns the failure into the message shown to the user.
                        ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(t).message);
                    }
                });

    }

    /**
     * Set by oneShare and read later by XCXShare for the mini-program path and title, so they hold
     * the last item the user chose.
     */
    private int gid;//商品id
    private String gname;//商品名称
    @Override
    public void oneShare(int m_id, int good_id, String goods_name) {
        // getImage is asynchronous, so gid and gname are already assigned when its callback opens
        // the share dialog, even though they are set after the call.
        getImage(m_id);
        gid = good_id;
        gname = goods_name;
    }

    /**
     * 获取图片路径
     */
    private void getImage(int m_id) {
        // Uses the same signing scheme as getData, with m_id in place of page and type; the dialog
        // is cancelled on every exit from the callback below.
        ProgressDialogUtils.createLoadingDialog(mActivity);
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id + "");
        map.put("my_type", "1");
        String user_id = SharedPreferencesUtils.getString(mActivity, "uid", "");
        map.put("user_id", user_id);
        String token = SharedPreferencesUtils.getString(mActivity, "user_token", "");
        map.put("userToken", token);
        String time = StringUtils.getStrTime2(StringUtils.getSystemTime());
        map.put("time", time);
        Map<String, String> params = new HashMap<>();
        String signC = MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY;
        String xPin = MD5Utils.encode(signC);
        params.put("sign_c", xPin);
        String sendUE = MapUtils.getMapStr(map);
        String sendU = AESUtils.encrypt(sendUE);
        params.put("send_u_e", sendU);
        String token2 = SharedPreferencesUtils.getString(mActivity, "token", "");
        params.put("token", token2);
        HttpService.getRetrofit().create(DataService.class)
                .getSourceMaterialImage(params)
                .enqueue(new Callback<BaseJson<String>>() {
                    @Override
                    public void onResponse(Call<BaseJson<String>> call, Response<BaseJson<String>> response) {
                        // Retrofit converts the body to BaseJson<String>; a null body only closes
                        // the dialog, with no message.
                        if (response.body() == null || response.body().equals("")) {
                            ProgressDialogUtils.cancelLoadingDialog();
                            return;
                        }
                        if (response.body().getCode() == Constants.SUCCESS) {
                            try {
                                // The data string is handed to Glide as the image source, and the
                                // dialog stays open until the bitmap loads or fails.
                                Glide.with(mActivity)
                                        .load(response.body().getData())
                                        .asBitmap()
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(final Bitmap bitmap, GlideAnimation glideAnimation) {
                                                ProgressDialogUtils.cancelLoadingDialog();
                                                ToastUtils.showToast(mActivity, "文字已复制\n分享到朋友圈时请粘贴");
                                                ShareDialogUtils.showDialog(mActivity, bitmap, 1,1);
                                            }

                                            @Override
                                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                                ProgressDialogUtils.cancelLoadingDialog();
                                            }
                                        });
                            } catch (Exception e) {
                                e.printStackTrace();
                                ProgressDialogUtils.cancelLoadingDialog();
                            }
                        } else if (response.body().getCode() == Constants.RELOGIN) {
                            ProgressDialogUtils.cancelLoadingDialog();
                            DialogUtils.showSettingDialog(mActivity, 3, response.body().getMsg());
                        } else {
                            ProgressDialogUtils.cancelLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson<String>> call, Throwable t) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(t).message);
                    }
                });

    }

    //微信分享
    @Override
    public void WXCircleShare(Bitmap mBitmap) {
        // Scene 1 is SendMessageToWX.Req.WXSceneTimeline, and the 0 used by WXShare is
        // WXSceneSession.
        share(1, mBitmap);
    }

    @Override
    public void WXShare(Bitmap mBitmap) {
        share(0, mBitmap);
    }

    @Override
    public void XCXShare(Bitmap mBitmap) {
        WXMiniProgramObject object = new WXMiniProgramObject();
        object.webpageUrl = "http://www.baidu.com"; // 兼容低版本的网页链接
        object.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        object.userName = "YOUR_MINI_PROGRAM_ID";//小程序的原始id
        // Example: with gid 15 and a stored uid of "8", the path becomes
        // pages/detail/detail?id=15&userid=8. gid is 0 if no item has been chosen yet.
        object.path = "pages/detail/detail?id=" + gid + "&userid=" + SharedPreferencesUtils.getString(mActivity, "uid", "");//小程序的页面路径
        WXMediaMessage msg = new WXMediaMessage(object);
        msg.title = gname;                    // 小程序消息title
        msg.description = gname;  // 小程序消息desc
        // Unlike share, this compresses the bitmap at full size for the thumbnail without scaling
        // it.
        byte[] b = getBitmapByte(mBitmap);
        msg.thumbData = b;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The "miniProgram" prefix tells this request apart from image shares, which use "img".
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 分享到会话
        MyApplication.api.sendReq(req);//发送消息到微信
    }

    /**
     * 分享
     */
    private void share(int scene, Bitmap mBitmap) {
        // A null bitmap sends nothing.
        if (mBitmap == null) {
            return;
        }
        WXImageObject imgObj = new WXImageObject(mBitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // The thumbnail is forced to 120x180 (the SDK refuses one over 64 KB) whatever the source
        // aspect ratio, so images that are not 2:3 are stretched. The full bitmap still goes in
        // imgObj.
        int dstWidth = 120;
        int dstHeight = 180;
        Bitmap dstBitmap = Bitmap.createScaledBitmap(mBitmap, dstWidth, dstHeight, true);
        byte[] b = getBitmapByte(dstBitmap);
        msg.thumbData = b;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = scene;
        MyApplication.api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // Gives the prefix followed by the current time in milliseconds, for example "img" plus
        // that number; a null prefix gives only the number.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 转为JPEG字节数组
     */
    private byte[] getBitmapByte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Writes a JPEG at Constants.QUALITY into memory. Closing a ByteArrayOutputStream keeps
        // its data, so toByteArray still returns every byte.
        bitmap.compress(Bitmap.CompressFormat.JPEG, Constants.QUALITY, out);
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

}
