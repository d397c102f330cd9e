/*
 * Shows the signed-in user's saved addresses in a list and lets the user delete one, mark one as
 * default or add a new one. When the activity is opened with the extra tag "selectAddress", it
 * also lets the user pick an address and return it to the caller. Before each server request, the
 * code checks the stored tokenTime; if tokenTime is empty or already passed, it calls
 * GetToken.getToken() instead, and success() later runs the pending request using the shared tag,
 * addressId and position fields. Every request is built the same way: user fields go into a map,
 * that map's string is MD5-signed with a secret key and AES-encrypted, and the result is sent with
 * the stored token through Retrofit. onResume clears and reloads the list, so the screen shows
 * fresh data whenever it comes back into view, for example after AddAddressActivity.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.AddressListAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.base.GetToken;
import com.norvaren.zhengbaooncloud.bean.AddressListBean;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.interfaces.HttpListener;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;

import java.io.Serializable;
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
 * 地址管理
 */
public class AddressManagementActivity extends BaseActivity implements
        AddressListAdapter.OnDefaultAddresstListenter,
        AddressListAdapter.OnDeleteAddressListenter,
        HttpListener {

    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    /**
     * Empty-state layout, shown with an image and a hint whenever the list has no entries. The
     * list-load callback also checks it for null to detect views that are no longer bound.
     */
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.iv_image)
    ImageView ivImage;

    /**
     * Backing list shared with the adapter. It is always changed in place and followed by
     * notifyDataSetChanged, and adapter positions index straight into it.
     */
    private List<AddressListBean> mList = new ArrayList<>();
    private AddressListAdapter addressListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_management;
    }

    /**
     * Registers this activity as the HttpListener for token refreshes, then wires the adapter's
     * delete and default callbacks back to this class.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        new GetToken().setHttpListener(this);
        addressListAdapter = new AddressListAdapter(mInstance, mList);
        listView.setAdapter(addressListAdapter);
        addressListAdapter.setOnDeleteAddressListenter(this);
        addressListAdapter.setDefaultAddresstListenter(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only in selection mode: the tapped AddressListBean is returned as a Serializable
                // under "address_id" with Constants.RESULT_CODE and the screen closes. In any
                // other mode, row taps do nothing.
                if (getIntent().getStringExtra("tag") != null && getIntent().getStringExtra("tag").equals("selectAddress")) {
                    setResult(Constants.RESULT_CODE, new Intent()
                            .putExtra("address_id", (Serializable) mList.get(position)));
                    finish();
                }
            }
        });
    }

    /**
     * Which request success() replays after a token refresh: 1 reloads the list, 2 deletes and 3
     * sets the default address at addressId/position. httpCheck sets it to 1; deleteAddress and
     * defaultAddress set 2 and 3.
     */
    private int tag = 1;

    /**
     * Runs whichever request tag names. The tag values are exclusive, so at most one branch fires
     * per call.
     */
    @Override
    public void success() {
        super.success();

        if (tag == 1) {
            getAddressList();
        }
        if (tag == 2) {
            delAddress(addressId, position);
        }
        if (tag == 3) {
            defAddress(addressId, position);
        }
    }

    @Override
    public void onFail() {
        super.onFail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list must be cleared first because getAddressList appends with addAll; without this,
        // every return to the screen would duplicate the entries.
        mList.clear();
        addressListAdapter.notifyDataSetChanged();
        httpCheck();
    }

    /**
     * Sets tag to 1 before the token check, so a refresh started here reloads the list rather than
     * repeating an earlier delete or default request.
     */
    private void httpCheck() {
        tag = 1;
        //过期重新获取token
        if (SharedPreferencesUtils.getString(mInstance, "tokenTime", "").equals("")) {
            GetToken.getToken();
        } else if (Long.valueOf(StringUtils.data(StringUtils.getSystemTime1())) >
                Long.valueOf(SharedPreferencesUtils.getString(mInstance, "tokenTime", ""))) {
            GetToken.getToken();
        } else {
            getAddressList();
        }
    }

    /**
     * Loads the address list. The payload holds the uid, user_token and a timestamp. sign_c is the
     * MD5 of the map string plus Constants.SIGN_SECRET_KEY, and send_u_e is the AES encryption of
     * the same string.
     */
    private void getAddressList() {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> mapList = new HashMap<>();
        mapList.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        mapList.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        mapList.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));

        HttpService.getRetrofit().create(DataService.class).AddressList(mapList)
                .enqueue(new Callback<BaseJson<List<AddressListBean>>>() {
                    @Override
                    public void onResponse(Call<BaseJson<List<AddressListBean>>> call, Response<BaseJson<List<AddressListBean>>> response) {
                        // Stops when the bound views are gone, so a response arriving after the
                        // screen's views are released touches nothing.
                        if(rlNull==null){
                            return;
                        }
                        if (response.body() != null && !response.body().equals("")) {
                            ProgressDialogUtils.cancelLoadingDialog();
                            // On SUCCESS, data is appended and the empty view is hidden; a
                            // zero-size result shows the empty state instead. RELOGIN opens dialog
                            // type 3 with the server message, any other code toasts it, and a null
                            // body is reported as no network.
                            if (response.body().getCode() == Constants.SUCCESS) {
                                if (response.body().getData().size() > 0) {
                                    rlNull.setVisibility(View.GONE);
                                    mList.addAll(response.body().getData());
                                    addressListAdapter.notifyDataSetChanged();
                                } else {
                                    addressListAdapter.notifyDataSetChanged();
                                    rlNull.setVisibility(View.VISIBLE);
                                    ivImage.setImageResource(R.drawable.shouhuodizhi_kong);
                                    tvNull.setText("您还未添加任何地址~");
                                }
                            } else if (response.body().getCode() == Constants.RELOGIN) {
                                DialogUtils.showSettingDialog(mInstance, 3, response.body().getMsg());
                            } else {
                                ToastUtils.show(mInstance, response.body().getMsg());
                            }
                        } else {
                            ProgressDialogUtils.cancelLoadingDialog();
                            ToastUtils.show(mInstance, getString(R.string.no_network));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson<List<AddressListBean>>> call, Throwable t) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.receiving_address));
    }

    @OnClick({R.id.tv_add_address})
    public void onViewClicked() {
        // AddAddressActivity is opened in "add" mode only when ButtonUtils.isFastDoubleClick()
        // returns true.
        if(ButtonUtils.isFastDoubleClick()){
            startActivity(new Intent(mInstance, AddAddressActivity.class)
                    .putExtra("type", "add"));
        }
    }

    /**
     * Target of the pending delete or default request. These values are kept in fields so that
     * success() can send the request after a token refresh.
     */
    private String addressId = "";
    private int position;

    /**
     * 删除地址
     */
    @Override
    public void deleteAddress(String address_id, int position) {
        // The target and tag are stored before the token check, so the refresh path can repeat
        // exactly this delete.
        addressId = address_id;
        this.position = position;
        tag = 2;
        //过期重新获取token
        if (SharedPreferencesUtils.getString(mInstance,"tokenTime","").equals("")) {
            GetToken.getToken();
        } else if (Long.valueOf(StringUtils.data(StringUtils.getSystemTime1())) >
                Long.valueOf(SharedPreferencesUtils.getString(mInstance,"tokenTime",""))) {
            GetToken.getToken();
        } else {
            delAddress(addressId, this.position);
        }
    }

    /**
     * The payload adds "id" to the usual user fields. On SUCCESS, the row at the captured position
     * is removed, so that index must still match mList when the response arrives. Removing the
     * last row shows the empty state.
     */
    private void delAddress(String address_id, final int position) {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> map = new HashMap<>();
        map.put("id", address_id);
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> mapList = new HashMap<>();
        mapList.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        mapList.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        mapList.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));

        HttpService.getRetrofit().create(DataService.class).DeleteAddress(mapList)
                .enqueue(new Callback<BaseJson>() {
                    @Override
                    public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        if (response.body() != null && !response.body().equals("")) {
                            if (response.body().getCode() == Constants.SUCCESS) {
                                mList.remove(position);
                                addressListAdapter.notifyDataSetChanged();
                                if (mList.size() == 0) {
                                    rlNull.setVisibility(View.VISIBLE);
                                    ivImage.setImageResource(R.drawable.shouhuodizhi_kong);
                                    tvNull.setText("您还未添加任何地址~");
                                }
                            } else {
                                ToastUtils.show(mInstance, response.body().getMsg());
                            }
                        } else {
                            ToastUtils.show(mInstance, getString(R.string.no_network));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson> call, Throwable t) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }


    /**
     * 设置默认地址
     *
     * @param address_id
     * @param position
     */
    @Override
    public void defaultAddress(String address_id, int position) {
        // Same flow as deleteAddress, but tag 3 routes a post-refresh replay to defAddress.
        addressId = address_id;
        this.position = position;
        tag = 3;
        if (SharedPreferencesUtils.getString(mInstance,"tokenTime","").equals("")) {
            GetToken.getToken();
        } else if (Long.valueOf(StringUtils.data(StringUtils.getSystemTime1())) >
                Long.valueOf(SharedPreferencesUtils.getString(mInstance,"tokenTime",""))) {
            GetToken.getToken();
        } else {
            defAddress(addressId, this.position);
        }
    }

    /**
     * Sends "is_default" as "1" for the chosen id. On code 200, the list is updated locally so
     * that exactly one entry is flagged as default.
     */
    private void defAddress(String address_id, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("id", address_id);
        map.put("is_default", "1");
        map.put("user_id",SharedPreferencesUtils.getString(mInstance,"uid",""));
        map.put("userToken",SharedPreferencesUtils.getString(mInstance,"user_token",""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> mapList = new HashMap<>();
        mapList.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        mapList.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map) ));
        mapList.put("token", SharedPreferencesUtils.getString(mInstance,"token",""));
        HttpService.getRetrofit().create(DataService.class).defaultAddress(mapList)
                .enqueue(new Callback<BaseJson>() {
                    @Override
                    public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                        if(response.body()!=null&&!response.body().equals("")){
                            ProgressDialogUtils.cancelLoadingDialog();

                            if(response.body().getCode()==200){
                                // Example: with three addresses and position 1, the flags become
                                // 0, 1, 0.
                                for (int i = 0; i < mList.size(); i++) {
                                    if(i==position){
                                        mList.get(i).setIs_default(1);
                                    }else{
                                        mList.get(i).setIs_default(0);
                                    }
                                }
                                addressListAdapter.notifyDataSetChanged();
                            }else{
                                ToastUtils.show(mInstance,response.body().getMsg());
                            }
                        }else{
                            ProgressDialogUtils.cancelLoadingDialog();
                            ToastUtils.show(mInstance,getResources().getString(R.string.no_network));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson> call, Throwable t) {
                        ProgressDialogUtils.cancelLoadingDialog();

                        ToastUtils.show(mInstance,ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }

}
