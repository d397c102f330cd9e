/*
 * Shows top-level product categories in a list and, in a child fragment inside frameLayout, the
 * subcategories of the selected one. Data comes from the ACache entry "classify" when present;
 * otherwise it comes from a signed, encrypted request whose raw JSON is cached on success. setData
 * appends the groups and opens the first group's subcategories. A tap on another row records its
 * index in POSITION and swaps the child fragment. The ll_reload panel, wired by the binding class,
 * calls onViewClicked to retry.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.ClassifyOneListViewAdapter;
import com.norvaren.zhengbaooncloud.base.BaseFragment;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.ClassifyBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.interfaces.HttpListener;
import com.norvaren.zhengbaooncloud.utils.ACache;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.Logger;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;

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

public class ClassifyOneFragment extends BaseFragment implements HttpListener {
    /**
     * Static, so the selected index is shared across instances and outlives any one fragment. It
     * is set before notifyDataSetChanged so any row binding that reads it sees the new value. It
     * starts at 0, matching the group setData opens first.
     */
    public static int POSITION = 0;
    ListView lvClassifyOne;
    FrameLayout frameLayout;
    LinearLayout llReload;

    private ClassifyOneListViewAdapter mAdapter;
    private List<ClassifyBean> mList = new ArrayList<>();
    private ACache mACache;

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // The cache must exist before initData runs, because initData reads it.
        mACache = ACache.get(mActivity);
        initData();
        initListener();
    }

    private void initListener() {
        lvClassifyOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored while no groups are loaded.
                if (mList != null && mList.size() > 0) {
                    POSITION = position;
                    mAdapter.notifyDataSetChanged();
                    FragmentManager manager = getChildFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    // replace discards the previous ClassifyTwoFragment in frameLayout. The tapped
                    // group's children are cast to ChildBeanX and passed to the new fragment
                    // through its arguments.
                    transaction.replace(R.id.frameLayout, ClassifyTwoFragment.newInstance((List<ClassifyBean.ChildBeanX>) mList.get(position).getChild()));
                    transaction.commit();
                }
            }
        });
    }

    private void initData() {
        mAdapter = new ClassifyOneListViewAdapter(mActivity, mList);
        lvClassifyOne.setAdapter(mAdapter);
        // A cache hit is the full response JSON stored by httpClassify. It is parsed with the same
        // type and shown without any request or loading dialog; only a miss (null) goes to the
        // network.
        String classify = mACache.getAsString("classify");
        if (classify != null) {
            Type type = new TypeToken<BaseJson<List<ClassifyBean>>>() {
            }.getType();
            BaseJson<List<ClassifyBean>> json = new Gson().fromJson(classify, type);
            setData(json.getData());
        } else {
            httpClassify();
        }
    }

    /**
     * 商品分类
     */
    private void httpClassify() {
        // The dialog is cancelled on each response path and in onFailure. The isFinishing checks
        // skip the cancel when the activity is closing.
        ProgressDialogUtils.createLoadingDialog(mActivity);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> map1 = new HashMap<>();
        map1.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        map1.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        map1.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        Logger.getLogger().d("-----" + map1.toString());
        HttpService.getRetrofit().create(DataService.class).ClassifyData1(map1).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null && !response.body().equals("")) {
                    if (!mActivity.isFinishing()) {
                        ProgressDialogUtils.cancelLoadingDialog();
                    }
                    try {
                        // string() consumes the body, so it is read once here. An IOException is
                        // only printed; the dialog is already cancelled and the list stays
                        // unchanged.
                        String str = response.body().string();
                        if (str != null && !str.equals("")) {
                            // The binding's unbind sets llReload to null, so null here means the
                            // views are gone and the answer is dropped before any view is touched.
                            if (llReload == null) {
                                return;
                            }
                            llReload.setVisibility(View.GONE);
                            Type type = new TypeToken<BaseJson<List<ClassifyBean>>>() {
                            }.getType();
                            BaseJson<List<ClassifyBean>> json = new Gson().fromJson(str, type);
                            if (json.getCode() == Constants.SUCCESS) {
                                // Only a success code caches the raw string, with 60 * 60 = 3600
                                // as its lifetime argument; non-success answers are never cached.
                                mACache.put("classify", str, 60 * 60);
                                if (json.getData() != null && json.getData().size() > 0) {
                                    setData(json.getData());
                                }
                            } else if (json.getCode() == Constants.RELOGIN) {
                                // A re-login code shows the settings dialog with the value 3 and
                                // the server's message, and no data is shown.
                                DialogUtils.showSettingDialog(mActivity, 3, json.getMsg());
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (!mActivity.isFinishing()) {
                        ProgressDialogUtils.cancelLoadingDialog();
                    }
                    if (llReload == null) {
                        return;
                    }
                    // A missing body shows the reload panel, and a tap on it retries through
                    // onViewClicked.
                    llReload.setVisibility(View.VISIBLE);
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
     * Appends rather than replaces, then always opens the subcategories of index 0. Called from
     * both the cache path and the network path.
     */
    private void setData(List<ClassifyBean> beans) {
        mList.addAll(beans);
        mAdapter.notifyDataSetChanged();
        if (mList != null && mList.size() > 0) {
            FragmentManager manager = getChildFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.frameLayout, ClassifyTwoFragment.newInstance((List<ClassifyBean.ChildBeanX>) mList.get(0).getChild()));
            // The answer may arrive while the app is in the background, after the state was saved.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_classify_one;
    }

    /**
     * The HttpListener callbacks are empty; request outcomes are handled in httpClassify's
     * callback.
     */
    @Override
    public void success() {

    }

    @Override
    public void onFail() {

    }

    /**
     * Bound to the ll_reload click. It bypasses the cache and does not clear mList, so a
     * successful answer is appended to any groups already listed.
     */
    public void onViewClicked() {
        httpClassify();
    }
}
