/*
 * Runs the order confirmation screen from a cart checkout and from buy-now intents, against
 * TestApp.server's orders, carts and zero-buy helps. open() waits for the preview to load.
 * pickIn() and pickFirst() play the address, coupon and red-packet pickers the screen starts for a
 * result. ordered() and onlyOrder() give other tests a single order per phone, so each test logs
 * in a phone of its own. The statuses checked are 1 for an unpaid order, 2 for a paid one and 0
 * once an unpaid zero-buy is cancelled.
 */
package com.norvaren.zhengbaooncloud.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.AlipayCashier;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestApp;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.ui.activity.AddressManagementActivity;
import com.norvaren.zhengbaooncloud.ui.activity.MyCouponActivity;
import com.norvaren.zhengbaooncloud.ui.activity.MyOrderListActivity;
import com.norvaren.zhengbaooncloud.ui.activity.MyRedPackageActivity;
import com.norvaren.zhengbaooncloud.ui.activity.ShopCartActivity;
import com.norvaren.zhengbaooncloud.ui.activity.SubmitOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.norvaren.zhengbaooncloud.shop.ShopSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubmitOrderTest {

    static SubmitOrderActivity open(Intent intent) {
        SubmitOrderActivity a = Robolectric.buildActivity(SubmitOrderActivity.class, intent).setup().get();
        TextView money = a.findViewById(R.id.goods_money_tv);
        // The wait ends when the money line starts with ¥, the sign the preview has been filled.
        // Callers can then read names and prices right after open() returns.
        TestSupport.waitFor(() -> money.getText().toString().startsWith("¥"));
        return a;
    }

    /**
     * goods_num is always 1 and name is buyNow; the spec is passed as given, empty for goods 7 in
     * these tests.
     */
    static Intent buyNow(String goodsId, String spec) {
        return new Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity.class)
                .putExtra("goods_id", goodsId).putExtra("goodsSpecId", spec)
                .putExtra("goods_num", "1").putExtra("name", "buyNow");
    }

    /** Opens the picker the order screen started, lets pick() choose, and hands its answer back. */
    static <T extends Activity> void pickIn(SubmitOrderActivity order, Class<T> cls, java.util.function.Consumer<T> pick) {
        // Must follow the click that started the picker, since it takes the next intent started
        // for a result. pick must make the picker finish, and its result code and data are then
        // handed back to the order screen.
        ShadowActivity.IntentForResult req = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(cls.getName(), req.intent.getComponent().getClassName());
        T picker = Robolectric.buildActivity(cls, req.intent).setup().get();
        pick.accept(picker);
        assertTrue(picker.isFinishing());
        shadowOf(order).receiveResult(req.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps the first row (or the view id of it). */
    static void pickFirst(RecyclerView list, int id) {
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The holder is made with position 0's own view type, so the bind matches that row. An id
        // of 0 clicks the whole row; any other id clicks that child, as with the red-packet
        // picker's use button.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(holder, 0);
        (id == 0 ? holder.itemView : holder.itemView.findViewById(id)).performClick();
    }

    /** The phone's user, with a default address, buys goods 7 now through this screen (unpaid); the order's number. */
    static String ordered(String phone) throws Exception {
        TestSupport.login(phone);
        ShopSteps.addAddress("张三", 1);
        click(open(buyNow("7", "")).findViewById(R.id.tv_submit_order));
        // Submission runs asynchronously; the wait ends when the server records any order for this
        // phone.
        TestSupport.waitFor(() -> !TestApp.server.orders(phone).isEmpty());
        return onlyOrder(phone);
    }

    static String onlyOrder(String phone) {
        Map<String, String> orders = TestApp.server.orders(phone);
        // Exactly one order is required, so the phone must belong to a user with no other order on
        // the server.
        assertEquals(1, orders.size());
        return orders.keySet().iterator().next();
    }

    @Test
    public void cartOrderIsCreatedAndStaysUnpaid() throws Exception {
        String phone = "13800008201";
        TestSupport.login(phone);
        ShopSteps.addAddress("张三", 1);
        ShopSteps.addToCart(1, "2", 1);
        ShopCartActivity cart = ShopCartTest.openCart();
        ListView lines = cart.findViewById(R.id.lv_shopCart);
        TestSupport.waitFor(() -> lines.getAdapter().getCount() == 1);
        click(cart.findViewById(R.id.all_checkBox));
        click(cart.findViewById(R.id.btn_balance));
        SubmitOrderActivity a = open(shadowOf(cart).getNextStartedActivity());
        assertEquals("张三", ((TextView) a.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("¥99.00", ((TextView) a.findViewById(R.id.goods_money_tv)).getText().toString());
        click(a.findViewById(R.id.tv_submit_order));
        // The cashier answers with the cancel toast, and the created order is left at status 1.
        TestSupport.waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        String order = onlyOrder(phone);
        assertEquals("1", TestApp.server.orders(phone).get(order));
        // the new user's red packet (8.00) is taken by default
        assertEquals("91.00", TestApp.server.orderTotal(order));
        assertTrue(TestApp.server.cart(phone).isEmpty());
        Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals(MyOrderListActivity.class.getName(), list.getComponent().getClassName());
        // The order list opens on tag 1 after this unpaid order, and on tag 2 after a paid one, as
        // the next test shows.
        assertEquals(1, list.getIntExtra("tag", 0));
    }

    @Test
    public void buyNowWithPickedAddressCouponAndRedPacket() throws Exception {
        String phone = "13800008202";
        TestSupport.login(phone);
        ShopSteps.addAddress("张三", 1);
        ShopSteps.addAddress("李四", 0);
        SubmitOrderActivity a = open(buyNow("3", "3_5"));
        assertEquals("张三", ((TextView) a.findViewById(R.id.name_tv)).getText().toString());

        click(a.findViewById(R.id.rl_address));
        pickIn(a, AddressManagementActivity.class, m -> {
            ListView list = m.findViewById(R.id.list_view);
            TestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
            // Position 1 is the non-default address saved second. Choosing it sends it back, and
            // the header then shows its name.
            list.performItemClick(null, 1, 1);
        });
        assertEquals("李四", ((TextView) a.findViewById(R.id.name_tv)).getText().toString());

        click(a.findViewById(R.id.ll_select_coupon));
        pickIn(a, MyCouponActivity.class, c -> pickFirst(c.findViewById(R.id.recycler_view), 0));
        assertEquals("优惠 10.00", ((TextView) a.findViewById(R.id.tv_coupon_money)).getText().toString());
        // 总价 is what the order asks: the total less the coupon and the default red packet
        TextView total = a.findViewById(R.id.tv_total_price);
        // Goods 3 spec 3_5 costs 199.00, as the cart test's total shows, and 199.00 − 10.00 − 8.00
        // = 181.00.
        assertEquals("总价：¥181.00", total.getText().toString());

        click(a.findViewById(R.id.ll_select_red));
        pickIn(a, MyRedPackageActivity.class, r -> pickFirst(r.findViewById(R.id.recyclerView), R.id.tv_immediate_use));
        // Picking the first red packet by its use button leaves the total at 181.00, the same as
        // the default packet gave.
        assertEquals("总价：¥181.00", total.getText().toString());

        click(a.findViewById(R.id.line_weChat));
        click(a.findViewById(R.id.tv_submit_order));
        // With WeChat chosen and no client installed, payment stops at this toast, but the order
        // already exists, unpaid, at 181.00.
        TestSupport.waitFor(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        String order = onlyOrder(phone);
        assertEquals("1", TestApp.server.orders(phone).get(order));
        assertEquals("181.00", TestApp.server.orderTotal(order));
    }

    @Test
    public void paidAnswerOpensThePaidOrders() throws Exception {
        String phone = "13800008203";
        TestSupport.login(phone);
        ShopSteps.addAddress("王五", 1);
        SubmitOrderActivity a = open(buyNow("7", ""));
        // paid is a static flag, so it is reset in finally; left true, every later submission in
        // the run would be paid.
        AlipayCashier.paid = true;
        try {
            click(a.findViewById(R.id.tv_submit_order));
            TestSupport.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            AlipayCashier.paid = false;
        }
        Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals(2, list.getIntExtra("tag", 0));
        assertEquals(1, TestApp.server.orders(phone).size());
    }

    @Test
    public void zeroBuyIsClaimedOnceFriendsHaveHelped() throws Exception {
        String phone = "13800008204";
        TestSupport.login(phone);
        ShopSteps.addAddress("赵六", 1);
        for (int i = 0; i < 3; i++) {
            // Three helps from distinct friends are recorded for goods 4 first; with is_porert 3
            // the submission ends in the paid toast and status 2.
            assertTrue(TestApp.server.helpZeroBuy(phone, 4, "friend" + i));
        }
        SubmitOrderActivity a = open(buyNow("4", "").putExtra("is_porert", 3));
        click(a.findViewById(R.id.tv_submit_order));
        TestSupport.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", TestApp.server.orders(phone).get(onlyOrder(phone)));
    }

    @Test
    public void zeroBuyLeftUnpaidIsCancelled() throws Exception {
        String phone = "13800008206";
        TestSupport.login(phone);
        ShopSteps.addAddress("钱七", 1);
        // One help and is_porert 1: the order is created and left unpaid, and the server marks it
        // 0.
        assertTrue(TestApp.server.helpZeroBuy(phone, 6, "friend"));
        SubmitOrderActivity a = open(buyNow("6", "").putExtra("is_porert", 1));
        click(a.findViewById(R.id.tv_submit_order));
        TestSupport.waitFor(() -> TestApp.server.orders(phone).containsValue("0"));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noAddressIsRefused() throws Exception {
        TestSupport.login("13800008205");
        SubmitOrderActivity a = open(buyNow("7", ""));
        // With no address saved, the address line shows the add prompt and submitting only repeats
        // it as a toast; no order reaches the server.
        assertEquals("添加收货地址", ((TextView) a.findViewById(R.id.address_tv)).getText().toString());
        click(a.findViewById(R.id.tv_submit_order));
        assertEquals("添加收货地址", ShadowToast.getTextOfLatestToast());
        assertTrue(TestApp.server.orders("13800008205").isEmpty());
    }
}
