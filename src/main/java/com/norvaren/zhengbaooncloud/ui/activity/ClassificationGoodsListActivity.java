/*
 * Shows a two-column grid of goods for a category, brand and keyword, with pull-to-refresh,
 * paging, sort toggles, a keyword search box and a brand-picker popup. Intent extras seed the
 * filter fields, then initData starts the first goods request and, separately, the brand request
 * that builds the popup. Every reload goes through httpGoodsData, which reads the shared fields
 * tag and page to decide whether results replace the list (tag 1) or are appended (tag 2). Sort
 * clicks, search and the popup's confirm button all reset tag and page to 1 and clear mList before
 * reloading, so earlier pages are never mixed with a new query.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.BrandsCategoryAdapter;
import com.norvaren.zhengbaooncloud.adapter.TwoClassifyGoodsAdapter;
import com.norvaren.zhengbaooncloud.base.Base1Activity;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.BrandsClassifyBean;
import com.norvaren.zhengbaooncloud.bean.HomeRecommendListBean;
import com.norvaren.zhengbaooncloud.bean.SortItem;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.interfaces.SortEnum;
import com.norvaren.zhengbaooncloud.manager.DatabaseHelper;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
import com.norvaren.zhengbaooncloud.utils.DensityUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.SingleClick;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.refresh.CustomRefreshFooter;
import com.norvaren.zhengbaooncloud.view.refresh.CustomRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the filter state (cate_id, brand_id, keyWord, order1-3, page) in fields shared by the
 * listeners, the popup and the network callbacks.
 */
public class ClassificationGoodsListActivity extends Base1Activity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_goods)
    RecyclerView rlGoods;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ck_popularity)
    CheckBox ckPopularity;
    @BindView(R.id.ck_price)
    CheckBox ckPrice;
    @BindView(R.id.ck_brand)
    CheckBox ckBrand;
    @BindView(R.id.ck_discount)
    CheckBox ckDiscount;
    @BindView(R.id.iv_popularity)
    ImageView ivPopularity;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.iv_brand)
    ImageView ivBrand;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;
    @BindView(R.id.iv_go_top)
    ImageButton ivGoTop;
    @BindView(R.id.ll_selection_bar)
    LinearLayout llSelectionBar;
    @BindView(R.id.rl_brand)
    RelativeLayout rlBrand;

    /**
     * Load mode read by the goods callback: 1 means first page or refresh (the callback finishes
     * the refresh and may show the empty view), 2 means load-more (an empty page marks the footer
     * as having no more data).
     */
    private int tag = 1;
    /**
     * Backing list handed to the grid adapter in initData; it is cleared before new queries and
     * appended to on each successful page.
     */
    List<HomeRecommendListBean> mList = new ArrayList<>();
    private TwoClassifyGoodsAdapter twoClassificationGoodsAdapter;
    /**
     * brand_id starts as "0" when no extra is passed; the popup's clear and confirm buttons can
     * later set it to "" or to a comma-joined list of ids.
     */
    String keyWord = "", cate_id = "", brand_id = "0";
    private String guide_id = "", cidStr;
    /**
     * height holds the screen height and is the scroll threshold for the go-to-top button;
     * distance is the scroll offset worked out in onScrolled.
     */
    private int page = 1, height, distance;
    /**
     * Sort values sent as "inc", "price" and "discount"; they start at 1, 1, 0, the same values
     * setDefaultState restores.
     */
    int order1 = 1, order2 = 1, order3 = 0;
    /**
     * Stays null until the brand request succeeds, so the brand click checks it before showing.
     */
    private SpinerPopWindow spinerPopWindow;
    /**
     * Last chosen sort; a second click on the same sort flips between its ASC and DESC states.
     */
    private SortEnum sortStateName;
    private GridLayoutManager manager;
    BrandsCategoryAdapter brandsCategoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once here and compared against distance in the scroll listener.
        height = DensityUtils.screenHeigh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classification_goods_list;
    }

    @Override
    public void initData() {
        // Each extra is only taken when present, so a missing extra keeps the field's default (""
        // or "0").
        if (getIntent().getStringExtra("guide_id") != null) {
            guide_id = getIntent().getStringExtra("guide_id");
        }
        if (getIntent().getStringExtra("cate_id") != null) {
            cate_id = getIntent().getStringExtra("cate_id");
            if (!cate_id.equals("")) {
                // Appending a comma and then cutting the last character off leaves cidStr equal to
                // cate_id, e.g. "12" becomes "12," and then "12"; cidStr stays null when cate_id
                // is empty or absent.
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(cate_id + ",");
                cidStr = stringBuffer.substring(0, stringBuffer.length() - 1);
            }
        }
        if (getIntent().getStringExtra("brand_id") != null) {
            brand_id = getIntent().getStringExtra("brand_id");
        }
        // A non-empty keyword is also shown in the search box with the cursor placed after its
        // last character.
        if (getIntent().getStringExtra("keyWord") != null) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("keyWord"))) {
                keyWord = getIntent().getStringExtra("keyWord");
                etSearch.setText(keyWord);
                etSearch.setSelection(etSearch.getText().length());
            }
        }
        // Two spans; the scroll listener divides positions by this span count to get row numbers.
        manager = new GridLayoutManager(mInstance, 2);
        rlGoods.setLayoutManager(manager);
        twoClassificationGoodsAdapter = new TwoClassifyGoodsAdapter();
        twoClassificationGoodsAdapter.setListData(mList);
        rlGoods.setAdapter(twoClassificationGoodsAdapter);
        // The goods and brand requests are enqueued one after the other and finish independently;
        // initListener then wires refresh, paging, search and scroll handling.
        httpGoodsData(cate_id, brand_id, order1, order2, order3, keyWord);
        httpBrands();
        initListener();
    }


    private final List<String> letter_list = new ArrayList<>();//存储A - Z字母
    /**
     * One entry per letter key from the brand response, each holding that letter's brands; it is
     * flattened into mRightList for the popup.
     */
    private final List<BrandsClassifyBean> mLeftList = new ArrayList<>();


    /**
     * Fetches brands grouped by letter for cidStr, builds the flat header-and-brand list used by
     * the popup, and creates spinerPopWindow; until this succeeds the brand button shows nothing.
     */
    private void httpBrands() {
        Map<String, String> stringStringMap = new HashMap<>();
        // cidStr may be null here when no category was passed in.
        stringStringMap.put("cid", cidStr);
        stringStringMap.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        stringStringMap.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        stringStringMap.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> map = new HashMap<>();
        // sign_c is the MD5 of the parameter string with the secret key appended, and send_u_e
        // carries the same parameter string AES-encrypted, so both are built from one map.
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(stringStringMap) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(stringStringMap)));
        map.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));

        final Call<ResponseBody> call = HttpService.getRetrofit().create(DataService.class)
                .ClassifyBrandsData1(map);

        // The body is read as raw JSON rather than a typed bean because the letter keys of "data"
        // are not fixed.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response.body().string());
                        // Only a code of 200 is handled; other codes and a missing body leave the
                        // popup uncreated with no message.
                        if (jsonObject.getInt("code") == 200) {
                            JSONObject data = jsonObject.optJSONObject("data");

                            // Collects each key of "data" (one per letter), and the sort that
                            // follows puts the letters in alphabetical order.
                            Iterator it = data.keys();
                            while (it.hasNext()) {
                                // 获得key
                                String key = String.valueOf(it.next());
                                letter_list.add(key);
                            }
                            Collections.sort(letter_list);


                            // Builds one group per sorted letter, using the loop index as
                            // bigSortId and reading that letter's array of brands (id, name,
                            // image).
                            for (int i = 0; i < letter_list.size(); i++) {
                                BrandsClassifyBean bigSortBean = new BrandsClassifyBean();
                                bigSortBean.bigSortId = i;
                                bigSortBean.bigSortName = letter_list.get(i);
                                JSONArray jsonArray1 = data.optJSONArray(letter_list.get(i));
                                List<BrandsClassifyBean.ListBean> listBeans = new ArrayList<>();
                                for (int m = 0; m < jsonArray1.length(); m++) {
                                    JSONObject jsonObject1 = jsonArray1.optJSONObject(m);
                                    int id = jsonObject1.optInt("id");
                                    String name = jsonObject1.optString("name");
                                    String image = jsonObject1.optString("image");
                                    listBeans.add(new BrandsClassifyBean.ListBean(id, name, image));
                                }
                                bigSortBean.list = listBeans;
                                mLeftList.add(bigSortBean);
                            }
                            // Flattens the groups into mRightList: a header item (viewType 0) per
                            // letter followed by its brands (viewType 1). For data
                            // {"b":[x,y],"a":[z]} the result is [A, z, B, x, y], with names
                            // upper-cased.
                            for (int i = 0; i < mLeftList.size(); i++) {
                                SortItem sortNameItem = new SortItem();
                                sortNameItem.viewType = 0;
                                sortNameItem.id = mLeftList.get(i).bigSortId;
                                sortNameItem.name = mLeftList.get(i).bigSortName.toUpperCase();
                                sortNameItem.position = i;
                                mRightList.add(sortNameItem);
                                for (int j = 0; j < mLeftList.get(i).list.size(); j++) {
                                    SortItem sortItem = new SortItem();
                                    sortItem.viewType = 1;
                                    sortItem.id = mLeftList.get(i).list.get(j).smallSortId;
                                    sortItem.name = mLeftList.get(i).list.get(j).smallSortName.toUpperCase();
                                    sortItem.image = mLeftList.get(i).list.get(j).image;
                                    mRightList.add(sortItem);
                                }
                                // The popup is built inside the letter loop, so each pass replaces
                                // the previous one; the one from the last pass is kept, and it
                                // wraps the full mRightList.
                                spinerPopWindow = new SpinerPopWindow(mInstance, mRightList, new SimpleRecyclerAdapter.OnItemClickListener<SortItem>() {
                                    @Override
                                    public void onItemClick(SortItem item, int pos) {
                                        // Only brand rows (viewType 1) toggle their check state;
                                        // tapping a letter header does nothing.
                                        if (mRightList.get(pos).viewType == 1) {
                                            SortItem sortItem = mRightList.get(pos);
                                            if (!sortItem.isCheck()) {
                                                sortItem.setCheck(true);

                                                brandsCategoryAdapter.notifyDataSetChanged();

                                            } else {
                                                sortItem.setCheck(false);
                                                brandsCategoryAdapter.notifyDataSetChanged();

                                            }
                                        }
                                    }
                                });
                            }


                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(final Call<ResponseBody> call, final Throwable t) {
                // Network failures only show a toast; letter_list and mRightList stay empty.
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }


    /**
     * Drop-down brand picker whose list is mRightList; clear unchecks every item and confirm turns
     * the checked items into brand_id and the brand label, then reloads goods.
     */
    class SpinerPopWindow extends PopupWindow {
        private LayoutInflater inflater;
        private RecyclerView mRecyclerView;
        private TextView tvCLear, tvSure;
        private List<SortItem> list;

        /**
         * The passed-in listener goes to the adapter that init creates and stores in the
         * activity's brandsCategoryAdapter field, which the click listener in httpBrands then
         * refreshes.
         */
        public SpinerPopWindow(Context context, List<SortItem> list, SimpleRecyclerAdapter.OnItemClickListener<SortItem> onItemClickListener) {
            super(context);
            inflater = LayoutInflater.from(context);
            this.list = list;
            init(onItemClickListener);
        }

        private void init(SimpleRecyclerAdapter.OnItemClickListener<SortItem> onItemClickListener) {
            View view = inflater.inflate(R.layout.spiner_window_layout, null);

            setContentView(view);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setFocusable(true);
            // A colour drawable of 0 gives a transparent background; together with
            // setFocusable(true) this lets a touch outside the popup dismiss it.
            ColorDrawable dw = new ColorDrawable(0);
            setBackgroundDrawable(dw);
            mRecyclerView = view.findViewById(R.id.recycler);
            tvCLear = view.findViewById(R.id.tv_clear);
            tvSure = view.findViewById(R.id.tv_sure);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
            // Assigns the shared field rather than a local, because the item-click listener in
            // httpBrands calls notifyDataSetChanged on it.
            brandsCategoryAdapter = new BrandsCategoryAdapter(2);
            brandsCategoryAdapter.setListData(list);
            mRecyclerView.setAdapter(brandsCategoryAdapter);
            brandsCategoryAdapter.setOnItemClickListener(onItemClickListener);
            // Unchecks every item and empties brand_id but does not reload or close the popup; the
            // goods only change once confirm is pressed.
            tvCLear.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    for (int i = 0; i < mRightList.size(); i++) {
                        SortItem sortItem = mRightList.get(i);
                        sortItem.setCheck(false);
                        brand_id = "";
                        brandsCategoryAdapter.notifyDataSetChanged();
                    }
                }
            });
            // Joins the ids and names of the checked items with commas and strips the trailing
            // comma, e.g. ids 3 and 7 give brand_id "3,7"; with nothing checked, brand_id becomes
            // "" and the button shows the default brands text.
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {


                    StringBuffer stringBuffer = new StringBuffer();
                    StringBuffer stringBuffer1 = new StringBuffer();
                    for (int i = 0; i < mRightList.size(); i++) {
                        if (mRightList.get(i).isCheck()) {
                            stringBuffer.append(mRightList.get(i).id + ",");
                            stringBuffer1.append(mRightList.get(i).name + ",");
                        }
                    }


                    if (stringBuffer.length() > 0) {
                        brand_id = stringBuffer.substring(0, stringBuffer.length() - 1);
                        ckBrand.setText(stringBuffer1.substring(0, stringBuffer1.length() - 1));
                    } else {
                        brand_id = "";
                        ckBrand.setText(getResources().getString(R.string.brands));
                    }
                    // The list is cleared before the request so the brand-filtered results replace
                    // the old ones; page and tag are left as they are here.
                    mList.clear();
                    twoClassificationGoodsAdapter.notifyDataSetChanged();
                    httpGoodsData(cate_id, brand_id, order1, order2, order3, keyWord);

                    // Closing happens after the request is enqueued; the results arrive in the
                    // goods callback.
                    SpinerPopWindow.this.dismiss();
                }
            });
        }
    }

    /**
     * Loads one page of goods for the given filters plus the guide_id and page fields, and adds
     * the results to mList. The caller must clear mList first when it wants a fresh list, because
     * this method only appends.
     */
    final void httpGoodsData(String cate_id, String brand_id, int order1, int order2, int order3, String keyWord) {
        // The loading dialog is shown here and cancelled in the callback branches.
        ProgressDialogUtils.createLoadingDialog(mInstance);

        // Every filter and the page number are sent as strings; "guide_id" and "page" are read
        // from fields, not from the parameters.
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("guide_id", guide_id);
        stringStringMap.put("cate_id", cate_id);
        stringStringMap.put("brand_id", brand_id);
        stringStringMap.put("inc", order1 + "");
        stringStringMap.put("price", order2 + "");
        stringStringMap.put("discount", order3 + "");
        stringStringMap.put("name", keyWord);
        stringStringMap.put("page", page + "");
        stringStringMap.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        stringStringMap.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        stringStringMap.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        // Signed and encrypted the same way as in httpBrands: MD5 of the parameter string plus
        // secret key, and the AES-encrypted parameter string.
        Map<String, String> map = new HashMap<>();
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(stringStringMap) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(stringStringMap)));
        map.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        final Call<BaseJson<List<HomeRecommendListBean>>> call = HttpService.getRetrofit().create(DataService.class)
                .ClassifySearch(map);

        call.enqueue(new Callback<BaseJson<List<HomeRecommendListBean>>>() {

            @Override
            public void onResponse(final Call<BaseJson<List<HomeRecommendListBean>>> call, final Response<BaseJson<List<HomeRecommendListBean>>> response) {
                // Returns at once when the bound views are null, so a late response does not touch
                // views that are gone.
                if (refreshLayout == null) {
                    return;
                }
                if (rlNull == null) {
                    return;
                }
                // For a first load or refresh, ends the pull-to-refresh animation and restores the
                // normal loading footer and the more-data state left by a previous load-more.
                if (tag == 1) {
                    refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance,
                            getResources().getString(R.string.loading)));
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                }
                // A null body and a body equal to "" both show the no-network toast and end
                // load-more.
                if (response.body() != null) {
                    if (!response.body().equals("")) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        // A non-success code ends load-more and shows the server's message.
                        if (response.body().getCode() == Constants.SUCCESS) {
                            // A non-empty page is appended and hides the empty view; for example,
                            // load-more on page 3 with 20 items grows mList from 40 to 60.
                            if (response.body().getData().size() > 0) {
                                refreshLayout.finishLoadMore();
                                rlNull.setVisibility(View.GONE);
                                mList.addAll(response.body().getData());
                                twoClassificationGoodsAdapter.notifyDataSetChanged();
                            } else {
                                twoClassificationGoodsAdapter.notifyDataSetChanged();
                                // An empty page during load-more marks the end of data and swaps
                                // the footer text; on a first load it shows the empty view
                                // instead.
                                if (tag == 2) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                    refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance,
                                            getResources().getString(R.string.no_more_data)));
                                } else if (tag == 1) {
                                    rlNull.setVisibility(View.VISIBLE);
                                }
                            }

                        } else {
                            refreshLayout.finishLoadMore();
                            ToastUtils.show(mInstance, response.body().getMsg());
                        }
                    } else {
                        ProgressDialogUtils.cancelLoadingDialog();
                        refreshLayout.finishLoadMore();
                        ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                    }
                } else {
                    ProgressDialogUtils.cancelLoadingDialog();
                    refreshLayout.finishLoadMore();
                    ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                }
            }

            // Ends both refresh and load-more, because the failed call could have come from
            // either.
            @Override
            public void onFailure(final Call<BaseJson<List<HomeRecommendListBean>>> call, final Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });

    }


    /**
     * Flat list shared by the popup adapter and the clear and confirm handlers; it keeps each
     * item's check state between openings.
     */
    final List<SortItem> mRightList = new ArrayList<>();


    /**
     * Sets up refresh and load-more, grid item clicks, keyboard search and the go-to-top scroll
     * tracking.
     */
    private void initListener() {
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(mInstance));
        refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.loading)));
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        // Opens the goods detail screen, parsing the goods id string to an int; the position check
        // ignores taps on positions past the end of mList, such as right after it was cleared.
        twoClassificationGoodsAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<HomeRecommendListBean>() {
            @Override
            public void onItemClick(HomeRecommendListBean item, int pos) {
                if (ButtonUtils.isFastDoubleClick()) {
                    if (mList.size() > 0 && pos < mList.size()) {
                        startActivity(new Intent(mInstance, GoodsDetailsActivity.class)
                                .putExtra("goodsId", Integer.parseInt(mList.get(pos).getGoods_id()))
                                .putExtra("image", mList.get(pos).getGoods_image()));
                    }
                }
            }
        });
        // Pull-to-refresh returns to page 1 in replace mode and empties the grid before requesting
        // again.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                tag = 1;
                page = 1;
                mList.clear();
                twoClassificationGoodsAdapter.notifyDataSetChanged();
                httpGoodsData(cate_id, brand_id, order1, order2, order3, keyWord);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                tag = 2;
                // Load-more asks for the next page in append mode without clearing mList.
                page = page + 1;
                httpGoodsData(cate_id, brand_id, order1, order2, order3, keyWord);
            }
        });


        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs on the keyboard's search action or on IME_NULL, the action id used for the
                // Enter key.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    keyWord = etSearch.getText().toString().trim();
                    // An empty or whitespace-only keyword shows a toast and keeps the current
                    // results.
                    if (TextUtils.isEmpty(keyWord)) {
                        ToastUtils.show(mInstance, "请输入关键词");
                        return false;
                    }
                    tag = 1;
                    page = 1;
                    mList.clear();
                    twoClassificationGoodsAdapter.notifyDataSetChanged();
                    httpGoodsData(cate_id, brand_id, order1, order2, order3, keyWord);
                    // The keyword is saved to search history after the request is enqueued, so it
                    // is recorded whatever the result.
                    DatabaseHelper databaseHelper = new DatabaseHelper();
                    databaseHelper.saveSearchHistory(keyWord);
                    return true;
                }
                return false;
            }
        });
        // Tracks roughly how far the grid has scrolled so the go-to-top button appears only after
        // more than one screen height.
        rlGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int columnCount = manager.getSpanCount();//得到列的数
                //得到第一个可见的ItemPosition
                int firstPosition = manager.findFirstVisibleItemPosition();
                if (firstPosition >= 0) {
                    //比如第三行就是2，第四行就是3
                    int row = firstPosition / columnCount;
                    View view = manager.findViewByPosition(firstPosition); //得到该View
                    int itemHeight = view.getHeight(); //得到这个ItemView的高度
                    int top = view.getTop(); //得到该View的Top
                    // Estimates the offset as the full rows above plus the hidden part of the
                    // first row, assuming equal item heights; with row 2, item height 300 and top
                    // -50 it gives 650.
                    distance = row * itemHeight - top;
                    Log.d("----", distance + "");

                    // The button shows once distance is greater than the screen height saved in
                    // onCreate, e.g. 2100 against a 2000 height.
                    if (distance > height) {
                        ivGoTop.setVisibility(View.VISIBLE);
                    } else {
                        ivGoTop.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Ends the screen and returns to the previous one.
     */
    public void onBack(View view) {
        finish();
    }

    /**
     * Handles go-to-top, the three sort toggles and the brand button; every sort and the brand
     * button first reset all sort state through setDefaultState.
     */
    @OnClick({R.id.iv_go_top, R.id.rl_popularity, R.id.rl_price, R.id.rl_discount, R.id.rl_brand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_go_top:
                refreshLayout.closeHeaderOrFooter();
                rlGoods.scrollToPosition(0);
                ivGoTop.setVisibility(View.GONE);
                break;
            // The first click (or a click after another sort) sends order1 = 2 and shows the
            // checked icon; a second click sends order1 = 1 and the up icon.
            case R.id.rl_popularity:
                setDefaultState();
                ckPopularity.setChecked(true);
                // The comparison uses the sort state left by the previous click, so switching from
                // price to popularity always starts in the ASC state.
                if (sortStateName == SortEnum.POPULARITY_ASC) {
                    sortStateName = SortEnum.POPULARITY_DESC;
                    ivPopularity.setImageResource(R.drawable.ic_triangle_up);
                    order1 = 1;
                } else {
                    sortStateName = SortEnum.POPULARITY_ASC;
                    ivPopularity.setImageResource(R.drawable.ic_triangle_check);
                    order1 = 2;
                }
                resetData();

                break;
            case R.id.rl_price:
                setDefaultState();
                ckPrice.setChecked(true);
                if (sortStateName == SortEnum.PRICE_ASC) {
                    sortStateName = SortEnum.PRICE_DESC;
                    ivPrice.setImageResource(R.drawable.ic_triangle_up);
                    order2 = 1;
                } else {
                    sortStateName = SortEnum.PRICE_ASC;
                    ivPrice.setImageResource(R.drawable.ic_triangle_check);
                    order2 = 2;
                }
                resetData();
                break;
            // Discount only flips order3 between 1 and 0, and no arrow icon is changed.
            case R.id.rl_discount:
                setDefaultState();
                ckDiscount.setChecked(true);
                if (sortStateName == SortEnum.DISCOUNT_ASC) {
                    sortStateName = SortEnum.DISCOUNT_DESC;
                    order3 = 0;
                } else {
                    sortStateName = SortEnum.DISCOUNT_ASC;
                    order3 = 1;
                }
                resetData();
                break;
            // The popup shows under the selection bar at the bar's width; goods are reloaded at
            // once with the current brand_id, and again if the popup's confirm is pressed.
            case R.id.rl_brand:
                setDefaultState();
                ckBrand.setChecked(true);
                // 品牌数据尚未加载时没有弹窗
                if (spinerPopWindow != null) {
                    spinerPopWindow.setWidth(llSelectionBar.getWidth());
                    spinerPopWindow.showAsDropDown(llSelectionBar);
                }
                resetData();
                break;
        }
    }


    /**
     * Reloads from page 1 in replace mode: clears the grid, closes any open header or footer,
     * restores the loading footer and more-data state, then requests with the current filters.
     */
    private void resetData() {
        tag = 1;
        page = 1;
        mList.clear();
        twoClassificationGoodsAdapter.notifyDataSetChanged();
        refreshLayout.closeHeaderOrFooter();
        refreshLayout.setRefreshFooter(new CustomRefreshFooter(mInstance, getResources().getString(R.string.loading)));
        refreshLayout.resetNoMoreData();
        httpGoodsData(cate_id, brand_id, order1, order2, order3, keyWord);
    }

    /**
     * Restores the default sort values and icons and unchecks all four sort buttons; sortStateName
     * is kept so the next click can flip it.
     */
    private void setDefaultState() {
        order1 = 1;
        order2 = 1;
        order3 = 0;
        ivPopularity.setImageResource(R.drawable.ic_triangle_normal);
        ivPrice.setImageResource(R.drawable.ic_triangle_normal);
        ivBrand.setImageResource(R.drawable.ic_triangle_normal);
        ckPopularity.setChecked(false);
        ckPrice.setChecked(false);
        ckBrand.setChecked(false);
        ckDiscount.setChecked(false);
    }
}
