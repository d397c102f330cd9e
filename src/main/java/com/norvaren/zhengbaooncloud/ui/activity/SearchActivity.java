/*
 * Search screen that shows hot search terms in a grid and the local search history in a list, and
 * opens ClassificationGoodsListActivity with a keyword. initData fills the hot list from the
 * "hotList" intent extra, or from the hot search request when that extra is absent or empty; the
 * first hot term then becomes the input hint. onResume reloads history from DatabaseHelper each
 * time the screen is shown. Submitting a keyword both opens the goods list and saves the keyword,
 * so it appears after returning. mList is shared by the grid adapter and the click listener, so
 * its order maps grid positions to terms.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.HotSearchAdapter;
import com.norvaren.zhengbaooncloud.adapter.SearchHistoryAdapter;
import com.norvaren.zhengbaooncloud.base.Base1Activity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.HotSearchBean;
import com.norvaren.zhengbaooncloud.bean.SearchHistoryBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.manager.DatabaseHelper;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.Logger;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.MyGridView;
import com.norvaren.zhengbaooncloud.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchActivity extends Base1Activity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.gv_classify)
    MyGridView gvClassify;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.lv_history)
    MyListView lvHistory;
    /**
     * Backs hotSearchAdapter; it is filled in place and followed by notifyDataSetChanged, never
     * replaced, so the adapter keeps seeing the same list.
     */
    private List<HotSearchBean> mList = new ArrayList<>();
    private List<SearchHistoryBean> searchHistoryList = new ArrayList<>();
    private HotSearchAdapter hotSearchAdapter;
    private SearchHistoryAdapter historyAdapter;
    /**
     * Holds only the list passed in the intent, which is copied into mList when it has entries.
     */
    private List<HotSearchBean> mList1 = new ArrayList<>();

    @Override
    public void initData() {
        hotSearchAdapter = new HotSearchAdapter(mInstance, mList);
        gvClassify.setAdapter(hotSearchAdapter);
        // Three cases: extra present with entries is used directly, while an empty extra or a
        // missing extra both fall back to the network request.
        if (getIntent().getSerializableExtra("hotList") != null) {
            mList1 = (List<HotSearchBean>) getIntent().getSerializableExtra("hotList");
            if (mList1.size() > 0) {
                mList.addAll(mList1);
                hotSearchAdapter.notifyDataSetChanged();
                etSearch.setHint(mList.get(0).getTitle());
            } else {
                httpHotSearch();
            }
        } else {
            httpHotSearch();
        }
        initListener();

    }

    //热搜接口
    private void httpHotSearch() {
        // The parameters (user id, user token, timestamp) are serialized once by MapUtils. That
        // string, with Constants.SIGN_SECRET_KEY appended, is MD5-hashed into "sign_c", and the
        // same string is AES-encrypted into "send_u_e". The stored "token" travels beside them.
        Map<String, String> data = new HashMap<>();
        data.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        data.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        data.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> map = new HashMap<>();
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(data) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(data)));
        map.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        Logger.getLogger().d("-----" + map.toString());
        Logger.getLogger().d("-----------" + data.get("time"));
        HttpService.getRetrofit().create(DataService.class).GetHotSearch(map).enqueue(new Callback<BaseJson<List<HotSearchBean>>>() {
            @Override
            public void onResponse(Call<BaseJson<List<HotSearchBean>>> call, Response<BaseJson<List<HotSearchBean>>> response) {
                // Only a present body is handled: SUCCESS appends the terms, RELOGIN opens
                // DialogUtils dialog type 3 with the server message, and any other code toasts
                // that message.
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        // An empty result leaves the grid and the hint unchanged.
                        if (response.body().getData().size() > 0) {
                            mList.addAll(response.body().getData());
                            hotSearchAdapter.notifyDataSetChanged();
                            etSearch.setHint(mList.get(0).getTitle());
                        }
                    } else if (response.body().getCode() == Constants.RELOGIN) {
                        DialogUtils.showSettingDialog(mInstance, 3, response.body().getMsg());
                    } else {
                        ToastUtils.show(mInstance, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson<List<HotSearchBean>>> call, Throwable t) {
                // Network or parsing failures are turned into a readable message by
                // ThrowableHandler and toasted.
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //搜索历史
        DatabaseHelper dbUtil = new DatabaseHelper();
        searchHistoryList = dbUtil.querySearchHistory();
        // With no history the delete row is hidden and the list keeps whatever adapter it had
        // before.
        if (searchHistoryList != null && searchHistoryList.size() > 0) {
            historyAdapter = new SearchHistoryAdapter(mInstance, searchHistoryList);
            lvHistory.setAdapter(historyAdapter);
            llDelete.setVisibility(View.VISIBLE);
        } else {
            llDelete.setVisibility(View.GONE);
        }
    }

    private void initListener() {

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the Enter key as well as the keyboard's search action; returning
                // true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    String keyWord = etSearch.getText().toString().trim();
                    // Input is trimmed first, so "   " counts as empty: a toast is shown and the
                    // event is not consumed.
                    if (TextUtils.isEmpty(keyWord)) {
                        ToastUtils.show(mInstance, "请输入关键词");
                        return false;
                    } else {
                        // 搜索事件
                        startActivity(new Intent(mInstance, ClassificationGoodsListActivity.class).putExtra("keyWord", etSearch.getText().toString().trim()));
                        // The keyword is stored after the goods list is started, so history shows
                        // it on the next onResume.
                        DatabaseHelper dbUtil = new DatabaseHelper();
                        dbUtil.saveSearchHistory(keyWord);
                        return true;
                    }
                }
                return false;
            }
        });
        gvClassify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Navigation happens only when ButtonUtils.isFastDoubleClick returns true; the
                // keyword is the title at the clicked position in mList.
                if (ButtonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(mInstance, ClassificationGoodsListActivity.class).putExtra("keyWord", mList.get(position).getTitle()));
                }
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_delete:
                // Clears the stored history, hides the delete row, then empties the list shared
                // with historyAdapter and refreshes it so the rows disappear at once.
                DatabaseHelper dbUtil = new DatabaseHelper();
                dbUtil.deleteSearchHistory();
                llDelete.setVisibility(View.GONE);
                searchHistoryList.clear();
                historyAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }
}
