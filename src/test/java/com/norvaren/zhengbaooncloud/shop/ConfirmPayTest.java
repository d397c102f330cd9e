/*
 * Opens the payment screen for an unpaid order, the same way the order list and details start it,
 * and checks the amount it shows. It then tries to pay, first with the preselected method and then
 * after picking WeChat. In the test environment both attempts end in a toast, one for a cancelled
 * payment and one for WeChat not being installed. The server keeps the order at status "1".
 */
package com.norvaren.zhengbaooncloud.shop;

import android.content.Intent;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestApp;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.ui.activity.ConfirmPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.norvaren.zhengbaooncloud.shop.ShopSteps.click;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ConfirmPayTest {

    @Test
    public void anUnpaidOrderIsPaidAgainAndStaysUnpaid() throws Exception {
        String phone = "13800008401";
        String num = SubmitOrderTest.ordered(phone);
        String total = TestApp.server.orderTotal(num);

        // as the order list and details start it: the order number under "order_id"
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmPayActivity.class)
                .putExtra("order_id", num).putExtra("pay_money", total);
        ConfirmPayActivity a = Robolectric.buildActivity(ConfirmPayActivity.class, intent).setup().get();
        // The label puts 应付金额：¥ in front of the "pay_money" extra, so it shows the server's total.
        assertEquals("应付金额：¥" + total, ((TextView) a.findViewById(R.id.tv_pay_money)).getText().toString());
        click(a.findViewById(R.id.tv_pay));
        TestSupport.waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        // Picking the WeChat row before paying switches the payment method.
        click(a.findViewById(R.id.line_weChat));
        click(a.findViewById(R.id.tv_pay));
        TestSupport.waitFor(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", TestApp.server.orders(phone).get(num));
    }
}
