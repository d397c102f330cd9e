/*
 * Shows the user's after-sale refund records in a pull-to-refresh list and loads them one page at
 * a time from the refundList service. initData attaches the adapter over the shared mList,
 * requests page 1, then installs the pull listeners. A pull-down empties mList and starts again
 * from page 1, while a pull-up asks for the next page and appends it. The page and tag fields
 * carry state from a pull to its asynchronous response, and the response uses tag to decide
 * whether an empty result means an empty list or the end of the data.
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
import com.norvaren.zhengbaooncloud.adapter.MyRefundListAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.RefundBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.Logger;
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

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 售后列表 （退款列表）
 */

public class AfterSaleListActivity extends BaseActivity implements PullToRefreshBase.OnMoveDownListener {
    @BindView(R.id.refresh_listView)
    PullToRefreshListView refreshListView;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    /**
     * The adapter reads this list directly. Each successful response appends to it and then
     * notifies the adapter, so rows build up across pages until a pull-down clears them.
     */
    private List<RefundBean> mList = new ArrayList<>();
    private MyRefundListAdapter adapter;
    /**
     * Holds 1 for the first load or a pull-down and 2 for a pull-up. The callbacks read it to
     * choose between the empty placeholder and a no-more-data toast, and to decide whether a page
     * increment must be undone.
     */
    private int tag = 1;
    /**
     * Page number sent with the next request; it starts at 1.
     */
    private int page = 1;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The adapter must exist before the first request, because the response callback calls
        // notifyDataSetChanged on it.
        adapter = new MyRefundListAdapter(mInstance, mList);
        refreshListView.setAdapter(adapter);
        httpData();
        initListener();
    }

    private void initListener() {
        //下拉监听
        refreshListView.setOnMoveDownListener(this);

        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                // Clearing the list before the request stops the response from appending page 1 on
                // top of rows that are already shown.
                tag = 1;
                mList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                httpData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                // The page is advanced before the request, and onFailure steps it back. For
                // example, a failed request for page 3 leaves page at 2, so the next pull-up asks
                // for 3 again.
                tag = 2;
                page++;
                httpData();
            }
        });
    }

    private void httpData() {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        // MapUtils.getMapStr joins the plain parameters into one string, which is sent only in two
        // derived forms. sign_c is the MD5 of that string with Constants.SIGN_SECRET_KEY appended,
        // and send_u_e is the AES-encrypted string. The stored token is sent alongside as it is,
        // and missing preferences become empty strings.
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> map2 = new HashMap<>();
        map2.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        map2.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        map2.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        Logger.getLogger().d(map2.toString());
        HttpService.getRetrofit().create(DataService.class)
                .refundList(map2)
                .enqueue(new Callback<BaseJson<List<RefundBean>>>() {
                    @Override
                    public void onResponse(Call<BaseJson<List<RefundBean>>> call, Response<BaseJson<List<RefundBean>>> response) {
                        // The binding's unbind sets this field to null, and a response can arrive
                        // after that. Returning here keeps the callback from touching views that
                        // have been released.
                        if (null == refreshListView) {
                            return;
                        }
                        // The pull animation ends and the dialog opened in httpData closes before
                        // the body is examined, so both happen for every response that gets past
                        // the null check.
                        refreshListView.onRefreshComplete();
                        ProgressDialogUtils.cancelLoadingDialog();
                        if (null != response.body() && !response.body().equals("")) {
                            if (response.body().getCode() == Constants.SUCCESS) {
                                // A non-empty page hides the placeholder and is appended. An empty
                                // first page shows the placeholder, while an empty later page only
                                // shows a toast.
                                if (response.body().getData().size() > 0) {
                                    rlNull.setVisibility(View.GONE);
                                    mList.addAll(response.body().getData());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    if (tag == 2) {
                                        ToastUtils.show(mInstance, getResources().getString(R.string.no_more_data));
                                    } else if (tag == 1) {
                                        rlNull.setVisibility(View.VISIBLE);
                                        ivImage.setImageResource(R.drawable.dingdan_kong);
                                        tvNull.setText("还没有数据~");
                                    }
                                }
                            } else if (response.body().getCode() == Constants.RELOGIN) {
                                // A RELOGIN code opens a dialog with the server's message; any
                                // other code only shows that message as a toast.
                                DialogUtils.showSettingDialog(mInstance, 3, response.body().getMsg());
                            } else {
                                ToastUtils.show(mInstance, response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson<List<RefundBean>>> call, Throwable t) {
                        if (null == refreshListView) {
                            return;
                        }
                        refreshListView.onRefreshComplete();
                        ProgressDialogUtils.cancelLoadingDialog();
                        // Only a pull-up increments page, so only a pull-up is rolled back; after
                        // a failed pull-down, page stays at 1.
                        if (tag == 2) {
                            page--;
                        }
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.refund_after_sale));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale_list;
    }

    @Override
    public void onMove(int absOffset) {

    }
}
