/*
 * Runs the membership purchase screen. It loads the user's purchasable durations and coupons, lets
 * the user pick a duration, a coupon and Alipay or WeChat, then asks the server to settle an order
 * and passes the returned payment data to the matching SDK. Startup runs initView, which sets up
 * the adapter and EventBus, then initData → setData → httpVip, which chains httpReceiveList. The
 * chosen duration (level_id), coupon (radPackage_id), pay channel (pay_type) and loaded data
 * (buyVipBean) are fields shared by the click handlers and callbacks. The payment outcome comes
 * back either through the Alipay handler or as an EventBus string.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.BuyVipAdapter;
import com.norvaren.zhengbaooncloud.adapter.ReceiveVipAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.BuyVipBean;
import com.norvaren.zhengbaooncloud.bean.BuyVipBean1;
import com.norvaren.zhengbaooncloud.bean.RedPackageListBean;
import com.norvaren.zhengbaooncloud.bean.SettlementOrderBean;
import com.norvaren.zhengbaooncloud.bean.SettlementOrderBean1;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.interfaces.LookMoreListener;
import com.norvaren.zhengbaooncloud.pay.AlipayUtil;
import com.norvaren.zhengbaooncloud.pay.PayResult;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.MyListView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import butterknife.BindView;
import butterknife.OnClick;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements LookMoreListener so that BuyVipAdapter can report which duration card was tapped,
 * through look(int).
 */
public class BuyVipActivity extends BaseActivity implements LookMoreListener {

    /**
     * Id of the selected duration entry, sent as leveltime_id when paying. It stays 0 until
     * httpVip loads at least one entry.
     */
    private int level_id;
    private BuyVipAdapter mAdapter;
    /**
     * This same list instance is handed to mAdapter, so calling addAll on it and then notifying
     * the adapter updates the grid.
     */
    private List<BuyVipBean1.LeveltimeUserBean> mBuyList = new ArrayList<>();
    /**
     * Null until the first successful httpVip. The pay button and look() check it so that nothing
     * runs before the data is loaded.
     */
    private BuyVipBean1 buyVipBean;

    /**
     * Coupon id sent as couponred_user_id. A value of 0 means no coupon; it starts at 0 and is
     * reset to 0 by onActivityResult (RESULT_CODE1) and by setRed.
     */
    private int radPackage_id;
    /**
     * Request code for the coupon picker, matched again in onActivityResult.
     */
    private static int RED_REQUEST_CODE = 2;
    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_vip;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setData();
    }

    private void setData() {
        // Loads the avatar from the saved head_url and shows the default head drawable if loading
        // fails.
        Glide.with(mInstance).load(SharedPreferencesUtils.getString(mInstance ,"head_url","")).error(R.drawable.ic_default_head_image).into(ivHeadImage);
        httpVip();
    }

    /**
     * Builds the signed request shared by all three calls. MapUtils.getMapStr turns the plain
     * parameters into a string. The MD5 of that string plus SIGN_SECRET_KEY goes in sign_c, the
     * AES-encrypted string goes in send_u_e, and token is sent alongside unencrypted.
     */
    private void httpVip() {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String,String> parm = new HashMap<>();
        parm.put("user_id" , SharedPreferencesUtils.getString(mInstance ,"uid",""));
        parm.put("userToken" , SharedPreferencesUtils.getString(mInstance , "user_token",""));
        parm.put("time" , StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String,String> parm1 = new HashMap<>();
        parm1.put("sign_c",MD5Utils.encode(MapUtils.getMapStr(parm) + Constants.SIGN_SECRET_KEY));
        parm1.put("send_u_e",AESUtils.encrypt(MapUtils.getMapStr(parm)));
        parm1.put("token" , SharedPreferencesUtils.getString(mInstance ,"token" ,""));
        HttpService.getRetrofit().create(DataService.class).getBuyVip1(parm1).enqueue(new Callback<BaseJson<BuyVipBean1>>() {

            @Override
            public void onResponse(Call<BaseJson<BuyVipBean1>> call, Response<BaseJson<BuyVipBean1>> response) {

                if (tvInvitationNum == null) return;

                // On a null body the loading dialog is closed only if the activity is still alive,
                // then a no-network toast is shown.
                if (response.body() == null || response.body().equals("")) {
                    if (!mInstance.isFinishing()) {
                        ProgressDialogUtils.cancelLoadingDialog();
                    }
                    ToastUtils.show(mInstance , getResources().getString(R.string.no_network));
                    return;
                }

                if (!mInstance.isFinishing()) {
                    ProgressDialogUtils.cancelLoadingDialog();
                }

                if(response.body().getCode() == Constants.SUCCESS){
                    buyVipBean = response.body().getData();

                    // Level ids 0 and 1 show a permanent expiry. Any other id shows the end date,
                    // or an empty label when the date string is empty.
                    if(buyVipBean.getLevel_id() == 0 || buyVipBean.getLevel_id() == 1){
                        tvTime.setText("到期时间：永久");
                    }else {
                        if(buyVipBean.getLevel_end_time_date().equals("")){
                            tvTime.setText("");
                        }else {
                            tvTime.setText("到期时间：" + buyVipBean.getLevel_end_time_date());
                        }
                    }

                    // Preselects the first coupon: its id becomes radPackage_id and its label and
                    // discount are shown. With no coupons the picker row is disabled, so
                    // MyRedPackageActivity cannot be opened.
                    if (buyVipBean.getCouponred_list() != null && buyVipBean.getCouponred_list().size() >0){
                        radPackage_id = buyVipBean.getCouponred_list().get(0).getId();
                        selectRedPackageTv.setText(buyVipBean.getCouponred_list().get(0).getObj());
                        tvMoney.setText("优惠 " + buyVipBean.getCouponred_list().get(0).getMoney());
                    }else {
                        selectRedPackageTv.setText(getResources().getString(R.string.no_red_package));
                        llSelectRedPackage.setEnabled(false);
                    }

                    // Appends the entries to the list the adapter holds, highlights position 0 and
                    // takes its id as level_id. An empty list leaves level_id unchanged.
                    if(buyVipBean.getLeveltime_user().size()>0) {
                        mBuyList.addAll(buyVipBean.getLeveltime_user());
                        mAdapter.notifyDataSetChanged();

                        mAdapter.changeState(0);
                        level_id = mBuyList.get(0).getId();
                    }
                    // Called only after buyVipBean is set, because httpReceiveList passes
                    // buyVipBean.getLevel_id() to its adapter.
                    httpReceiveList();

                }else if (response.body().getCode() == Constants.RELOGIN){
                    // A RELOGIN code shows the server message in the settings dialog with mode 3
                    // instead of a toast.
                    DialogUtils.showSettingDialog(mInstance , 3 , response.body().getMsg());
                }else {
                    ToastUtils.show(mInstance , response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseJson<BuyVipBean1>> call, Throwable t) {
                // Shows the message that ThrowableHandler derives from the network error.
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    /**
     * 邀请领取会员：the levels invitations can receive, and the invitations made
     */
    private void httpReceiveList() {
        Map<String,String> parm = new HashMap<>();
        parm.put("user_id" , SharedPreferencesUtils.getString(mInstance ,"uid",""));
        parm.put("userToken" , SharedPreferencesUtils.getString(mInstance , "user_token",""));
        parm.put("time" , StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String,String> parm1 = new HashMap<>();
        parm1.put("sign_c",MD5Utils.encode(MapUtils.getMapStr(parm) + Constants.SIGN_SECRET_KEY));
        parm1.put("send_u_e",AESUtils.encrypt(MapUtils.getMapStr(parm)));
        parm1.put("token" , SharedPreferencesUtils.getString(mInstance ,"token" ,""));
        HttpService.getRetrofit().create(DataService.class).getBuyVip(parm1).enqueue(new Callback<BaseJson<BuyVipBean>>() {
            @Override
            public void onResponse(Call<BaseJson<BuyVipBean>> call, Response<BaseJson<BuyVipBean>> response) {
                // Does nothing if the list view field or the response body is null, so there is no
                // toast in those cases.
                if (lvReceiveVip == null || response.body() == null) return;
                if (response.body().getCode() == Constants.SUCCESS) {
                    BuyVipBean data = response.body().getData();
                    tvInvitationNum.setText("已邀请" + data.getInvite_num() + "人开通会员");
                    // The adapter receives the levels on offer, the invite and receive counts, and
                    // the user's current level from the earlier httpVip result.
                    lvReceiveVip.setAdapter(new ReceiveVipAdapter(mInstance, data.getLevel_list(), data.getInvite_num(), data.getReceive_num(), buyVipBean.getLevel_id()));
                } else {
                    ToastUtils.show(mInstance , response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseJson<BuyVipBean>> call, Throwable t) {
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    /**
     * Runs on the main thread because it touches views. "receiveSuccess" and "pay_finish" close
     * the screen. "pay_cancel" clears the coupon through setRed, the same as an Alipay cancel in
     * the handler. Any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        if("receiveSuccess".equals(msg) || "pay_finish".equals(msg)){
            finish();
        }else if ("pay_cancel".equals(msg)){
            setRed();
        }
    }


    /**
     * Checks Alipay by default to match pay_type "1", creates the IWXAPI used for WeChat payments,
     * and registers for EventBus; onDestroy unregisters. The one-row horizontal GridLayoutManager
     * lays the duration cards out in a single row that scrolls sideways.
     */
    @Subscribe
    @Override
    public void initView() {
        super.initView();
        setTitle("购买云上郑保会员");
        ckAlipay.setChecked(true);
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        EventBus.getDefault().register(this);
        gvBuyVip.setLayoutManager(new GridLayoutManager(mInstance , 1 , GridLayoutManager.HORIZONTAL, false));
        mAdapter = new BuyVipAdapter(mInstance, mBuyList ,5);
        gvBuyVip.setAdapter(mAdapter);
        mAdapter.setLookMoreListener(this);
    }

    /**
     * Payment channel sent to the server: "1" is Alipay and "2" is WeChat. The default "1" matches
     * the Alipay box checked in initView.
     */
    private String pay_type = "1";
    @OnClick({R.id.ll_select_redPackage ,R.id.line_weChat, R.id.line_alipay, R.id.tv_pay ,R.id.tv_invitation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_alipay: //支付宝
                pay_type = "1";
                ckAlipay.setChecked(true);
                ckWeChat.setChecked(false);
                break;
            case R.id.line_weChat: //微信
                pay_type = "2";
                ckAlipay.setChecked(false);
                ckWeChat.setChecked(true);
                break;
            case R.id.tv_invitation: //点击邀请
                startActivity(new Intent(mInstance , MyQRCodeActivity.class));
                break;
            case R.id.ll_select_redPackage: //选择红包
                // The chosen coupon comes back in onActivityResult under RED_REQUEST_CODE. The
                // "tag" extra opens the picker in selection mode.
                startActivityForResult(new Intent(mInstance , MyRedPackageActivity.class).putExtra("tag" ,"selectRedPackage"), RED_REQUEST_CODE);
                break;
            case R.id.tv_pay: //点击支付
                // Taps on pay are ignored until httpVip has succeeded.
                if(buyVipBean != null){
                    httpSettlement(pay_type ,level_id );
                }
                break;
        }
    }

    //结算 pay_type支付方式（1支付宝，2微信） leveltime_id购买的vip时间id
    private void httpSettlement(String pay_type ,int levelId) {
        // Sends the chosen duration, the coupon (0 for none) and the channel using the same
        // signing scheme as httpVip. The reply is read as a raw body because its data has a
        // different shape per channel: a string for Alipay and an object of fields for WeChat.
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String,String> parm = new HashMap<>();
        parm.put("leveltime_id" ,"" + levelId);
        parm.put("couponred_user_id" ,"" + radPackage_id);
        parm.put("pay_type" , pay_type);
        parm.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        parm.put("userToken" , SharedPreferencesUtils.getString(mInstance , "user_token",""));
        parm.put("time" , StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String , String> parm1 = new HashMap<>();
        parm1.put("sign_c",MD5Utils.encode(MapUtils.getMapStr(parm) + Constants.SIGN_SECRET_KEY));
        parm1.put("send_u_e",AESUtils.encrypt(MapUtils.getMapStr(parm)));
        parm1.put("token" , SharedPreferencesUtils.getString(mInstance ,"token" ,""));

        HttpService.getRetrofit().create(DataService.class).buyVipPay(parm1).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                String str = null;
                if (response.body() == null || response.body().equals("")) return;
                try {
                    str = response.body().string();

                    if(str == null || str.equals("")) return;
                    ProgressDialogUtils.cancelLoadingDialog();

                    // This pay_type is the method parameter, which hides the field. The branch
                    // therefore follows the channel that was chosen when pay was tapped, even if
                    // the user switches before the reply arrives.
                    if(pay_type.equals("1")){

                        // Gson needs a TypeToken to keep the generic String argument of
                        // SettlementOrderBean when parsing.
                        Type type = new TypeToken<SettlementOrderBean<String>>() {}.getType();
                        SettlementOrderBean<String> bean = new Gson().fromJson(str,type);

                        if(bean.getCode() == Constants.SUCCESS){
                            // A success code with null data counts as a completed purchase: the
                            // screen toasts and closes without opening any payment SDK.
                            if(bean.getData() != null) {
                                // Hands the order string to Alipay. The result comes back as a
                                // Message to handler below.
                                AlipayUtil.payV2(mInstance, bean.getData().getPay_data().getStr() + "", handler);
                            }else {
                                ToastUtils.show(mInstance , "支付成功");
                                finish();
                            }
                        }else if(bean.getCode() == Constants.RELOGIN){
                            DialogUtils.showSettingDialog(mInstance , 3 ,bean.getMsg() );
                        }else {
                            ToastUtils.show(mInstance , bean.getMsg());
                        }

                    }else if (pay_type.equals("2")){
                        SettlementOrderBean1 bean = new Gson().fromJson(str,SettlementOrderBean1.class);

                        if(bean.getCode() == Constants.SUCCESS){
                            if(bean.getData() != null){
                                // Copies every field of pay_data.str into a WeChat PayReq; the +
                                // "" turns each value into a String. After sendReq, pay tag 5 is
                                // recorded in MyApplication.
                                PayReq request = new PayReq();
                                request.appId = bean.getData().getPay_data().getStr().getAppid() + "";
                                request.partnerId = bean.getData().getPay_data().getStr().getPartnerid() + "";
                                request.prepayId = bean.getData().getPay_data().getStr().getPrepayid() + "";
                                request.nonceStr = bean.getData().getPay_data().getStr().getNoncestr() + "";
                                request.timeStamp = bean.getData().getPay_data().getStr().getTimestamp()+ "";
                                request.packageValue = bean.getData().getPay_data().getStr().getPackageX()+ "";
                                request.sign = bean.getData().getPay_data().getStr().getSign()+ "";
                                api.sendReq(request);
                                MyApplication.setPayTag(5);
                            }else {
                                ToastUtils.show(mInstance , "支付成功");
                                finish();
                            }
                        }else if(bean.getCode() == Constants.RELOGIN){
                            DialogUtils.showSettingDialog(mInstance , 3 ,bean.getMsg() );
                        }else {
                            ToastUtils.show(mInstance , bean.getMsg());
                        }

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null){
            if(requestCode == RED_REQUEST_CODE){
                if(resultCode == Constants.RESULT_CODE){//选择了红包
                    RedPackageListBean bean = (RedPackageListBean) data.getExtras().getSerializable("redPackage");
                    radPackage_id = bean.getId();
                    selectRedPackageTv.setText(bean.getObj());
                    tvMoney.setText("优惠 " +  bean.getMoney());
                }else if(resultCode == Constants.RESULT_CODE1){
                    radPackage_id = 0;
                    selectRedPackageTv.setText("不使用红包");
                    tvMoney.setText("");
                }
            }
        }
    }



    /**
     * Receives the Alipay result. msg.obj is cast to a Map for every message before msg.what is
     * checked, and only what == 0 is acted on. Status "9000" toasts success and closes the screen,
     * "6001" toasts cancel and clears the coupon, and any other status toasts failure and keeps
     * the coupon.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);

            String resultStatus = payResult.getResultStatus();

            super.handleMessage(msg);
            if (msg.what == 0) {

                if (TextUtils.equals(resultStatus, "9000")) {

                    ToastUtils.show(mInstance, "支付成功");

                    finish();
                } else if(TextUtils.equals(resultStatus, "6001")){
                    ToastUtils.show(mInstance, "支付取消");
                    setRed();
                }else {
                    ToastUtils.show(mInstance, "支付失败");
                }
            }
        };
    };
    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView so that this finished activity no longer
        // receives events.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void look(int i) {
        if(buyVipBean != null){
            mAdapter.changeState(i);
            mAdapter.notifyDataSetChanged();
            level_id = mBuyList.get(i).getId();
        }
    }

    /**
     * After a cancelled payment, drops the coupon choice back to 0 and shows the picker prompt. A
     * user with no coupons is left unchanged, since their id is already 0 and the row already
     * shows the no-coupon text.
     */
    private void setRed() {
        if(buyVipBean != null && buyVipBean.getCouponred_list() != null && buyVipBean.getCouponred_list().size() >0){
            radPackage_id = 0;
            selectRedPackageTv.setText("选择红包");
            tvMoney.setText("");
        }
    }
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.ll_diamonds)
    LinearLayout llDiamonds;
    @BindView(R.id.ll_gold)
    LinearLayout llGold;
    @BindView(R.id.ll_silver)
    LinearLayout llSilver;
    @BindView(R.id.tv_invitation)
    TextView tvInvitation;
    @BindView(R.id.gv_buyVip)
    RecyclerView gvBuyVip;
    @BindView(R.id.line_weChat)
    LinearLayout lineWeChat;
    @BindView(R.id.line_alipay)
    LinearLayout lineAlipay;
    RelativeLayout rlBg;
    CircleImageView ivHeadImage;
    /**
     * Created in initView with Constants.APP_ID and used by httpSettlement to send the WeChat
     * PayReq.
     */
    private IWXAPI api;
    TextView tvTime;
    CheckBox ckAlipay;
    CheckBox ckWeChat;
    ImageView ivTag;
    TextView tvPayType;
    TextView tvBuyText;
    TextView tvDiamonds;
    TextView tvGold;
    TextView tvSilver;
    MyListView lvReceiveVip;
    ImageView ivVipTag;
    TextView tvMoney;
    TextView tvPay;
    TextView tvInvitationNum;
    TextView selectRedPackageTv;
    LinearLayout llSelectRedPackage;
    TextView tvFreeText;
}
