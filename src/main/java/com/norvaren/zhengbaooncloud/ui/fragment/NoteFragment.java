/*
 * Shows a two-column staggered grid of dynamic items for the type passed in the arguments, loaded
 * from the server one page at a time. Each request sends three fields: an MD5 signature of the
 * parameter string plus a secret key, the same string AES-encrypted, and the stored token.
 * onBaseCreate reads the arguments, builds the list and issues the first request. Later pages come
 * from a "page" string posted on EventBus, and each non-empty page is appended to mList, which the
 * adapter also renders. Like taps come back from the adapter through praise, which flips the
 * item's like state in place once the server confirms it.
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
 * Implements FindPraiseListener so the adapter can pass like taps on a card back to praise with
 * the card's position.
 */
public class NoteFragment extends BaseFragment implements FindPraiseListener {

    @BindView(R.id.rl_note)
    RecyclerView rlNote;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    /**
     * 1 means a first load, where an empty page shows the placeholder; 2 means a load-more, where
     * an empty page shows a no-more-data toast. The "flag" argument overwrites it and defaults to
     * 0 when the key is absent, and with 0 an empty page changes nothing on screen.
     */
    private int tag = 1;
    /**
     * Page number sent with each request; the "page" event raises it, and a failed request lowers
     * it again but never below 1.
     */
    private int page = 1;
    private String mType = "";
    /**
     * The same list object is handed to the adapter, so appending here and calling
     * notifyDataSetChanged is enough to show new items; this class never clears it.
     */
    private List<NearbyDynamicBean> mList = new ArrayList<>();
    private NotListAdapter notListAdapter;


    /**
     * The keys "type" and "flag" must match the ones onBaseCreate reads back.
     */
    public static NoteFragment newInstance(String type, int id) {
        Bundle args = new Bundle();
        NoteFragment fragment = new NoteFragment();
        args.putString("type", type);
        args.putInt("flag", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe
    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // Registration must be balanced by the unregister in onDestroyView, or EventBus would keep
        // delivering "page" events to a fragment without views.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString("type");
            tag = bundle.getInt("flag", 0);
        }

        // Runs after the arguments are read because the first request sends mType as so_id.
        setData();

    }

    /**
     * 初始化数据
     */
    private void setData() {
        ExStaggeredGridLayoutManager staggeredGridLayoutManager = new ExStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rlNote.setLayoutManager(staggeredGridLayoutManager);
        notListAdapter = new NotListAdapter(mActivity, mList);
        rlNote.setAdapter(notListAdapter);
        // Disabling nested scrolling stops the RecyclerView from dispatching nested scroll events
        // to its parent container.
        rlNote.setItemViewCacheSize(Constants.ITEM_CACH_SIZE);
        rlNote.setNestedScrollingEnabled(false);
        //监听
        notListAdapter.setFindPraiseListener(this);
        //请求数据
        httpData();
    }

    /**
     * 请求数据
     */
    private void httpData() {

        // The request fields go into one map whose string form feeds both the signature and the
        // encrypted payload, so any field added here is covered by both.
        Map<String, String> map = new HashMap<String, String>();
        map.put("so_id", mType);
        map.put("page", page + "");
        map.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> maps = new HashMap<String, String>();
        // The signature is the MD5 of the parameter string with Constants.SIGN_SECRET_KEY
        // appended, and it is computed from the same map as the encrypted copy next to it.
        maps.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        maps.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        maps.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        DataService service = HttpService.getRetrofit().create(DataService.class);
        service.personalHomePageNote(maps).enqueue(new Callback<BaseJson<List<NearbyDynamicBean>>>() {
            @Override
            public void onResponse(Call<BaseJson<List<NearbyDynamicBean>>> call, Response<BaseJson<List<NearbyDynamicBean>>> response) {
                // Without a body, or after the view is gone (its views unbound), the callback
                // ends with no UI change.
                if (rlNull == null || response.body() == null || response.body().equals("")) {
                    return;
                }
                if (response.body().getCode() == Constants.SUCCESS) {
                    // A non-empty page hides the placeholder and is appended after the items
                    // already shown.
                    if (response.body().getData().size() > 0) {
                        rlNull.setVisibility(View.GONE);
                        mList.addAll(response.body().getData());
                        notListAdapter.notifyDataSetChanged();
                    } else {
                        // Traced: the first load (tag 1, page 1) returning nothing shows the
                        // placeholder; after one "page" event (tag 2, page 2) an empty page shows
                        // the toast, and page stays at 2, so the next event asks for page 3.
                        if (tag == 2) {
                            ToastUtils.show(mActivity, getResources().getString(R.string.no_more_data));
                        } else if (tag == 1) {
                            rlNull.setVisibility(View.VISIBLE);
                            ivImage.setImageResource(R.drawable.dingdan_kong);
                            tvNull.setText("还没有动态~");
                        }
                    }
                } else if (response.body().getCode() == Constants.RELOGIN) {
                    // A re-login code opens the settings dialog in mode 3 with the server's
                    // message; other non-success codes are ignored silently.
                    DialogUtils.showSettingDialog(mActivity, 3, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseJson<List<NearbyDynamicBean>>> call, Throwable t) {
                // Undoes the increment made by the "page" event so the same page is requested
                // again: a failed page 3 leaves page at 2, and the next event asks for 3 again.
                if (page > 1) {
                    page--;
                }
                ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    /**
     * 点赞
     */
    @Override
    public void praise(View view, final int position) {
        // The loading dialog opened here is closed at the start of both callbacks, so it closes
        // whether the call succeeds or fails.
        ProgressDialogUtils.createLoadingDialog(mActivity);
        Map<String, String> map1 = new HashMap<String, String>();
        // position indexes mList directly, so it must come from the adapter that renders this same
        // list.
        map1.put("id", "" + mList.get(position).getId());
        map1.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        map1.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        map1.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map1) + Constants.SIGN_SECRET_KEY));
        maps.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map1)));
        maps.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        DataService service = HttpService.getRetrofit().create(DataService.class);
        service.praise(maps).enqueue(new Callback<BaseJson>() {
            @Override
            public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                ProgressDialogUtils.cancelLoadingDialog();
                if (response.body() == null || response.body().equals("")) {
                    return;
                }
                if (response.body().getCode() == Constants.SUCCESS) {
                    // The item's tag drives the toggle: 1 becomes 2 with likestatus 1 and the
                    // count raised (5 becomes 6); 2 becomes 1 with likestatus 0 and the count
                    // lowered, but a count of 0 stays 0. Any other tag leaves the item unchanged,
                    // although the message is still shown.
                    if (mList.get(position).getTag() == 1) {
                        mList.get(position).setTag(2);
                        mList.get(position).setLikestatus(1);
                        mList.get(position).setPraise_num(mList.get(position).getPraise_num() + 1);
                        notListAdapter.notifyDataSetChanged();
                    } else if (mList.get(position).getTag() == 2) {
                        mList.get(position).setTag(1);
                        mList.get(position).setLikestatus(0);
                        if (mList.get(position).getPraise_num() >= 1) {
                            mList.get(position).setPraise_num(mList.get(position).getPraise_num() - 1);
                        }
                        notListAdapter.notifyDataSetChanged();
                    }
                    ToastUtils.show(mActivity, response.body().getMsg());
                } else {
                    ToastUtils.show(mActivity, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseJson> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    /**
     * EventBus 通信(一般用于全部页面刷新和加载使用)
     * 这种用法表明，在 EventBus中，事件可以分为多种类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // Only the string "page" is handled. tag is set to 2 before the request, so an empty reply
        // counts as the end of the list rather than an empty feed.
        if ("page".equals(msg)) {
            tag = 2;
            page++;
            //请求数据
            httpData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onBaseCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_note;
    }

}
