/*
 * Shows a paged list of the users one user follows, and lets the viewer drop a person from it.
 * initData attaches the adapter over mList and requests page 1. A pull-down resets page to 1 and a
 * pull-up advances it; both call httpData, whose async callback replaces or extends the rows or
 * shows the empty panel. page and tag are shared between the gesture handlers and that callback,
 * with tag 1 marking a first load or refresh and 2 a load-more. follow() sends one signed request
 * for a row and removes that row when the server reports success.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.MyFollowListAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.MyFollowBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.interfaces.FindFollowListener;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//我关注的人
public class MyFollowPeopleActivity extends BaseActivity implements FindFollowListener,PullToRefreshBase.OnMoveDownListener{
    /**
     * MyFollowPeopleActivity_ViewBinding fills these views. rlNull, with ivImage and tvNull, is
     * the panel shown when the list is empty.
     */
    PullToRefreshListView refreshListView;
    ImageView ivImage;
    TextView tvNull;
    RelativeLayout rlNull;
    /**
     * This is the adapter's backing list. It is cleared, extended or shortened here, and each
     * change is followed by notifyDataSetChanged.
     */
    private List<MyFollowBean> mList = new ArrayList<>();
    private MyFollowListAdapter adapter;

    /**
     * page is the 1-based page number for the next request. tag is 1 for the first load or a
     * pull-down and 2 for a pull-up. The callback checks both once the reply arrives.
     */
    private int page = 1;
    private int tag = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_follow_people;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The adapter shares mList, so changes to mList show up after a notify. It reports row
        // clicks back through FindFollowListener.follow.
        adapter = new MyFollowListAdapter(mInstance, mList);
        refreshListView.setAdapter(adapter);
        adapter.setFindFollowListener(this);
        // The first load runs with tag 1, so a successful reply clears the still-empty list and an
        // empty reply shows the empty panel.
        httpData();
        initListener();
    }

    private void initListener() {
        refreshListView.setOnMoveDownListener(this);
        // BOTH turns on pull-down refresh and pull-up paging.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                tag = 1;
                // The list is cleared when page 1 arrives so that it replaces the old rows.
                page = 1;
                httpData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                tag = 2;
                // page is bumped before the request and rolled back if the reply is empty or
                // fails. For example, 4 becomes 5, an empty page sets it back to 4, and the next
                // pull-up retries 5.
                page++;
                httpData();
            }
        });

    }

    private void httpData() {
        // mapS is serialized twice by MapUtils.getMapStr: once with Constants.SIGN_SECRET_KEY
        // appended for the MD5 signature, and once for the AES payload. Both therefore describe
        // the same parameters.
        Map<String, String> mapS = new HashMap<>();
        mapS.put("page", page + "");
        // the user whose list this is: PersonDataActivity passes "id"; none (0) is the logged-in user
        mapS.put("so_id", getIntent().getIntExtra("id", 0) + "");
        mapS.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid",""));
        mapS.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token",""));
        mapS.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> map = new HashMap<>();
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(mapS) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(mapS)));
        // Only the signature, the encrypted payload and the stored token are sent.
        map.put("token", SharedPreferencesUtils.getString(mInstance,"token",""));
        Call<BaseJson<List<MyFollowBean>>> userList = HttpService.getRetrofit().create(DataService.class).MyFollowList(map);
        userList.enqueue(new Callback<BaseJson<List<MyFollowBean>>>() {
            @Override
            public void onResponse(Call<BaseJson<List<MyFollowBean>>> call, Response<BaseJson<List<MyFollowBean>>> response) {
                // Every reply stops the pull indicator before anything else is checked.
                refreshListView.onRefreshComplete();
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        // Only a successful reply to a refresh clears the rows. If a pull-down
                        // fails or returns a non-success code, the old rows stay on screen.
                        if (tag == 1) {
                            mList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        // A non-empty page hides the empty panel and is appended after the
                        // existing rows.
                        if (response.body().getData().size() > 0) {
                            rlNull.setVisibility(View.GONE);
                            mList.addAll(response.body().getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty page after a pull-up means there is no further page, so
                            // page is undone and a toast is shown. After a refresh, it shows the
                            // empty panel with the follow-specific image and text.
                            if (tag == 2) {
                                page--;
                                ToastUtils.show(mInstance, getResources().getString(R.string.no_more_data));
                            } else if (tag == 1) {
                                rlNull.setVisibility(View.VISIBLE);
                                ivImage.setImageResource(R.drawable.guanzhu_kong);
                                tvNull.setText("还没有关注~");
                            }
                        }
                    } else if (tag == 2) {
                        // A non-success code only undoes a pull-up's increment and shows no
                        // message.
                        page--;
                    }
                } else if (tag == 2) {
                    page--;
                }
            }

            @Override
            public void onFailure(Call<BaseJson<List<MyFollowBean>>> call, Throwable t) {
                refreshListView.onRefreshComplete();
                // On failure, a pull-up rolls page back, and the toast text comes from
                // ThrowableHandler.
                if (tag == 2) {
                    page--;
                }
                ThrowableHandler.ExceptionType exceptionType2 = ThrowableHandler.handleThrowable(t);
                ToastUtils.show(mInstance, exceptionType2.message);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.follow));
    }

    @Override
    public void follow(View v, int position) {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> mapS = new HashMap<>();
        // The request names the followed user by the row's found_user_id. The server is expected
        // to end that follow, since the row is removed on success.
        mapS.put("found_user_id", mList.get(position).getFound_user_id() + "");
        mapS.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid",""));
        mapS.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token",""));
        mapS.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> mapV = new HashMap<>();
        mapV.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(mapS) + Constants.SIGN_SECRET_KEY));
        mapV.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(mapS)));
        mapV.put("token", SharedPreferencesUtils.getString(mInstance, "token",""));
        Call<BaseJson> call = HttpService.getRetrofit().create(DataService.class).follow(mapV);
        call.enqueue(new Callback<BaseJson>() {
            @Override
            public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                ProgressDialogUtils.cancelLoadingDialog();
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        // Removing the row shifts later rows down by one. For example, removing
                        // row 2 of 5 leaves 4 rows, and the old row 3 is now at position 2.
                        mList.remove(position);
                        adapter.notifyDataSetChanged();
                    } else {
                        // On a non-success code the server's message is shown and the list is left
                        // as it was.
                        ToastUtils.show(mInstance, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                ThrowableHandler.ExceptionType exceptionType2 = ThrowableHandler.handleThrowable(t);
                ToastUtils.show(mInstance, exceptionType2.message);
            }
        });
    }

    @Override
    public void onMove(int position) {
    }
}
