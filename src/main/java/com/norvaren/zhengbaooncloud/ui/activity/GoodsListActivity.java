/*
 * Shows the goods of one order and sends a tapped item to either the review screen or an
 * after-sale screen. initData reads the intent extras tag, status and order_id and attaches a
 * GoodsListAdapter over mList. onResume empties mList and calls httpData, so the list is fetched
 * again each time the screen resumes. httpData signs and encrypts the request parameters, posts
 * them through Retrofit and appends the returned goods to mList. The item click handler then
 * chooses a target screen from tag, the item's flags and status.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.GoodsListAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.GoodsListBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 商品列表
 */
public class GoodsListActivity extends BaseActivity {


    ListView listView;
    /**
     * Passed to the adapter and changed in place; each change is followed by notifyDataSetChanged
     * so the list view redraws.
     */
    private List<GoodsListBean> mList = new ArrayList<>();
    private GoodsListAdapter goodsListAdapter;
    /**
     * 1：评价商品 2：申请售后
     */
    private int tag;
    /**
     * Only assigned when the "status" extra is present. It is compared with "deliver_goods" and
     * "receive_goods" only when tag is 2.
     */
    private String status;
    /**
     * Defaults to 0 when the extra is absent. It is forwarded only to EvaluateGoodsActivity.
     */
    private int order_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_list;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The default 0 matches neither branch of the click handler, so taps then open nothing.
        tag = getIntent().getIntExtra("tag", 0);
        if (getIntent().getStringExtra("status")!=null){
            status = getIntent().getStringExtra("status");
        }
        order_id = getIntent().getIntExtra("order_id", 0);
        goodsListAdapter = new GoodsListAdapter(mList, mInstance, tag);
        listView.setAdapter(goodsListAdapter);
        goodsListAdapter.notifyDataSetChanged();
        initListener();
    }

    private void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Navigation happens only when ButtonUtils.isFastDoubleClick() returns true.
                if (ButtonUtils.isFastDoubleClick()) {
                    if (tag == 1) {
                        // Only goods with is_comment == 0 open the review screen; taps on other
                        // items are ignored.
                        if (mList.get(position).getIs_comment() == 0) {
                            startActivity(new Intent(mInstance,EvaluateGoodsActivity.class).putExtra("bean",(Serializable) mList.get(position)).putExtra("order_id",order_id));
                        }
                    }else if (tag == 2){
                        // Only goods with after_sales == 0 open a screen. status "deliver_goods"
                        // opens AfterSaleActivity with tag 1, "receive_goods" opens type
                        // selection, and any other value does nothing.
                        if (mList.get(position).getAfter_sales() == 0){
                            if (status.equals("deliver_goods")){
                                startActivity(new Intent(mInstance,AfterSaleActivity.class).putExtra("bean",(Serializable) mList.get(position)).putExtra("tag",1));
                            }else if (status.equals("receive_goods")){
                                startActivity(new Intent(mInstance,SelectAfterSaleTypeActivity.class).putExtra("bean",(Serializable) mList.get(position)));
                            }
                        }
                    }
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // httpData appends with addAll, so without this clear every resume would duplicate the
        // rows.
        mList.clear();
        goodsListAdapter.notifyDataSetChanged();
        httpData();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getIntent().getStringExtra("title"));
    }

    /**
     * 获取商品列表
     */
    private void httpData() {
        Map map = new HashMap<>();
        // The request field order_num is filled from the "order_sn" extra.
        map.put("order_num", getIntent().getStringExtra("order_sn"));
        map.put("user_id", SharedPreferencesUtils.getString(mInstance,"uid",""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance,"user_token",""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map formMap = new HashMap<>();
        // sign_c is the MD5 of the map string with Constants.SIGN_SECRET_KEY appended. send_u_e is
        // the same map string AES-encrypted, so both must be built from the same map.
        formMap.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        formMap.put("send_u_e",AESUtils.encrypt(MapUtils.getMapStr(map)));
        formMap.put("token", SharedPreferencesUtils.getString(mInstance,"token",""));
        DataService dataService = HttpService.getRetrofit().create(DataService.class);
        dataService.GetGoodsList(formMap).enqueue(new Callback<BaseJson<List<GoodsListBean>>>() {

            @Override
            public void onResponse(Call<BaseJson<List<GoodsListBean>>> call, Response<BaseJson<List<GoodsListBean>>> response) {
                // A null body ends the callback silently, with no toast and no list change.
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        mList.addAll(response.body().getData());
                        goodsListAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(mInstance, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson<List<GoodsListBean>>> call, Throwable t) {
                // Network and parse failures only show a toast; mList stays empty after the clear
                // in onResume.
                ToastUtils.show(mInstance,ThrowableHandler.handleThrowable(t).message);
            }
        });
    }
}
