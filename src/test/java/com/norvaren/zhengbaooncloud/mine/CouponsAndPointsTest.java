package com.norvaren.zhengbaooncloud.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.MyCouponsBean;
import com.norvaren.zhengbaooncloud.bean.RedPackageListBean;
import com.norvaren.zhengbaooncloud.bean.SubmitOrderBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.ui.activity.MyCouponActivity;
import com.norvaren.zhengbaooncloud.ui.activity.MyRedPackageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CouponsAndPointsTest {

    @Test
    public void myCouponsListsTheUsersCoupons() throws Exception {
        TestSupport.login("13810000011");
        Ui.call("receiveCoupon", "coupon_id", "3");
        MyCouponActivity a = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("¥10.00", ((TextView) Ui.row(list, 0).findViewById(R.id.tv_coupon_money)).getText().toString());
    }

    @Test
    public void couponPickModeReturnsTheTappedCouponOrNone() throws Exception {
        TestSupport.login("13810000012");
        BaseJson<SubmitOrderBean> preview = (BaseJson<SubmitOrderBean>) Ui.call("buyNow", "good_id", "1", "attr", "1", "num", "1");
        List<SubmitOrderBean.CouponsListBean> coupons = preview.getData().getCoupons_list();
        Intent pick = new Intent().putExtra("tag", "selectCoupon").putExtra("conponList", (Serializable) coupons);
        MyCouponActivity a = Robolectric.buildActivity(MyCouponActivity.class, pick).setup().get();
        Ui.tap(Ui.row((RecyclerView) a.findViewById(R.id.recycler_view), 0));
        assertEquals(Constants.RESULT_CODE, shadowOf(a).getResultCode());
        MyCouponsBean picked = (MyCouponsBean) shadowOf(a).getResultIntent().getSerializableExtra("coupon");
        assertEquals(coupons.get(0).getCouponsuser_id(), picked.getCouponsuser_id());
        a = Robolectric.buildActivity(MyCouponActivity.class, pick).setup().get();
        Ui.tap(a, R.id.tv_no_use);
        assertEquals(Constants.RESULT_CODE1, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void redPackagePickModeReturnsTheTappedPacket() throws Exception {
        TestSupport.login("13810000013");
        BaseJson<List<RedPackageListBean>> held = (BaseJson<List<RedPackageListBean>>) Ui.call("getRedPackageList", "page", "1");
        Activity a = Robolectric.buildActivity(MyRedPackageActivity.class,
                new Intent().putExtra("tag", "selectRedPackage")).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        Ui.tap(Ui.row(list, 0).findViewById(R.id.tv_immediate_use));
        assertEquals(Constants.RESULT_CODE, shadowOf(a).getResultCode());
        RedPackageListBean picked = (RedPackageListBean) shadowOf(a).getResultIntent().getSerializableExtra("redPackage");
        assertEquals(held.getData().get(0).getId(), picked.getId());
    }
}
