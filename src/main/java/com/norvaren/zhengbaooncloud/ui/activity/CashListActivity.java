/*
 * Shows a paged list of CashListBean records that the user can pull to refresh, loaded from the
 * server through DataService.cashList. initData builds the adapter over mList, sends the first
 * request and then installs the pull listeners. Pulling down resets to page 1 with an empty list,
 * and pulling up asks for the next page. httpData signs and encrypts the parameters and appends
 * any returned records to mList. tag tells the callback whether an empty result means there are no
 * records at all or no more pages.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.CashListAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.CashListBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.Logger;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class CashListActivity extends BaseActivity implements PullToRefreshBase.OnMoveDownListener {

	PullToRefreshListView refreshListView;
	ImageView ivImage;
	TextView tvNull;
	RelativeLayout rlNull;
	/**
	 * Rows shown by the adapter. The list is handed over at construction, then changed in place,
	 * each change followed by notifyDataSetChanged.
	 */
	private List<CashListBean> mList = new ArrayList<>();
	private CashListAdapter adapter;
	/**
	 * 1 for the first load or a pull-down, 2 for a pull-up. The callbacks read it to pick the
	 * empty-result handling and to decide whether to roll page back.
	 */
	private int tag = 1;
	/**
	 * One-based page number sent to the server. Only a pull-up increments it.
	 */
	private int page = 1;

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		adapter = new CashListAdapter(mList, mInstance, 1);
		refreshListView.setAdapter(adapter);
		// The first request goes out before the listeners are set, with tag and page both still at
		// 1.
		httpData();
		initListener();
	}

	private void initListener() {
		refreshListView.setOnMoveDownListener(this);
		// BOTH enables pulling down and pulling up, which route to the two OnRefreshListener2
		// callbacks below.
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				tag = 1;
				// Emptying the list and notifying before the request hides the old rows while page
				// 1 loads, and the new results are appended onto an empty list rather than
				// duplicated.
				mList.clear();
				adapter.notifyDataSetChanged();
				page = 1;
				httpData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				tag = 2;
				// Incremented before the request. onFailure undoes it: a failed load of page 3
				// leaves page at 2, so the next pull-up asks for 3 again.
				page++;
				httpData();
			}
		});
	}

	private void httpData() {
		// map holds the plain parameters, with missing preference values sent as empty strings.
		// map2 is what is sent. It carries an MD5 of the joined parameters plus
		// Constants.SIGN_SECRET_KEY as sign_c, the same joined string AES-encrypted as send_u_e,
		// and the stored token.
		Map<String, String> map = new HashMap<>();
		map.put("page", page + "");
		map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
		map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
		map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
		Map<String, String> map2 = new HashMap<>();
		map2.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
		map2.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
		map2.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
		Logger.getLogger().d("-----" + map2.toString());
		Logger.getLogger().d("-----------" + map.get("page"));
		DataService service = HttpService.getRetrofit().create(DataService.class);
		Call<BaseJson<List<CashListBean>>> call = service.cashList(map2);
		call.enqueue(new retrofit2.Callback<BaseJson<List<CashListBean>>>() {
			@Override
			public void onResponse(Call<BaseJson<List<CashListBean>>> call2, Response<BaseJson<List<CashListBean>>> response) {
				// The response can arrive after the binding's unbind() has set refreshListView to
				// null. Returning early avoids touching cleared views.
				if (refreshListView == null) {
					return;
				}
				// Ends the pull animation before any result handling, whatever the outcome.
				refreshListView.onRefreshComplete();
				if (response.body() != null && !response.body().equals("")) {
					if (response.body().getCode() == Constants.SUCCESS) {
						// getData() is used without a null check, so a successful response must
						// carry a list, which may be empty.
						if (response.body().getData().size() > 0) {
							rlNull.setVisibility(View.GONE);
							mList.addAll(response.body().getData());
							adapter.notifyDataSetChanged();
						} else {
							// An empty result on a pull-up only shows a toast and keeps the
							// current rows. On the first page it shows the empty-state panel with
							// its image and text.
							if (tag == 2) {
								ToastUtils.show(mInstance, getResources().getString(R.string.no_more_data));
							} else if (tag == 1) {
								rlNull.setVisibility(View.VISIBLE);
								ivImage.setImageResource(R.drawable.dingdan_kong);
								tvNull.setText("还没有提现记录~");
							}
						}
					} else if (response.body().getCode() == Constants.RELOGIN) {
						// For the RELOGIN code the server message goes to a dialog instead of a
						// toast.
						DialogUtils.showSettingDialog(mInstance, 3, response.body().getMsg());
					} else {
						ToastUtils.show(mInstance, response.body().getMsg());
					}
				} else {
					ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
					ProgressDialogUtils.cancelLoadingDialog();
				}
			}

			@Override
			public void onFailure(Call<BaseJson<List<CashListBean>>> call2, Throwable e) {
				if (refreshListView == null) {
					return;
				}
				refreshListView.onRefreshComplete();
				// Only a failed pull-up rolls page back. The page > 1 check keeps it from dropping
				// below the first page.
				if (tag == 2 && page > 1) {
					page--;
				}
				ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(e).message);
			}
		});
	}

	@Override
	public void initView() {
		super.initView();
		setTitle(getResources().getString(R.string.cash_list));
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_balance_list;
	}

	@Override
	public void onMove(int y) {

	}
}
