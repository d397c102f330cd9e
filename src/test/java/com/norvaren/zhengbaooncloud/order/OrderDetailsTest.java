/*
 * Robolectric tests that drive the order details screen against TestApp.server, which keeps each
 * phone's orders as a map from order number to a status string. Each test logs in a phone of its
 * own and makes orders through Shop. It opens the screen with the order's list id and waits until
 * the order number shows. It then taps the two action buttons, confirms dialogs and follows the
 * started intents. It checks both the labels the screen shows and the status the server now holds.
 */
package com.norvaren.zhengbaooncloud.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestApp;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.bean.GoodsListBean;
import com.norvaren.zhengbaooncloud.ui.activity.ConfirmPayActivity;
import com.norvaren.zhengbaooncloud.ui.activity.GoodsListActivity;
import com.norvaren.zhengbaooncloud.ui.activity.LogisticsInformationActivity;
import com.norvaren.zhengbaooncloud.ui.activity.OrderDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest {

    /**
     * The screen is started with the numeric id that MyOrderList gives the order, not its order
     * number. The details load after setup, so the helper waits until the number shows; otherwise
     * later reads would see empty views.
     */
    static OrderDetailsActivity open(String num) throws Exception {
        OrderDetailsActivity a = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("id", Shop.bean(num).getId())).setup().get();
        TestSupport.waitFor(() -> num.equals(((TextView) a.findViewById(R.id.order_sn_tv)).getText().toString()));
        return a;
    }

    static String text(OrderDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void anUnpaidOrderIsCancelledThenDeleted() throws Exception {
        // A phone no other test here uses, so this test's server orders are only the ones it
        // makes.
        String phone = "13900090011";
        Shop.customer(phone);
        String num = Shop.order(phone);
        OrderDetailsActivity a = open(num);
        assertEquals("待付款", text(a, R.id.tv_order_state));
        // On an unpaid order btn_one cancels, and only after the dialog's positive button is
        // pressed.
        TestSupport.tap(a.findViewById(R.id.btn_one));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both labels are waited for because the screen reloads after the server answers; the same
        // btn_one now deletes.
        TestSupport.waitFor(() -> "删除订单".equals(text(a, R.id.btn_one)) && "已取消".equals(text(a, R.id.tv_order_state)));
        // The server records a cancelled order as status "0".
        assertEquals("0", TestApp.server.orders(phone).get(num));
        TestSupport.tap(a.findViewById(R.id.btn_one));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting closes the screen, and only then is the order checked as gone from the server.
        TestSupport.waitFor(a::isFinishing);
        assertFalse(TestApp.server.orders(phone).containsKey(num));
    }

    @Test
    public void payingGoesToConfirmPayAndTheCashierLeavesItUnpaid() throws Exception {
        String phone = "13900090012";
        Shop.customer(phone);
        String num = Shop.order(phone);
        OrderDetailsActivity a = open(num);
        // btn_two pays. The intent carries the order number under "order_id", not the id the
        // details were opened with.
        TestSupport.tap(a.findViewById(R.id.btn_two));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ConfirmPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(num, next.getStringExtra("order_id"));
        ConfirmPayActivity pay = Robolectric.buildActivity(ConfirmPayActivity.class, next).setup().get();
        // In the test setup a payment attempt ends in the pay_cancel toast, so the order stays at
        // status "1".
        pay.findViewById(R.id.tv_pay).performClick();
        String cancelled = pay.getString(R.string.pay_cancel);
        TestSupport.waitFor(() -> cancelled.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", TestApp.server.orders(phone).get(num));
    }

    @Test
    public void aShippedOrderShowsItsLogisticsIsReceivedThenOffersReview() throws Exception {
        String phone = "13900090013";
        Shop.customer(phone);
        // Paid and shipped but not confirmed (received is false), so the screen offers 确认收货 and
        // shows its logistics row.
        String num = Shop.received(phone, false);
        OrderDetailsActivity a = open(num);
        assertEquals("确认收货", text(a, R.id.btn_two));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_logistics).getVisibility());
        TestSupport.tap(a.findViewById(R.id.ll_logistics));
        Intent logistics = shadowOf(a).getNextStartedActivity();
        LogisticsInformationActivity l = Robolectric.buildActivity(LogisticsInformationActivity.class, logistics).setup().get();
        // The logistics screen lists a single entry for this order.
        assertEquals(1, ((ListView) l.findViewById(R.id.listView)).getAdapter().getCount());

        // Confirming receipt needs no dialog here; the server moves the order to "4" and btn_two
        // turns into 去评价.
        TestSupport.tap(a.findViewById(R.id.btn_two));
        TestSupport.waitFor(() -> "去评价".equals(text(a, R.id.btn_two)));
        assertEquals("4", TestApp.server.orders(phone).get(num));
        TestSupport.tap(a.findViewById(R.id.btn_two));
        Intent review = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), review.getComponent().getClassName());
        GoodsListActivity goods = Robolectric.buildActivity(GoodsListActivity.class, review).setup().get();
        ListView list = goods.findViewById(R.id.listView);
        // The goods list loads after setup; its one row is goods 1, the goods Shop.order buys.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(1, ((GoodsListBean) list.getAdapter().getItem(0)).getGoods_id());
        assertTrue(a.findViewById(R.id.btn_one).getVisibility() != View.VISIBLE);
    }
}
