package com.norvaren.zhengbaooncloud.business;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.norvaren.zhengbaooncloud.MainActivity;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestApp;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.bean.AddressListBean;
import com.norvaren.zhengbaooncloud.bean.ApplyBusinessBean;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.ui.fragment.MineFragment;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Set-up steps of the merchant, wallet and team tests, through the app's own API calls. */
final class Biz {

    private Biz() {
    }

    /** The fan logs in and binds to the referrer, as scanning the referrer's code does. */
    static void fan(String referrer, String fan) throws Exception {
        TestSupport.login(fan);
        Map<String, String> p = new HashMap<>();
        p.put("fid", TestApp.server.userId(referrer));
        BaseJson answer = TestSupport.api().bindBusiness(TestSupport.signed(p)).execute().body();
        if (answer.getCode() != Constants.SUCCESS) {
            throw new AssertionError(answer.getMsg());
        }
    }

    /** The logged-in user buys one piece of goods 1 and the provider reports it paid; its number. */
    static String paidOrder() throws Exception {
        Map<String, String> p = new HashMap<>();
        p.put("name", "张三");
        p.put("mobile", "13800000000");
        p.put("province", "河南省");
        p.put("city", "郑州市");
        p.put("district", "金水区");
        p.put("detail", "花园路1号");
        TestSupport.api().AddAddress(TestSupport.signed(p)).execute();
        List<AddressListBean> list = TestSupport.api().AddressList(TestSupport.signed(new HashMap<>())).execute().body().getData();
        p = new HashMap<>();
        p.put("good_id", "1");
        p.put("attr", "1");
        p.put("num", "1");
        p.put("pay_type", "1");
        p.put("address_id", String.valueOf(list.get(0).getId()));
        return paid(TestSupport.api().buyNowSettlement(TestSupport.signed(p)).execute().body().string());
    }

    /** The provider reports the payment order of the answer paid; its number. */
    private static String paid(String json) {
        String num = new JsonParser().parse(json).getAsJsonObject().getAsJsonObject("data").get("order_num").getAsString();
        if (!TestApp.server.payOrder(num)) {
            throw new AssertionError("not paid: " + json);
        }
        return num;
    }

    /** The user opens the mine tab, which keeps the user's data for the centres. */
    static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        answered(); // the user's data, whose position picks what the menu item opens
        return main;
    }

    /** The user taps 申请商家 in the mine tab; the intent MineFragment starts its next screen with. */
    static Intent fromMineTab() throws Exception {
        MainActivity main = mineTab();
        GridView menu = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                menu = f.getView().findViewById(R.id.gv_menu);
            }
        }
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens started earlier in the test
        }
        TestSupport.pause();
        menu.performItemClick(menu.getAdapter().getView(6, null, menu), 6, 6);
        Intent[] next = {null};
        TestSupport.waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The user has applied (through the app's call) and the platform has reviewed it. */
    static void applied(String phone, boolean approve, String reason) throws Exception {
        Map<String, String> p = new HashMap<>();
        p.put("name", "张三");
        p.put("mobile", "13800000000");
        p.put("store_name", "小张的店");
        p.put("id_photo_just", "/img/a.jpg");
        p.put("id_photo_back", "/img/b.jpg");
        TestSupport.api().applyBusiness(TestSupport.signed(p)).execute();
        assertTrue(TestApp.server.reviewMerchant(phone, approve, reason));
    }

    /** What MineFragment asks before opening the form or the fee. */
    static ApplyBusinessBean applyState() throws Exception {
        return TestSupport.api().isApplyBusiness(TestSupport.signed(new HashMap<>())).execute().body().getData();
    }

    /** The user's shop is open: applied, approved, the fee paid and reported by the provider. */
    static void openedShop(String phone) throws Exception {
        applied(phone, true, "");
        Map<String, String> p = new HashMap<>();
        p.put("id", applyState().getId());
        p.put("couponsreduser_id", "0");
        p.put("pay_type", "1");
        paid(TestSupport.api().applyBusinessPay(TestSupport.signed(p)).execute().body().string());
    }

    /** The merchant's fan has bought and paid; the merchant is logged in again. The order's number. */
    static String fanWithPaidOrder(String merchant, String fan) throws Exception {
        TestSupport.login(merchant);
        fan(merchant, fan);
        String num = paidOrder();
        TestSupport.login(merchant);
        return num;
    }

    /** As fanWithPaidOrder, and the order is shipped and received: its earnings are settled. */
    static String fanWithSettledOrder(String merchant, String fan) throws Exception {
        TestSupport.login(merchant);
        fan(merchant, fan);
        String num = paidOrder();
        TestApp.server.shipOrder(num);
        Map<String, String> p = new HashMap<>();
        p.put("id", num);
        TestSupport.api().OrderComplete(TestSupport.signed(p)).execute();
        TestSupport.login(merchant);
        return num;
    }

    /** Waits until no request of the app is on the way and the answers have been handled. */
    static void answered() {
        TestSupport.settle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks as a user does, after a pause, and lets the screen react. */
    static void click(View v) {
        TestSupport.tap(v);
        TestSupport.settle();
    }

    /** The screen the activity started next, with the extra "tag" it was given (or null). */
    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        Object tag = i.getExtras() == null ? null : i.getExtras().get("tag");
        return i.getComponent().getShortClassName().replaceAll(".*\\.", "") + (tag == null ? "" : " " + tag);
    }

    /** Lays the list out as the screen would and counts the rows it shows (each bound from its item). */
    static int shown(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return ((ViewGroup) list).getChildCount();
    }
}
