/*
 * Lists poster templates in a three-column grid. Tapping one asks the server to make the user's
 * poster from that template and opens the share dialog on the resulting bitmap. initData sets up
 * the grid, registers this activity as the adapter's click listener and loads the templates once
 * into mList; onClick maps a grid position to its template id. The poster request keeps a loading
 * dialog open across the network call and the Glide download, and the poster URL is also cached
 * under the "qrImage" preference.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.MorePosterAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.PosterBean;
import com.norvaren.zhengbaooncloud.bean.QRBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.ShareDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lzy.imagepicker.util.Utils;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 更多主题
 */
public class MorePosterActivity extends BaseActivity implements MorePosterAdapter.ItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MorePosterAdapter morePosterAdapter;
    /**
     * Shared with the adapter and filled in place; positions passed to onClick index into it.
     */
    private List<PosterBean.Images> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_poster;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        morePosterAdapter = new MorePosterAdapter(mInstance, mList);
        recyclerView.setLayoutManager(new GridLayoutManager(mInstance, 3));
        recyclerView.setAdapter(morePosterAdapter);
        // The span count 3 matches the GridLayoutManager, and false means the 6dp spacing goes
        // only between cells, not at the outer edges.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, Utils.dp2px(this, 6), false));
        // Registered before the load, so taps work as soon as items appear.
        morePosterAdapter.setItemClickListener(this);
        httpData();

    }

    /**
     * The poster templates, as the server gives them (relative image paths: the adapter adds
     * Constants.IP1).
     */
    private void httpData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> params = new HashMap<>();
        // Same scheme as the other requests: the joined map string is both signed with
        // Constants.SIGN_SECRET_KEY and AES-encrypted.
        params.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        params.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        params.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class).posterList(params).enqueue(new Callback<BaseJson<PosterBean>>() {
            @Override
            public void onResponse(Call<BaseJson<PosterBean>> call, Response<BaseJson<PosterBean>> response) {
                if (response.body() != null && response.body().getCode() == Constants.SUCCESS) {
                    // Appends without clearing first; templates are loaded only once, from
                    // initData.
                    mList.addAll(response.body().getData().getImages());
                    morePosterAdapter.notifyDataSetChanged();
                } else if (response.body() != null) {
                    // A non-success code shows the server message; a missing body shows nothing.
                    ToastUtils.show(mInstance, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseJson<PosterBean>> call, Throwable t) {
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    /**
     * Makes the user's poster on the chosen template and opens the share dialog with it, as
     * MyQRCodeActivity does for the poster it shows (its share listeners receive the choice).
     */
    private void httpMadePoster(int tid) {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> map = new HashMap<>();
        // tid is the id of the tapped template item.
        map.put("tid", tid + "");
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> params = new HashMap<>();
        params.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        params.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        params.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class).madePoster(params).enqueue(new Callback<BaseJson<QRBean>>() {
            @Override
            public void onResponse(Call<BaseJson<QRBean>> call, Response<BaseJson<QRBean>> response) {
                if (response.body() != null && response.body().getCode() == Constants.SUCCESS) {
                    String url = response.body().getData().getUrl();
                    // Saved before the image downloads, so the cache is updated even if Glide
                    // later fails.
                    SharedPreferencesUtils.saveString(mInstance, "qrImage", url);
                    // asBitmap with a SimpleTarget delivers the decoded bitmap to these callbacks
                    // instead of into a view, so the share dialog receives the image itself.
                    Glide.with(mInstance).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // The dialog closes only once the image is ready, so loading shows
                            // across both the request and the download.
                            ProgressDialogUtils.cancelLoadingDialog();
                            ShareDialogUtils.showDialog(mInstance, resource, 1, 1);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            // On a failed download the dialog closes with no message and no share
                            // dialog opens.
                            ProgressDialogUtils.cancelLoadingDialog();
                        }
                    });
                } else {
                    // Error code or missing body: close the dialog, and show a toast only when
                    // there is a server message.
                    ProgressDialogUtils.cancelLoadingDialog();
                    if (response.body() != null) {
                        ToastUtils.show(mInstance, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson<QRBean>> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("更多主题");
    }

    @Override
    public void onClick(View view, int position) {
        // position comes from the adapter and indexes into mList, which the adapter shares.
        httpMadePoster(mList.get(position).getId());
    }
}
