/*
 * Shows a paged list of recommended goods inside a pull-to-refresh scroll view, fetches each page
 * from the server and opens the goods detail screen when a row is tapped. onBaseCreate reads the
 * arguments, hooks up the scroll listener and adapter, then requests the first page. Pulling down
 * resets page and tag to 1 and clears mList; pulling up sets tag to 2 and advances page. httpData
 * signs and encrypts the parameters and enqueues the call, and its callback appends rows to mList
 * and uses tag to tell an empty list from the end of paging. Scrolling past one screen height
 * shows a go-top button.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.handmark.pulltorefresh.library.internal.MyScrollView;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.RecommendForYouAdapter;
import com.norvaren.zhengbaooncloud.base.BaseFragment;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.HomeRecommendListBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.ui.activity.GoodsDetailsActivity;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.DensityUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description: (猜你喜欢)
 */

public class RecommendedForYouFragment extends BaseFragment implements PullToRefreshBase.OnMoveDownListener, MyScrollView.MyScrollViewListener {

    /**
     * Assigned by RecommendedForYouFragment_ViewBinding and set back to null by its unbind, so
     * they are only usable while bound.
     */
    ImageButton ivGoTop;
    MyListView listView;
    PullToRefreshScrollView refreshScroll;
    RelativeLayout rlNull;

    /**
     * type and cid go into the arguments Bundle, which Android keeps when it re-creates the
     * fragment, and onBaseCreate reads them back from there.
     */
    public static RecommendedForYouFragment newInstance(String type, String cid) {
        RecommendedForYouFragment recommendedForYouFragment = new RecommendedForYouFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("cid", cid);
        recommendedForYouFragment.setArguments(bundle);
        return recommendedForYouFragment;
    }

    private RecommendForYouAdapter recommendForYouAdapter;
    /**
     * Rows shown by the list; item clicks read it by row position, so it has to stay in the same
     * order as the displayed rows.
     */
    private List<HomeRecommendListBean> mList = new ArrayList<>();

    /**
     * One-based page number sent to the server; pull-up raises it before the request, and a failed
     * load-more lowers it again.
     */
    private int page = 1;
    /**
     * 1 means first load or pull-down refresh, 2 means pull-up load-more; the response callback
     * reads it to choose between the empty view and a no-more-data toast.
     */
    private int tag = 1;

    private String mType;
    private String cid;

    private MyScrollView scrollView;
    private int height;//获取当前屏幕的高度

    @Override
    public int getLayout() {
        return R.layout.fragment_recommended_for_you;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // Without arguments mType and cid stay null, and the null cid is then sent in the request.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString("type");
            cid = bundle.getString("cid");
        }
        // The refreshable view is cast to MyScrollView, so the layout's PullToRefreshScrollView
        // must host one or this cast throws.
        scrollView = (MyScrollView) refreshScroll.getRefreshableView();
        scrollView.setScrollViewListener(this);
        scrollView.setZoom(false);
        height = DensityUtils.screenHeigh();//获取当前屏幕的高度
        recommendForYouAdapter = new RecommendForYouAdapter(mActivity, mList);
        listView.setAdapter(recommendForYouAdapter);
        httpData();
        initListener();
    }

    private void initListener() {
        refreshScroll.setOnMoveDownListener(this);
        // BOTH enables pull-down and pull-up, which lead to the two callbacks of the
        // OnRefreshListener2 below.
        refreshScroll.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mActivity, GoodsDetailsActivity.class);
                // i is used directly as the index into mList, so it must match the position of the
                // row that was tapped.
                intent.putExtra("goodsId", mList.get(i).getId());
                intent.putExtra("image", mList.get(i).getGoods_image());
                startActivity(intent);
            }
        });
        refreshScroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The list is cleared and the adapter notified before the request, so old rows
                // disappear at once; tag 1 makes an empty reply show rlNull instead of a toast.
                tag = 1;
                page = 1;
                mList.clear();
                recommendForYouAdapter.notifyDataSetChanged();
                httpData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Example: after page 3 has loaded, pull-up asks for page 4; if that request
                // fails, page returns to 3 and the next pull-up asks for 4 again.
                tag = 2;
                page++;
                httpData();
            }
        });
    }

    private void httpData() {
        // The loading dialog is dismissed in both onResponse and onFailure.
        ProgressDialogUtils.createLoadingDialog(mActivity);
        Map<String, String> params = new HashMap<>();
        params.put("labels", SharedPreferencesUtils.getString(mActivity, "pidstr", ""));
        params.put("cid", cid);
        params.put("page", page + "");
        params.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> map = new HashMap<>();
        // sign_c is the MD5 of the serialized params with Constants.SIGN_SECRET_KEY appended, and
        // send_u_e is the AES encryption of the same serialized string, so params must not change
        // between these two lines.
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        map.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        HttpService.getRetrofit()
                .create(DataService.class)
                .RecommendData(map)
                .enqueue(new Callback<BaseJson<List<HomeRecommendListBean>>>() {
                    @Override
                    public void onResponse(Call<BaseJson<List<HomeRecommendListBean>>> call, Response<BaseJson<List<HomeRecommendListBean>>> response) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        // Ends the pull indicator whatever the response holds, so the user can
                        // pull again.
                        refreshScroll.onRefreshComplete();
                        if (response.body() != null && !response.body().equals("")) {
                            if (response.body().getCode() == Constants.SUCCESS) {
                                if (response.body().getData().size() > 0) {
                                    rlNull.setVisibility(View.GONE);
                                    // Rows are appended; on a refresh mList was already emptied,
                                    // so this becomes the first page.
                                    mList.addAll(response.body().getData());
                                    recommendForYouAdapter.notifyDataSetChanged();
                                } else {
                                    recommendForYouAdapter.notifyDataSetChanged();
                                    // An empty page during load-more only shows a toast, and page
                                    // stays advanced; an empty first page shows the rlNull empty
                                    // view.
                                    if (tag == 2) {
                                        ToastUtils.show(mActivity, getResources().getString(R.string.no_more_data));
                                    } else if (tag == 1) {
                                        rlNull.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                // A server error code during load-more steps page back, like
                                // onFailure does.
                                if (tag == 2) {
                                    page--;
                                }
                                ToastUtils.show(mActivity, response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson<List<HomeRecommendListBean>>> call, Throwable t) {
                        // On a failed load-more, page is stepped back so the same page is requested again.
                        if (tag == 2) {
                            page--;
                        }
                        ProgressDialogUtils.cancelLoadingDialog();
                        refreshScroll.onRefreshComplete();
                        ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onMove(int offset) {

    }

    @Override
    public void onScrollChanged(int scrollY) {
        // Example: with height 1920, scrollY 2000 shows the button and scrollY 1500 hides it.
        if (scrollY > height) {
            ivGoTop.setVisibility(View.VISIBLE);
        } else {
            ivGoTop.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the binding's click listener on ivGoTop; the button is hidden right away instead
     * of waiting for onScrollChanged to report the top.
     */
    public void onViewClicked() {
        scrollView.smoothScrollTo(0, 0);
        ivGoTop.setVisibility(View.GONE);
    }
}
