/*
 * Renders a business dashboard: it shows the cached nickname and avatar, scales an invite banner
 * to the screen width, then fetches the income figures, team counts, a description and a grid of
 * link entries from the server. httpData is the single loader; the first load, pull-to-refresh and
 * an "updatePrice" EventBus event all call it, and the last two first empty mList so entries are
 * not appended twice. mList is shared with the grid adapter, so every change to it is followed by
 * notifyDataSetChanged. Taps on the figures and links open other screens, passing a "tag" extra
 * that selects which view they show. The activity registers with EventBus in initData and
 * unregisters in onDestroy.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.BusinessCenter1ThroughTrainAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.BusinessCenterData;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
import com.norvaren.zhengbaooncloud.utils.DensityUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.MyGridView;
import com.norvaren.zhengbaooncloud.view.refresh.CustomRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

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

public class BusinessCenter1Activity extends BaseActivity {
    @BindView(R.id.iv_head_image)
    CircleImageView ivHeadImage;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_order_details)
    TextView tvOrderDetails;
    @BindView(R.id.tv_today_estimated_income)
    TextView tvTodayEstimatedIncome;
    @BindView(R.id.tv_month_estimated_income)
    TextView tvMonthEstimatedIncome;
    @BindView(R.id.tv_month_accumulated_income)
    TextView tvMonthAccumulatedIncome;
    @BindView(R.id.tv_accumulated_income)
    TextView tvAccumulatedIncome;
    @BindView(R.id.tv_cashable_balance)
    TextView tvCashableBalance;
    @BindView(R.id.ll_all_num)
    LinearLayout llAllNum;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_my_team)
    TextView tvMyTeam;
    @BindView(R.id.ll_business_num)
    LinearLayout llBusinessNum;
    @BindView(R.id.tv_business_num)
    TextView tvBusinessNum;
    @BindView(R.id.ll_vip_num)
    LinearLayout llVipNum;
    @BindView(R.id.tv_vip_num)
    TextView tvVipNum;
    @BindView(R.id.ll_fans_num)
    LinearLayout llFansNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_my_team)
    LinearLayout llMyTeam;
    @BindView(R.id.tv_my_assets)
    TextView tvMyAssets;
    @BindView(R.id.ll_tourist_num)
    LinearLayout llTouristNum;
    @BindView(R.id.tv_tourist_num)
    TextView tvTouristNum;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.ll_person_data)
    LinearLayout llPersonData;
    @BindView(R.id.ll_today_estimated_income)
    LinearLayout llTodayEstimatedIncome;
    @BindView(R.id.ll_month_estimated_income)
    LinearLayout llMonthEstimatedIncome;
    @BindView(R.id.ll_month_accumulated_income)
    LinearLayout llMonthAccumulatedIncome;
    @BindView(R.id.ll_accumulated_income)
    LinearLayout llAccumulatedIncome;
    @BindView(R.id.ll_my_assets)
    LinearLayout llMyAssets;
    @BindView(R.id.ll_my_order)
    LinearLayout llMyOrder;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.ll_invite_good_friends)
    LinearLayout llInviteGoodFriends;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_invite)
    ImageView ivInvite;

    private BusinessCenter1ThroughTrainAdapter mAdapter;
    /**
     * Backing list for the grid. The adapter receives this same instance, so it is only mutated in
     * place (clear/addAll) and never reassigned; replacing it would leave the adapter showing the
     * old list.
     */
    private List<BusinessCenterData.ThroughBean> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_center1;
    }


    @Override
    public void initView() {
        super.initView();
        setTitle("云上郑保");
    }

    @Subscribe
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        EventBus.getDefault().register(this);
        // Nickname is read from local preferences rather than the server response, so it shows at
        // once and stays empty if it was never stored.
        tvNickname.setText(SharedPreferencesUtils.getString(mInstance, "nickName", ""));
        String headUrl = SharedPreferencesUtils.getString(mInstance, "head_url", "");
        // A user without an avatar has no "head_url", and Picasso refuses an empty path.
        if (!StringUtils.isEmpty(headUrl)) {
            Picasso.with(mInstance)
                    .load(headUrl)
                    .placeholder(R.drawable.ic_default_head_image)
                    .into(ivHeadImage);
        }
        // Keeps the grid from taking focus when the page is laid out.
        gridView.setFocusable(false);
        mAdapter = new BusinessCenter1ThroughTrainAdapter(mInstance, mList);
        gridView.setAdapter(mAdapter);
        //比例宽高

        //图片按屏幕宽度显示，高度按原图长宽比例缩放
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.yaoqing);
        // The existing params object is edited in place; this runs before the first layout pass,
        // so the new size is used without calling setLayoutParams.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivInvite.getLayoutParams();
        layoutParams.height = (DensityUtils.getWith() * bm.getHeight() / bm.getWidth());
        layoutParams.width = DensityUtils.getWith();
        //动态显示该图片
        ivInvite.setImageBitmap(bm);

        // The first load is started before the listeners are attached; a pull-down cannot be
        // triggered before initListener runs.
        httpData();
        initListener();
    }

    private void initListener() {
        //下拉刷新
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(mInstance));
        // The request carries no page parameter, so only pull-down refresh is offered.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing and notifying before the reload empties the grid immediately, and it
                // means the addAll in the response appends to an empty list instead of duplicating
                // entries.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                httpData();
            }
        });
        //item点击事件
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The entry opens only when ButtonUtils.isFastDoubleClick() returns true.
                if (ButtonUtils.isFastDoubleClick()) {
                    // position indexes into mList, so the list must still hold the entries the
                    // grid was drawn from; during a refresh it is empty and the tap is ignored.
                    if (mList != null && mList.size() > 0) {
                        startActivity(new Intent(mInstance, WebViewActivity.class)
                                .putExtra("url", mList.get(position).getApp_url())
                                .putExtra("title", mList.get(position).getTitle()));
                    }
                }
            }
        });
    }

    /**
     * Shows a loading dialog, builds a signed and encrypted request, and fills the views from the
     * reply. Each branch of the callbacks cancels the dialog except the early return when
     * refreshLayout is null in onResponse.
     */
    private void httpData() {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        // The current time is part of the signed fields, so each call produces a different
        // signature and ciphertext.
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> maps = new HashMap<>();
        // sign_c is the MD5 of the serialized field string followed by Constants.SIGN_SECRET_KEY,
        // and send_u_e is that same string AES-encrypted; both must come from the same getMapStr
        // output for the server to match them. The token travels in plain form beside them.
        maps.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        maps.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        maps.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class).getBusinessData(maps)
                .enqueue(new Callback<BaseJson<BusinessCenterData>>() {
                    @Override
                    public void onResponse(Call<BaseJson<BusinessCenterData>> call, Response<BaseJson<BusinessCenterData>> response) {
                        // Stops before touching any view if the bound views have been cleared by
                        // the time the reply arrives.
                        if (refreshLayout == null) {
                            return;
                        }
                        // Ends the pull-down animation whether or not the reply succeeded; on the
                        // first load no refresh is in progress.
                        refreshLayout.finishRefresh();
                        if (response.body() != null && !response.body().equals("")) {
                            ProgressDialogUtils.cancelLoadingDialog();
                            if (response.body().getCode() == Constants.SUCCESS) {
                                BusinessCenterData data = response.body().getData();
                                if (tvTodayEstimatedIncome == null) {
                                    return;
                                }
                                // Appending "" turns each value into a String; if a getter returns
                                // an int, passing it straight to setText would be read as a string
                                // resource id.
                                tvTodayEstimatedIncome.setText(data.getAssets().getTodayYu() + "");
                                tvMonthEstimatedIncome.setText(data.getAssets().getMonthYu() + "");
                                tvMonthAccumulatedIncome.setText(data.getAssets().getMonthBen() + "");
                                tvAccumulatedIncome.setText(data.getAssets().getCountBen() + "");
                                tvCashableBalance.setText(data.getAssets().getBalance() + "");
                                tvAllNum.setText(data.getTeam().getAll() + "");
                                tvBusinessNum.setText(data.getTeam().getBus() + "");
                                tvVipNum.setText(data.getTeam().getMer() + "");
                                tvFansNum.setText(data.getTeam().getFans() + "");
                                tvTouristNum.setText(data.getTeam().getTou() + "");
                                tvDes.setText(data.getDesc());
                                // Entries are appended only when the reply holds some; mList was
                                // emptied before the request, so an empty reply leaves the grid
                                // blank.
                                if (data.getThrough().size() > 0) {
                                    mList.addAll(data.getThrough());
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else if (response.body().getCode() == Constants.RELOGIN) {
                                // A RELOGIN code shows a settings dialog of type 3 with the
                                // server's message; any other non-success code only shows the
                                // message as a toast.
                                DialogUtils.showSettingDialog(mInstance, 3, response.body().getMsg());
                            } else {
                                ToastUtils.show(mInstance, response.body().getMsg());
                            }
                        } else {
                            // A null body is reported with the no_network string rather than a
                            // server message.
                            ProgressDialogUtils.cancelLoadingDialog();
                            ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson<BusinessCenterData>> call, Throwable t) {
                        // Here the dialog is cancelled before the null check, so it closes even
                        // when the views are already gone.
                        ProgressDialogUtils.cancelLoadingDialog();
                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.finishRefresh();
                        // ThrowableHandler turns the exception into a readable message for the
                        // toast.
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }

    /**
     * tv_vip_order, tv_team_order, tv_business_order and rl_income have no bound fields; they are
     * wired only through this annotation. Each id must match one case below or the tap does
     * nothing.
     */
    @OnClick({R.id.tv_cash, R.id.tv_order_details, R.id.ll_all_num, R.id.ll_business_num, R.id.ll_vip_num, R.id.ll_fans_num,
            R.id.tv_my_team, R.id.tv_my_assets, R.id.ll_tourist_num, R.id.tv_vip_order, R.id.tv_team_order, R.id.tv_business_order,
            R.id.ll_invite_good_friends, R.id.rl_income})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cash:
                //提现页面
                startActivity(new Intent(mInstance, CashWithdrawalActivity.class));
                break;
            case R.id.tv_order_details:
                //我的订单
                startActivity(new Intent(mInstance, BusinessCenter1OrderActivity.class).putExtra("tag", 1));
                break;
            // MyTeam1Activity gets tag 1 to 5 for the total, business, VIP, fans and tourist rows;
            // tv_my_team reuses tag 1, the same as the total row.
            case R.id.ll_all_num:
                //总业绩页面
                startActivity(new Intent(mInstance, MyTeam1Activity.class).putExtra("tag", 1));
                break;
            case R.id.ll_business_num:
                //商务业绩页面
                startActivity(new Intent(mInstance, MyTeam1Activity.class).putExtra("tag", 2));
                break;
            case R.id.ll_vip_num:
                //会员业绩页面
                startActivity(new Intent(mInstance, MyTeam1Activity.class).putExtra("tag", 3));
                break;
            case R.id.ll_fans_num:
                //粉丝业绩页面
                startActivity(new Intent(mInstance, MyTeam1Activity.class).putExtra("tag", 4));
                break;
            case R.id.ll_tourist_num:
                //游客业绩页面
                startActivity(new Intent(mInstance, MyTeam1Activity.class).putExtra("tag", 5));
                break;
            case R.id.tv_my_team:
                //我的团队（用户列表）
                startActivity(new Intent(mInstance, MyTeam1Activity.class).putExtra("tag", 1));
                break;
            case R.id.tv_my_assets:
                //我的资产
                startActivity(new Intent(mInstance, MyAssetsActivity.class));
                break;
            // BusinessCenter1OrderActivity gets tag 1 to 3 for VIP, team and business orders;
            // tv_order_details also sends tag 1, so it opens the same view as the VIP order link.
            case R.id.tv_vip_order:
                //会员订单
                startActivity(new Intent(mInstance, BusinessCenter1OrderActivity.class).putExtra("tag", 1));
                break;
            case R.id.tv_team_order:
                //团队订单
                startActivity(new Intent(mInstance, BusinessCenter1OrderActivity.class).putExtra("tag", 2));
                break;
            case R.id.tv_business_order:
                //商务订单
                startActivity(new Intent(mInstance, BusinessCenter1OrderActivity.class).putExtra("tag", 3));
                break;
            case R.id.ll_invite_good_friends:
                //生成二维码
                startActivity(new Intent(mInstance, MyQRCodeActivity.class));
                break;
            // Opens the same screen as tv_my_assets.
            case R.id.rl_income:
                //我的资产
                startActivity(new Intent(mInstance, MyAssetsActivity.class));
                break;
        }
    }

    /**
     * Delivered on the main thread because the handler clears the adapter's list and starts a
     * reload that touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // "updatePrice" triggers the same reload as a pull-down, but without the refresh header
        // animation; only the loading dialog is shown. Any other string posted on the bus is
        // ignored.
        if ("updatePrice".equals(event)) {
            //刷新数据
            mList.clear();
            mAdapter.notifyDataSetChanged();
            httpData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in initData so the bus no longer delivers events
        // to, or holds a reference to, the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
