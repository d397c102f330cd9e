/*
 * Shows a bottom sheet listing either a product's service notes (type 1) or its coupons (type 2),
 * and claims a coupon over the network when the coupon adapter reports a tap. showDialog copies
 * the passed coupons into the static couponList and registers this object as the coupon adapter's
 * LookMoreListener. look then calls httpReceiveCoupon with the tapped position, which indexes that
 * same static list and refreshes the static couponListAdapter on success. Because the list and
 * adapters are static, the latest showDialog call decides which data a later claim works on, and a
 * claim requires a type 2 dialog to have been shown first.
 */
package com.norvaren.zhengbaooncloud.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.GoodsCouponListAdapter;
import com.norvaren.zhengbaooncloud.adapter.GoodsServiceListAdapter;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.GoodsDetailsBean;
import com.norvaren.zhengbaooncloud.bean.GoodsDetailsCouponBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.interfaces.LookMoreListener;
import com.norvaren.zhengbaooncloud.ui.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 服务说明，优惠券dialog
 */
public class GoodsDetailsServiceDialogUtils implements LookMoreListener {
    /**
     * Static, and replaced on each type 1 call.
     */
    private static GoodsServiceListAdapter mAdapter;
    /**
     * Static copy of the most recently shown coupons; claim positions index into this list, not
     * into the caller's.
     */
    private static List<GoodsDetailsCouponBean> couponList = new ArrayList<>();
    private static GoodsCouponListAdapter couponListAdapter;

    public GoodsDetailsServiceDialogUtils() {
    }

    /**
     * The couponList parameter shadows the static field, which is why the type 2 branch qualifies
     * the field with the class name; a type other than 1 or 2 leaves the list empty.
     */
    public void showDialog(final Activity activity, final List<GoodsDetailsBean.ServicesBean> serviceList, final List<GoodsDetailsCouponBean>
            couponList, int type) {
        //1111服务说明2222优惠券
        View dialogLayout = LayoutInflater.from(activity).inflate(R.layout.layout_goods_details_service,
                null);
        final Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        ListView listView = dialogLayout.findViewById(R.id.listView);
        RelativeLayout rl_close = dialogLayout.findViewById(R.id.rl_close);
        TextView tv_title = dialogLayout.findViewById(R.id.tv_title);
        if (type == 1) {
            tv_title.setText("商品说明");
            mAdapter = new GoodsServiceListAdapter(serviceList, activity, 1);
            listView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            // A row opens its page only when ButtonUtils.isFastDoubleClick returns true and the
            // row's url is not empty.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                    //查看服务说明
                    if (ButtonUtils.isFastDoubleClick()&&!serviceList.get(position).getUrl().equals("")){
                        activity.startActivity(new Intent(activity, WebViewActivity.class)
                                .putExtra("url", serviceList.get(position).getUrl())
                                .putExtra("title", serviceList.get(position).getTitle()));
                    }
                }
            });
        } else if (type == 2) {
            tv_title.setText("领取优惠券");
            // Clearing and refilling keeps one list instance, so the adapter and later claims see
            // the same objects that a successful claim updates.
            GoodsDetailsServiceDialogUtils.couponList.clear();
            GoodsDetailsServiceDialogUtils.couponList.addAll(couponList);
            couponListAdapter = new GoodsCouponListAdapter(activity, GoodsDetailsServiceDialogUtils.couponList);
            listView.setAdapter(couponListAdapter);
            couponListAdapter.notifyDataSetChanged();
            // Taps reported by the coupon adapter come back to this object's look.
            couponListAdapter.setLookMoreListener(this);
        }

        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();//获取对话框窗口
        // Bottom, full width and 60% of screen height, so a 1920 px tall display gives a 1152 px
        // sheet.
        window.setGravity(Gravity.BOTTOM);//底部显示
        dialog.setContentView(dialogLayout);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        //设置窗口宽度为充满全屏
        params.width = dm.widthPixels * 1;
        //设置窗口高度为屏幕高度的60%
        params.height = (int) (dm.heightPixels * 0.6);
        //将属性设置给窗体
        window.setAttributes(params);
        //设置点击外围不消失
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();//显示对话框
    }

    //领取优惠券
    @Override
    public void look(int position) {
        // position comes from the coupon adapter and is used as an index into the static
        // couponList.
        httpReceiveCoupon(position);
    }

    private void httpReceiveCoupon(final int position) {
        // coupon_id, user_id, userToken and time are never sent directly; they only travel signed
        // and encrypted inside map1.
        Map<String, String> map = new HashMap<>();
        map.put("coupon_id", "" + couponList.get(position).getId());
        map.put("user_id", SharedPreferencesUtils.getString(MyApplication.getInstance(), "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(MyApplication.getInstance(), "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> map1 = new HashMap<>();

        // sign_c is the MD5 of the serialized parameters with Constants.SIGN_SECRET_KEY appended.
        String jieMiUid = MapUtils.getMapStr(map);
        String sign = jieMiUid + Constants.SIGN_SECRET_KEY;
        map1.put("sign_c", MD5Utils.encode(sign));

        // The same serialized string is AES-encrypted into send_u_e, sent alongside the stored
        // token.
        String mapStr = MapUtils.getMapStr(map);
        String url = AESUtils.encrypt(mapStr);
        map1.put("send_u_e", url);
        map1.put("token", SharedPreferencesUtils.getString(MyApplication.getInstance(), "token", ""));
        // enqueue runs the call asynchronously; the outcome arrives in onResponse or onFailure.
        HttpService.getRetrofit().create(DataService.class). receiveCoupon(map1).enqueue(new Callback<BaseJson>
                () {
            @Override
            public void onResponse(Call<BaseJson> call, Response<BaseJson>
                    response) {
                // A null body shows the no-network message instead of a server message.
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        // setUserStatus(0) updates the claimed coupon in the local list and
                        // refreshes the adapter without re-fetching; the position must still match
                        // the list shown when it was tapped.
                        couponList.get(position).setUserStatus(0);
                        couponListAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(MyApplication.getInstance(), response.body().getMsg());
                    }
                } else {
                    ToastUtils.show(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.no_network));
                }
            }

            @Override
            public void onFailure(Call<BaseJson> call, Throwable t) {
                // Transport errors are turned into user text by ThrowableHandler.
                ToastUtils.show(MyApplication.getInstance(), ThrowableHandler.handleThrowable(t).message);
            }
        });
    }
}
