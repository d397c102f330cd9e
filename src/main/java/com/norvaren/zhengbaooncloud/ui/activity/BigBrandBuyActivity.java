/*
 * Shows a vertical, paged list of brand cards fetched from the bigBuyData service, with pull to
 * refresh and scroll to load the next page. initData connects the adapter to mList and requests
 * page 1. The refresh and load-more listeners set flag and page, then call httpData, whose
 * callback adds the results to mList and tells the adapter. flag tells the callback whether a
 * refresh or a load-more is ending, and a load-more that fails gives back its page number. The
 * nested adapter reads the same mList object the activity fills.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.Base1Activity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.BigBrandBuyBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.GlideRoundTransform;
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

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 大牌秒购：品牌卡片列表（图片、品牌名、标题），可刷新、分页；点卡片进该品牌的 SelectionBigNamesActivity。
 */
public class BigBrandBuyActivity extends Base1Activity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BigBrandBuyAdapter mAdapter;
    /**
     * 1-based page number sent to the server. Load-more raises it before the request, and each
     * failing path of a load-more lowers it again.
     */
    private int page = 1;
    /**
     * 1 means first load or refresh and 2 means load more.
     */
    private int flag = 1;
    /**
     * The adapter holds this same list object, so it must only be changed in place, never
     * reassigned, or the adapter stops seeing new pages.
     */
    private List<BigBrandBuyBean> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_brand_buy;
    }

    @Override
    public void initData() {
        // With no "title" extra, the title keeps whatever text the layout gives it.
        if (getIntent().getStringExtra("title") != null) {
            tvTitle.setText(getIntent().getStringExtra("title"));
        }
        // The adapter is created before httpData runs, so the response callback always has an
        // adapter to notify.
        mAdapter = new BigBrandBuyAdapter(mInstance, mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mInstance, LinearLayoutManager.VERTICAL, 1, 0, 0, 0xF4F4F4));
        recyclerView.setAdapter(mAdapter);
        httpData();
        initListener();
    }

    private void initListener() {
        // 设置刷新Header
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(mInstance));
        // 设置加载更多的Footer
        refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.loading)));
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Goes back to page 1 with an emptied list, so the first-page response replaces
                // the old contents instead of being appended to them.
                flag = 1;
                page = 1;
                mList.clear();
                mAdapter.notifyDataSetChanged();
                httpData();
            }
        });
        // 加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                flag = 2;
                // For example, from page 2 this asks for page 3. If that request fails, page
                // returns to 2 and the next load-more asks for page 3 again.
                page++;
                httpData();
            }
        });
    }

    /**
     * page and time go into one map whose string form is both signed (MD5 of the string plus
     * Constants.SIGN_SECRET_KEY) and AES-encrypted, so the signature covers exactly the payload
     * the server decrypts. The stored token is sent outside that payload. The loading dialog shown
     * first is cancelled on every callback path.
     */
    private void httpData() {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> maps = new HashMap<>();
        maps.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY));
        maps.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        maps.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class).bigBuyData(maps).enqueue(new Callback<BaseJson<List<BigBrandBuyBean>>>() {
            @Override
            public void onResponse(Call<BaseJson<List<BigBrandBuyBean>>> call, Response<BaseJson<List<BigBrandBuyBean>>> response) {
                ProgressDialogUtils.cancelLoadingDialog();
                // A null refreshLayout means the views are no longer bound. The response is then
                // dropped, after the dialog has been cancelled.
                if (refreshLayout == null) {
                    return;
                }
                // After a refresh, the loading footer comes back and any no-more-data state is
                // cleared.
                if (flag == 1) {
                    refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.loading)));
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                }
                if (response.body() == null || response.body().equals("")) {
                    // Undoes the page++ of this load-more so the same page is asked for next time.
                    if (flag == 2) {
                        page--;
                    }
                    refreshLayout.finishLoadMore();
                    ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                    return;
                }
                if (response.body().getCode() == Constants.SUCCESS) {
                    List<BigBrandBuyBean> data = response.body().getData();
                    // Non-empty data is appended. After a refresh mList was already emptied, so
                    // these rows become the whole list.
                    if (data != null && data.size() > 0) {
                        refreshLayout.finishLoadMore();
                        mList.addAll(data);
                    } else if (flag == 2) {
                        // An empty load-more page marks the end: the layout stops offering
                        // load-more and the footer shows no_more_data until the next refresh puts
                        // back the loading footer. page stays advanced in this case. An empty
                        // first page just leaves the list empty.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.no_more_data)));
                    }
                    mAdapter.notifyDataSetChanged();
                } else if (response.body().getCode() == Constants.RELOGIN) {
                    // 重新登录
                    if (flag == 2) {
                        page--;
                    }
                    refreshLayout.finishLoadMore();
                    DialogUtils.showSettingDialog(mInstance, 3, response.body().getMsg());
                } else {
                    if (flag == 2) {
                        page--;
                    }
                    refreshLayout.finishLoadMore();
                    ToastUtils.show(mInstance, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseJson<List<BigBrandBuyBean>>> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                if (flag == 2) {
                    page--;
                }
                // Null check for the same reason as in onResponse. Both finish calls are made, so
                // whichever gesture is running is ended.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // ThrowableHandler turns the exception into the message shown in the toast.
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Brand cards from item_card, laid out as HomeSelectionBrandsAdapter lays out the home page's
     * brand cards; a tap opens the brand.
     */
    static class BigBrandBuyAdapter extends RecyclerView.Adapter<BigBrandBuyAdapter.ViewHolder> {
        private Context context;
        private List<BigBrandBuyBean> mList;

        /**
         * Keeps the caller's list rather than a copy, so rows the activity adds appear after
         * notifyDataSetChanged.
         */
        BigBrandBuyAdapter(Context context, List<BigBrandBuyBean> list) {
            this.context = context;
            this.mList = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_card, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final BigBrandBuyBean bean = mList.get(position);
            // The brand name can be absent, and then the title text is not set.
            if (bean.getBrandName() != null) {
                holder.tvTitle.setText(bean.getBrandName().getName());
            }
            holder.tvDes.setText(bean.getTitle());
            // getImage is appended to Constants.IP1 to form the image URL. The placeholder shows
            // until Glide has loaded it, and GlideRoundTransform draws the image with rounded
            // corners.
            Glide.with(context).load(Constants.IP1 + bean.getImage()).placeholder(R.drawable.ic_goods_details_image).diskCacheStrategy(DiskCacheStrategy.SOURCE).transform(new GlideRoundTransform(context, 3)).into(holder.ivImage);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ButtonUtils.isFastDoubleClick()) {
                        // Opens the brand's page and passes its id as the "brand_id" extra.
                        context.startActivity(new Intent(context, SelectionBigNamesActivity.class).putExtra("brand_id", bean.getBrand_id()));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return mList != null ? mList.size() : 0;
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivImage;
            TextView tvTitle;
            TextView tvDes;

            /**
             * The three card views are looked up once per holder, so binding a row does not search
             * the view tree again.
             */
            ViewHolder(View view) {
                super(view);
                ivImage = view.findViewById(R.id.iv_image);
                tvTitle = view.findViewById(R.id.tv_title);
                tvDes = view.findViewById(R.id.tv_des);
            }
        }
    }
}
