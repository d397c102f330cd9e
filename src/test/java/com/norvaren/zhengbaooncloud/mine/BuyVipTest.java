package com.norvaren.zhengbaooncloud.mine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.BuyVipBean1;
import com.norvaren.zhengbaooncloud.ui.activity.BuyVipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BuyVipTest {

    @Test
    public void buyVipShowsTheTermsAndAnUnpaidAlipayLeavesTheUserAsHeWas() throws Exception {
        TestSupport.login("13810000041");
        Activity a = Robolectric.buildActivity(BuyVipActivity.class).setup().get();
        RecyclerView terms = a.findViewById(R.id.gv_buyVip);
        TestSupport.waitFor(() -> terms.getAdapter().getItemCount() == 2);
        assertEquals("到期时间：永久", Ui.text(a, R.id.tv_time));
        assertEquals("新人红包", Ui.text(a, R.id.select_redPackage_tv));
        Ui.tap(a, R.id.line_alipay);
        Ui.tap(a, R.id.tv_pay);
        TestSupport.waitFor(() -> "支付取消".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("选择红包", Ui.text(a, R.id.select_redPackage_tv));
        BuyVipBean1 now = ((BaseJson<BuyVipBean1>) Ui.call("getBuyVip1")).getData();
        assertEquals(1, now.getLevel_id());
        assertEquals(1, now.getCouponred_list().size());
    }
}
