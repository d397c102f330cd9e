/*
 * Shows the signed-in user's shopping cart. When the cart is empty it shows a paged grid of
 * recommended goods instead, and both come from one signed, encrypted list request. Start-up,
 * pull-to-refresh, re-showing the fragment and EventBus messages all reset paging and go through
 * checkToken, which either fetches a new token (its listener's success() then reloads) or reloads
 * at once. Each reply is appended to mList or mList1. The int fields tag, flg, fg and symbol
 * decide which list the next page fills and how the refresh layout is finished. Checkbox changes,
 * edit mode, quantity changes and deletion all end in calulate, which recomputes the chosen count
 * and total from mList; checkout passes the chosen cart ids to the order screen.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.ShopCartListAdapter;
import com.norvaren.zhengbaooncloud.adapter.ShopCartRecommendGoodsAdapter;
import com.norvaren.zhengbaooncloud.base.BaseFragment;
import com.norvaren.zhengbaooncloud.base.GetToken;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.ShopCartBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.interfaces.CheckChildListener;
import com.norvaren.zhengbaooncloud.interfaces.EditShopCartNumListener;
import com.norvaren.zhengbaooncloud.interfaces.HttpListener;
import com.norvaren.zhengbaooncloud.interfaces.LookMoreListener;
import com.norvaren.zhengbaooncloud.ui.activity.GoodsDetailsActivity;
import com.norvaren.zhengbaooncloud.ui.activity.LoginActivity;
import com.norvaren.zhengbaooncloud.ui.activity.SubmitOrderActivity;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StatusBarUtil;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.MyGridView;
import com.norvaren.zhengbaooncloud.view.refresh.CustomRefreshFooter;
import com.norvaren.zhengbaooncloud.view.refresh.CustomRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopCartFragment extends BaseFragment implements EditShopCartNumListener, CheckChildListener
        , LookMoreListener, HttpListener {

    @BindView(R.id.tv_edit)
    TextView tvEdit;

    @BindView(R.id.lv_shopCart)
    ListView lvShopCart;

    @BindView(R.id.ll_login)
    LinearLayout llLogin;

    @BindView(R.id.all_checkBox)
    CheckBox allCheckBox;

    @BindView(R.id.tv_totalPrice)
    TextView tvTotalPrice;

    @BindView(R.id.btn_balance)
    Button btnBalance;

    @BindView(R.id.ll_shopCartData)
    LinearLayout llShopCartData;

    @BindView(R.id.ll_shopCartNull)
    LinearLayout llShopCartNull;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.gv_recommendGoods)
    MyGridView gvRecommendGoods;

    @BindView(R.id.scroll_cart)
    ScrollView scrollCart;
    @BindView(R.id.btn_delete)
    Button btnDelete;


    @BindView(R.id.layout_total)
    LinearLayout layoutTotal;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.back)
    ImageView ivBack;

    @BindView(R.id.share)
    ImageView ivShare;
    @BindView(R.id.status_tv)
    TextView statusTv;

    /**
     * Built in initData only once a uid is known, so it stays null while logged out; several
     * callers null-check it for that reason.
     */
    private ShopCartListAdapter adapter;
    /**
     * Page number sent with each list request. Load-more increments it before the request,
     * backToFirstPage resets it to 1, and a failed load-more decrements it so the same page is
     * asked for again.
     */
    private int page = 1;
    /**
     * Set from each reply: 1 when cart rows arrived, 2 when recommended goods replaced the cart
     * view. The refresh and load-more listeners branch on it.
     */
    private int tag = 1;//1购物车数据2.猜你喜欢
    /**
     * Read in the reply: 1 makes it finish the refresh and restore the normal footer; 2 means only
     * a load-more is being finished.
     */
    private int flg = 1;//1下拉刷新，2,加载更多

    /**
     * 1 after a reset, 2 while paging the cart, 3 while paging recommendations. The reply only
     * looks at the labels list when symbol is 1 or 3, so labels that arrive with a cart page are
     * ignored.
     */
    private int symbol = 1;
    /**
     * When a reply has no cart rows, fg 1 sets symbol to 1 so recommendations are shown; fg 2
     * marks the cart as having no more pages.
     */
    private int fg = 1;//标识正常刷新或者上拉加载更多 1正常刷新 2 上拉加载更多

    /**
     * The loading dialog is created only while this is 1; onHiddenChanged sets it to 2, so later
     * reloads show no dialog.
     */
    private int isFirst = 1;

    /**
     * Sum of price times quantity over chosen rows, kept by calulate and zeroed by setButtonState.
     */
    private double mTotalPrice = 0.00;
    /**
     * Counts chosen rows, not units; when it is zero, checkout and delete stop with a toast.
     */
    private int mTotalCount = 0;

    /**
     * True in edit mode, where the delete button replaces checkout and select-all also selects
     * unavailable rows.
     */
    private boolean flag = false;

    /**
     * Cart rows; the same list object is handed to ShopCartListAdapter, so every change here is
     * followed by notifyDataSetChanged.
     */
    private List<ShopCartBean.CarBean> mList = new ArrayList<>();
    /**
     * Recommended goods, shared the same way with goodsAdapter; grid clicks index into it by
     * position.
     */
    private List<ShopCartBean.LabelsBean> mList1 = new ArrayList<>();

    /**
     * Rebuilt from the chosen rows on every delete or checkout.
     */
    private List<String> rec_id = new ArrayList<>();

    /**
     * Chosen cart ids joined into one string: underscores for delete, commas for checkout.
     */
    private String recId = "";

    /**
     * Rows sent for deletion; they leave mList only after the server reports success.
     */
    private List<ShopCartBean.CarBean> pendingDelete = new ArrayList<>();

    private ShopCartRecommendGoodsAdapter goodsAdapter;

    private String mType = "";

    /**
     * The type goes into the arguments Bundle, where onBaseCreate reads it back.
     */
    public static ShopCartFragment newInstance(String type) {
        ShopCartFragment fragment = new ShopCartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_shop_cart;
    }

    /**
     * Registers with EventBus and reads the type argument. It then hands this fragment to a
     * GetToken instance as its HttpListener, so a token refresh ends in success(). With no stored
     * uid only the login prompt is shown and no adapters are built. Otherwise the adapters are
     * built and the token is checked, which leads to the first list load. Listeners are attached
     * in both cases.
     */
    @Subscribe
    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(mActivity, statusTv);
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString("type");
        }
        // The back arrow is shown only for type "1".
        if (mType.equals("1")) {
            ivBack.setVisibility(View.VISIBLE);
        }

        new GetToken().setHttpListener(this);

        // An empty stored uid is treated as logged out.
        if (SharedPreferencesUtils.getString(mActivity, "uid", "").equals("")) {
            llLogin.setVisibility(View.VISIBLE);
        } else {
            llLogin.setVisibility(View.GONE);
            initData();

            //判断token是否有效
            checkToken();
        }
        initListener();

    }

    /** A reload starts over at the first page of the cart and of the recommended goods. */
    private void backToFirstPage() {
        // Resetting fg and symbol to 1 as well as the page lets an empty-cart reply fall through
        // to the recommendation list.
        page = 1;
        fg = 1;
        symbol = 1;
    }

    /**
     * With no stored token time, or once the current time converted by StringUtils.data is
     * numerically greater than the stored tokenTime, a new token is fetched and success() reloads.
     * Otherwise the list is reloaded at once.
     */
    private void checkToken() {
        if (SharedPreferencesUtils.getString(mActivity, "tokenTime", "").equals("")) {
            GetToken.getToken();

        } else {
            if (Long.valueOf(StringUtils.data(StringUtils.getSystemTime1())) > Long.valueOf(SharedPreferencesUtils.getString(mActivity, "tokenTime", ""))) {
                GetToken.getToken();
            } else {
                // Replies are appended with addAll, so the list must be emptied first; otherwise a
                // reload would show every row twice.
                mList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                httShopCartList();
            }
        }
    }

    private void initListener() {
        // The footer is rebuilt with the loading text here and after every refresh, because a
        // no-more-data reply swaps in a footer with different text.
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(mActivity));
        refreshLayout.setRefreshFooter(new CustomRefreshFooter(mActivity, getResources().getString(R.string.loading)));
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载更多的时候滚动列表
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);

        gvRecommendGoods.setFocusable(false);
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // flg 1 makes the reply finish the refresh and reset the no-more-data state.
                flg = 1;
                backToFirstPage();
                // In cart mode the whole cart is reloaded through the token check. In
                // recommendation mode only the goods list is cleared and page 1 requested again.
                if (tag == 1) {
                    checkToken();
                    setButtonState();
                } else if (tag == 2) {
                    mList1.clear();
                    httShopCartList();
                }

            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onFailure steps it back if the request
                // fails.
                flg = 2;
                page++;
                if (tag == 1) {
                    // symbol 2 with fg 2 marks cart paging, so an empty reply ends paging instead
                    // of switching to recommendations.
                    symbol = 2;
                    fg = 2;
                    httShopCartList();
                } else if (tag == 2) {
                    // symbol 3 keeps the reply reading the labels list for this page.
                    symbol = 3;
                    httShopCartList();
                }

            }
        });
        gvRecommendGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ButtonUtils.isFastDoubleClick()) {
                    // The list check avoids indexing an empty list after a refresh has cleared it.
                    if (mList1 != null && mList1.size() > 0) {
                        startActivity(new Intent(mActivity, GoodsDetailsActivity.class).putExtra("goodsId", mList1.get(position).getId()).
                                putExtra("image", mList1.get(position).getGoods_image()));
                    }

                }

            }
        });
    }

    /**
     * 碎片的显示和隐藏
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On re-showing, totals and select-all are cleared and paging resets. isFirst 2 suppresses
        // the loading dialog. A reload happens only if adapters exist, meaning the user was logged
        // in at creation or a login event arrived.
        if (!hidden) {
            StatusBarUtil.setStatusBar(mActivity, statusTv);
            setButtonState();
            isFirst = 2;
            backToFirstPage();

            if (adapter != null) {
                mList1.clear();
                checkToken();
            }
            tvEdit.performLongClick();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Delivered on the main thread, so views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // After an order or an add-to-cart elsewhere, the bottom bar is shown again, totals are
        // cleared and the cart is reloaded from page 1.
        if ("orderSubmit".equals(event)) {
            backToFirstPage();
            setCheckState();
            checkToken();
        } else if ("addShopCart".equals(event)) {
            backToFirstPage();
            setCheckState();
            checkToken();
        } else if ("login".equals(event)) {
            backToFirstPage();
            llLogin.setVisibility(View.GONE);
            initData();

            //判断token是否有效
            checkToken();
        } else if ("logout".equals(event)) {
            // Only the login prompt is shown; cart rows already loaded stay in mList.
            llLogin.setVisibility(View.VISIBLE);
        }

    }

    private void setCheckState() {
        // Makes the checkout bar visible again, since an empty-cart reply hides it.
        llBottom.setVisibility(View.VISIBLE);
        setButtonState();
    }

    private void setButtonState() {
        // Only the totals and the select-all box are cleared; the rows' chosen flags in mList are
        // left as they are.
        mTotalPrice = 0.00;
        mTotalCount = 0;
        allCheckBox.setChecked(false);
        tvTotalPrice.setText("" + mTotalPrice);
        btnBalance.setText("结算(" + mTotalCount + ")");
    }

    private void initData() {
        // The adapters receive the fragment's own lists, and the three listeners route row events
        // back to this fragment.
        adapter = new ShopCartListAdapter(mActivity, mList);
        lvShopCart.setAdapter(adapter);
        adapter.setCheckChildListener(this);
        adapter.setEditShopCartNumListener(this);
        adapter.setLookMoreListener(this);
        goodsAdapter = new ShopCartRecommendGoodsAdapter(mActivity, mList1);
        gvRecommendGoods.setAdapter(goodsAdapter);
    }

    /**
     * Builds the request parameters, then derives two values from the same MapUtils string of
     * them: an MD5 signature over that string plus the secret, and the AES-encrypted string
     * itself. The token goes alongside in plain form, and the reply fills either the cart or the
     * recommendations.
     */
    private void httShopCartList() {
        if (isFirst == 1) {
            ProgressDialogUtils.createLoadingDialog(mActivity);
        }

        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("labels", SharedPreferencesUtils.getString(mActivity, "pidstr", ""));
        hashMap.put("page", page + "");
        hashMap.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        hashMap.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        hashMap.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> map = new HashMap<>();
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(hashMap) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(hashMap)));
        map.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        HttpService.getRetrofit().create(DataService.class).ShopCartList(map)
                .enqueue(new Callback<BaseJson<ShopCartBean>>() {
                    @Override
                    public void onResponse(Call<BaseJson<ShopCartBean>> call, Response<BaseJson<ShopCartBean>> response) {
                        // Stops if the bound refresh layout is null, so no view below is touched.
                        if (refreshLayout == null) {
                            return;
                        }
                        // A refresh reply restores the loading footer and clears any earlier
                        // no-more-data state, so load-more works again.
                        if (flg == 1) {
                            refreshLayout.setRefreshFooter(new CustomRefreshFooter(mActivity, getResources().getString(R.string.loading)));
                            refreshLayout.finishRefresh();
                            refreshLayout.resetNoMoreData();
                        }
                        if (response.body() != null && !response.body().equals("")) {
                            if (!mActivity.isFinishing()) {
                                ProgressDialogUtils.cancelLoadingDialog();
                            }
                            if (response.body().getCode() == Constants.SUCCESS) {
                                // A non-empty cart page switches to the cart panels and appends
                                // its rows.
                                if (response.body().getData().getCar().size() > 0) {
                                    tag = 1;
                                    refreshLayout.finishLoadMore();
                                    llBottom.setVisibility(View.VISIBLE);
                                    llShopCartData.setVisibility(View.VISIBLE);
                                    scrollCart.setVisibility(View.GONE);
                                    tvEdit.setVisibility(View.VISIBLE);
                                    mList.addAll(response.body().getData().getCar());

                                    if (mList.size() > 0) {
                                        refreshLayout.finishLoadMore();
                                        for (int i = 0; i < mList.size(); i++) {
                                            // Rows whose goods status or stock status is 0 get
                                            // setCheck(true), the same flag CheckAll and
                                            // setVisible give unavailable rows outside edit mode.
                                            if (mList.get(i).getGoodStatus() == 0 || mList.get(i).getStockStatus() == 0) {
                                                mList.get(i).setCheck(true);
                                            }
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // Empty cart page. On a first load fg is 1, so symbol becomes
                                    // 1 and the labels below are shown. On cart load-more fg is 2,
                                    // so paging ends with the no-more-data footer.
                                    if (fg == 1) {
                                        symbol = 1;
                                    } else {
                                        symbol = 2;
                                        if (flg == 2) {
                                            refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                                            refreshLayout.setRefreshFooter(new CustomRefreshFooter(mActivity, getResources().getString(R.string.no_more_data)));
                                        }
                                    }
                                }

                                // Example: a first load returns no cart rows and 10 labels. symbol
                                // is 1, tag becomes 2 and the grid replaces the cart. The next
                                // pull-up sets symbol to 3 and page to 2, and those labels are
                                // appended. An empty labels list during load-more ends paging.
                                if (symbol == 3 || symbol == 1) {
                                    if (response.body().getData().getLabels().size() > 0) {
                                        tag = 2;
                                        refreshLayout.finishLoadMore();
                                        tvEdit.setVisibility(View.GONE);
                                        llShopCartData.setVisibility(View.GONE);
                                        scrollCart.setVisibility(View.VISIBLE);
                                        llBottom.setVisibility(View.GONE);
                                        mList1.addAll(response.body().getData().getLabels());
                                        goodsAdapter.notifyDataSetChanged();
                                    } else {
                                        if (flg == 2) {
                                            refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                                            refreshLayout.setRefreshFooter(new CustomRefreshFooter(mActivity, getResources().getString(R.string.no_more_data)));
                                        }
                                    }
                                }
                            } else if (response.body().getCode() == Constants.RELOGIN) {
                                // A relogin code opens the settings dialog of kind 3 with the
                                // server message.
                                DialogUtils.showSettingDialog(mActivity, 3, response.body().getMsg());
                            } else {
                                ToastUtils.show(mActivity, response.body().getMsg());
                            }
                        } else {
                            // A null body is treated as a network problem: the dialog and
                            // load-more spinner are closed and a toast is shown.
                            if (refreshLayout == null) {
                                return;
                            }
                            if (!mActivity.isFinishing()) {
                                ProgressDialogUtils.cancelLoadingDialog();
                            }
                            refreshLayout.finishLoadMore();
                            ToastUtils.show(mActivity, getResources().getString(R.string.no_network));
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson<ShopCartBean>> call, Throwable t) {
                        // Example: a load-more for page 2 fails. page returns to 1, so the next
                        // pull-up asks for page 2 again; a refresh failure leaves page at 1.
                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.finishRefresh();
                        if (flg == 2) {
                            refreshLayout.finishLoadMore();
                            if (page > 1) {
                                page--;
                            }
                        }
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }

    @OnClick({R.id.btn_balance, R.id.all_checkBox, R.id.tv_edit, R.id.btn_delete, R.id.tv_login,
            R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // Each tap toggles edit mode and relabels the bar.
                flag = !flag;
                setVisible();
                break;
            case R.id.all_checkBox:
                CheckAll();
                break;

            case R.id.btn_balance:
                // Checkout needs at least one chosen row, as counted by calulate.
                if (mTotalCount == 0) {
                    ToastUtils.show(getActivity(), getString(R.string.pay_goods));
                } else {
                    settlement();
                }
                break;
            case R.id.btn_delete:

                // The same count guards delete, which also keeps doDelete from joining an empty id
                // list.
                if (mTotalCount == 0) {
                    ToastUtils.show(getActivity(), getString(R.string.delete_goods));
                } else {
                    deleteDialog();
                }
                break;

            case R.id.tv_login:
                startActivity(new Intent(mActivity, LoginActivity.class));
                break;

            case R.id.back:
                mActivity.finish();
                break;
        }
    }

    /**
     * Deletion runs only after the positive button is tapped; cancel just closes the dialog.
     */
    private void deleteDialog() {
        new AlertDialog.Builder(getActivity()).
                setMessage(getString(R.string.sure_delete_goods)).
                setNegativeButton(getResources().getString(R.string.cancel), null)
                .setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        doDelete();
                    }
                }).create().show();

    }

    /**
     * Collects the chosen rows and joins their ids with underscores, for example ids 12 and 15
     * give "12_15" once the trailing underscore is cut. It needs at least one chosen row, which
     * the delete button checks through mTotalCount.
     */
    private void doDelete() {
        rec_id = new ArrayList<>();
        List<ShopCartBean.CarBean> toBeDelete = new ArrayList<ShopCartBean.CarBean>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isChoosed()) {
                toBeDelete.add(mList.get(i));
                rec_id.add(mList.get(i).getId() + "");
            }
        }

        //服务器删除成功后再从列表移除
        pendingDelete = toBeDelete;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < rec_id.size(); i++) {
            sb.append(rec_id.get(i) + "_");
        }
        Log.i("AAAA", String.valueOf(sb));
        recId = String.valueOf(sb.substring(0, sb.length() - 1));

        Log.i("AAAA--", String.valueOf(recId));

        //从服务器端删除
        deleteShopCart(recId, 1);
    }

    /**
     * 从购物车中删除商品
     */
    private void deleteShopCart(String cartIds, int type) {
        ProgressDialogUtils.createLoadingDialog(mActivity);
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("cid", cartIds);
        hashMap.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        hashMap.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        hashMap.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> map = new HashMap<>();
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(hashMap) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(hashMap)));
        map.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        HttpService.getRetrofit().create(DataService.class).DeleteShopCartList(map).enqueue(new Callback<BaseJson>() {
            @Override
            public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                if (response.body() != null && !response.body().equals("")) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    if (response.body().getCode() == Constants.SUCCESS) {
                        // Every chosen row was just removed, so the rows left are unchosen and the
                        // zeroed totals match them. An emptied cart shows the recommendation panel
                        // and reloads page 1 to fetch labels.
                        mList.removeAll(pendingDelete);
                        if (mList.size() == 0) {
                            scrollCart.setVisibility(View.VISIBLE);
                            llBottom.setVisibility(View.GONE);
                            tvEdit.setVisibility(View.GONE);
                            llShopCartData.setVisibility(View.GONE);
                            backToFirstPage();
                            httShopCartList();
                        } else {
                            setButtonState();
                        }
                        adapter.notifyDataSetChanged();
                        ToastUtils.show(mActivity, response.body().getMsg());
                    } else {
                        ToastUtils.show(mActivity, response.body().getMsg());
                    }
                } else {
                    // With no body only the dialog is closed; the rows stay in the list.
                    ProgressDialogUtils.cancelLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseJson> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(t).message);
            }
        });

    }

    /**
     * Joins chosen ids with commas, for example "12,15", and opens order submission with them and
     * the source name "shopCart"; with nothing chosen it does nothing more.
     */
    private void settlement() {
        rec_id = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isChoosed()) {
                rec_id.add(mList.get(i).getId() + "");
            }
        }

        adapter.notifyDataSetChanged();
        if (rec_id.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < rec_id.size(); i++) {
                sb.append(rec_id.get(i) + ",");
            }
            recId = String.valueOf(sb.substring(0, sb.length() - 1));
            startActivity(new Intent(mActivity, SubmitOrderActivity.class).putExtra("cart_ids", recId).putExtra("name", "shopCart"));
        }

    }

    /**
     * In edit mode every row follows the select-all box. Otherwise rows whose stock or goods
     * status is 0 are forced unchosen, so they can never reach checkout. Totals are then
     * recomputed.
     */
    private void CheckAll() {
        if (mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                boolean compute = allCheckBox.isChecked();
                if (flag) {
                    mList.get(i).setChoosed(compute);
                } else {
                    if (mList.get(i).getStockStatus() == 0 || mList.get(i).getGoodStatus() == 0) {
                        mList.get(i).setChoosed(false);
                        mList.get(i).setCheck(true);
                    } else {
                        mList.get(i).setChoosed(compute);
                    }
                }
            }
            adapter.notifyDataSetChanged();
            calulate();
        }
    }

    /**
     * Adds price times quantity over chosen rows, parsing each price string as a double. Example:
     * "12.50" times 3 plus "4" times 1 gives 41.50, shown as "41.50", with the button count at 2.
     * A total of zero is shown as "0.00".
     */
    private void calulate() {

        mTotalPrice = 0.00;
        mTotalCount = 0;
        for (int i = 0; i < mList.size(); i++) {
            ShopCartBean.CarBean good = mList.get(i);
            if (good.isChoosed()) {
                mTotalCount++;
                int goodAmount = good.getNum();
                mTotalPrice += Double.parseDouble(good.getGoodInfo().getPrice()) * goodAmount;
            }
        }
        tvTotalPrice.setText("" + new DecimalFormat("#0.00").format(mTotalPrice));
        btnBalance.setText("结算(" + mTotalCount + ")");
    }

    /**
     * Entering edit mode hides the totals and checkout and shows delete. It also clears the check
     * flag on unavailable rows so they can be chosen for deletion. Leaving edit mode restores the
     * flag and unchooses those rows. Both paths resync select-all and the totals.
     */
    private void setVisible() {
        if (flag) {
            layoutTotal.setVisibility(View.GONE);
            btnBalance.setVisibility(View.GONE);
            btnDelete.setVisibility(View.VISIBLE);
            tvEdit.setText(getResources().getString(R.string.complete));
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setEdit(true);
                if (mList.get(i).getStockStatus() == 0 || mList.get(i).getGoodStatus() == 0) {
                    mList.get(i).setCheck(false);
                }
            }
            setAllCheckStatus();

        } else {
            layoutTotal.setVisibility(View.VISIBLE);
            btnBalance.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);
            tvEdit.setText(getResources().getString(R.string.edit));
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setEdit(false);
                if (mList.get(i).getStockStatus() == 0 || mList.get(i).getGoodStatus() == 0) {
                    mList.get(i).setCheck(true);
                    mList.get(i).setChoosed(false);

                }
            }
            setAllCheckStatus();

        }
    }

    @Override
    public void childDelete(int position) {
    }

    @Override
    public void checkChild(int position, boolean isChecked) {
        setAllCheckStatus();
    }

    private void setAllCheckStatus() {
        // The box is checked only when every row is chosen; an empty list also counts as all
        // chosen and checks it.
        boolean allChecked = true;
        for (int i = 0; i < mList.size(); i++) {
            if (!mList.get(i).isChoosed()) {
                allChecked = false;
                break;
            }
        }
        if (allChecked) {
            allCheckBox.setChecked(true);
        } else {
            allCheckBox.setChecked(false);
        }
        adapter.notifyDataSetChanged();
        calulate();
    }


    /**
     * Type 1 asks the server to add one unit; the count shown changes only after it succeeds.
     */
    @Override
    public void doIncrease(int position, View showCountView, boolean isChecked) {
        //先修改服务端数据
        ShopCartBean.CarBean good = mList.get(position);
        int type=1;
        EditShopCart(good, showCountView, "inc",type);
    }

    /**
     * Changes the quantity on the server first, type 1 to increase and 2 to decrease. Only on
     * success is the local count moved by one, the row's count view updated (it must be a
     * TextView) and the totals recomputed. A decrease reply when the count is already 1 leaves the
     * count and view unchanged; a null body changes nothing, and a failure only shows a toast.
     */
    private void EditShopCart(ShopCartBean.CarBean good, View showCountView, String method,int type) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("cid", good.getId() + "");
        hashMap.put("type", type + "");
        hashMap.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        hashMap.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        hashMap.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> map = new HashMap<>();
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(hashMap) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(hashMap)));
        map.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        HttpService.getRetrofit().create(DataService.class).EditShopCartNum(map).enqueue(new Callback<BaseJson>() {
            @Override
            public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        int currentCount = good.getNum();
                        if (method.equals("inc")) {
                            currentCount++;

                        } else if (method.equals("dec")) {
                            if (currentCount == 1) {
                                return;
                            }
                            currentCount--;

                        }
                        good.setNum(currentCount);
                        ((TextView) showCountView).setText(String.valueOf(currentCount));
                        adapter.notifyDataSetChanged();
                        calulate();
                    } else {
                        ToastUtils.show(mActivity, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson> call, Throwable t) {
                ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    /**
     * Type 2 asks the server to remove one unit.
     */
    @Override
    public void doDecrease(int position, View showCountView, boolean isChecked) {
        //先修改服务端数据
        ShopCartBean.CarBean good = mList.get(position);
        int type=2;
        EditShopCart(good, showCountView, "dec",type);
    }

    /**
     * Redisplays the stored quantity and recomputes totals without any server call.
     */
    @Override
    public void doUpdate(int position, View showCountView, boolean isChecked) {
        ShopCartBean.CarBean good = mList.get(position);
        int currentCount = good.getNum();
        ((TextView) showCountView).setText(String.valueOf(currentCount));
        adapter.notifyDataSetChanged();
        calulate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the register call in onBaseCreate, so each created view registers once.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Rows with stock or goods status 0 do not open details. The goods id, not the cart row id, is
     * sent, with the image from the row's goods info.
     */
    @Override
    public void look(int position) {
        if (mList != null && mList.size() > 0) {
            if (mList.get(position).getStockStatus() == 0 || mList.get(position).getGoodStatus() == 0) {
                return;
            }
            startActivity(new Intent(mActivity, GoodsDetailsActivity.class).putExtra("goodsId", mList.get(position).getGoods_id()).
                    putExtra("image", mList.get(position).getGoodInfo().getGoods_image()));
        }
    }

    /**
     * Called through the GetToken listener after a new token is obtained; like the valid-token
     * branch of checkToken, it clears the cart and reloads.
     */
    @Override
    public void success() {
        mList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        httShopCartList();

    }

    @Override
    public void onFail() {

    }
}
