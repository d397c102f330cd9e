/*
 * Shows a paged list of one user's fans and lets the viewer follow or unfollow each of them.
 * initData attaches the adapter to mList and sends the first request. After that, pull gestures
 * reset or advance page and call httpData again, and its async callback either appends rows or
 * shows the empty panel. page and tag are shared between the gesture handlers and that callback.
 * tag records whether the last request was a refresh (1) or a load-more (2), and it decides how an
 * empty or failed reply is handled. follow() sends one signed request and flips the row's
 * followstatus when it succeeds.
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
import com.norvaren.zhengbaooncloud.adapter.MyFansListAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.MyFansBean;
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

//我的粉丝
public class MyFansActivity extends BaseActivity implements FindFollowListener,PullToRefreshBase.OnMoveDownListener{
    /**
     * MyFansActivity_ViewBinding fills these views. rlNull, together with ivImage and tvNull, is
     * the panel shown when the user has no fans.
     */
    PullToRefreshListView refreshListView;
    ImageView ivImage;
    TextView tvNull;
    RelativeLayout rlNull;
    /**
     * This is the adapter's backing list. Rows are added, cleared or edited here, and the adapter
     * is notified after each change so the ListView stays in step.
     */
    private List<MyFansBean> mList = new ArrayList<>();
    private MyFansListAdapter adapter;

    /**
     * page is the 1-based page number sent with the next request. tag is 1 for the first load or a
     * pull-down and 2 for a pull-up. The callback reads both again when the reply arrives.
     */
    private int page = 1;
    private int tag = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fans;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The adapter gets mList itself, so later clear and addAll calls on mList change what it
        // shows. It calls back into follow() through FindFollowListener.
        adapter = new MyFansListAdapter(mInstance, mList);
        refreshListView.setAdapter(adapter);
        adapter.setFindFollowListener(this);
        // The first request goes out with page 1 and tag 1, so an empty reply shows the empty
        // panel rather than a no-more-data toast.
        httpData();
        initListener();
    }

    private void initListener() {
        refreshListView.setOnMoveDownListener(this);
        // BOTH enables pull-down, which reloads from page 1, and pull-up, which fetches the next
        // page.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                tag = 1;
                // The old rows are dropped before the request is sent, so the list stays empty
                // until page 1 arrives. If that request fails, it remains empty.
                mList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                httpData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                tag = 2;
                // page is advanced before the request, and the callback rolls it back when nothing
                // usable comes back. For example, page goes from 2 to 3, an empty reply sets it
                // back to 2, and the next pull-up asks for page 3 again.
                page++;
                httpData();
            }
        });
    }

    private void httpData() {
        // mapS holds the plain parameters. MapUtils.getMapStr serializes it twice: once for the
        // MD5 signature, with Constants.SIGN_SECRET_KEY appended, and once for the AES-encrypted
        // payload. So the signature and the payload always come from the same values.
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
        // The map actually sent carries only the signature, the encrypted payload and the stored
        // token.
        map.put("token", SharedPreferencesUtils.getString(mInstance,"token",""));
        Call<BaseJson<List<MyFansBean>>> userList = HttpService.getRetrofit().create(DataService.class).MyFansList(map);
        userList.enqueue(new Callback<BaseJson<List<MyFansBean>>>() {
            @Override
            public void onResponse(Call<BaseJson<List<MyFansBean>>> call, Response<BaseJson<List<MyFansBean>>> response) {
                // The pull indicator is stopped on every reply, whether it holds data, is empty or
                // reports an error, so the list does not stay in its refreshing state.
                refreshListView.onRefreshComplete();
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        // A non-empty page hides the empty panel and is appended, so pages pile up
                        // in the order their replies arrive.
                        if (response.body().getData().size() > 0) {
                            rlNull.setVisibility(View.GONE);
                            mList.addAll(response.body().getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty page after a pull-up means the end has been passed, so page
                            // is rolled back and a toast is shown. After a first load or refresh,
                            // it means there are no fans, so the empty panel is shown instead.
                            if (tag == 2) {
                                page--;
                                ToastUtils.show(mInstance, getResources().getString(R.string.no_more_data));
                            } else if (tag == 1) {
                                rlNull.setVisibility(View.VISIBLE);
                                ivImage.setImageResource(R.drawable.fensi_kong);
                                tvNull.setText("还没有粉丝~");
                            }
                        }
                    } else if (tag == 2) {
                        // A non-success code undoes the pull-up's increment and shows no message.
                        // After a refresh, page simply stays at 1.
                        page--;
                    }
                } else if (tag == 2) {
                    page--;
                }
            }

            @Override
            public void onFailure(Call<BaseJson<List<MyFansBean>>> call, Throwable t) {
                refreshListView.onRefreshComplete();
                // On a network or parse failure, a pull-up rolls page back the same way.
                // ThrowableHandler then turns the throwable into the message for the toast.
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
        setTitle(getResources().getString(R.string.my_fans));
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void follow(View v, int position) {
        // The loading dialog stays up until one of the two callbacks cancels it.
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> mapS = new HashMap<>();
        // The request targets the fan's user_id. It sends no desired state, so the server is
        // expected to toggle the relation.
        mapS.put("found_user_id", mList.get(position).getUser_id()+ "");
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
                        // On success the row's followstatus is flipped locally: 0 becomes 1, and
                        // any other value becomes 0.
                        if (mList.get(position).getFollowstatus() == 0) {
                            mList.get(position).setFollowstatus(1);
                            adapter.notifyDataSetChanged();
                        } else {
                            mList.get(position).setFollowstatus(0);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // On a non-success code, the server's message is shown and the row is left
                        // unchanged.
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
