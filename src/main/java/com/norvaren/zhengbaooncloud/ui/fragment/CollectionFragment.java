/*
 * Shows a two-column staggered grid of posts fetched page by page from the personal-homepage
 * collection endpoint, and lets the user toggle a like on any post. newInstance stores a category
 * id and a mode flag as arguments; onBaseCreate reads them, registers with EventBus and builds the
 * list, which starts the first fetch. A "page1" string event advances the page and fetches again
 * in load-more mode, appending to the shared mList that the adapter renders. Both requests build
 * the same signed and encrypted parameter map, and a successful like updates the cached item in
 * mList instead of refetching.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.NotListAdapter;
import com.norvaren.zhengbaooncloud.base.BaseFragment;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.NearbyDynamicBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.interfaces.FindPraiseListener;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.Logger;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.ExStaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements FindPraiseListener so the adapter can call praise with the position of the tapped
 * item.
 */
public class CollectionFragment extends BaseFragment implements FindPraiseListener {


    @BindView(R.id.rl_collection)
    RecyclerView rlCollection;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;

    private NotListAdapter notListAdapter;
    /**
     * Mode flag: 1 is a first load, where an empty result shows the empty-state panel; 2 is
     * load-more, where an empty result only toasts and a failed call rolls the page back.
     */
    private int tag = 1;
    /**
     * One-based page number sent to the server; onEvent increments it before each load-more
     * request.
     */
    private int page = 1;
    /**
     * Sent as so_id; replaced by the "type" argument, which is null if the bundle has no such key.
     */
    private String mType = "0";
    /**
     * Handed to the adapter by reference, so addAll followed by notifyDataSetChanged is how new
     * pages appear; praise indexes into it by adapter position.
     */
    private List<NearbyDynamicBean> mList = new ArrayList<>();


    @Override
    public int getLayout() {
        return R.layout.fragment_collection;
    }

    /**
     * Packs type and flag into arguments so they survive fragment recreation; for example
     * newInstance("0", 1) gives a first-load fragment for category "0".
     */
    public static CollectionFragment newInstance(String type, int i) {
        CollectionFragment collectionFragment = new CollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putInt("flag", i);
        collectionFragment.setArguments(bundle);
        return collectionFragment;
    }

    @Subscribe
    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // Registration here is paired with unregister in onDestroyView, so onEvent only receives
        // posts while the view exists.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString("type");
            // A missing "flag" yields 0, not the field's initial 1; with 0 an empty result shows
            // neither the toast nor the empty panel.
            tag = bundle.getInt("flag", 0);
        }
        setData();
    }

    private void setData() {
        // Two columns, vertical; nested scrolling is turned off so an enclosing scroll container
        // drives the scrolling.
        ExStaggeredGridLayoutManager exStaggeredGridLayoutManager = new ExStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rlCollection.setLayoutManager(exStaggeredGridLayoutManager);
        notListAdapter = new NotListAdapter(mActivity, mList);
        rlCollection.setAdapter(notListAdapter);
        rlCollection.setItemViewCacheSize(Constants.ITEM_CACH_SIZE);
        rlCollection.setNestedScrollingEnabled(false);
        // Routes the adapter's like taps back to praise with the item position.
        notListAdapter.setFindPraiseListener(this);
        // The adapter must exist before the first fetch, because the response callback calls
        // notifyDataSetChanged on it.
        httpData();
    }

    private void httpData() {
        // Plain parameters: serialized by MapUtils.getMapStr, then both signed (MD5 of that string
        // with a constant key appended) and AES-encrypted; only the signature, ciphertext and
        // session token are sent in map2.
        Map<String, String> map = new HashMap<>();
        map.put("so_id", mType);
        map.put("page", page + "");
        map.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        // The timestamp is part of the signed string, so each request's signature differs even for
        // the same page.
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> map2 = new HashMap<>();
        map2.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        map2.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        map2.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        Logger.getLogger().d("-----" + map2.toString());
        Logger.getLogger().d("-----" + map.get("page"));
        // Runs asynchronously; the callback can arrive after the view is gone, which is why the UI
        // branches check getView() first.
        HttpService.getRetrofit().create(DataService.class).personalHomePageCollection(map2).enqueue(new Callback<BaseJson<List<NearbyDynamicBean>>>() {
            @Override
            public void onResponse(Call<BaseJson<List<NearbyDynamicBean>>> call, Response<BaseJson<List<NearbyDynamicBean>>> response) {

                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        // A non-empty page is appended and never replaces earlier pages, so
                        // repeated load-more builds one growing list.
                        if (response.body().getData().size() > 0) {
                            mList.addAll(response.body().getData());
                            notListAdapter.notifyDataSetChanged();
                        } else if (getView() != null) {
                            if (tag == 2) {
                                ToastUtils.show(mActivity, getResources().getString(R.string.no_more_data));
                            } else if (tag == 1) {
                                rlNull.setVisibility(View.VISIBLE);
                                ivImage.setImageResource(R.drawable.dingdan_kong);
                                tvNull.setText("还没有动态~");
                            }
                        }
                    } else if (response.body().getCode() == Constants.RELOGIN) {
                        // Session rejected: shows the setting dialog in mode 3 with the server's
                        // message; other non-success codes produce no feedback.
                        DialogUtils.showSettingDialog(mActivity, 3, response.body().getMsg());
                    }
                } else if (getView() != null) {
                    // A null body, as Retrofit gives for a non-2xx status, is reported as a
                    // network problem.
                    ToastUtils.show(mActivity, getResources().getString(R.string.no_network));
                }
            }

            @Override
            public void onFailure(Call<BaseJson<List<NearbyDynamicBean>>> call, Throwable throwable) {
                if (tag == 2) {
                    // Undoes the increment made in onEvent so the next load-more asks for the same
                    // page again; first-load failures leave page unchanged.
                    page--;
                }
                ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(throwable).message);
            }
        });
    }

    @Override
    public void praise(View view, int p) {
        ProgressDialogUtils.createLoadingDialog(mActivity);

        Map<String, String> map = new HashMap<>();
        // Only the post id and user identity are sent; the client infers whether this was a like
        // or an unlike from the item's current tag.
        map.put("id", mList.get(p).getId() + "");
        map.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Logger.getLogger().d("-----" + map.get("id"));
        Map<String, String> map2 = new HashMap<>();
        map2.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        map2.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        map2.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        Logger.getLogger().d("-----" + map2.toString());
        HttpService.getRetrofit().create(DataService.class).praise(map2).enqueue(new Callback<BaseJson>() {
            @Override
            public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                ProgressDialogUtils.cancelLoadingDialog();
                // With a null body the dialog is dismissed and no message is shown.
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        // Tag 1 means not yet liked: on success it becomes 2 with likestatus 1 and
                        // the count raised, for example praise_num 5 becomes 6.
                        if (mList.get(p).getTag() == 1) {
                            mList.get(p).setTag(2);
                            mList.get(p).setLikestatus(1);
                            mList.get(p).setPraise_num(mList.get(p).getPraise_num() + 1);
                            notListAdapter.notifyDataSetChanged();
                        } else if (mList.get(p).getTag() == 2) {
                            mList.get(p).setTag(1);
                            mList.get(p).setLikestatus(0);
                            if (mList.get(p).getPraise_num() >= 1) {
                                mList.get(p).setPraise_num(mList.get(p).getPraise_num() - 1);
                            }
                            notListAdapter.notifyDataSetChanged();
                        }
                        ToastUtils.show(mActivity, response.body().getMsg());
                    } else {
                        ToastUtils.show(mActivity, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson> call, Throwable throwable) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(throwable).message);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String string) {
        if ("page1".equals(string)) {//加载更多
            tag = 2;
            page = page + 1;
            httpData();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in onBaseCreate; without it the bus would keep a reference to
        // this fragment after its view is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
