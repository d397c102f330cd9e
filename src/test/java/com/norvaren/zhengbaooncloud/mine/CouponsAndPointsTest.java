/*
 * Robolectric tests of the coupon, red-packet and points screens. Each test logs in as its own
 * phone number, sets up orders or holdings through Ui.call and TestApp.server, then builds the
 * activity. The pick modes are chosen by the tag extra; there, a tapped row is returned through
 * setResult with Constants.RESULT_CODE and a serializable extra. Two tests use real payments: one
 * spends a red packet, and one earns points through a completed, evaluated order.
 */
package com.norvaren.zhengbaooncloud.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestApp;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.bean.AddressListBean;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.MyCouponsBean;
import com.norvaren.zhengbaooncloud.bean.RedPackageListBean;
import com.norvaren.zhengbaooncloud.bean.SubmitOrderBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.ui.activity.MyCouponActivity;
import com.norvaren.zhengbaooncloud.ui.activity.MyPointsActivity;
import com.norvaren.zhengbaooncloud.ui.activity.MyRedPackageActivity;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.List;

import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CouponsAndPointsTest {

    @Test
    public void myCouponsListsTheUsersCoupons() throws Exception {
        TestSupport.login("13810000011");
        // After receiving coupon 3, the user's list must hold two coupons.
        Ui.call("receiveCoupon", "coupon_id", "3");
        MyCouponActivity a = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("¥10.00", ((TextView) Ui.row(list, 0).findViewById(R.id.tv_coupon_money)).getText().toString());
        // Outside pick mode, the no-use button stays hidden.
        assertFalse(a.findViewById(R.id.tv_no_use).isShown()); // "无使用" only picks in pick mode
    }

    @Test
    public void couponPickModeReturnsTheTappedCouponOrNone() throws Exception {
        TestSupport.login("13810000012");
        // The buyNow preview supplies the coupons that apply to this order. They are passed in the
        // conponList extra together with the selectCoupon tag.
        BaseJson<SubmitOrderBean> preview = (BaseJson<SubmitOrderBean>) Ui.call("buyNow", "good_id", "1", "attr", "1", "num", "1");
        List<SubmitOrderBean.CouponsListBean> coupons = preview.getData().getCoupons_list();
        Intent pick = new Intent().putExtra("tag", "selectCoupon").putExtra("conponList", (Serializable) coupons);
        MyCouponActivity a = Robolectric.buildActivity(MyCouponActivity.class, pick).setup().get();
        // There is no wait before the tap: in pick mode the rows come from the intent, not from a
        // request.
        Ui.tap(Ui.row((RecyclerView) a.findViewById(R.id.recycler_view), 0));
        assertEquals(Constants.RESULT_CODE, shadowOf(a).getResultCode());
        MyCouponsBean picked = (MyCouponsBean) shadowOf(a).getResultIntent().getSerializableExtra("coupon");
        // The returned coupon must be the one tapped, matched by couponsuser_id.
        assertEquals(coupons.get(0).getCouponsuser_id(), picked.getCouponsuser_id());
        // A fresh activity is built, because the first one finished when it returned its pick.
        a = Robolectric.buildActivity(MyCouponActivity.class, pick).setup().get();
        Ui.tap(a, R.id.tv_no_use);
        // Choosing no coupon returns the separate RESULT_CODE1 and closes the screen.
        assertEquals(Constants.RESULT_CODE1, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void redPackagePickModeReturnsTheTappedPacket() throws Exception {
        TestSupport.login("13810000013");
        // The held packets are read from the server first, so the returned pick can be matched by
        // id.
        BaseJson<List<RedPackageListBean>> held = (BaseJson<List<RedPackageListBean>>) Ui.call("getRedPackageList", "page", "1");
        Activity a = Robolectric.buildActivity(MyRedPackageActivity.class,
                new Intent().putExtra("tag", "selectRedPackage")).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // In pick mode, the row's use button returns that packet.
        Ui.tap(Ui.row(list, 0).findViewById(R.id.tv_immediate_use));
        assertEquals(Constants.RESULT_CODE, shadowOf(a).getResultCode());
        RedPackageListBean picked = (RedPackageListBean) shadowOf(a).getResultIntent().getSerializableExtra("redPackage");
        assertEquals(held.getData().get(0).getId(), picked.getId());
    }

    @Test
    public void aUserWhoSpentHisRedPacketSeesNoneToPick() throws Exception {
        TestSupport.login("13810000015");
        int held = ((BaseJson<List<RedPackageListBean>>) Ui.call("getRedPackageList", "page", "1")).getData().get(0).getId();
        // The held red packet is spent on a membership payment, and payOrder completes that
        // payment.
        String pay = ((ResponseBody) Ui.call("buyVipPay", "leveltime_id", "1", "pay_type", "1", "couponred_user_id", "" + held)).string();
        TestApp.server.payOrder(new JSONObject(pay).getJSONObject("data").getString("order_num"));
        Activity a = Robolectric.buildActivity(MyRedPackageActivity.class).setup().get();
        // With its only packet spent, the screen shows its empty view.
        TestSupport.waitFor(() -> a.findViewById(R.id.rl_null).isShown());
        assertFalse(a.findViewById(R.id.tv_no_use).isShown());
    }

    @Test
    public void myPointsShowsTheTotalOfTheEntries() throws Exception {
        String phone = "13810000014";
        TestSupport.login(phone);
        // Points come from a full order: an address is added, the goods is bought and paid for,
        // shipped by the server, completed and evaluated.
        Ui.call("AddAddress", "name", "张三", "mobile", phone, "province", "北京市", "city", "北京市", "detail", "长安街1号");
        String address = String.valueOf(((BaseJson<List<AddressListBean>>) Ui.call("AddressList")).getData().get(0).getId());
        String answer = ((ResponseBody) Ui.call("buyNowSettlement", "good_id", "1", "attr", "1", "num", "1",
                "address_id", address, "pay_type", "1")).string();
        String order = new JSONObject(answer).getJSONObject("data").getString("order_num");
        TestApp.server.payOrder(order);
        TestApp.server.shipOrder(order);
        Ui.call("OrderComplete", "id", order);
        Ui.call("OrderEvaluate", "order_id", order, "goods_id", "1", "content", "很好", "level", "5");
        Activity a = Robolectric.buildActivity(MyPointsActivity.class).setup().get();
        // The completed and evaluated order leaves the user with a total of 10 points.
        TestSupport.waitFor(() -> Ui.text(a, R.id.tv_points_num).equals("我的积分：10"));
    }
}
