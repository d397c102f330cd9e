/*
 * Form screen that adds a new shipping address or edits an existing one. The Intent extra "type"
 * picks the mode, and in "edit" mode the "addressBean" extra fills in the fields. Province, city
 * and district come from a three-level picker and are kept in fields, not read from the views.
 * Submit first checks the stored token time. If the token is missing or expired, a new one is
 * requested through GetToken, and this activity's success() reruns the submit once it is reported;
 * otherwise submit goes straight on. judgeAddress validates the input and calls addNewAddress or
 * editAddress. Each of these builds a parameter map, signs and encrypts it, posts it with
 * Retrofit, and on success posts a string event on EventBus and finishes.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.base.GetToken;
import com.norvaren.zhengbaooncloud.bean.AddressListBean;
import com.norvaren.zhengbaooncloud.bean.AreaBean;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.CityBean;
import com.norvaren.zhengbaooncloud.bean.ProvinceBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.interfaces.HttpListener;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
import com.norvaren.zhengbaooncloud.utils.CitySelectUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.IDCardUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.SoftInputUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 添加/编辑收货地址
 */
public class AddAddressActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, HttpListener {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idNum)
    EditText etIDNum;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_details_address)
    EditText etDetailsAddress;
    @BindView(R.id.ck_default)
    CheckBox ckDefault;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    /**
     * Set only in edit mode when the "addressBean" extra is present; editAddress reads its id, so
     * edit submits depend on it.
     */
    AddressListBean bean;
    /**
     * province starts as an empty string and acts as the "address chosen" check in judgeAddress.
     * city and area stay null until the picker or the edit prefill sets them.
     */
    private String province = "", city, area;
    private CitySelectUtils citySelectUtils;//城市选择pop
    private int isdefault = 0;//默认收货地址与否，0：不是，1：是
    //省级数据
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    //市级数据
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    //县级数据
    private ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        GetToken getToken = new GetToken();
        getToken.setHttpListener(this);
        // The three option lists are shared with CitySelectUtils, and the select listener below
        // indexes these same instances.
        citySelectUtils = new CitySelectUtils(mInstance, options1Items, options2Items, options3Items);
        citySelectUtils.CityData();
        // The picker opens on the first entry of each of the three levels.
        citySelectUtils.pvOptions.setSelectOptions(0, 0, 0);
        citySelectUtils.pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + "\t" + options2Items.get(options1).get(option2).getPickerViewText()
                        + "\t" + options3Items.get(options1).get(option2).get(options3).getPickerViewText();
                province = options1Items.get(options1).getAreaName();
                city = options2Items.get(options1).get(option2).getAreaName();
                area = options3Items.get(options1).get(option2).get(options3).getAreaName();
                tvAddress.setText(tx);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        //判断是编辑状态还是添加状态
        setTitle(getResources().getString(R.string.receiving_address));
        // The listener is attached before the prefill below, so setChecked there also goes through
        // onCheckedChanged.
        ckDefault.setOnCheckedChangeListener(this);
        // The "type" extra must be present, because equals is called on it directly. Any value
        // other than "edit" leaves the form empty.
        if (getIntent().getStringExtra("type").equals("edit")) {
            if (getIntent().getSerializableExtra("addressBean") != null) {
                bean = (AddressListBean) getIntent().getSerializableExtra("addressBean");
                province = bean.getProvince();//省
                city = bean.getCity();//市
                area = bean.getDistrict();//区

                etName.setText(bean.getName());
                etIDNum.setText(bean.getId_card());
                etMobile.setText(bean.getMobile());
                etDetailsAddress.setText(bean.getDetail());
                tvAddress.setText(bean.getProvince() + bean.getCity() + bean.getDistrict());
                // An is_default value other than 0 or 1 leaves isdefault at 0 and the checkbox as
                // laid out.
                if (bean.getIs_default() == 0) {
                    isdefault = 0;
                    ckDefault.setChecked(false);
                } else if (bean.getIs_default() == 1) {
                    ckDefault.setChecked(true);
                    isdefault = 1;
                }
            }
        }
    }

    /**
     * When GetToken reports success through the listener registered in initData, the submit is
     * rerun with the field values current at that moment.
     */
    @Override
    public void success() {
        super.success();
        judgeAddress(etName.getText().toString().trim(), etMobile.getText().toString().trim()
                , province, etDetailsAddress.getText().toString().trim()
                , etIDNum.getText().toString().trim());
    }

    @Override
    public void onFail() {
        super.onFail();
    }

    @OnClick({R.id.btn_submit, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The submit only goes on when ButtonUtils.isFastDoubleClick() returns true.
                if (ButtonUtils.isFastDoubleClick()) {
                    String token = SharedPreferencesUtils.getString(mInstance, "tokenTime", "");
                    //token为空重新去获取，有值判断是否过期
                    if (token.equals("")) {
                        GetToken.getToken();
                    } else {
                        // Both values are parsed as longs and compared. For example, a stored 1000
                        // against a current 1200 counts as expired and fetches a new token, while
                        // a current 900 goes straight to validation.
                        if (Long.valueOf(StringUtils.data(StringUtils.getSystemTime1())) > Long.valueOf(SharedPreferencesUtils.getString(mInstance, "tokenTime", ""))) {
                            GetToken.getToken();
                        } else {
                            judgeAddress(etName.getText().toString().trim(), etMobile.getText().toString().trim()
                                    , province, etDetailsAddress.getText().toString().trim()
                                    , etIDNum.getText().toString().trim());
                        }
                    }

                }
                break;
            case R.id.tv_address:
                // The keyboard is closed before the picker dialog opens.
                SoftInputUtils.hideSoftInput(mInstance);
                citySelectUtils.showDialo();
                break;
        }
    }

    /**
     * 编辑收货地址
     */
    private void editAddress() {
        // The loading dialog shown here is dismissed in both onResponse and onFailure.
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> map = new HashMap<>();
        // The id from the edit bean is the only field that separates this request from the add
        // request.
        map.put("id", bean.getId());
        map.put("name", etName.getText().toString().trim());
        map.put("id_card", etIDNum.getText().toString().trim());
        map.put("mobile", etMobile.getText().toString().trim());
        map.put("province", province);
        map.put("city", city);
        map.put("district", area);
        map.put("detail", etDetailsAddress.getText().toString().trim());
        // isdefault is sent as "0" or "1", kept in step with the checkbox by onCheckedChanged.
        map.put("is_default", isdefault + "");
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        // The formatted current time goes into the map, so it is covered by the signature and the
        // encrypted payload.
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> hashMap = new HashMap<>();
        // The same serialized map feeds both sign_c, the MD5 of the string plus
        // Constants.SIGN_SECRET_KEY, and send_u_e, the AES-encrypted string. Any change to the map
        // after this point would not reach the request.
        hashMap.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        hashMap.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        // The stored token is sent in plain form next to the signed payload, outside the encrypted
        // map.
        hashMap.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        DataService service = HttpService.getRetrofit().create(DataService.class);
        Call<BaseJson> call = service.EditAddress(hashMap);
        call.enqueue(new Callback<BaseJson>() {
            @Override
            public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                ProgressDialogUtils.cancelLoadingDialog();
                // A missing body does nothing beyond dismissing the dialog; no toast is shown.
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        // The "editAddress" string event lets EventBus subscribers react before
                        // this screen finishes.
                        EventBus.getDefault().post("editAddress");
                        ToastUtils.show(mInstance, response.body().getMsg());
                        finish();
                    } else {
                        ToastUtils.show(mInstance, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                // ThrowableHandler turns the failure into a message shown as a toast.
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);//异常解析
            }
        });
    }

    /**
     * 添加收货地址
     */
    private void addNewAddress() {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> map = new HashMap<>();
        map.put("name", etName.getText().toString().trim());
        map.put("id_card", etIDNum.getText().toString().trim());
        map.put("mobile", etMobile.getText().toString().trim());
        map.put("province", province);
        map.put("city", city);
        map.put("district", area);
        map.put("detail", etDetailsAddress.getText().toString().trim());
        map.put("is_default", isdefault + "");
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        hashMap.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        hashMap.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        DataService service = HttpService.getRetrofit().create(DataService.class);
        Call<BaseJson> call = service.AddAddress(hashMap);
        call.enqueue(new Callback<BaseJson>() {
            @Override
            public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                ProgressDialogUtils.cancelLoadingDialog();
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        // Posts "addAddress", which is distinct from the edit event, so
                        // subscribers can tell the two outcomes apart.
                        EventBus.getDefault().post("addAddress");
                        ToastUtils.show(mInstance, response.body().getMsg());
                        finish();
                    } else if (response.body().getCode() == Constants.RELOGIN) {
                        DialogUtils.showSettingDialog(mInstance, 3, response.body().getMsg());
                    } else {
                        ToastUtils.show(mInstance, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);//异常解析
            }
        });
    }

    /**
     * The address parameter receives province, so an address counts as chosen once a province is
     * set. The checks run in order, and the first one that fails shows its toast and returns
     * without sending anything.
     */
    private void judgeAddress(String name, String phoneNum, String address, String detailsAddress, String idNum) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(mInstance, getResources().getString(R.string.input_name));
            return;
        }
        if (TextUtils.isEmpty(idNum)) {
            ToastUtils.show(mInstance, getResources().getString(R.string.input_idcard_num));
            return;
        }
        if (TextUtils.isEmpty(idNum)) {
            ToastUtils.show(mInstance, getResources().getString(R.string.input_idcard_num));
            return;
        }
        // If validation throws ParseException, the ID number is treated as invalid.
        try {
            if (!IDCardUtils.IDCardValidate(idNum)) {
                ToastUtils.show(mInstance, getResources().getString(R.string.input_right_idcard_num));
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            ToastUtils.show(mInstance, getResources().getString(R.string.input_right_idcard_num));
            return;
        }
        // The phone is checked for emptiness first, then its format is checked by
        // StringUtils.isPhoneNumberValid.
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.show(mInstance, getResources().getString(R.string.please_input_phoneNum));
            return;
        }
        if (!StringUtils.isPhoneNumberValid(phoneNum)) {
            ToastUtils.show(mInstance, getResources().getString(R.string.phoneNum_error));
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show(mInstance, getResources().getString(R.string.please_choose_address));
            return;
        }
        if (TextUtils.isEmpty(detailsAddress)) {
            ToastUtils.show(mInstance, getResources().getString(R.string.input_detailed_address));
            return;
        }
        // The mode is read again from the Intent. A "type" that is neither "add" nor "edit" passes
        // validation but sends nothing.
        if (getIntent().getStringExtra("type").equals("add")) {//添加收货地址
            addNewAddress();
        } else if (getIntent().getStringExtra("type").equals("edit")) {//编辑收货地址
            editAddress();
        }
    }

    /**
     * Reads the checkbox itself rather than isChecked. This listener is only attached to
     * ckDefault, so the result is the same.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (ckDefault.isChecked()) {
            isdefault = 1;
        } else {
            isdefault = 0;
        }
    }
}
