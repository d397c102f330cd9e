/*
 * Shows one team member's details and a paged list of that member's orders. initData reads the
 * member passed in the launching Intent under "teamBean" and fills in the nickname and avatar.
 * setData then attaches the RecyclerView to the shared mList and sends the first request, and
 * initListener hooks up pull-to-refresh and load-more. Both gestures call httpTeamMemBerList, and
 * the page and tag fields tell the response callback whether to replace the list or append to it.
 * Each request sends an MD5Utils signature and an AESUtils-encrypted copy of its parameters
 * instead of the parameter map itself.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.MyTeamMemberOrderAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.MyTeamBean;
import com.norvaren.zhengbaooncloud.bean.MyTeamMemberDetailBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的团队成员详情
 */

public class MyTeamMemberDetailsActivity extends BaseActivity {
    /**
     * The member being viewed, taken from the Intent in initData; its userId is sent as search_id
     * on every request, so it must be set before setData sends the first one.
     */
    private MyTeamBean.UserInfoBean bean;
    CircleImageView ivHeadImage;
    TextView tvNickname;
    TextView tvNum;
    TextView tvRole;
    LinearLayout ll;
    TextView tvText;
    RecyclerView recyclerView;
    ImageView ivImage;
    TextView tvNull;
    RelativeLayout rlNull;
    SmartRefreshLayout refreshLayout;
    /**
     * Avatar address worked out in initData: either the raw headImg value or Constants.IP1
     * prefixed to it.
     */
    String url;

    private MyTeamMemberOrderAdapter mAdapter;
    /**
     * The one list handed to the adapter in setData and never reassigned; refresh clears it, each
     * non-empty page is appended with addAll, and every change is followed by
     * notifyDataSetChanged.
     */
    private List<MyTeamMemberDetailBean.InfoBean> mList = new ArrayList<>();
    /**
     * Page number sent in each request, starting at 1; refresh resets it, load-more raises it
     * before sending, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * 1 when the pending request came from the first load or a refresh, 2 when it came from
     * load-more; the callback uses it to choose between resetting the footer and ending the list.
     */
    private int tag = 1;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The launching Intent must carry a MyTeamBean.UserInfoBean under "teamBean", because the
        // next lines use it without a null check.
        bean = (MyTeamBean.UserInfoBean) getIntent().getSerializableExtra("teamBean");
        tvNickname.setText(bean.getNickname());
        // A non-empty headImg containing "http" is used as is, otherwise it is treated as a
        // relative path, e.g. "/img/a.png" becomes Constants.IP1 + "/img/a.png"; an empty one is
        // passed to Glide unchanged, and both paths fall back to the default head drawable on
        // error.
        if (!bean.getHeadImg().equals("")) {
            if (bean.getHeadImg().contains("http")) {
                url = bean.getHeadImg();
            } else {
                url = Constants.IP1 + bean.getHeadImg();
            }
            Glide.with(MyApplication.getInstance()).load(url).error(R.drawable.ic_default_head_image).into(ivHeadImage);
        } else {
            Glide.with(MyApplication.getInstance()).load(bean.getHeadImg()).error(R.drawable.ic_default_head_image).into(ivHeadImage);
        }
        // setData creates mAdapter and sends the first page request; the refresh handler set up in
        // initListener calls mAdapter.notifyDataSetChanged, so the adapter has to exist first.
        setData();
        initListener();
    }

    private void initListener() {
        //设置刷新头部和底部样式
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(mInstance));
        // The footer starts with the loading text; the callback swaps in a no_more_data footer at
        // the end of the list and puts the loading one back on the next first-page reply.
        refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.loading)));
        //是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        //设置底部是否固定
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the rows right away so old data disappears before the reply arrives, and
                // sets page 1 and tag 1 so the reply is handled as a fresh first page.
                tag = 1;
                mList.clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                httpTeamMemBerList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before sending: after pages 1 and 2 have loaded, page is 2 and
                // this request asks for page 3.
                tag = 2;
                page++;
                httpTeamMemBerList();
            }
        });
    }

    private void setData() {
        mAdapter = new MyTeamMemberOrderAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        //添加分割线
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mInstance, 1, 1, 0, 0, 0xF4F4F4));
        recyclerView.setNestedScrollingEnabled(false);

        // mList is handed over once here; later updates change this same list and then notify the
        // adapter.
        mAdapter.setListData(mList);
        recyclerView.setAdapter(mAdapter);
        // First request uses the field defaults, page 1 and tag 1, so its reply takes the
        // first-page path.
        httpTeamMemBerList();
    }

    //会员订单
    private void httpTeamMemBerList() {
        // Plain parameters: page, search_id for the viewed member, the logged-in user's uid and
        // user_token from SharedPreferences, and the formatted current time.
        Map<String, String> data = new HashMap<>();
        data.put("page", "" + page);
        data.put("search_id", "" + bean.getUserId());
        data.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        data.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        data.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> mapz = new HashMap<>();
        // mapz is what is actually sent: sign_c hashes the serialized data with
        // Constants.SIGN_SECRET_KEY appended, send_u_e is that same serialized string encrypted,
        // and token comes from SharedPreferences; both values must come from the same data map.
        mapz.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(data) + Constants.SIGN_SECRET_KEY));
        mapz.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(data)));
        mapz.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class).getMyTeamMemberDetails(mapz)
                .enqueue(new Callback<BaseJson<MyTeamMemberDetailBean>>() {
                    @Override
                    public void onResponse(Call<BaseJson<MyTeamMemberDetailBean>> call, Response<BaseJson<MyTeamMemberDetailBean>> response) {
                        // unbind sets refreshLayout to null, so a reply that arrives after the
                        // bindings are cleared is dropped before any view is touched.
                        if (refreshLayout == null) {
                            return;
                        }
                        // For a first-page reply, stops the refresh animation, puts back the
                        // loading footer and re-enables load-more, undoing any no-more-data state
                        // left from earlier paging.
                        if (tag == 1) {
                            refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.loading)));
                            refreshLayout.finishRefresh();
                            refreshLayout.resetNoMoreData();
                            refreshLayout.setEnableLoadMore(true);
                        }
                        // With no usable body, stops the load-more spinner and shows the
                        // no_network toast; the list stays as it was.
                        if (response.body() == null || response.body().equals("")) {
                            if (refreshLayout == null) {
                                return;
                            }
                            refreshLayout.finishLoadMore();
                            ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                            return;
                        }
                        if (response.body().getCode() == Constants.SUCCESS) {
                            // Same guard as for refreshLayout: tvNum is null once the bindings are
                            // cleared.
                            if (tvNum == null){
                                return;
                            }
                            // The total count from the server is written on every successful page,
                            // not only the first.
                            tvNum.setText(response.body().getData().getCount() + "");
                            // A non-empty page is appended and hides the empty-state view. An
                            // empty load-more page marks the end of the list with the no_more_data
                            // footer. An empty first page disables load-more and shows the
                            // empty-order placeholder.
                            if (response.body().getData().getInfo().size() > 0) {
                                refreshLayout.finishLoadMore();
                                rlNull.setVisibility(View.GONE);
                                mList.addAll(response.body().getData().getInfo());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                if (tag == 2) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                    refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.no_more_data)));
                                } else if (tag == 1) {
                                    refreshLayout.setEnableLoadMore(false);
                                    mAdapter.notifyDataSetChanged();
                                    rlNull.setVisibility(View.VISIBLE);
                                    ivImage.setImageResource(R.drawable.dingdan_kong);
                                    tvNull.setText("还没有数据~");
                                }
                            }
                        } else if (response.body().getCode() == Constants.RELOGIN) {
                            // For Constants.RELOGIN the server message is shown through
                            // DialogUtils; any other code is shown as a toast. Both branches stop
                            // the load-more spinner.
                            DialogUtils.showSettingDialog(mInstance, 3, response.body().getMsg());
                            refreshLayout.finishLoadMore();
                        } else {
                            ToastUtils.show(mInstance, response.body().getMsg());
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson<MyTeamMemberDetailBean>> call, Throwable t) {
                        if (refreshLayout == null) {
                            return;
                        }
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                        if (tag == 2) {
                            // A failed load-more rolls page back, so the next pull asks for the
                            // same page again: if page 3 fails, page returns to 2 and the retry
                            // sends 3.
                            page--;
                        }
                        refreshLayout.finishLoadMore();
                        // Both spinners are stopped because either gesture may have started this
                        // request.
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("用户详情");
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id looked up in the view binding class, or binding fails.
        return R.layout.activity_my_team_member_details;
    }
}
