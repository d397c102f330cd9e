/*
 * Shows a grid of a brand's goods, starting with a list passed in through the arguments and adding
 * further pages fetched from the server. onBaseCreate registers with EventBus, reads the type,
 * brand id and first list, and attaches the adapter. Each "page" String event raises page and
 * calls httpData, which signs and encrypts the parameters and appends the returned goods to
 * mGoodsList. Any failed or rejected request lowers page again, so the next event asks for the
 * same page. onDestroyView unregisters, so events arrive only between onBaseCreate and
 * onDestroyView.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.SelectionBigNamesAdapter;
import com.norvaren.zhengbaooncloud.base.BaseFragment;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.BrandDetailsBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.ui.activity.GoodsDetailsActivity;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.MyGridView;

import java.io.Serializable;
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

public class SelectionBigNamesFragment extends BaseFragment {

    MyGridView gvGoodsList;

    /**
     * The list is cast to Serializable for the Bundle, so the caller must pass a List
     * implementation that is Serializable, such as ArrayList, or this cast throws.
     */
    public static SelectionBigNamesFragment newInstance(String type, int id, List<BrandDetailsBean.ShopsBean.ShopBean> shopsBeanList) {
        SelectionBigNamesFragment selectionBigNamesFragment = new SelectionBigNamesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putInt("id", id);
        bundle.putSerializable("goods", (Serializable) shopsBeanList);
        selectionBigNamesFragment.setArguments(bundle);
        return selectionBigNamesFragment;
    }

    private String mType;
    /**
     * Replaced in onBaseCreate by whatever the arguments hold under "goods".
     */
    private List<BrandDetailsBean.ShopsBean.ShopBean> mGoodsList = new ArrayList<>();
    private SelectionBigNamesAdapter selectionBigNamesAdapter;
    private int id;//品牌id
    private int page = 1;//页数

    @Override
    public int getLayout() {
        return R.layout.fragment_selection_big_names;
    }

    @Subscribe()
    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // Registration must be balanced by the unregister in onDestroyView; EventBus throws if the
        // same subscriber registers twice.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString("type");
            id = bundle.getInt("id");
            // Unchecked cast: the argument is taken to be a list of ShopBean, as newInstance
            // stores it.
            mGoodsList = (List<BrandDetailsBean.ShopsBean.ShopBean>) bundle.getSerializable("goods");

        }
        gvGoodsList.setFocusable(false);
        selectionBigNamesAdapter = new SelectionBigNamesAdapter(mActivity, mGoodsList);
        gvGoodsList.setAdapter(selectionBigNamesAdapter);
        selectionBigNamesAdapter.notifyDataSetChanged();
        gvGoodsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail screen opens only when ButtonUtils.isFastDoubleClick() returns true.
                if (ButtonUtils.isFastDoubleClick()) {
                    Intent intent = new Intent(mActivity, GoodsDetailsActivity.class);
                    intent.putExtra("goodsId", mGoodsList.get(position).getGoods_id());
                    intent.putExtra("image", mGoodsList.get(position).getGoods_image());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so page and the adapter are only touched there;
     * any String other than "page" is ignored. Example: the first list counts as page 1, so the
     * first "page" event requests page 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String s) {
        if ("page".equals(s)) {
            page++;
            httpData();
        }
    }

    /**
     * The brand id goes out as "brand" and the type argument as "cate_id"; signing and encryption
     * work as in the recommended-goods request.
     */
    private void httpData() {
        Map<String, String> params = new HashMap<>();
        params.put("brand", id + "");
        params.put("cate_id", mType);
        params.put("page", page + "");
        params.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> map = new HashMap<>();
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        map.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        HttpService.getRetrofit()
                .create(DataService.class)
                .BrandDetailsGoodGoodsRecommendation(map)
                .enqueue(new Callback<BaseJson<List<BrandDetailsBean.ShopsBean.ShopBean>>>() {
                    @Override
                    public void onResponse(Call<BaseJson<List<BrandDetailsBean.ShopsBean.ShopBean>>> call, Response<BaseJson<List<BrandDetailsBean.ShopsBean.ShopBean>>> response) {
                        if (response.body() != null && !response.body().equals("")) {
                            if (response.body().getCode() == Constants.SUCCESS) {
                                // An empty page adds nothing and leaves page advanced, so the next
                                // event asks for the page after it.
                                if (response.body().getData().size() > 0) {
                                    mGoodsList.addAll(response.body().getData());
                                    selectionBigNamesAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // Example: if the request for page 3 comes back with an error
                                // code, page returns to 2 and the next event asks for 3 again.
                                page--;
                                ToastUtils.show(mActivity, response.body().getMsg());
                            }
                        } else {
                            // A missing body also steps page back.
                            page--;
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson<List<BrandDetailsBean.ShopsBean.ShopBean>>> call, Throwable t) {
                        page--;
                        ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops further "page" events from reaching this fragment after its
        // view is gone.
        EventBus.getDefault().unregister(this);
    }
}
