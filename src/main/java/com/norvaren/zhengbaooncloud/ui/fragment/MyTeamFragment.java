/*
 * Shows a paged list of the current user's team members for one team type, with a member count and
 * a role title above the list. onBaseCreate reads the type from the arguments, wires the
 * RecyclerView to mList and sends the first request, then initListener hooks up pull-to-refresh,
 * load-more and item clicks. Every load goes through httpTeamList, which signs and encrypts the
 * query and appends each page of results to mList, the list the adapter was given. The page and
 * tag fields are shared between the listeners and the response callback: tag records whether the
 * last request was a refresh (1) or a load-more (2), and the callback uses it to decide how to
 * close the refresh layout and whether to roll page back.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.MyTeam1Adapter;
import com.norvaren.zhengbaooncloud.base.BaseFragment;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.MyTeamBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.ui.activity.MyTeamMemberDetailsActivity;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyTeamFragment extends BaseFragment {
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * mList is handed to the adapter in setData, and the click listener looks members up in it by
     * position, so additions and clears here must be followed by notifyDataSetChanged.
     */
    private MyTeam1Adapter myTeam1Adapter;
    private List<MyTeamBean.UserInfoBean> mList = new ArrayList<>();

    /**
     * The type is stored in the arguments bundle; onBaseCreate copies it into mType, which is sent
     * as the type parameter of every request.
     */
    public static MyTeamFragment newInstance(String type) {
        Bundle arg = new Bundle();
        arg.putString("type", type);
        MyTeamFragment fragment = new MyTeamFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Keeps this empty value only when the fragment has no arguments bundle at all.
     */
    private String mType = "";
    /**
     * One-based page counter: refresh resets it to 1, load-more raises it before the request, and
     * a failed or rejected load-more lowers it again, so page 3 failing leaves page at 2 and the
     * next pull asks for 3 again.
     */
    private int page = 1;
    /**
     * The callback reads this field when the response arrives, not a per-request copy, so it
     * reflects the most recent refresh or load-more gesture.
     */
    private int tag = 1;


    @Override
    public int getLayout() {
        return R.layout.fragment_my_team;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString("type");
        }
        // setData must run before initListener, because initListener registers the click listener
        // on myTeam1Adapter, which setData creates.
        setData();
        initListener();
    }

    private void initListener() {

        refreshLayout.setRefreshHeader(new CustomRefreshHeader(mActivity));
        refreshLayout.setRefreshFooter(new CustomRefreshFooter(mActivity, getResources().getString(R.string.loading)));
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否开启在加载完毕时滚动内容显示新的视图
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);//是否在加载完成时Footer跟随内容
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // tag is set before the request so the response is handled as a refresh, and the
                // list is emptied first so old members vanish at once.
                tag = 1;
                mList.clear();
                myTeam1Adapter.notifyDataSetChanged();
                page = 1;
                httpTeamList();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                tag = 2;
                // The page is raised before the call; the response handlers step it back if this
                // page fails.
                page++;
                httpTeamList();

            }
        });
        myTeam1Adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<MyTeamBean.UserInfoBean>() {
            @Override
            public void onItemClick(MyTeamBean.UserInfoBean item, int position) {
                // Navigation happens only when ButtonUtils.isFastDoubleClick() returns true and
                // mList is not empty; the member passed on is read from mList at the clicked
                // position.
                if (ButtonUtils.isFastDoubleClick()) {
                    if (mList != null && mList.size() > 0) {
                        startActivity(new Intent(mActivity, MyTeamMemberDetailsActivity.class).putExtra("teamBean", (Serializable) mList.get(position)));
                    }
                }
            }
        });
    }

    private void setData() {
        myTeam1Adapter = new MyTeam1Adapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mActivity, 1, 1, 0, 0, 0xF4F4F4));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        myTeam1Adapter.setListData(mList);
        recyclerView.setAdapter(myTeam1Adapter);
        // The first load runs with the field defaults page 1 and tag 1, so its reply is handled
        // exactly like a refresh.
        httpTeamList();
    }

    /*
     *我的团队列表
     */
    private void httpTeamList() {
        // A loading dialog is opened for every request, including refresh and load-more, and the
        // callbacks cancel it.
        ProgressDialogUtils.createLoadingDialog(mActivity);
        Map<String, String> map = new HashMap<>();
        map.put("type", mType);
        map.put("page", page + "");
        map.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> map1 = new HashMap<>();
        // Both values come from the same serialized string of map: its MD5 with
        // Constants.SIGN_SECRET_KEY appended becomes sign_c, and its AES encryption becomes
        // send_u_e. A new request parameter must therefore go into map before these lines to be
        // covered by both.
        map1.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        map1.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        map1.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        HttpService.getRetrofit().create(DataService.class).getMyTeamData(map1).enqueue(new Callback<BaseJson<MyTeamBean>>() {
            @Override
            public void onResponse(Call<BaseJson<MyTeamBean>> call, Response<BaseJson<MyTeamBean>> response) {
                // refreshLayout becomes null when the view bindings are cleared by unbind, so a
                // reply that arrives after the view is gone is dropped here.
                if (refreshLayout == null) {
                    return;
                }
                // For a refresh, the header is closed and the footer is reset to the loading text,
                // with no-more-data cleared and load-more enabled again, undoing what an earlier
                // empty page or empty list set.
                if (tag == 1) {
                    refreshLayout.setRefreshFooter(new CustomRefreshFooter(mActivity, getResources().getString(R.string.loading)));
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                    refreshLayout.setEnableLoadMore(true);
                }
                if (response.body() == null || response.body().equals("")) {
                    if (refreshLayout == null) {
                        return;
                    }
                    // With no body, the footer is closed, a load-more page is rolled back and a
                    // no-network toast is shown.
                    refreshLayout.finishLoadMore();
                    if (tag == 2) {
                        page--;
                    }
                    ToastUtils.show(mActivity, getResources().getString(R.string.no_network));
                    ProgressDialogUtils.cancelLoadingDialog();
                    return;
                }
                ProgressDialogUtils.cancelLoadingDialog();
                if (response.body().getCode() == Constants.SUCCESS) {
                    // This is the same check as the refreshLayout one above, for replies that
                    // arrive after unbinding.
                    if (tvNum == null) {
                        return;
                    }
                    tvNum.setText(response.body().getData().getCount() + "");
                    tvRole.setText(response.body().getData().getTitle());
                    ll.setVisibility(View.VISIBLE);
                    // A non-empty page is appended and the empty-state view is hidden.
                    if (response.body().getData().getUserInfo().size() > 0) {
                        refreshLayout.finishLoadMore();
                        rlNull.setVisibility(View.GONE);
                        mList.addAll(response.body().getData().getUserInfo());
                        myTeam1Adapter.notifyDataSetChanged();
                    } else {
                        // An empty load-more page ends the list, and page is not stepped back: if
                        // pages 1 and 2 have members and page 3 comes back empty, page stays 3. An
                        // empty refresh shows the empty-state image and text and turns load-more
                        // off.
                        if (tag == 2) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            refreshLayout.setRefreshFooter(new CustomRefreshFooter(mActivity, getResources().getString(R.string.no_more_data)));
                        } else if (tag == 1) {
                            refreshLayout.setEnableLoadMore(false);
                            myTeam1Adapter.notifyDataSetChanged();
                            rlNull.setVisibility(View.VISIBLE);
                            ivImage.setImageResource(R.drawable.dingdan_kong);
                            tvNull.setText("还没有数据~");
                        }
                    }
                } else if (response.body().getCode() == Constants.RELOGIN) {
                    refreshLayout.finishLoadMore();
                    if (tag == 2) {
                        page--;
                    }
                    DialogUtils.showSettingDialog(mActivity, 3, response.body().getMsg());
                } else {
                    refreshLayout.finishLoadMore();
                    if (tag == 2) {
                        page--;
                    }
                    ToastUtils.show(mActivity, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseJson<MyTeamBean>> call, Throwable t) {
                if (refreshLayout == null) {
                    return;
                }
                // A failure closes both the footer and the header, whatever the value of tag.
                if (tag == 2) {
                    // Only load-more changes page, so only load-more rolls it back; a refresh
                    // always asks for page 1.
                    page--;
                }
                ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(t).message);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                ProgressDialogUtils.cancelLoadingDialog();
            }
        });
    }
}
