/*
 * Shows the user's points history in a pull-to-refresh list, with a total above it. Each load
 * first runs httpCheck(), which compares the cached token time with the current time. If no time
 * is stored or it has passed, it asks GetToken for a new token and continues through success().
 * Otherwise it calls httpMyPoints() at once. That method posts the page request, signed with an
 * MD5 sign and carrying AES-encrypted params. The shared page and tag fields tell the response
 * callback whether to replace or append rows, and whether to step page back after a failed
 * pull-up.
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
import com.norvaren.zhengbaooncloud.adapter.MyPointsListAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.base.GetToken;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.MyPointsBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.interfaces.HttpListener;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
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

public class MyPointsActivity extends BaseActivity implements PullToRefreshBase.OnMoveDownListener, HttpListener {

    /**
     * These view fields are assigned and later set to null by MyPointsActivity_ViewBinding, so
     * they can be null once the bindings are released.
     */
    TextView tvPointsNum;
    PullToRefreshListView refreshListView;
    ImageView ivImage;
    TextView tvNull;
    RelativeLayout rlNull;
    /**
     * Page number sent to the server, starting at 1. A pull-up increments it before the request,
     * and a failed pull-up decrements it again.
     */
    private int page = 1;
    /**
     * 1 for a first load or pull-down, 2 for a pull-up. The callbacks read it when the reply
     * arrives, so it reflects the most recently started request.
     */
    private int tag = 1;

    private MyPointsListAdapter pointsListAdapter;
    /**
     * Backing list shared with the adapter. It is cleared and appended in place and followed by
     * notifyDataSetChanged(), so this reference must never be replaced.
     */
    private List<MyPointsBean> mList = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Placeholder shown until a successful page with rows arrives. An empty or failed first
        // load leaves it at 0.
        tvPointsNum.setText("我的积分：0");
        // BOTH enables pulling in both directions, which reach onPullDownToRefresh and
        // onPullUpToRefresh below.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        pointsListAdapter = new MyPointsListAdapter(mList, mInstance);
        refreshListView.setAdapter(pointsListAdapter);

        // Registers this activity as the HttpListener before httpCheck() can start a token
        // request, so success() has a receiver.
        new GetToken().setHttpListener(this);
        httpCheck();
        initListener();
    }

    private void httpCheck() {
        // The empty check must come first, because the next branch passes the stored value to
        // Long.valueOf, which throws NumberFormatException on an empty string.
        if (SharedPreferencesUtils.getString(mInstance, "tokenTime", "").equals("")) {
            //没有token
            GetToken.getToken();
        } else if (Long.valueOf(StringUtils.data(StringUtils.getSystemTime1())) > Long.valueOf(SharedPreferencesUtils.getString(mInstance, "tokenTime", "")))
        //token过期
        {
            GetToken.getToken();
        } else {
            //有效
            httpMyPoints();
        }
    }

    @Override
    public void success() {
        super.success();
        // After a token request succeeds, the load resumes with page and tag exactly as the pull
        // listeners left them.
        httpMyPoints();
    }

    private void initListener() {
        refreshListView.setOnMoveDownListener(this);

        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                tag = 1;
                page = 1;
                // The response for page 1 replaces the list instead of appending to stale rows.
                httpCheck();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                tag = 2;
                // Incremented before the request. With pages 1 and 2 loaded, a pull-up asks for 3;
                // if it fails, the callback brings page back to 2 so the next pull-up asks for 3
                // again.
                page++;
                httpCheck();
            }
        });
    }

    private void httpMyPoints() {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> postParams = new HashMap<>();
        postParams.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY));
        postParams.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        postParams.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));

        DataService dataService = HttpService.getRetrofit().create(DataService.class);
        Call call = dataService.MyPoints(postParams);
        call.enqueue(new Callback<BaseJson<List<MyPointsBean>>>() {
            @Override
            public void onResponse(Call<BaseJson<List<MyPointsBean>>> call, Response<BaseJson<List<MyPointsBean>>> response) {
                // The reply can arrive after the views have been set to null by unbind, so the
                // callback stops before touching any view.
                if (refreshListView == null) {
                    return;
                }
                if (rlNull==null){
                    return;
                }

                // Ends the pull indicator before branching, so it is never left spinning whatever
                // the outcome.
                refreshListView.onRefreshComplete();
                // A missing body counts as a network failure: a pull-up is rolled back, and the
                // user gets the no_network message.
                if (response.body() == null || response.body().equals("")) {
                    if (tag == 2) {
                        page--;
                    }
                    ProgressDialogUtils.cancelLoadingDialog();
                    ToastUtils.show(mInstance, getString(R.string.no_network));
                }else {
                    ProgressDialogUtils.cancelLoadingDialog();
                    if (response.body().getCode() == Constants.SUCCESS) {
                        // Only a page-1 reply clears the list, so a pull-down result replaces rows
                        // while a pull-up result appends them.
                        if (page == 1) {
                            mList.clear();
                            pointsListAdapter.notifyDataSetChanged();
                        }
                        if (response.body().getData().size() > 0){
                            rlNull.setVisibility(View.GONE);
                            mList.addAll(response.body().getData());
                            pointsListAdapter.notifyDataSetChanged();
                            // The total is the sum of the loaded entries' signed scores.
                            int total = 0;
                            // Sums every loaded row, not just the new page: scores "10", "-3" and
                            // "5" give 12. A score that is not an integer string makes parseInt
                            // throw.
                            for (MyPointsBean bean : mList) {
                                total += Integer.parseInt(bean.getScore());
                            }
                            tvPointsNum.setText("我的积分：" + total);
                        }else {
                            // An empty page only toasts no_more_data on a pull-up. On a first load
                            // or pull-down it shows the empty placeholder, and the total keeps its
                            // previous text.
                            if (tag==2){
                                ToastUtils.show(mInstance,getResources().getString(R.string.no_more_data));
                            } else if (tag==1){
                                rlNull.setVisibility(View.VISIBLE);
                                ivImage.setImageResource(R.drawable.jifen_kong);
                                tvNull.setText("还没有积分~");
                            }
                        }
                    } else if (response.body().getCode() == Constants.RELOGIN) {
                        // A relogin code opens the settings dialog in mode 3 with the server's
                        // message. Any other code just shows the message as a toast.
                        DialogUtils.showSettingDialog(mInstance, 3, response.body().getMsg());
                    } else {
                        ToastUtils.show(mInstance, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson<List<MyPointsBean>>> call, Throwable t) {
                if (refreshListView == null) {
                    return;
                }
                refreshListView.onRefreshComplete();
                ProgressDialogUtils.cancelLoadingDialog();
                // Same rollback as a missing body: page again names the last page that loaded
                // successfully.
                if (tag == 2) {
                    page--;
                }
                ThrowableHandler exceptionHandler = ThrowableHandler.handleThrowable(t);
                ToastUtils.show(mInstance, exceptionHandler.message);
            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.my_points));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_points;
    }

    @Override
    public void onMove(int y) {

    }
}
