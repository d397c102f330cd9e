/*
 * Loads a merchant's order list page by page from the server and shows it in a RecyclerView,
 * filtered by a status tab and an optional order-number search. A refresh, a tab change or a
 * search resets page to 1, clears mList and sets tag to 1 before calling httpOrderList. Load more
 * sets tag to 2 and advances page. The request callback then uses tag to decide whether to finish
 * a refresh, append rows, show the empty placeholder or roll page back.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.BusinessCenter1OrderAdapter;
import com.norvaren.zhengbaooncloud.base.BaseFragment;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.BusinessCenterOrderBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * 描述：   商家中心订单列表
 */
public class BusinessCenter1OrderFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {


    /**
     * These views are filled in from the layout by BusinessCenter1OrderFragment_ViewBinding and
     * set back to null by its unbind, which is why the network callbacks check refreshLayout for
     * null before touching the UI.
     */
    RadioButton rbAll;
    RadioButton rbWaitPay;
    RadioButton rbUnsettledAccounts;
    RadioButton rbSettledAccounts;
    RadioButton rbInvalid;
    RadioGroup radioGroup;
    RecyclerView recyclerView;
    ImageView ivImage;
    TextView tvNull;
    RelativeLayout rlNull;
    SmartRefreshLayout refreshLayout;
    ImageView ivSearch;
    EditText etSearch;
    RelativeLayout rlClose;
    private BusinessCenter1OrderAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter in setData, so it is cleared and appended in
     * place; replacing it would leave the adapter showing the old list.
     */
    private List<BusinessCenterOrderBean> mList = new ArrayList<>();
    /**
     * User type read from the "type" argument and sent as userType on every request; it stays
     * empty when the fragment has no arguments.
     */
    private String mType = "";

    private String orderType = "1";//订单类型(1全部，2待付款，3待结算,4已结算,5失效)
    private String orderNum = "";//订单号
    /**
     * 1-based page sent with each request. Load more increments it before the call, and a failed
     * or rejected load more decrements it again, so the next load more asks for the same page.
     */
    private int page = 1;
    private int tag = 1;//1刷新，2加载更多

    /**
     * Stores the user type under the "type" key, which initView reads back into mType.
     */
    public static BusinessCenter1OrderFragment newInstance(String type) {
        BusinessCenter1OrderFragment fragment = new BusinessCenter1OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The order matters: initView reads arguments, setData creates mAdapter and starts the first
     * load, and initListener attaches listeners that use mAdapter.
     */
    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        initView();
        setData();
        initListener();
    }

    private void initView() {
        //初始化数据
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString("type");//用户类型
        }
        // This check runs before initListener attaches the change listener, so it only sets the
        // visual state and does not fire a second request alongside the one in setData.
        radioGroup.check(R.id.rb_all);

    }

    private void initListener() {
        radioGroup.setOnCheckedChangeListener(this);
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(mActivity));
        // The footer starts with the loading text. The callback swaps it for the no-more-data text
        // when a load more returns an empty page, and puts the loading text back on the next
        // refresh-style response.
        refreshLayout.setRefreshFooter(new CustomRefreshFooter(mActivity, getResources().getString(R.string.loading)));
        refreshLayout.setEnableScrollContentWhenLoaded(true);//开启加载更多和刷新时滚动内容
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);//开启加载更多完成后跟随
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh starts over from page 1 with an empty list. The adapter is notified
                // as soon as the list is cleared.
                tag = 1;
                page = 1;
                mList.clear();
                mAdapter.notifyDataSetChanged();
                orderNum = etSearch.getText().toString().trim();
                //请求订单列表(orderType订单类型，orderNum订单号)
                httpOrderList(orderType, orderNum);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, with two pages shown, page becomes 3 and page 3 of the current tab
                // and search text is requested; its rows are appended to mList.
                tag =2;
                page++;
                orderNum = etSearch.getText().toString().trim();
                //请求订单列表(orderType订单类型，orderNum订单号)
                httpOrderList(orderType, orderNum);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The close area appears only when the trimmed text has at least two characters,
                // e.g. "A" keeps it hidden and "AB" shows it.
                if (editable.toString().trim().length() > 1) {
                    rlClose.setVisibility(View.VISIBLE);
                } else {
                    rlClose.setVisibility(View.INVISIBLE);
                }

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //editor的IME_ACTION_SEARCH相当于回车按钮
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    orderNum = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(orderNum)) {
                        ToastUtils.show(mActivity,getResources().getString(R.string.input_order_sn));
                        return false;
                    }
                    // Like a refresh, this search starts over from page 1.
                    tag = 1;
                    page = 1;
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    httpOrderList(orderType, orderNum);
                    return true;
                }
                return false;
            }
        });
    }

    private void setData() {
        mAdapter = new BusinessCenter1OrderAdapter(mActivity);
        //设置管理器 垂直滚动
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        //设置间隔线
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mActivity, 1, 1, 0, 0, Integer.parseInt("F4F4F4", 16)));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);

        mAdapter.setListData(mList);
        recyclerView.setAdapter(mAdapter);
        //加载订单列表
        httpOrderList(orderType, orderNum);

    }

    /**
     * Sends one request for the page in the page field and shows a loading dialog until the
     * callback handles the answer.
     */
    private void httpOrderList(String orderType, String content) {
        ProgressDialogUtils.createLoadingDialog(mActivity);//打开加载框

        Map<String, String> mapParameter = new HashMap<>();
        // Plain parameters: user type, status filter, order number, page as text, login id and
        // user token from SharedPreferences (empty if absent), and the current time.
        mapParameter.put("userType", mType);
        mapParameter.put("orderType", orderType);
        mapParameter.put("orderNum", content);
        mapParameter.put("page", page + "");
        mapParameter.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        mapParameter.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        mapParameter.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        // The parameters travel only in encoded form. sign_c is the MD5 of the MapUtils string
        // with Constants.SIGN_SECRET_KEY appended, and send_u_e is the same string AES-encrypted,
        // so both must come from this one string.
        String map = MapUtils.getMapStr(mapParameter);
        String sign = MD5Utils.encode(map + Constants.SIGN_SECRET_KEY);
        String send_u_e = AESUtils.encrypt(map);
        Map<String, String> mParameter = new HashMap<>();
        mParameter.put("sign_c", sign);
        mParameter.put("send_u_e", send_u_e);
        mParameter.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        DataService dataService = HttpService.getRetrofit().create(DataService.class);
        Call<BaseJson<List<BusinessCenterOrderBean>>> call = dataService.getBusinessCenterOrder(mParameter);
        call.enqueue(new Callback<BaseJson<List<BusinessCenterOrderBean>>>() {
            @Override
            public void onResponse(Call<BaseJson<List<BusinessCenterOrderBean>>> call, Response<BaseJson<List<BusinessCenterOrderBean>>> response) {
                // The response can arrive after unbind has cleared the views; returning here
                // avoids using a null refreshLayout.
                if (refreshLayout == null) {
                    return;
                }
                // For a refresh, tab change or search, the loading footer and the no-more-data
                // flag are restored so load more works again after an earlier end of list.
                if (tag == 1) {
                    refreshLayout.setRefreshFooter(new CustomRefreshFooter(mActivity, getResources().getString(R.string.loading)));
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();//恢复没有更多数据的原始状态
                }
                BaseJson<List<BusinessCenterOrderBean>> data = response.body();
                // A missing body is handled like a network failure: the load-more animation stops,
                // a failed load more steps page back, and a no-network toast is shown.
                if (data == null || data.equals("")) {
                    if (refreshLayout == null) {
                        return;
                    }
                    refreshLayout.finishLoadMore();
                    if (tag == 2) {
                        page--;
                    }

                    ToastUtils.show(mActivity, getResources().getString(R.string.no_network));
                    ProgressDialogUtils.cancelLoadingDialog();
                    return;
                } else {
                    ProgressDialogUtils.cancelLoadingDialog();//关闭加载框
                    if (data.getCode() == Constants.SUCCESS) {
                        //成功
                        if (data.getData().size() > 0) {
                            refreshLayout.finishLoadMore();//结束加载更多
                            rlNull.setVisibility(View.GONE);
                            mList.addAll(data.getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page after load more marks the end of the list and changes
                            // the footer text. After a refresh, tab change or search it means no
                            // orders match, so the placeholder image and text are shown over the
                            // cleared list.
                            if (tag == 2) {//加载更多
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                refreshLayout.setRefreshFooter(new CustomRefreshFooter(mActivity, getResources().getString(R.string.no_more_data)));
                            } else if (tag == 1) {
                                mAdapter.notifyDataSetChanged();
                                rlNull.setVisibility(View.VISIBLE);
                                ivImage.setImageResource(R.drawable.dingdan_kong);
                                tvNull.setText("还没有订单~");
                            }
                        }
                    } else if (data.getCode() == Constants.RELOGIN) {
                        //重新登录
                        refreshLayout.finishLoadMore();
                        // When the server asks for a new login, a failed load more steps page back
                        // and a dialog shows the server's message.
                        if (tag == 2) {
                            page--;
                        }
                        DialogUtils.showSettingDialog(mActivity, 3, data.getMsg());
                    } else {
                        // Any other code shows the server's message, with the same page rollback
                        // for a load more.
                        refreshLayout.finishLoadMore();
                        if (tag == 2) {
                            page--;
                        }
                        ToastUtils.show(mActivity, data.getMsg());
                    }
                }

            }

            // Whatever tag is, this path ends both the refresh and the load-more animations; a
            // failed load more steps page back.
            @Override
            public void onFailure(Call<BaseJson<List<BusinessCenterOrderBean>>> call, Throwable t) {
                if (refreshLayout == null) {
                    return;
                }
                ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(t).message);
                if (tag == 2) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                ProgressDialogUtils.cancelLoadingDialog();//关闭加载框
            }
        });
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_business_center1_order;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_all:
                //全部
                orderType = "1";
                tag = 1;
                page = 1;
                mList.clear();
                mAdapter.notifyDataSetChanged();
                refreshLayout.resetNoMoreData();//恢复没有更多数据的原始状态
                orderNum = etSearch.getText().toString().trim();
                httpOrderList(orderType, orderNum);
                break;
            case R.id.rb_wait_pay:
                //待付款
                tag = 1;
                page = 1;
                orderType = "2";
                mList.clear();
                mAdapter.notifyDataSetChanged();
                refreshLayout.resetNoMoreData();//恢复没有更多数据的原始状态
                orderNum = etSearch.getText().toString().trim();
                httpOrderList(orderType, orderNum);
                break;
            case R.id.rb_unsettled_accounts:
                //待结算
                tag = 1;
                page = 1;
                orderType = "3";
                mList.clear();
                mAdapter.notifyDataSetChanged();
                refreshLayout.resetNoMoreData();//恢复没有更多数据的原始状态
                orderNum = etSearch.getText().toString().trim();
                httpOrderList(orderType, orderNum);
                break;
            case R.id.rb_settled_accounts:
                //已结算
                tag = 1;
                page = 1;
                orderType = "4";
                mList.clear();
                mAdapter.notifyDataSetChanged();
                refreshLayout.resetNoMoreData();//恢复没有更多数据的原始状态
                orderNum = etSearch.getText().toString().trim();
                httpOrderList(orderType, orderNum);
                break;
            case R.id.rb_invalid:
                //失效
                tag = 1;
                page = 1;
                orderType = "5";
                mList.clear();
                mAdapter.notifyDataSetChanged();
                refreshLayout.resetNoMoreData();//恢复没有更多数据的原始状态
                orderNum = etSearch.getText().toString().trim();
                httpOrderList(orderType, orderNum);
                break;
            default:
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                if (etSearch.getText().toString().equals("")) {
                    ToastUtils.show(mActivity, getResources().getString(R.string.input_order_sn));
                    return;
                }
                orderNum = etSearch.getText().toString().trim();
                tag = 1;
                page = 1;
                mList.clear();
                mAdapter.notifyDataSetChanged();
                httpOrderList(orderType, orderNum);
                break;
            // This only empties the box and, through the text watcher, hides the close area; the
            // list is not reloaded until the next refresh, tab change or search.
            case R.id.rl_close:
                etSearch.setText("");
                break;
            default:
                break;
        }
    }
}
