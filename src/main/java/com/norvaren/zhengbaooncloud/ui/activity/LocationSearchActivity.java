/*
 * Lets the user pick an address from places near the current location or from a keyword search,
 * and returns the choice to the caller. Two lists are kept: mList for nearby results (tag 1) and
 * mKeyWordList for keyword results (tag 2). tag decides which list paging, result handling and
 * item clicks work on. The nearby search uses an empty query within radius of MyApplication's
 * coordinates; the keyword search uses the typed text and the "city" extra. Results arrive
 * asynchronously in onPoiSearched, are filtered against the current query, converted to
 * LocationSearchBean and appended. Tapping an item returns it as the "result" extra.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.LocationSearchListAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.LocationSearchBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.interfaces.PoiSearchListener;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

//地址搜索界面
public class LocationSearchActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, PoiSearchListener, Inputtips.InputtipsListener {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_location)
    RecyclerView rlLocation;
    /**
     * The nearby query. It is kept so that afterTextChanged can change its page number and send it
     * again through poiSearch.
     */
    private PoiSearch.Query query;
    @BindView(R.id.refresh_scroll)
    PullToRefreshScrollView refreshScroll;
    /**
     * The nearby searcher, rebuilt by doSearchQuery. doSearchQuery1 uses local variables of the
     * same names, so this field always refers to the nearby search.
     */
    private PoiSearch poiSearch;
    private List<LocationSearchBean> mList = new ArrayList<>();
    private List<LocationSearchBean> mKeyWordList = new ArrayList<>();
    /**
     * The current non-empty search text. It is used both to build the keyword query and to reject
     * results from older keystrokes.
     */
    String keyWord;
    /**
     * Radius of the circular bound around the current coordinates for the nearby search, in
     * metres.
     */
    private int radius = 200;
    /**
     * 1 selects the nearby list and 2 the keyword list. Only the text watcher changes it, from
     * whether the field is empty.
     */
    private int tag = 1;
    /**
     * One-based page of the nearby search. It is raised on pull-up and whenever the search field
     * is cleared.
     */
    private int currentPage = 1;
    private int currentPage1 = 1;  //关键字搜索时的页码

    @Override
    public int getLayoutId() {
        return R.layout.activity_location_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The first nearby page is requested before any listener is attached, so it always loads
        // into mList with tag 1.
        doSearchQuery();
        initListener();
    }

    private void initListener() {
        // 设置模式和监听
        refreshScroll.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // Only pull-from-end is enabled, so only onPullUpToRefresh fires. It raises the page
        // counter of the mode chosen by tag and requests that page, and onPoiSearched appends the
        // results.
        refreshScroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (tag == 1) {
                    currentPage++;
                    doSearchQuery();
                } else if (tag == 2) {
                    currentPage1++;
                    doSearchQuery1();
                }

            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each non-empty change starts a fresh keyword search: it clears mKeyWordList,
                // resets to page 1, attaches a new adapter on that list and searches. Clearing the
                // field restores the adapter on mList, whose earlier results are kept.
                if (!s.toString().equals("")) {
                    tag = 2;
                    keyWord = s.toString();
                    mKeyWordList.clear();
                    currentPage1 = 1;
                    poiSearchListAdapter = new LocationSearchListAdapter(mInstance, mKeyWordList);
                    poiSearchListAdapter.setPoiSearchListener(LocationSearchActivity.this);
                    rlLocation.setAdapter(poiSearchListAdapter);
                    doSearchQuery1();
                } else {
                    tag = 1;
                    poiSearchListAdapter = new LocationSearchListAdapter(mInstance, mList);
                    poiSearchListAdapter.setPoiSearchListener(LocationSearchActivity.this);
                    rlLocation.setAdapter(poiSearchListAdapter);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after onTextChanged, so tag is already 1 here. Example: after the initial
                // page 1, clearing the field requests nearby page 2, which is appended to mList.
                if (s.toString().equals("")) {
                    currentPage++;
                    query.setPageNum(currentPage);
                    poiSearch.searchPOIAsyn();
                }
            }
        });
    }

    /**
     * 当前位置周边Poi搜索
     */

    private void doSearchQuery() {
        // Empty keyword, type and city with a 15-item page, limited only by the circular bound set
        // below.
        query = new PoiSearch.Query("", "", "");
        query.setPageSize(15);
        query.setPageNum(currentPage);
        poiSearch = new PoiSearch(mInstance, query);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(MyApplication.getLat(), MyApplication.getLng()), radius));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    protected void doSearchQuery1() {
        // The city comes from the intent's "city" extra. A missing extra gives a null city, which
        // is passed through unchanged.
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", getIntent().getStringExtra("city"));// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(15);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage1);// 设置查询页码

        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    @Override
    public void initView() {
        super.initView();
        // The shared title bar is hidden; the layout's own search field and cancel button take its
        // place.
        getRl_head().setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(mInstance);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlLocation.setLayoutManager(manager);
        rlLocation.setItemViewCacheSize(Constants.ITEM_CACH_SIZE);
        //禁止在recycleview里面滑动
        rlLocation.setNestedScrollingEnabled(false);
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    /**
     * POI信息查询回调方法
     */
    public void onPoiSearched(PoiResult result, int rCode) {
        // Any other result code completes the refresh and shows the code in a failure toast.
        if (rCode == 1000) {
            if (result != null) {
                refreshScroll.onRefreshComplete();
                // A result is dropped unless its query string matches the current mode: "" for
                // nearby, keyWord for keyword. Example: typing "ab" sends searches for "a" and
                // "ab"; if the "a" reply comes last, it is discarded because keyWord is "ab".
                String expected = tag == 2 ? keyWord : "";
                if (result.getQuery() == null || !expected.equals(result.getQuery().getQueryString())) {
                    return;
                }
                // An empty page shows the no-more-data toast. Otherwise each POI becomes a bean
                // whose detailed address joins the city name, district name and snippet.
                if (result.getPois().size() > 0) {
                    for (int i = 0; i < result.getPois().size(); i++) {
                        LocationSearchBean searchBean = new LocationSearchBean();
                        searchBean.setProvince(result.getPois().get(i).getProvinceName());
                        searchBean.setCity(result.getPois().get(i).getCityName());
                        searchBean.setArea(result.getPois().get(i).getAdName());
                        searchBean.setAddress(result.getPois().get(i).getTitle());
                        searchBean.setDatailsaddress(result.getPois().get(i).getCityName() + result.getPois().get(i).getAdName() + result.getPois().get(i).getSnippet());
                        searchBean.setLat(result.getPois().get(i).getLatLonPoint().getLatitude());
                        searchBean.setLng(result.getPois().get(i).getLatLonPoint().getLongitude());
                        // For every appended item, a new adapter is built over the current mode's
                        // list and reattached, with the click listener set again.
                        if (tag == 1) {
                            mList.add(searchBean);
                            poiSearchListAdapter = new LocationSearchListAdapter(mInstance, mList);
                            rlLocation.setAdapter(poiSearchListAdapter);
                            poiSearchListAdapter.notifyDataSetChanged();
                            poiSearchListAdapter.setPoiSearchListener(this);
                        } else if (tag == 2) {
                            mKeyWordList.add(searchBean);
                            poiSearchListAdapter = new LocationSearchListAdapter(mInstance, mKeyWordList);
                            rlLocation.setAdapter(poiSearchListAdapter);
                            poiSearchListAdapter.notifyDataSetChanged();
                            poiSearchListAdapter.setPoiSearchListener(this);
                        }
                    }
                } else {
                    ToastUtils.show(mInstance, getResources().getString(R.string.no_more_data));
                }
            }
        } else {
            refreshScroll.onRefreshComplete();
            ToastUtils.show(mInstance, "加载失败：" + rCode);
        }
    }

    /**
     * Required by OnPoiSearchListener; single-item searches are not used here, so it does nothing.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }


    /**
     * Replaced whenever the mode changes or results arrive; it always wraps the list that tag
     * selects.
     */
    private LocationSearchListAdapter poiSearchListAdapter;

    @Override
    //返回选择的地址
    public void click(View view, int position) {
        // position indexes the list of the current mode. The chosen bean goes back under "result"
        // with result code 102, and the screen closes.
        if (tag == 1) {
            setResult(102, new Intent().putExtra("result", mList.get(position)));
            finish();
        } else if (tag == 2) {
            setResult(102, new Intent().putExtra("result", mKeyWordList.get(position)));
            finish();
        }
    }

    /**
     * Required by InputtipsListener and left empty.
     */
    @Override
    public void onGetInputtips(List<Tip> list, int i) {

    }
}
