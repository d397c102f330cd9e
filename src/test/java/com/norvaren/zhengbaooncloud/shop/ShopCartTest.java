/*
 * Exercises the cart screen and the cart tab against TestApp.server, with goods put in the cart
 * through ShopSteps before the screen opens. openCart(), row() and count() are also used by the
 * order tests. row() asks the adapter for a newly bound view of a line, so each call reflects the
 * line's current data, and clicks on it reach the listeners the adapter sets. The tests cover
 * quantity changes and totals, the server's refusal below one, deleting to an empty cart, the
 * tab's layout and token refresh, and the logged-out prompt.
 */
package com.norvaren.zhengbaooncloud.shop;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.MainActivity;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestApp;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.ui.activity.LoginActivity;
import com.norvaren.zhengbaooncloud.ui.activity.ShopCartActivity;
import com.norvaren.zhengbaooncloud.ui.activity.SubmitOrderActivity;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.norvaren.zhengbaooncloud.shop.ShopSteps.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopCartTest {

    /**
     * Builds and fully sets up the cart activity with no intent extras.
     */
    static ShopCartActivity openCart() {
        return Robolectric.buildActivity(ShopCartActivity.class).setup().get();
    }

    /**
     * getView gets no view to reuse, so the row comes from the adapter anew on each call. A row
     * held across a change keeps what it was bound with.
     */
    static View row(ShopCartActivity a, int i) {
        ListView list = a.findViewById(R.id.lv_shopCart);
        return list.getAdapter().getView(i, null, list);
    }

    static String count(ShopCartActivity a, int i) {
        return ((TextView) row(a, i).findViewById(R.id.edit_goods_Num)).getText().toString();
    }

    @Test
    public void quantitySelectionTotalAndCheckout() throws Exception {
        String phone = "13800008101";
        TestSupport.login(phone);
        ShopSteps.addToCart(1, "1", 1);
        ShopSteps.addToCart(3, "3_5", 2);
        ShopCartActivity a = openCart();
        ListView list = a.findViewById(R.id.lv_shopCart);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
        // Edit mode is needed for the quantity buttons and is switched off again before totals are
        // checked.
        click(a.findViewById(R.id.tv_edit));
        // Lines are listed newest first. Row 0 is goods 3 (added with 2) and row 1 is goods 1
        // (added with 1). After + on row 1 and − on row 0 they read 2 and 1, as the server map
        // also shows.
        click(row(a, 1).findViewById(R.id.add_goods_Num));
        click(row(a, 0).findViewById(R.id.reduce_goodsNum));
        TestSupport.waitFor(() -> count(a, 0).equals("1") && count(a, 1).equals("2"));
        assertEquals(1, (int) TestApp.server.cart(phone).get(3));
        assertEquals(2, (int) TestApp.server.cart(phone).get(1));
        click(a.findViewById(R.id.tv_edit));

        TextView total = a.findViewById(R.id.tv_totalPrice);
        click(row(a, 0).findViewById(R.id.ck_goods_select));
        // Checking only row 0, goods 3 at quantity 1, totals 199.00. Checking all adds goods 1 at
        // quantity 2, so that line contributes 377.00 − 199.00 = 178.00.
        assertEquals("199.00", total.getText().toString());
        click(a.findViewById(R.id.all_checkBox));
        assertEquals("377.00", total.getText().toString());
        click(a.findViewById(R.id.btn_balance));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("shopCart", next.getStringExtra("name"));
        // Both checked lines reach the order screen as one comma-separated cart id string.
        assertEquals(2, next.getStringExtra("cart_ids").split(",").length);
    }

    @Test
    public void theServerRefusesLessThanOne() throws Exception {
        String phone = "13800008104";
        TestSupport.login(phone);
        ShopSteps.addToCart(6, "9", 1);
        ShopCartActivity a = openCart();
        ListView list = a.findViewById(R.id.lv_shopCart);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
        click(a.findViewById(R.id.tv_edit));
        TextView num = row(a, 0).findViewById(R.id.edit_goods_Num);
        // The row view is not attached, so its root is the row itself and this finds that row's −
        // button. The held quantity text must still read 1 after the refusal toast, and the server
        // keeps quantity 1.
        click(num.getRootView().findViewById(R.id.reduce_goodsNum));
        TestSupport.waitFor(() -> "商品数量不能少于1件".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", num.getText().toString());
        assertEquals(1, (int) TestApp.server.cart(phone).get(6));
    }

    @Test
    public void deletingTheLastLineShowsRecommendedGoods() throws Exception {
        String phone = "13800008102";
        TestSupport.login(phone);
        ShopSteps.addToCart(2, "11", 1);
        ShopCartActivity a = openCart();
        ListView list = a.findViewById(R.id.lv_shopCart);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
        click(a.findViewById(R.id.tv_edit));
        click(a.findViewById(R.id.all_checkBox));
        click(a.findViewById(R.id.btn_delete));
        AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
        // Delete first asks for confirmation, and only the positive button sends it. Once the cart
        // is empty, the recommended goods grid loads and the cart scroll view shows.
        click(sure.getButton(DialogInterface.BUTTON_POSITIVE));
        TestSupport.waitFor(() -> TestApp.server.cart(phone).isEmpty());
        android.widget.GridView recommended = a.findViewById(R.id.gv_recommendGoods);
        TestSupport.waitFor(() -> recommended.getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.scroll_cart).getVisibility());
    }

    @Test
    public void cartTabListsTheLines() throws Exception {
        TestSupport.login("13800008103");
        ShopSteps.addToCart(7, "", 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_shop_cart));
        ListView list = main.findViewById(R.id.lv_shopCart);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // out of edit mode the row shows no -/+, and no placeholder where the goods (no specs) has no value
        TestSupport.settle();
        assertEquals(1, list.getChildCount()); // the row is laid out on screen
        // findViewsWithText adds every match for each string into the same list, so an empty list
        // means none of these texts appears in the row.
        ArrayList<View> seen = new ArrayList<>();
        for (String s : new String[] {"-", "+", "商品选择", "商品规格", "商品数量", "商品数据", "商品尺寸", "商品状态"}) {
            list.findViewsWithText(seen, s, View.FIND_VIEWS_WITH_TEXT);
        }
        assertEquals(0, seen.size());
        assertEquals(View.GONE, main.findViewById(R.id.back).getVisibility());
        // a pull-down once the token has run out fetches a new one and lists the line once
        SharedPreferencesUtils.saveString(main, "tokenTime", "1");
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        // tokenTime 1 lies long past. The wait ends once a new expiry overwrites it, and settle()
        // lets the reload finish before the count is read.
        TestSupport.waitFor(() -> !"1".equals(SharedPreferencesUtils.getString(main, "tokenTime", "")));
        TestSupport.settle();
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void loggedOutShowsTheLoginPrompt() {
        // No login happens here, so the screen opens without a user and shows the login block
        // instead of lines.
        ShopCartActivity a = openCart();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_login).getVisibility());
        click(a.findViewById(R.id.tv_login));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
