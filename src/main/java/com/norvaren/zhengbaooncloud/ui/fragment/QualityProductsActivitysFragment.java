/*
 * Lists goods for one activity id in a vertical list, loaded from the server one page at a time
 * with the same signed, encrypted parameter scheme used by the other list screens. The pager and
 * the refresh layout come in through the constructor, not the arguments. onCreateView registers
 * the inflated root with the pager under pos, wires the adapter over mList and requests page 1.
 * Refresh and load-more arrive as the EventBus strings "refresh" and "load", and each reply both
 * fills the list and finishes the refresh layout's spinners. Tapping a row opens
 * GoodsDetailsActivity for that product.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.QualityProductsActivityAdapter;
import com.norvaren.zhengbaooncloud.base.BaseFragment;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.HomeRecommendListBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.ui.activity.GoodsDetailsActivity;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
import com.norvaren.zhengbaooncloud.utils.DensityUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.CustomScrollViewPager;
import com.norvaren.zhengbaooncloud.view.RecyclerSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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
 * 品质商品 Fragment
 */
public class QualityProductsActivitysFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Activity id read from the arguments and sent as active_id.
     */
    private int cid;
    private QualityProductsActivityAdapter mAdapter;
    /**
     * Shared with the adapter: "refresh" clears it, and every non-empty page is appended to it.
     */
    private List<HomeRecommendListBean> mList = new ArrayList<>();
    private int page = 1;
    /**
     * 1 for a first load or refresh, where an empty page shows the placeholder; 2 for a load-more,
     * where an empty page only finishes the load-more spinner.
     */
    private int tag = 1;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    /**
     * These two references are passed only through the constructor and are not saved in the
     * arguments.
     */
    private SmartRefreshLayout refreshLayout;
    private CustomScrollViewPager viewPager;
    private int pos;

    /**
     * With this constructor viewPager and refreshLayout stay null, so the view is not stored in a
     * pager and onResponse returns at its first check.
     */
    public QualityProductsActivitysFragment() {
    }

    public QualityProductsActivitysFragment(@Nullable CustomScrollViewPager customScrollViewPager, @Nullable SmartRefreshLayout refreshLayout) {
        this.viewPager = customScrollViewPager;
        this.refreshLayout = refreshLayout;
    }
    /**
     * cid and pos go into the arguments and are read back in onCreateView; the pager and refresh
     * layout go through the constructor.
     */
    public static QualityProductsActivitysFragment newInstance(int cid, CustomScrollViewPager customScrollViewPager, SmartRefreshLayout refreshLayout,int pos) {
        Bundle args = new Bundle();
        QualityProductsActivitysFragment fragment = new QualityProductsActivitysFragment(customScrollViewPager,refreshLayout);
        args.putInt("cid", cid);
        args.putInt("pos", pos);
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered before any request is made, and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        // The setup below uses recyclerView straight away, so it relies on this call having bound
        // the views.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            cid = bundle.getInt("cid", 0);
            pos = bundle.getInt("pos", 0);
        }
        // The view is stored in the pager only when a pager was supplied.
        if (viewPager != null) {
            /**
             * 把VIew保存到内存
             */
            viewPager.setObjectForPosition(view, pos);
        }
            // The adapter is given the same mList object, so later appends only need
            // notifyDataSetChanged.
            mAdapter = new QualityProductsActivityAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
            // The divider thickness is 0.7 dp converted to pixels for this screen, drawn in gray4.
            recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mActivity, 1, DensityUtils.dp2px(mActivity, 0.7f), 0, 0, getResources().getColor(R.color.gray4)));
            //设置数据
            mAdapter.setListData(mList);
            recyclerView.setAdapter(mAdapter);
            recyclerView.setNestedScrollingEnabled(false);
        // First request: page 1 with tag 1, so an empty reply shows the placeholder.
        setData();
        // Runs after mAdapter has been created above, because the listener is attached to it.
        initListener();
        return view;
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<HomeRecommendListBean>() {
            @Override
            public void onItemClick(HomeRecommendListBean homeRecommendListBean, int position) {
                // Navigation happens only when isFastDoubleClick returns true.
                if (ButtonUtils.isFastDoubleClick()) {
                    // Bounds check on the list: position 3 needs at least 4 items, or the tap does
                    // nothing.
                    if (mList != null && mList.size() >= position + 1) {
                        startActivity(new Intent(mActivity, GoodsDetailsActivity.class)
                                .putExtra("goodsId", mList.get(position).getId())
                                .putExtra("image", mList.get(position).getGoods_image()));
                    }
                }
            }
        });
    }

    /**
     * EventBus 通信(一般用于全部页面刷新和加载使用)
     * 这种用法表明，在 EventBus中，事件可以分为多种类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // Refresh resets to page 1 and tag 1 and empties the list before requesting, so the reply
        // replaces what was shown instead of adding to it.
        if (msg.equals("refresh")) {
            tag = 1;
            page = 1;
            mList.clear();
            setData();
        }
        // Load-more raises the page before requesting. The two checks are independent, and any
        // other string is ignored.
        if (msg.equals("load")) {
            tag = 2;
            page++;
            setData();
        }
    }

    /**
     * Left empty because all setup happens in onCreateView.
     */
    @Override
    public void onBaseCreate(Bundle savedInstanceState) {

    }


    private void setData() {
        // Unlike the note request, no user id or user token is sent, only the activity id, page
        // and time.
        Map<String, String> map = new HashMap<String, String>();
        map.put("active_id", cid + "");
        map.put("page", page + "");
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        maps.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        maps.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        DataService dataService = HttpService.getRetrofit().create(DataService.class);
        dataService.qualityGoodsList(maps).enqueue(new Callback<BaseJson<List<HomeRecommendListBean>>>() {

            @Override
            public void onResponse(Call<BaseJson<List<HomeRecommendListBean>>> call, Response<BaseJson<List<HomeRecommendListBean>>> response) {
                // No callback work happens without a refresh layout or once the view is gone,
                // including the empty-body check.
                if (refreshLayout == null || rlNull == null) {
                    return;
                }
                // Both calls run on every reply that passes the first check, before the body is
                // examined, so the pull-to-refresh spinner stops even for an empty or failed body.
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();//没有数据时恢复上拉加载
                if (response.body() == null || response.body().equals("")) {
                    return;
                }
                if (response.body().getCode() == Constants.SUCCESS) {
                    if (response.body().getData().size() > 0) {
                        // finishLoadMore runs for a non-empty page and for an empty load-more
                        // page; an empty first load shows the placeholder without it.
                        refreshLayout.finishLoadMore();
                        rlNull.setVisibility(View.GONE);
                        mList.addAll(response.body().getData());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // An empty load-more only stops the spinner. page is not lowered, so the
                        // next "load" asks for the page after this one.
                        if (tag == 2) {
                            refreshLayout.finishLoadMore();
                        } else if (tag == 1) {
                            rlNull.setVisibility(View.VISIBLE);
                            ivImage.setImageResource(R.drawable.dingdan_kong);
                            tvNull.setText("还没有数据~");
                        }
                    }
                } else if (response.body().getCode() == Constants.RELOGIN) {
                    // A re-login code opens the settings dialog in mode 3 with the server's
                    // message; other codes change nothing but the spinners.
                    DialogUtils.showSettingDialog(mActivity, 3, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseJson<List<HomeRecommendListBean>>> call, Throwable t) {
                // page is left as it is on failure, so the next "load" asks for the following
                // page.
                ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(t).message);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onCreateView.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_quality_products_activitys;
    }

}
